/*
 * Binding class that wires the clickRecovery view of an EmailExistsFragment to its onNotNowClicked
 * method and undoes that wiring in unbind.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class EmailExistsFragment_ViewBinding implements Unbinder {
  private EmailExistsFragment target;

  private View recoveryView;

  public EmailExistsFragment_ViewBinding(final EmailExistsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clickRecovery, "method 'onNotNowClicked'");
    recoveryView = view;
    // DebouncingOnClickListener forwards each accepted click to target.onNotNowClicked, and the
    // listener is passed to j.a with the view.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the click listener drops the reference to the fragment held by the anonymous
    // listener.
    recoveryView.setOnClickListener(null);
    recoveryView = null;
  }
}

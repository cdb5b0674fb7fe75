/*
 * Looks up the continue and skip views of the dialog's layout and, for each one, creates a
 * DebouncingOnClickListener that calls onContinueClicked or onSkipThisStep on the target, handing
 * it to j.a.
 */
package com.zentafen.matchlocal.flows.resubwow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class ResubDialogFragment_ViewBinding implements Unbinder {
  private ResubDialogFragment target;

  private View continueView;

  private View skipView;

  public ResubDialogFragment_ViewBinding(final ResubDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, and uses the quoted text to name the
    // missing binding.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClicked'");
    continueView = view;
    j.a(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipThisStep, "method 'onSkipThisStep'");
    skipView = view;
    j.a(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipThisStep();
      }
    });
  }

  @Override
  public void unbind() {
    // Only checks that target is non-null; target and the stored view references stay assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  }
}

/*
 * Wires the private-mode banner button to its holder. The constructor finds the required button
 * under the row's root and attaches a debounced listener that calls
 * onHomeStreamGetProfileProClicked. It keeps the button so unbind can detach the listener. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.landing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class HomeAdapter$PrivateModeViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.PrivateModeViewHolder target;

  private View buttonView;

  public HomeAdapter$PrivateModeViewHolder_ViewBinding(
      final HomeAdapter.PrivateModeViewHolder target, View source) {
    this.target = target;

    View view;
    // No holder field is set; the button is needed only for its click.
    view = Utils.findRequiredView(source, R.id.home_stream_get_private_mode_button, "method 'onHomeStreamGetProfileProClicked'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeStreamGetProfileProClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeAdapter.PrivateModeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}

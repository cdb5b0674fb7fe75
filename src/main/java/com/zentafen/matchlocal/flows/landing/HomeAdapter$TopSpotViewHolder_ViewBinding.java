/*
 * Wires the top-spot banner button to its holder. The constructor finds the required button under
 * the row's root, stores it, and attaches a debounced listener that forwards taps to
 * onHomeStreamGetProfileProClicked. unbind runs once, removing the listener and dropping both
 * references. Later calls throw IllegalStateException.
 */
package com.zentafen.matchlocal.flows.landing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class HomeAdapter$TopSpotViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.TopSpotViewHolder target;

  private View buttonView;

  public HomeAdapter$TopSpotViewHolder_ViewBinding(
      final HomeAdapter.TopSpotViewHolder target, View source) {
    this.target = target;

    View view;
    // The holder gets no field from this lookup, only the click.
    view = Utils.findRequiredView(source, R.id.home_stream_get_topspot_button, "method 'onHomeStreamGetProfileProClicked'");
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
    HomeAdapter.TopSpotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}

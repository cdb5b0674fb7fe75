/*
 * Connects the enable-location button to the fragment's click handler when constructed; unbind
 * removes that listener and drops both references.
 */
package com.zentafen.matchlocal.flows.missedconnection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class EnableDeviceLocationFragment_ViewBinding implements Unbinder {
  private EnableDeviceLocationFragment target;

  /**
   * Kept so that unbind can clear the listener from the same view.
   */
  private View enableLocationView;

  public EnableDeviceLocationFragment_ViewBinding(final EnableDeviceLocationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.button_enable_location, "method 'enableLocationButtonClicked'");
    enableLocationView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableLocationButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnableDeviceLocationFragment target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    enableLocationView.setOnClickListener(null);
    enableLocationView = null;
  }
}

/*
 * Sets LazyLoadHomeFragment's frame layout from the source view and clears it on unbind.
 */
package com.zentafen.matchlocal.flows.landing;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class LazyLoadHomeFragment_ViewBinding implements Unbinder {
  private LazyLoadHomeFragment target;

  public LazyLoadHomeFragment_ViewBinding(LazyLoadHomeFragment target, View source) {
    this.target = target;

    // Throws if lazy_load_home is missing or is not a FrameLayout.
    target.mLazyLoadFrameLayout = Utils.findRequiredViewAsType(source, R.id.lazy_load_home, "field 'mLazyLoadFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LazyLoadHomeFragment target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLazyLoadFrameLayout = null;
  }
}

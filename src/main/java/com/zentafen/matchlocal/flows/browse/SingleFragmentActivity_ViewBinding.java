/*
 * Sets SingleFragmentActivity's toolbar field from a view hierarchy and clears it on unbind.
 * unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.browse;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class SingleFragmentActivity_ViewBinding implements Unbinder {

  private SingleFragmentActivity target;

  public SingleFragmentActivity_ViewBinding(SingleFragmentActivity target, View source) {
    this.target = target;
    // This lookup fails at bind time if R.id.match_toolbar is missing or is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SingleFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

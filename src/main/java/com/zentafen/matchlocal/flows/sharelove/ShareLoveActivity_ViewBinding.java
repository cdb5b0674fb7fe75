/*
 * Sets ShareLoveActivity's toolbar field from match_toolbar and clears it on unbind; the lookup
 * fails if the view is missing, and a second unbind throws.
 */
package com.zentafen.matchlocal.flows.sharelove;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class ShareLoveActivity_ViewBinding implements Unbinder {
  private ShareLoveActivity target;

  public ShareLoveActivity_ViewBinding(ShareLoveActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShareLoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

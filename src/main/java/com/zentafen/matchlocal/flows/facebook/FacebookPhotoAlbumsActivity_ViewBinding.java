/*
 * Sets the activity's mToolbar from R.id.match_toolbar in the given view when constructed, and
 * clears it again on unbind. findRequiredViewAsType fails if that view is missing or is not a
 * Toolbar.
 */
package com.zentafen.matchlocal.flows.facebook;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class FacebookPhotoAlbumsActivity_ViewBinding implements Unbinder {
  private FacebookPhotoAlbumsActivity target;

  public FacebookPhotoAlbumsActivity_ViewBinding(FacebookPhotoAlbumsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FacebookPhotoAlbumsActivity target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

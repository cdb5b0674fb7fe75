/*
 * Sets the view holder's mUserImage from R.id.picture in the given view when constructed, and
 * clears it on unbind. A missing or non-ImageView picture view makes construction fail.
 */
package com.zentafen.matchlocal.flows.ftue;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class WowAdapter$WowAdapterViewHolder_ViewBinding implements Unbinder {
  private WowAdapter.WowAdapterViewHolder target;

  public WowAdapter$WowAdapterViewHolder_ViewBinding(WowAdapter.WowAdapterViewHolder target,
      View source) {
    this.target = target;

    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mUserImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WowAdapter.WowAdapterViewHolder target = this.target;
    // After the first unbind the target is null, so unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImage = null;
  }
}

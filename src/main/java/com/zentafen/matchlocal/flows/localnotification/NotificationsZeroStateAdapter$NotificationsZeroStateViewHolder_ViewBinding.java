/*
 * Fills the three view fields of a NotificationsZeroStateViewHolder from its item view by id,
 * checking that each is present and of the expected type, and clears them again in unbind. The
 * holder reference doubles as the bound flag, so unbind may run only once after construction; a
 * second call throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class NotificationsZeroStateAdapter$NotificationsZeroStateViewHolder_ViewBinding implements Unbinder {
  private NotificationsZeroStateAdapter.NotificationsZeroStateViewHolder target;

  public NotificationsZeroStateAdapter$NotificationsZeroStateViewHolder_ViewBinding(
      NotificationsZeroStateAdapter.NotificationsZeroStateViewHolder target, View source) {
    this.target = target;

    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mUserImage'", ImageView.class);
    target.mAgeSummary = Utils.findRequiredViewAsType(source, R.id.ageSummary, "field 'mAgeSummary'", TextView.class);
    target.mLocationSummary = Utils.findRequiredViewAsType(source, R.id.locationSummary, "field 'mLocationSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsZeroStateAdapter.NotificationsZeroStateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImage = null;
    target.mAgeSummary = null;
    target.mLocationSummary = null;
  }
}

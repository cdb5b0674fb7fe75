/*
 * Fills the picture, age and location views of a zero-state item holder from its item view; Utils
 * throws if any of the three ids is missing. unbind nulls those fields again and works once per
 * instance; calling it after the target was cleared throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class DailyMatchesZeroStateAdapter$DailyMatchesZeroStateViewHolder_ViewBinding implements Unbinder {
  private DailyMatchesZeroStateAdapter.DailyMatchesZeroStateViewHolder target;

  public DailyMatchesZeroStateAdapter$DailyMatchesZeroStateViewHolder_ViewBinding(DailyMatchesZeroStateAdapter.DailyMatchesZeroStateViewHolder target, View source) {
    this.target = target;

    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mUserImage'", ImageView.class);
    target.mAgeSummary = Utils.findRequiredViewAsType(source, R.id.ageSummary, "field 'mAgeSummary'", TextView.class);
    target.mLocationSummary = Utils.findRequiredViewAsType(source, R.id.locationSummary, "field 'mLocationSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyMatchesZeroStateAdapter.DailyMatchesZeroStateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImage = null;
    target.mAgeSummary = null;
    target.mLocationSummary = null;
  }
}

/*
 * Fills the four view fields of DailySummaryAdapter.DailyProfilesHolder from the row view by id,
 * and unbind sets them back to null. A missing id or a wrong view type makes the constructor
 * throw.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class DailySummaryAdapter$DailyProfilesHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private DailySummaryAdapter.DailyProfilesHolder target;

  public DailySummaryAdapter$DailyProfilesHolder_ViewBinding(
      DailySummaryAdapter.DailyProfilesHolder target, View source) {
    this.target = target;

    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mUserImage'", ImageView.class);
    target.mAgeSummary = Utils.findRequiredViewAsType(source, R.id.ageSummary, "field 'mAgeSummary'", TextView.class);
    target.mLocSummary = Utils.findRequiredViewAsType(source, R.id.locationSummary, "field 'mLocSummary'", TextView.class);
    target.mMessageButton = Utils.findRequiredViewAsType(source, R.id.yesNo, "field 'mMessageButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailySummaryAdapter.DailyProfilesHolder target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImage = null;
    target.mAgeSummary = null;
    target.mLocSummary = null;
    target.mMessageButton = null;
  }
}

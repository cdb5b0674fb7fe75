/*
 * Connects DailyMatchesFragment to its layout. The constructor looks up the four views the
 * fragment keeps in fields, plus the unhide button, and Utils fails the lookup if any id is
 * missing. Clicks on the button go through a DebouncingOnClickListener to onProfileUnhideClick.
 * unbind clears those fields and the button's listener, and it may run only once.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class DailyMatchesFragment_ViewBinding implements Unbinder {
  private DailyMatchesFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment has no field for this button.
   */
  private View unhideButton;

  public DailyMatchesFragment_ViewBinding(final DailyMatchesFragment target, View source) {
    this.target = target;

    View view;
    target.mDailyProfilesViewPager = Utils.findRequiredViewAsType(source, R.id.dailyProfilesViewPager, "field 'mDailyProfilesViewPager'", ViewPager.class);
    target.mNoMatchesLayout = Utils.findRequiredView(source, R.id.noMatchesLayout, "field 'mNoMatchesLayout'");
    target.mDailyMatchesZeroStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.dailyMatchesZeroStateRecylerView, "field 'mDailyMatchesZeroStateRecyclerView'", RecyclerView.class);
    target.mOverlayFrame = Utils.findRequiredView(source, R.id.overlayFrame, "field 'mOverlayFrame'");
    view = Utils.findRequiredView(source, R.id.unhide_button, "method 'onProfileUnhideClick'");
    unhideButton = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileUnhideClick();
      }
    });
  }

  @Override
  public void unbind() {
    DailyMatchesFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDailyProfilesViewPager = null;
    target.mNoMatchesLayout = null;
    target.mDailyMatchesZeroStateRecyclerView = null;
    target.mOverlayFrame = null;

    unhideButton.setOnClickListener(null);
    unhideButton = null;
  }
}

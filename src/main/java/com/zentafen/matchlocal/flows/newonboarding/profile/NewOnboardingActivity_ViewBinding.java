/*
 * Fills the activity's view pager and coordinator layout fields from the views with ids view_pager
 * and coordinatorLayout, and clears both fields on unbind. Each lookup fails with an exception
 * naming the field if the view is missing or of another type.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.flows.newonboarding.CustomViewPager;
import com.matchlatam.femmeapp.R;

public class NewOnboardingActivity_ViewBinding implements Unbinder {
  private NewOnboardingActivity target;

  public NewOnboardingActivity_ViewBinding(NewOnboardingActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    NewOnboardingActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCoordinatorLayout = null;
  }
}

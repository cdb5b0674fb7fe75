/*
 * Connects LandingActivity's bottom bar, pager, toolbar, navigation drawer, drawer layout,
 * coaching tutorial container and banner ad to views found in the source layout. The banner ad and
 * the coaching tutorial FAB get DebouncingOnClickListeners that call onBannerAdClicked and
 * onCoachingTutorialClicked on the activity. Both views are stored so that unbind can pass them to
 * j.a with null. Every lookup is required, so a layout missing any of these ids fails in the
 * constructor.
 */
package com.zentafen.matchlocal.flows.landing;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.NavDrawerAd;
import com.matchlatam.femmeapp.R;

public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  private View bannerAdView;

  private View coachingTutorialFabView;

  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    this.target = target;

    // The view with id bottomBarContainer must be a BottomBarLayout; otherwise the typed lookup
    // throws.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBarContainer, "field 'mBottomBar'", BottomBarLayout.class);
    target.mLandingViewPager = Utils.findRequiredViewAsType(source, R.id.landingViewPager, "field 'mLandingViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationDrawer.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mCoachingTutorialContainer = Utils.findRequiredViewAsType(source, R.id.coaching_tutorial_container, "field 'mCoachingTutorialContainer'", ViewGroup.class);
    View view;
    // Found once and used both for the cast mBannerAd field and for the click listener.
    view = Utils.findRequiredView(source, R.id.bannerAd, "field 'mBannerAd' and method 'onBannerAdClicked'");
    target.mBannerAd = Utils.castView(view, R.id.bannerAd, "field 'mBannerAd'", NavDrawerAd.class);
    bannerAdView = view;
    j.a(bannerAdView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBannerAdClicked();
      }
    });
    // The coaching tutorial FAB has no field on the activity. It is looked up only so its click
    // can reach onCoachingTutorialClicked.
    view = Utils.findRequiredView(source, R.id.coaching_tutorial_fab, "method 'onCoachingTutorialClicked'");
    coachingTutorialFabView = view;
    j.a(coachingTutorialFabView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoachingTutorialClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LandingActivity target = this.target;
    // Throws if called again after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.mLandingViewPager = null;
    target.mToolbar = null;
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mCoachingTutorialContainer = null;
    target.mBannerAd = null;

    // Runs after all the activity's fields have been cleared; the two stored click views are
    // passed to j.a with null and then dropped.
    j.a(bannerAdView, null);
    bannerAdView = null;
    j.a(coachingTutorialFabView, null);
    coachingTutorialFabView = null;
  }
}

/*
 * Static hooks the landing screen calls to configure itself: top-menu inflation, mixer item
 * visibility, resetting banner flags, and the survey prompt shown on page changes. Both survey
 * steps depend on AbTestManager.isSurveyEnabled. applyLandingPreferences moves the invite count
 * forward and clears the displayed flag. The page listener then opens the survey dialog when
 * certain tabs are selected.
 */
package com.zentafen.matchlocal.flows.landing;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.MatchPromptUtils;
import com.matchlatam.femmeapp.R;

public class LandingHelper {

    private static String slotMachineHomePackage = "com.zentafen.app.slot.machine.home";

    public static MatchFragment createHomeFragment() {
        return new HomeFragment();
    }

    public static int getHomeTitle() {
        return R.string.bottom_nav_home;
    }

    public static void onLandingResumed(int landingTab, FragmentManager fragmentManager) {

    }

    public static void onLandingCreated(Activity context, int bottomTabIndex, FragmentManager fragmentManager) {

    }

    /**
     * Requires a menu that already contains the mixer item, for example after inflateLandingMenu.
     * findItem returns null when the item is absent.
     */
    public static void showMixerMenuItem(Menu menu) {
        menu.findItem(R.id.mixer).setVisible(true);
    }

    /**
     * Clearing first keeps repeated calls, such as when the options menu is rebuilt, from stacking
     * duplicate items. The flag then picks one of two menu layouts.
     */
    public static void inflateLandingMenu(Menu menu, MenuInflater menuInflater, boolean shouldHideGoldReimagineUI) {
        menu.clear();

        if (shouldHideGoldReimagineUI) {
            menuInflater.inflate(R.menu.menu_landing_upgrade_top_icon, menu);
        } else {
            menuInflater.inflate(R.menu.menu_landing_upgrade_top_icon_with_buble, menu);
        }
    }

    /**
     * Both banner-displayed flags are reset to false on each call. With the survey flag on, the
     * invite count is advanced before the displayed flag is cleared.
     */
    public static void applyLandingPreferences(Context context) {
        AppPreferences.setDisplayedPromoBanner(false);
        AppPreferences.setDisplayedUpgradeBanner(false);

        if (AbTestManager.isSurveyEnabled()) {
            MatchPromptUtils.advanceSurveyInviteCount(context);
            // Set survey view flag to false
            MatchPromptUtils.setSurveyInviteDisplayed(context, false);
        }
    }

    public static void addPageChangeListener(final ViewPager viewPager) {
        // The flag is checked only when the listener is added, so turning the survey on later does
        // not attach a listener to this pager.
        if (AbTestManager.isSurveyEnabled()) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // In the bottom-tab order used by HomePagerAdapter and NavDestination,
                    // positions 0, 3 and 4 are home, notifications and me. Discover (1) and
                    // messages (2) never trigger the dialog.
                    if (position == 0 || position == 3 || position ==4) {
                        MatchPromptUtils.showSurveyDialog(viewPager.getContext());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int position) {
                }
            });
        }
    }
}

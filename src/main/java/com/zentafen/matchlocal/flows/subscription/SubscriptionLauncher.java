/*
 * Decides whether to show the upgrade fragment, and opens the subscription screen.
 * showLatAmUpgrade first checks stored preferences: the banner must not have been shown yet and
 * the launch counter must allow it. It then attaches one tagged fragment, or shows it again if it
 * already exists. openSubscription starts SubscriptionActivity with the upgrade extra set to true.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.membership.AppPreferences;

public final class SubscriptionLauncher {

    public static final String TAG = SubscriptionLauncher.class.getSimpleName();

    private SubscriptionLauncher() { }

    public static void showLatAmUpgrade(MatchActivity matchActivity) {
        if (SubscriptionLauncher.shouldShowLatAmUpgrade()) {
            showUpgradeFragment(matchActivity);
        }
    }

    private static boolean shouldShowLatAmUpgrade() {
        int appOpenTimes = AppPreferences.getAppLaunchCounter();
        // True only when the banner flag is unset and the launch counter is a multiple of 4. For
        // example, counts 4, 8 and 12 qualify but 5 does not, and a counter of 0 also qualifies.
        return !AppPreferences.hasDisplayedUpgradeBanner() && appOpenTimes % 4 == 0;
    }

    private static void showUpgradeFragment(MatchActivity matchActivity) {
        FragmentTransaction fragmentTransaction = matchActivity.getSupportFragmentManager().beginTransaction();
        // Looks up the fragment by tag first, so repeated calls reuse an existing fragment instead
        // of adding a second copy. The tag passed to add must match the lookup tag for this to
        // hold.
        UpgradeLatAmSubscriptionFragment upgradeLatAmSubscriptionFragment = (UpgradeLatAmSubscriptionFragment)
                matchActivity.getSupportFragmentManager().findFragmentByTag(UpgradeLatAmSubscriptionFragment.LOG_TAG);
        if (upgradeLatAmSubscriptionFragment == null) {
            upgradeLatAmSubscriptionFragment = new UpgradeLatAmSubscriptionFragment();
            fragmentTransaction.add(upgradeLatAmSubscriptionFragment, UpgradeLatAmSubscriptionFragment.LOG_TAG);
        } else {
            fragmentTransaction.show(upgradeLatAmSubscriptionFragment);
        }
        fragmentTransaction.commit();
    }

    public static void openSubscription(Context context) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("upgrade", true);
        context.startActivity(intent);
    }
}

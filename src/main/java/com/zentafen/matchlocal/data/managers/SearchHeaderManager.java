package com.zentafen.matchlocal.data.managers;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.UpsellStore;

/**
 * Whether the search grid starts with its header row: the renewal upsell, shown while the core
 * feature is on and the stored upsell says the user is eligible (as SearchProfilesAdapter does).
 */
public final class SearchHeaderManager {

    private SearchHeaderManager() {
    }

    public static boolean shouldShowHeader() {
        return FeatureToggle.isCoreFeatureEnabled() && UpsellStore.isUpsellEligible();
    }
}

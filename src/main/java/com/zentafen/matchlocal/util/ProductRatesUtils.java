package com.zentafen.matchlocal.util;

import com.zentafen.android.networklib.model.response.WrappedItemsResponse;

/**
 * Rules over the product rates that the server returns.
 */
public final class ProductRatesUtils {

    private ProductRatesUtils() {
    }

    /**
     * The upgrade entry is hidden when the matching offer has no quota left.
     */
    public static boolean shouldHideUpgrade(WrappedItemsResponse productRates) {
        return UpgradeVisibility.hasNoRemainingQuota(productRates);
    }
}

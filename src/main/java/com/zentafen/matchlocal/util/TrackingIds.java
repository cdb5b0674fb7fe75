/*
 * Resolves three tracking identifiers. A banner id or tracking id stored under "banner_id" or
 * "tracking_id" in SharedPrefsManager takes precedence when it is non-empty. Otherwise the current
 * site's tertiary or secondary id is used, and the default id is the current site's primary id. If
 * reading the preferences or the current site throws, the exception is printed and the matching id
 * of SiteDetail.fallbackSite is returned instead.
 */
package com.zentafen.matchlocal.util;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.android.networklib.util.SiteDetail;

public class TrackingIds {

    public TrackingIds() {
    }

    public static String getBannerId(Context context) {
        SiteDetail current = SiteDetail.fallbackSite;

        try {
            String storedId = SharedPrefsManager.getInstance(context).getString("banner_id");
            if(!TextUtils.isEmpty(storedId)) {
                return storedId;
            }

            // The current site is assigned only after the preference read succeeds, so a throw
            // from either call leaves the fallback site in place.
            current = SiteDetail.getCurrent();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return current.getTertiaryId();
    }

    public static String getTrackingId(Context context) {
        SiteDetail current = SiteDetail.fallbackSite;

        try {
            String storedId = SharedPrefsManager.getInstance(context).getString("tracking_id");
            if(!TextUtils.isEmpty(storedId)) {
                return storedId;
            }

            current = SiteDetail.getCurrent();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return current.getSecondaryId();
    }

    public static String getDefaultTrackingId() {
        SiteDetail current = SiteDetail.fallbackSite;

        try {
            current = SiteDetail.getCurrent();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return current.getPrimaryId();
    }
}

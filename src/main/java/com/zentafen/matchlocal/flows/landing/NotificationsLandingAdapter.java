/*
 * Exposes NotiPagerAdapter inside the landing package under another name, with the same
 * constructor and no added behavior.
 */
package com.zentafen.matchlocal.flows.landing;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.zentafen.matchlocal.flows.localnotification.NotiPagerAdapter;

public class NotificationsLandingAdapter extends NotiPagerAdapter {
    public NotificationsLandingAdapter(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }
}

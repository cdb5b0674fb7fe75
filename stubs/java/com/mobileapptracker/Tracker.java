package com.mobileapptracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for MobileAppTracker's install-referrer receiver (the MAT/TUNE SDK is not served). The
 * referrer is not sent anywhere: there is no attribution service here.
 */
public class Tracker extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

/*
 * Handles the install-referrer broadcast. When the intent carries a referrer, it stores the raw
 * string and extracts banner and tracking ids into shared preferences. It then records an install
 * event, forwards the same intent to the AppsFlyer, Mobile App Tracker and Singular receivers in
 * that order, and schedules alarms. extractParam does all the parsing and savePreference all the
 * writes.
 */
package com.zentafen.matchlocal.appbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.appsflyer.SingleInstallBroadcastReceiver;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.pushnotifications.AlarmScheduler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.mobileapptracker.Tracker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InstallReceiver extends BroadcastReceiver {


    /**
     * Returns the text after the first occurrence of key in the URL-decoded referrer, up to one
     * character before the next stopKey, or to the end when stopKey is absent. An absent key or a
     * malformed percent escape yields an empty string.
     */
    public static String extractParam(String referrer, String key, String stopKey)
    {
        String param = "";
        try {
            referrer = URLDecoder.decode(referrer, "UTF-8");
            //gets index of the key if found in referrer
            if (referrer.contains(key)) {
                int fromIndex = key.length() + referrer.indexOf(key);
                String sub = referrer.substring(fromIndex, referrer.length());
                // For "utm_medium=abc&utm_campaign=xyz" with key "utm_medium=" and stop "utm_":
                // fromIndex is 11 and the stop is found at 4 of sub, so leftIndex 3 drops the '&'
                // and param is "abc". With no stop, -2 becomes sub.length().
                int leftIndex =  sub.indexOf(stopKey) - 1;
                leftIndex = (leftIndex < 0) ? sub.length() : leftIndex;
                param = referrer.substring(fromIndex, leftIndex + fromIndex);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return param;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            savePreference(context, "referrer", referrer);
            if (FeatureToggle.isAnyRegionalSite()) {
                // The key minus its trailing '=', i.e. "af_sub4", so the bare parameter name
                // selects the af_sub branch.
                String regionalSitePartial = "af_sub4=".substring(0, "af_sub4=".length() - 1);
                if (referrer.contains(regionalSitePartial)) {
                    // Here af_sub4 fills tracking_id and af_sub5 fills banner_id. An absent key
                    // still stores an empty string, overwriting any earlier value.
                    savePreference(context, "tracking_id", extractParam(referrer, "af_sub4=", "af_sub5="));
                    savePreference(context, "banner_id", extractParam(referrer, "af_sub5=", "af_siteid"));
                } else {
                    savePreference(context, "banner_id", extractParam(referrer, "utm_medium=", "utm_"));
                    savePreference(context, "tracking_id", extractParam(referrer, "utm_campaign=", "utm_"));
                }
            } else {
                savePreference(context, "banner_id", extractParam(referrer, "utm_medium=", "utm_"));
                savePreference(context, "tracking_id", extractParam(referrer, "utm_campaign=", "utm_"));
            }
        }

        // Runs whether or not a referrer was present.
        TrackingManager.trackSubmit("_MatchAppInstall");

        //Track in AppsFlyer
        sendToAppsFlyer(context, intent);

        //Track in Mobile App Tracker
        sendToMobileAppTracker(context, intent);

        //Track in Singular
        sendToSingular(context, intent);

        //Schedule Alarms
        AlarmScheduler.scheduleAlarms(context);
    }

    private void sendToSingular(Context context, Intent intent) {
        try {
            new net.singular.sdk.InstallReceiver().onReceive(context, intent);
        }
        catch (Exception ignored) {}
    }
    private void sendToMobileAppTracker(Context context, Intent intent) {
        new Tracker().onReceive(context, intent);
    }

    private void savePreference(Context context, String propertyName, String propertyValue) {
        if ((context != null) && (propertyValue != null)) {
            try {
                SharedPrefsManager.getInstance(context).putString(propertyName, propertyValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendToAppsFlyer(Context context, Intent intent) {
        try {
            new SingleInstallBroadcastReceiver().onReceive(context, intent);
        }
        catch (Exception ignored) {}
    }
}

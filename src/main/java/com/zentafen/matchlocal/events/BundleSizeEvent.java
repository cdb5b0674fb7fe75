/*
 * Turns an Android Bundle's contents into analytics metrics tagged with the activity name. The
 * public constructor names the event "Bundle Size". getMetrics walks the bundle's keys and puts
 * one length for each entry it can measure. It then adds the entry count and returns the parent's
 * metric map.
 */
package com.zentafen.matchlocal.events;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class BundleSizeEvent extends AnalyticsEvent {
    private Bundle bundle;

    private BundleSizeEvent(String event, String activity, Bundle b) {
        super(event);
        bundle = b;
        put("Activity", activity);
    }

    public BundleSizeEvent(String activity, Bundle b) {
        this("Bundle Size", activity, b);
    }

    private void addSize() {
        put("Size", bundle.size());
    }

    @Override
    public Map<String, Number> getMetrics() {
        // add extras
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            // Each measured entry goes under its key plus a type suffix, e.g. "photos" holding a
            // three-item ArrayList gives "photos(ArrayList)" = 3; null values and other types
            // match no branch and are skipped.
            Object object = bundle.get(key);
            if (object instanceof Bundle) {
                put(key + "(bundle)", ((Bundle) object).size());
            } else if (object instanceof byte[]) {
                put(key + "(byte[])", ((byte[]) object).length);
            } else if (object instanceof char[]) {
                put(key + "(char[])", ((char[]) object).length);
            } else if (object instanceof CharSequence) {
                put(key + "(CharSequence)", ((CharSequence) object).length());
            } else if (object instanceof float[]) {
                put(key + "(float[])", ((float[]) object).length);
            } else if (object instanceof ArrayList<?>) {
                put(key + "(ArrayList)", ((ArrayList<?>)object).size());
            } else if (object instanceof double[]) {
                put(key + "(double[])", ((double[]) object).length);
            } else if (object instanceof long[]) {
                put(key + "(long[])", ((long[]) object).length);
            } else if (object instanceof short[]) {
                put(key + "(short[])", ((short[]) object).length);
            }
        }
        // Added after the loop so "Size" holds the bundle's total number of keys.
        addSize();

        return super.getMetrics();
    }
}

/*
 * Measures how large saved instance state bundles are when written to a Parcel, for activities and
 * support-library fragments. install creates one instance and registers an activity lifecycle
 * monitor. That monitor records each bundle from onSaveInstanceState and reports it on the next
 * stop or destroy; for FragmentActivity it also attaches a fragment monitor to the fragment
 * manager. Activity bundles are posted as BundleSizeEvent, while fragment bundles are described
 * with describeBundle and logged. measureKeys attributes the parcel size to keys by removing them
 * one at a time from a copy and measuring the drop.
 */
package com.zentafen.matchlocal.subscribers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.zentafen.matchlocal.events.AnalyticsEvent;
import com.zentafen.matchlocal.events.BundleSizeEvent;
import com.zentafen.matchlocal.logging.AppLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Monitors Activity.onSaveInstanceState and Fragment.onSaveInstanceState for size on the wire
 */
public class BundleSizeMonitor extends BaseController {
    private static BundleSizeMonitor instance;

    private BundleSizeMonitor(Context context) {
        super(context);
    }

    /** Sets up the monitors using a framework callback interface */
    public static synchronized void install(Application application) {
        // The null check under synchronized makes repeat calls no-ops, so callbacks are registered
        // once per process.
        if (instance == null) {
            instance = new BundleSizeMonitor(application);
            registerMonitor(application);
        }
    }

    public static AnalyticsEvent describeBundle(Bundle bundle) {
        AnalyticsEvent event = new AnalyticsEvent("Bundle Size");
        // Locale.UK gives a comma for thousands and a dot for decimals; a 2500-byte parcel prints
        // as 2.5 KB, since toKilobytes divides by 1000.
        String heading = String.format(Locale.UK, "Bundle@%d contains %d keys and measures %,.1f KB when serialized as a Parcel",
                System.identityHashCode(bundle), bundle.size(),
                toKilobytes(parcelSize(bundle)));
        event.addAttribute("header", heading);
        for (Map.Entry<String, Integer> entry : measureKeys(bundle).entrySet()) {
            event.addAttribute(entry.getKey(), entry.getValue());
        }
        return event;
    }

    /**
     * measures the contribution to the overall parcel size attributable to each key in the wrapped bundle
     */
    public static Map<String, Integer> measureKeys(Bundle bundle) {
        // The copy is measured so the caller's bundle keeps its keys. Each key is charged with the
        // size drop when it is removed: if the copy measures 500 bytes and 380 after removing "a",
        // "a" gets 120. The values depend on keySet order and sum to the full size minus the
        // empty-bundle size.
        Map<String, Integer> keySizes = new HashMap<String, Integer>(bundle.size());
        final Bundle keysRemoved = new Bundle(bundle);
        int lastMeasure = parcelSize(keysRemoved);

        for (String key : bundle.keySet()) {
            keysRemoved.remove(key);
            final int currentMeasure = parcelSize(keysRemoved);
            final int diff = lastMeasure - currentMeasure;
            keySizes.put(key, diff);
            lastMeasure = currentMeasure;
        }

        return keySizes;
    }

    /**
     * measures the data size (in bytes) as measured by Parcel.dataSize() after the bundle is written to the parcel
     */
    public static int parcelSize(Bundle bundle) {
        // recycle runs in finally, so the pooled Parcel goes back even when writeBundle throws.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }

    /** Convenience for logging parcel sizes */
    private static float toKilobytes(int bytes) {
        return (float) bytes / 1000f;
    }

    /** uses activity lifecycle callbacks to track sizes of saved instance states */
    public static void registerMonitor(Application application) {
        registerCallbacks(application, android.util.Log.DEBUG, "Bundle Size Monitor");
    }

    public static void registerCallbacks(Application application, int logLevel, String logTag) {
        application.registerActivityLifecycleCallbacks(new ActivityBundleMonitor(logLevel, logTag, true));
    }

    private static class ActivityBundleMonitor extends ActivityLifecycleAdapter {
        private final int logLevel;
        private final String tag;
        private final Map<Activity, Bundle> savedStates;
        private final FragmentBundleMonitor fragmentCallbacks;

        /**
         * Passing false leaves fragmentCallbacks null, and both fragment hooks below then skip
         * registration.
         */
        ActivityBundleMonitor(int logLevel, String tag, boolean inspectFragments)
        {
            savedStates = new HashMap<Activity, Bundle>();
            this.logLevel = logLevel;
            this.tag = tag;
            fragmentCallbacks = inspectFragments ? new FragmentBundleMonitor(logLevel, tag) : null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity && fragmentCallbacks != null) {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // The true flag registers recursively, so child fragments are reported as well;
                // only FragmentActivity has a support fragment manager to hook.
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Whichever of stop or destroy comes first removes and reports the bundle, so each
            // save is reported at most once and the map drops its reference to the activity.
            Bundle savedState = savedStates.remove(activity);
            if (savedState != null) {
                postBundleSize(activity.getClass().getSimpleName() + ".onSaveInstanceState wrote: ", savedState);
            }
            if (activity instanceof FragmentActivity && fragmentCallbacks != null) {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // A later save for the same activity replaces the earlier bundle, so only the most
            // recent one is reported.
            savedStates.put(activity, outState);
        }

        /**
         * Reports the size of the state saved for the activity, if any.
         */
        @Override
        public void onActivityStopped(Activity activity) {
            Bundle savedState = savedStates.remove(activity);
            if (savedState != null) {
                postBundleSize(activity.getClass().getSimpleName() + ".onSaveInstanceState wrote: ", savedState);
            }
        }

        /**
         * Posts a bus event with the saved state
         */
        private void postBundleSize(String message, Bundle savedState) {
            EventBus.getDefault().post(new BundleSizeEvent(message, savedState));

        }
    }

    /**
     * Empty implementations of every callback, so subclasses override only the ones they need.
     */
    static class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private static class FragmentBundleMonitor extends FragmentManager.FragmentLifecycleCallbacks {
        private final Map<Fragment, Bundle> savedStates;
        private final int logLevel;
        private final String tag;

        public FragmentBundleMonitor(int logLevel, String tag) {
            savedStates = new HashMap<Fragment, Bundle>();
            this.logLevel = logLevel;
            this.tag = tag;
        }

        private void logFragment(String message) {
            AppLogger.logDebug(tag, message);
        }

        /**
         * Holds the latest bundle per fragment until onFragmentStopped removes it and logs its
         * size.
         */
        @Override
        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            // Keyed by fragment instance; a repeated save replaces the earlier bundle.
            savedStates.put(f, savedInstanceState);
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            Bundle savedState = savedStates.remove(f);
            if (savedState != null) {
                // The AnalyticsEvent is concatenated into the log line rather than posted, unlike
                // activity bundles.
                logFragment(f.getClass().getSimpleName() + ".onSaveInstanceState wrote: " + describeBundle(savedState));
            }
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            Bundle savedState = savedStates.remove(f);
            if (savedState != null) {
                logFragment(f.getClass().getSimpleName() + ".onSaveInstanceState wrote: " + describeBundle(savedState));
            }
        }
    }

}

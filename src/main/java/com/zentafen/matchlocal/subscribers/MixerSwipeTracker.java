/*
 * Keeps a per-day count of mixer swipes in shared preferences and uses it to cap mixer profile
 * requests at 50 a day. Like and pass events are sent to ApiRequests, add one to the count and
 * record true or false for the member in FlagStore. A mixer request first resets the count when
 * the stored last date is a different calendar day. It then either sends the request with the
 * remaining swipes as the mixer mode or, when none remain, posts an empty MixerResponseEvent
 * without calling the api. All subscribers run on the posting thread.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.MixerLikeRequestEvent;
import com.zentafen.matchlocal.events.MixerPassRequestEvent;
import com.zentafen.matchlocal.events.MixerRequestEvent;
import com.zentafen.matchlocal.events.MixerResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.FlagStore;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Singleton class hooked up to the event bus, passing along any mixer
 * related events. Local params are appended to requests as needed
 * before handing them off to the api.
 *
 * Handles tracking swipes for that given day, up to a max of 50.
 * When the client reaches its limit, it stops requesting further mixer
 * profiles and posts an empty response instead.
 *
 */
public class MixerSwipeTracker extends BaseController {

    private static MixerSwipeTracker instance;
    /**
     * In-memory copy of MX_SWIPE_COUNT, read once in the constructor and written back on every
     * change.
     */
    private int swipeCount;
    /**
     * Java runs field initialisers after super(context) returns, so the context set by the
     * superclass is available here.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("match_shared_pref", Context.MODE_PRIVATE);

    //region SINGLETON
    private MixerSwipeTracker(final Context context) {
        super(context);
        loadSwipeCount();
    }

    public static synchronized void register(final Context context) {
        if (instance == null) {
            instance = new MixerSwipeTracker(context);
            instance.getEventBus().register(instance);
        }
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final MixerRequestEvent requestEvent) {
        // The date is saved only when a new day is detected, which is the first mixer request of
        // the day; likes and passes never update it. On first run MX_LAST_DATE is missing, reads
        // as 0, and counts as a new day.
        if (isNewDay()) {
            resetSwipeCount();
            saveLastSwipeDate();
        }

        // With 47 swipes made, 3 remain and the request is sent with mode 3; at 50 the empty
        // response is posted. Likes and passes are not capped, so the count can pass 50, and the
        // negative result also takes the empty branch.
        int swipesLeft = 50 - swipeCount;

        if (swipesLeft > 0) {
            requestEvent.setMixerMode(swipesLeft);
            ApiRequests.sendMixer(requestEvent);
        } else {
            AppLogger.info(TAG, "MixerRequestEvent, COUNT 0 ---> new MixerResponseEvent()");
            getEventBus().post(new MixerResponseEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final MixerPassRequestEvent requestEvent) {
        ApiRequests.sendMixerPass(requestEvent);
        // Counted whether or not the send succeeds.
        incrementSwipeCount();
        FlagStore.setFlag(requestEvent.getMemberId(), false);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final MixerLikeRequestEvent requestEvent) {
        ApiRequests.sendMixerLike(requestEvent);
        incrementSwipeCount();
        FlagStore.setFlag(requestEvent.getMemberId(), true);
    }

    private void incrementSwipeCount() {
        swipeCount++;
        // apply writes to disk asynchronously, while the in-memory count updates at once.
        prefs.edit().putInt("MX_SWIPE_COUNT", swipeCount).apply();
    }

    private void resetSwipeCount() {
        prefs.edit().putInt("MX_SWIPE_COUNT", 0).apply();
        swipeCount = 0;
    }

    private void loadSwipeCount() {
        swipeCount = prefs.getInt("MX_SWIPE_COUNT", 0);
    }

    private void saveLastSwipeDate() {
        long time = new Date(System.currentTimeMillis()).getTime();
        prefs.edit().putLong("MX_LAST_DATE", time).apply();
    }

    /**
     * Compares day of year and year in the default time zone, so 23:59 and 00:01 on the next day
     * differ, and Dec 31 versus Jan 1 differ in both fields.
     */
    private boolean isNewDay() {
        final Date lastDate = new Date(prefs.getLong("MX_LAST_DATE", 0));

        Calendar c1 = Calendar.getInstance();
        c1.setTime(lastDate);
        Date now = new Date(System.currentTimeMillis());
        Calendar c2 = Calendar.getInstance();
        c2.setTime(now);

        return (c1.get(Calendar.DAY_OF_YEAR) != c2.get(Calendar.DAY_OF_YEAR)
                || c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR));
    }
}

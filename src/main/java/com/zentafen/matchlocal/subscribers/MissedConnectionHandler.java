/*
 * Forwards missed-connection requests (settings fetch, settings update and the main request) to
 * ApiRequests on a background thread, and records the enrolment flag from each successful settings
 * response. register builds and subscribes one instance, and later calls do nothing. The response
 * subscriber uses POSTING mode, so it runs on the poster's thread and the preference is written
 * before post returns.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.MissedConnectionRequestEvent;
import com.zentafen.matchlocal.events.MissedConnectionSettingsRequestEvent;
import com.zentafen.matchlocal.events.MissedConnectionSettingsResponseEvent;
import com.zentafen.matchlocal.events.UpdateMissedConnectionSettingsRequestEvent;
import com.zentafen.matchlocal.membership.AppPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MissedConnectionHandler extends BaseController {

    //region SINGLETON
    private static MissedConnectionHandler instance;

    public static synchronized void register(final Context context) {
        if (instance == null) {
            instance = new MissedConnectionHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    public MissedConnectionHandler(final Context context) {
        super(context);
    }
    //endregion

    private static final String LOG_TAG = MissedConnectionHandler.class.getSimpleName();

    /**
     * Runs synchronously on whichever thread posts the response.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final MissedConnectionSettingsResponseEvent responseEvent) {
        if (responseEvent.isSuccess()) {
            // Stores the opt-in flag from the settings, which must be non-null on success; a
            // failed response leaves the stored flag as it was.
            AppPreferences.setMissedConnectionEnrolled(responseEvent.getSettings().getOptInForFlyBy());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final MissedConnectionSettingsRequestEvent requestEvent) {
        ApiRequests.sendMissedConnectionSettings( requestEvent );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final UpdateMissedConnectionSettingsRequestEvent requestEvent) {
        ApiRequests.sendUpdateMissedConnectionSettings( requestEvent );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final MissedConnectionRequestEvent requestEvent) {
        ApiRequests.sendMissedConnection( requestEvent );
    }
}

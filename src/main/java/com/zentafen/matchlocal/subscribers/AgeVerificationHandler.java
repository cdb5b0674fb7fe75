/*
 * Routes age verification over the event bus. A request event goes to the API on a background
 * thread, and a response event's verified flag is stored in app preferences. Nothing here handles
 * these events until initialize has run once.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.AgeVerificationRequestEvent;
import com.zentafen.matchlocal.events.AgeVerificationResponseEvent;
import com.zentafen.matchlocal.membership.AppPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgeVerificationHandler extends BaseController {

    private static AgeVerificationHandler instance;

    public AgeVerificationHandler(Context context) {
        super(context);
    }

    /**
     * Synchronized and guarded by the null check, so repeated calls neither create a second
     * instance nor register one with the bus twice.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new AgeVerificationHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(AgeVerificationRequestEvent ageVerificationRequestEvent) {
        ApiRequests.sendAgeVerification(ageVerificationRequestEvent);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(AgeVerificationResponseEvent ageVerificationResponseEvent) {
        // Called for every response, whatever the flag's value.
        AppPreferences.setAgeVerified(ageVerificationResponseEvent.isAgeVerified());
    }

}

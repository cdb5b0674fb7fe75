/*
 * Passes each refreshed Firebase instance-ID token to the shared GCM registration handler. The
 * token is read fresh from FirebaseInstanceId when the refresh callback fires, and a missing or
 * empty token is skipped.
 */
package com.zentafen.matchlocal.pushnotifications.firebase;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.subscribers.GcmRegistrationHandler;

public class MatchFirebaseInstanceIdService extends FirebaseInstanceIdService {
    private final static String TAG = MatchFirebaseInstanceIdService.class.getSimpleName();
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        AppLogger.debug(TAG,"Firebase token refreshed");
        // getToken can return null before a token exists, and TextUtils.isEmpty treats null and ""
        // alike.
        if (!TextUtils.isEmpty(token)) {
            registerToken(token);
        }
    }

    private void registerToken(String token) {
        GcmRegistrationHandler.instance.registerGcmToken(token);
    }
}

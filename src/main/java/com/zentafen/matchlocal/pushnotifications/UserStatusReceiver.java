package com.zentafen.matchlocal.pushnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.events.UserRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.CurrentUser;

import org.greenrobot.eventbus.EventBus;

public class UserStatusReceiver extends BroadcastReceiver {

    private static final String TAG = UserStatusReceiver.class.getSimpleName();

    /**
     * Fired repeatedly by the status alarm. It asks for a user refresh while the profile is not
     * "Approved", including when no user is signed in; once it is approved the polling stops.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        UserAccount userAccount = CurrentUser.getCurrentUser();
        boolean profileApproved = (userAccount != null && "Approved".equals(userAccount.getProfileStatus()));
        AppLogger.debug(TAG, "onReceive profileApproved = " + profileApproved);
        if (!profileApproved) {
            EventBus.getDefault().post(new UserRequestEvent());
        } else {
            AlarmScheduler.stopUserStatusTracking(context);
        }
    }
}

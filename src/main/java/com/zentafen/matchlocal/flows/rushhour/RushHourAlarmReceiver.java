/*
 * Handles the daily alarm set by RushHourScheduler and shows the rush hour notification only when
 * the A/B flag is on and the user has a submitted account.
 */
package com.zentafen.matchlocal.flows.rushhour;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;

public class RushHourAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {

            UserAccount userAccount = CurrentUser.getCurrentUser();

            // A missing user or a profile status of NeverSubmitted counts as incomplete and
            // suppresses the notification.
            boolean isIncompleteAccount = userAccount == null ||
                    "NeverSubmitted".equals(userAccount.getProfileStatus());

            //Show Rush Hour Notification only for qualifying user.
            if(AbTestManager.isRushHourLocalPush() && !isIncompleteAccount) {
                RushHourScheduler.showNotification(context);
            }

        }
    }
}

/*
 * Turns each reminder alarm broadcast into at most one local notification whose kind depends on
 * the signed-in user's state. onReceive stores the context, then chooseAlarmType picks a type code
 * and calls sendNotification, which reads that code through createTargetIntent, getMessage and
 * getTitle to build the tap target, text and title. After the notification is shown, a tracking
 * event carrying a fresh random id is posted on the default EventBus.
 */
package com.zentafen.matchlocal.pushnotifications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.NotificationTrackingRequest;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.matchlatam.femmeapp.R;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Alarm receiver
 */
public class MatchAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = MatchAlarmReceiver.class.getSimpleName();
    /**
     * Set anew on every onReceive; the helper methods read it and must not run before it is
     * assigned.
     */
    private Context context;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManager;
    /**
     * Shared between chooseAlarmType and the three builders; it has to be assigned before
     * sendNotification runs, since every switch reads it.
     */
    private int alarmType;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        notificationManager = NotificationManagerCompat.from(this.context);
        chooseAlarmType();
    }

    /**
     * Checked in order, so the first matching case wins: no user gives 100, a status of
     * "NeverSubmitted" gives 101, an approved profile with no photos gives 102, and any other
     * state shows nothing.
     */
    private void chooseAlarmType() {
        if (!hasCurrentUser()) {
            alarmType = 100;
            sendNotification();
        } else if (!isProfileSubmitted()) {
            alarmType = 101;
            sendNotification();
        } else if (shouldShowPhotoReminder()) {
            alarmType = 102;
            sendNotification();
        }
    }

    private boolean hasCurrentUser() {
        return CurrentUser.getCurrentUser() != null;
    }

    /**
     * Counts a null user or a null status as submitted, so only the exact status "NeverSubmitted"
     * produces type 101.
     */
    private boolean isProfileSubmitted() {
        UserAccount userAccount = CurrentUser.getCurrentUser();
        return (userAccount == null || userAccount.getProfileStatus() == null
                || !"NeverSubmitted".equals(userAccount.getProfileStatus()));
    }

    private boolean shouldShowPhotoReminder() {
        Profile profile = AppPreferences.getCurrentUserProfile();
        if (profile != null) {
            UserAccount userAccount = CurrentUser.getCurrentUser();
            boolean photoAppoved = (userAccount != null && "Approved".equals(userAccount.getProfileStatus()));
            AppLogger.debug(TAG, "profileApproved  = " + photoAppoved
                    + " profile.getPhotoCount() " + profile.getPhotoCount()
                    + " profile.getPendingPhotoCount()" + profile.getPendingPhotoCount()
                    + " TextUtils.isEmpty(profile.getPrimaryPhotoGuid()"
                    + TextUtils.isEmpty(profile.getPrimaryPhotoGuid()));
            // All four must hold: for example, status "Approved" with 0 photos, 0 pending photos
            // and an empty primary photo id returns true, while a single pending photo returns
            // false.
            return photoAppoved
                    && profile.getPhotoCount() < 1
                    && profile.getPendingPhotoCount() < 1
                    && TextUtils.isEmpty(profile.getPrimaryPhotoGuid());
        } else {
            return false;
        }
    }

    private void sendNotification() {
        // The same id goes into the tap intent and the tracking request, so a tap can be matched
        // to its display event.
        String uniqueId = UUID.randomUUID().toString();
        Intent intent = createTargetIntent();
        intent.putExtra(NotificationChannelSetup.MATCH_ALARM_RECEIVER_KEY, alarmType);
        intent.putExtra("uniqueId", uniqueId);
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
        // its extras, so a tap always opens the target of the latest reminder.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 122323, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String message = getMessage();
        AppLogger.debug(TAG, "Match ClientSide Push: sendLocalNotification mAlarmType = " + alarmType
                + " uniqueId=" + uniqueId + "message=" + message);

        notificationBuilder = new NotificationCompat.Builder(context, NotificationChannelSetup.MATCH_CHANNEL_OTHER_ALERTS)
                .setContentText(message)
                .setContentTitle(getTitle())
                .setContentIntent(pendingIntent)
                .setGroup(NotificationChannelSetup.MATCH_ALARM_RECEIVER_KEY)
                .setAutoCancel(true)
                .setColor(context.getResources().getColor(R.color.notificationIcon))
                .setStyle((new NotificationCompat.BigTextStyle()).bigText(message));
        // Later reminders replace the earlier one under the same tag and id, and this keeps a
        // replacement from sounding again.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_match_notifications);
        // Tag plus fixed id means at most one of these notifications is visible at a time.
        notificationManager.notify(TAG, 122323, notificationBuilder.build());

        ApplicationEventTrackingRequestEvent applicationEventTrackingRequestEvent = new ApplicationEventTrackingRequestEvent("_LocalNotification_Displayed");
        NotificationTrackingRequest notificationTrackingRequest = new NotificationTrackingRequest();
        notificationTrackingRequest.setNotificationId(uniqueId);
        notificationTrackingRequest.setNotificationTypeName("Local_Notification");
        applicationEventTrackingRequestEvent.setPayload(notificationTrackingRequest);
        EventBus.getDefault().post(applicationEventTrackingRequestEvent);
    }

    /**
     * Types 100 and any unknown code open BrandingActivity without extras; 101 adds the
     * "NewOnboarding" flag to the same screen; 102 opens LandingActivity with the "My Profile"
     * flag.
     */
    private Intent createTargetIntent() {
        Intent intent = new Intent(context, BrandingActivity.class);
        switch (alarmType) {
            case 100:
                intent = new Intent(context, BrandingActivity.class);
                break;
            case 101:
                intent.putExtra("NewOnboarding", true);
                break;
            case 102:
                intent = new Intent(context, LandingActivity.class);
                intent.putExtra("My Profile", true);
                break;
            case 103:
                intent = new Intent(context, LandingActivity.class);
                break;
            default:
                break;
        }
        return intent;
    }

    /**
     * Starts with the not-registered text so that an unmatched type still yields a message.
     */
    private String getMessage() {
        String message = context.getString(R.string.message_app_installed_not_registered);
        switch (alarmType) {
            case 100:
                message = context.getString(R.string.message_app_installed_not_registered);
                break;
            case 101:
                message = context.getString(R.string.message_registered_no_profile_submitted);
                break;
            case 102:
                message = context.getString(R.string.message_registered_no_photo_profile_approved);
                break;
            case 103:
                message = context.getString(R.string.message_registered_and_matches_ready);
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Follows the same type mapping as getMessage, with the not-registered title as the fallback.
     */
    private String getTitle() {
        String message = context.getString(R.string.content_title_app_installed_not_registered);
        switch (alarmType) {
            case 100:
                message = context.getString(R.string.content_title_app_installed_not_registered);
                break;
            case 101:
                message = context.getString(R.string.content_title_registered_no_profile_submitted);
                break;
            case 102:
                message = context.getString(R.string.content_title_registered_no_photo_profile_approved);
                break;
            case 103:
                message = context.getString(R.string.content_title_registered_and_matches_ready);
                break;
            default:
                break;
        }
        return message;
    }
}

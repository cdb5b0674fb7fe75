/*
 * Copies the known push-notification extras out of a Bundle into a PushNotificationData object.
 * The five keys are read as strings.
 */
package com.zentafen.matchlocal.util;

import android.os.Bundle;

import com.zentafen.android.networklib.model.PushNotificationData;

public class NotificationBundleParser {

    /**
     * Returns null only when extras is null; an empty Bundle yields an object with nothing set.
     */
    public static PushNotificationData parseNotificationBundle(Bundle extras) {
        PushNotificationData notificationRequestBundle = null;

        if(extras != null) {
            notificationRequestBundle = new PushNotificationData();

            // Absent keys leave the matching field untouched, so callers cannot tell a missing key
            // from the object's default.
            if(extras.containsKey("crm_id")){
                notificationRequestBundle.setCrmId(extras.getString("crm_id"));
            }
            if(extras.containsKey("deep_link_action")){
                notificationRequestBundle.setDeepLinkAction(extras.getString("deep_link_action"));
            }
            if(extras.containsKey("notification_type")){
                notificationRequestBundle.setNotificationType(extras.getString("notification_type"));
            }
            if(extras.containsKey("tracking")){
                notificationRequestBundle.setTracking(extras.getString("tracking"));
            }
            if(extras.containsKey("banner")){
                notificationRequestBundle.setBanner(extras.getString("banner"));
            }
        }
        return notificationRequestBundle;
    }
}

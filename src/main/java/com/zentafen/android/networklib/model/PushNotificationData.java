package com.zentafen.android.networklib.model;

/**
 * The tracking data of a received push notification, read from its extras: the CRM id is the
 * notification id, the deep-link action the deep link, the notification type its type name, the
 * tracking and banner values their ids.
 */
public class PushNotificationData extends NotificationTrackingRequest {

    public void setCrmId(String crmId) {
        setNotificationId(crmId);
    }

    public void setDeepLinkAction(String deepLinkAction) {
        setDeeplink(deepLinkAction);
    }

    public void setNotificationType(String notificationType) {
        setNotificationTypeName(notificationType);
    }

    public void setTracking(String tracking) {
        setTrackingId(tracking);
    }

    public void setBanner(String banner) {
        setBannerId(banner);
    }
}

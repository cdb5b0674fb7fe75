/*
 * Gson maps the lowercase JSON key notificationmask onto an int, which is exposed read-only and is
 * 0 when the key is absent.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class NotificationSettings2 {
    @SerializedName("notificationmask")
    private int notificationMask;

    public int getNotificationMask() {
        return notificationMask;
    }
}

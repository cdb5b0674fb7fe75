/*
 * Exposes only getters for a member's summary, so each implementer decides where every value comes
 * from: ids, visibility and online flags, handle, gender and age, location, photo and
 * communication details.
 */
package com.zentafen.android.networklib.model;

public interface MemberSummary {

    long getUserId();

    String getEncryptedUserId();

    boolean isUserProfileVisible();

    boolean isNonSubPreview();

    String getHandle();

    boolean isOnline();

    boolean isReplyForFree();

    int getGender();

    int getAge();

    Location getLocation();

    String getActivityStatus();

    String getPhotoUrl();

    int getPhotoCount();

    String getReceivedTimestamp();

    int getCommType();

    boolean isSender();
}

package io.realm;

import com.zentafen.android.networklib.model.Location;

public interface NotiAllListRealmProxyInterface {
    public String realmGet$activityStatus();
    public void realmSet$activityStatus(String value);
    public int realmGet$age();
    public void realmSet$age(int value);
    public int realmGet$commType();
    public void realmSet$commType(int value);
    public String realmGet$encryptedUserId();
    public void realmSet$encryptedUserId(String value);
    public int realmGet$gender();
    public void realmSet$gender(int value);
    public String realmGet$handle();
    public void realmSet$handle(String value);
    public boolean realmGet$isNonSubPreview();
    public void realmSet$isNonSubPreview(boolean value);
    public boolean realmGet$isOnline();
    public void realmSet$isOnline(boolean value);
    public boolean realmGet$isPrivateModeItem();
    public void realmSet$isPrivateModeItem(boolean value);
    public boolean realmGet$isReplyForFree();
    public void realmSet$isReplyForFree(boolean value);
    public boolean realmGet$isSender();
    public void realmSet$isSender(boolean value);
    public boolean realmGet$isUserProfileVisible();
    public void realmSet$isUserProfileVisible(boolean value);
    public Location realmGet$location();
    public void realmSet$location(Location value);
    public String realmGet$loginDate();
    public void realmSet$loginDate(String value);
    public String realmGet$messageText();
    public void realmSet$messageText(String value);
    public boolean realmGet$messageUnread();
    public void realmSet$messageUnread(boolean value);
    public int realmGet$photoCount();
    public void realmSet$photoCount(int value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public String realmGet$receivedTimestamp();
    public void realmSet$receivedTimestamp(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
}

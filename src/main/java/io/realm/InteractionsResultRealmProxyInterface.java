package io.realm;

import com.zentafen.android.networklib.model.interactions.Counts;

public interface InteractionsResultRealmProxyInterface {
    public Counts realmGet$winkCounts();
    public void realmSet$winkCounts(Counts value);
    public Counts realmGet$favoriteCounts();
    public void realmSet$favoriteCounts(Counts value);
    public Counts realmGet$photoLikeCounts();
    public void realmSet$photoLikeCounts(Counts value);
    public Counts realmGet$profileViewCounts();
    public void realmSet$profileViewCounts(Counts value);
    public Counts realmGet$interestCounts();
    public void realmSet$interestCounts(Counts value);
    public Counts realmGet$messageCounts();
    public void realmSet$messageCounts(Counts value);
    public Counts realmGet$replyForFreeMessageCounts();
    public void realmSet$replyForFreeMessageCounts(Counts value);
    public Counts realmGet$matchtalkCounts();
    public void realmSet$matchtalkCounts(Counts value);
    public Counts realmGet$matchtalkVoiceMail();
    public void realmSet$matchtalkVoiceMail(Counts value);
    public Counts realmGet$matchtalkInvite();
    public void realmSet$matchtalkInvite(Counts value);
    public Counts realmGet$matchtalkConnection();
    public void realmSet$matchtalkConnection(Counts value);
    public Counts realmGet$eventShareCounts();
    public void realmSet$eventShareCounts(Counts value);
}

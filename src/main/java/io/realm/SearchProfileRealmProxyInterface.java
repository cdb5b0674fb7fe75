/*
 * Declares the accessor contract for one search-profile record in the Realm library's package:
 * each property gets a realmGet$ reader and a realmSet$ writer of the same type. A class that
 * implements it exposes every field through these paired calls. The interface holds no state and
 * needs no order of calls.
 */
package io.realm;

/**
 * Each value read back through a getter is whatever the implementing class last stored through the
 * matching setter. The interface declares no defaults of its own.
 */
public interface SearchProfileRealmProxyInterface {
    public String realmGet$callId();
    public void realmSet$callId(String value);
    public String realmGet$encryptedUserId();
    public void realmSet$encryptedUserId(String value);
    public String realmGet$seeking();
    public void realmSet$seeking(String value);
    public String realmGet$handle();
    public void realmSet$handle(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    /**
     * The int and boolean accessors use primitive types, so they cannot carry null. The String
     * ones can.
     */
    public int realmGet$age();
    public void realmSet$age(int value);
    public String realmGet$headline();
    public void realmSet$headline(String value);
    public int realmGet$numberOfResults();
    public void realmSet$numberOfResults(int value);
    public boolean realmGet$profileOn();
    public void realmSet$profileOn(boolean value);
    public String realmGet$whoViewedMeDtMsg();
    public void realmSet$whoViewedMeDtMsg(String value);
    public boolean realmGet$profileHighlighted();
    public void realmSet$profileHighlighted(boolean value);
    public int realmGet$photoCount();
    public void realmSet$photoCount(int value);
    public boolean realmGet$onlineNow();
    public void realmSet$onlineNow(boolean value);
    public String realmGet$loginDate();
    public void realmSet$loginDate(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$primaryPhotoGuid();
    public void realmSet$primaryPhotoGuid(String value);
    public int realmGet$secondaryPhotoCount();
    public void realmSet$secondaryPhotoCount(int value);
    /**
     * rank and reverseRank are independent setters, so writing one leaves the other unchanged.
     */
    public int realmGet$rank();
    public void realmSet$rank(int value);
    public int realmGet$reverseRank();
    public void realmSet$reverseRank(int value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    /**
     * This int userId sits apart from the String encryptedUserId, and nothing here converts
     * between them.
     */
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public boolean realmGet$winkAllowed();
    public void realmSet$winkAllowed(boolean value);
    public boolean realmGet$likedPrimaryPhoto();
    public void realmSet$likedPrimaryPhoto(boolean value);
    public String realmGet$ageRange();
    public void realmSet$ageRange(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * daysAgo and loginDate are both plain Strings, so no date parsing or checking happens at this
     * layer.
     */
    public String realmGet$daysAgo();
    public void realmSet$daysAgo(String value);
    /**
     * topSpot is the last of the boolean flags declared here.
     */
    public boolean realmGet$topSpot();
    public void realmSet$topSpot(boolean value);
}

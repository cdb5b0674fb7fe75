/*
 * Holds a user's account record as Gson parses it from capitalized JSON keys. It covers the auth
 * token, ids, profile basics, location codes, subscription and alert settings, links, and a list
 * of AbTest entries. Most fields can only be read through getters; only the alert flags,
 * subscription, mobile, previous login date and profile status can be changed after parsing.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

public class UserAccount {
    @SerializedName("AuthToken")
    private String authToken;
    @SerializedName("Handle")
    private String handle;
    /**
     * The numeric id arrives as an int, with a separate string form in EncryptedUserId; a missing
     * UserId leaves 0.
     */
    @SerializedName("UserId")
    private int userId;
    @SerializedName("EncryptedUserId")
    private String encryptedUserId;
    @SerializedName("Email")
    private String email;
    @SerializedName("SiteCode")
    private int siteCode;
    @SerializedName("Age")
    private int age;
    /**
     * Gender and SeekingGender are strings here, while the age bounds come as ints from the short
     * keys LAge and UAge.
     */
    @SerializedName("Gender")
    private String gender;
    @SerializedName("SeekingGender")
    private String seekingGender;
    @SerializedName("LAge")
    private int lowerAge;
    @SerializedName("UAge")
    private int upperAge;
    /**
     * Location arrives as integer codes plus a string postal code; any missing code reads as 0.
     */
    @SerializedName("CityCode")
    private int cityCode;
    @SerializedName("StateCode")
    private int stateCode;
    @SerializedName("UrlCode")
    private int urlCode;
    @SerializedName("BrandId")
    private int brandId;
    @SerializedName("Postal")
    private String postal;
    /**
     * Missing boolean keys such as IsSubscribed, SmsAlerts and EmailAlerts read as false.
     */
    @SerializedName("IsSubscribed")
    private boolean subscribed;
    @SerializedName("PreviousLoginDate")
    private String previousLoginDate;
    @SerializedName("FreeTrialLink")
    private String freeTrialLink;
    @SerializedName("SubscriptionConfirmationPage")
    private String subscriptionConfirmationPage;
    @SerializedName("ProfileStatus")
    private String profileStatus;
    @SerializedName("SmsAlerts")
    private boolean smsAlerts;
    @SerializedName("EmailAlerts")
    private boolean emailAlerts;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("CustomerCareFAQLink")
    private String customerCareFaqLink;

    @SerializedName("PromoId")
    private String promoId;

    /**
     * Starts as an empty RealmList. Gson builds this class through its no-argument constructor, so
     * the list stays empty rather than null when the Tests key is missing.
     */
    @SerializedName("Tests")
    private RealmList<AbTest> tests = new RealmList<>();

    public UserAccount() {
        // empty constructor
    }

    public int getAge() {
        return age;
    }

    public String getAuthToken() {
        return authToken;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getSiteCode() {
        return siteCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCustomerCareFaqLink() {
        return customerCareFaqLink;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailAlerts() {
        return emailAlerts;
    }

    /**
     * Setters like this one change only this object; the JSON it was parsed from is not touched.
     */
    public void setEmailAlerts(boolean emailAlerts) {
        this.emailAlerts = emailAlerts;
    }

    public String getEncryptedUserId() {
        return encryptedUserId;
    }

    public String getFreeTrialLink() {
        return freeTrialLink;
    }

    public String getGender() {
        return gender;
    }

    public String getHandle() {
        return handle;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public int getLowerAge() {
        return lowerAge;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPostal() {
        return postal;
    }

    /**
     * Kept as the raw string from PreviousLoginDate, with no parsing here.
     */
    public String getPreviousLoginDate() {
        return previousLoginDate;
    }

    public void setPreviousLoginDate(String previousLoginDate) {
        this.previousLoginDate = previousLoginDate;
    }

    public String getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(String profileStatus) {
        this.profileStatus = profileStatus;
    }

    public String getPromoId() {
        return promoId;
    }

    public String getSeekingGender() {
        return seekingGender;
    }

    public boolean isSmsAlerts() {
        return smsAlerts;
    }

    public void setSmsAlerts(boolean smsAlerts) {
        this.smsAlerts = smsAlerts;
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getSubscriptionConfirmationPage() {
        return subscriptionConfirmationPage;
    }

    /**
     * Returns the live list itself, so adding to it or removing from it changes this account's
     * tests.
     */
    public RealmList<AbTest> getTests() {
        return tests;
    }

    public int getUpperAge() {
        return upperAge;
    }

    public int getUrlCode() {
        return urlCode;
    }

    public int getUserId() {
        return userId;
    }
}

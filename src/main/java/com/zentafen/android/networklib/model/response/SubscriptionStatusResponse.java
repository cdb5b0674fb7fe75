/*
 * Reads a subscription status record: an int state, several purchase and subscription-type flags,
 * an end date kept as text, and an int ineligibility reason. Getters expose the state, the billing
 * and grace-period flags, the iTunes and complimentary flags and the ineligibility reason.
 * toString prints most of the fields.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class SubscriptionStatusResponse extends BaseResponse {

    /**
     * Absent int and boolean keys read as 0 and false, so a missing state cannot be told apart
     * from a state of 0.
     */
    @SerializedName("state")
    private int state;

    @SerializedName("canPurchaseBase")
    private boolean canPurchaseBase;

    @SerializedName("canPurchaseAddOn")
    private boolean canPurchaseAddOn;

    @SerializedName("isFreeTrialSubscription")
    private boolean isFreeTrialSubscription;

    /**
     * The JSON key spells iTunes with a capital T, while the field and getter use Itunes; changing
     * the key string breaks parsing of this flag.
     */
    @SerializedName("isiTunesSubscription")
    private boolean isItunesSubscription;

    @SerializedName("isComplimentarySubscription")
    private boolean isComplimentarySubscription;

    @SerializedName("isCharterSubscription")
    private boolean isCharterSubscription;

    @SerializedName("isInECheckReviewPeriod")
    private boolean isInECheckReviewPeriod;

    /**
     * Kept as the raw string from the response; nothing here parses or validates the date.
     */
    @SerializedName("subscriptionEndDate")
    private String subscriptionEndDate;

    @SerializedName("ineligibilityReason")
    private int ineligibilityReason;

    @SerializedName("isInBilling")
    private boolean isInBilling;

    @SerializedName("isInGracePeriod")
    private boolean isInGracePeriod;

    public int getStatus() {
        return this.state;
    }

    public boolean isInBilling() {
        return this.isInBilling;
    }

    public boolean isInGracePeriod() {
        return this.isInGracePeriod;
    }


    public boolean isItunesSubscription() {
        return this.isItunesSubscription;
    }

    public boolean isComplimentarySubscription() {
        return this.isComplimentarySubscription;
    }

    public int getIneligibilityReason() {
        return this.ineligibilityReason;
    }

    /**
     * Some fields have no getter and are read only here. The label says SubscriptionStatusResult,
     * not the class name.
     */
    @Override
    public String toString() {
        // isInBilling and isInGracePeriod do not appear in this string.
        return "SubscriptionStatusResult{" +
                "state=" + state +
                ", canPurchaseBase=" + canPurchaseBase +
                ", canPurchaseAddOn=" + canPurchaseAddOn +
                ", isFreeTrialSubscription=" + isFreeTrialSubscription +
                ", isiTunesSubscription=" + isItunesSubscription +
                ", isComplimentarySubscription=" + isComplimentarySubscription +
                ", isCharterSubscription=" + isCharterSubscription +
                ", isInECheckReviewPeriod=" + isInECheckReviewPeriod +
                ", subscriptionEndDate='" + subscriptionEndDate + '\'' +
                ", ineligibilityReason=" + ineligibilityReason +
                '}';
    }
}

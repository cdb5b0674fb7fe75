/*
 * Deserializes the account's feature flags, one boolean per JSON key, each false when its key is
 * absent. Only expired, autoRenewCancelled, subscriber, replyForFree and matchTracker have
 * getters, and the remaining flags are read only by toString. The derived checks combine
 * subscriber, matchTracker and replyForFree: isNotSubscriber negates subscriber, and hasFullAccess
 * builds on hasSubscriberOrMatchTracker.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class MyFeaturesResult extends MatchResult {
    @SerializedName("chemistrySubscription")
    private boolean chemistrySubscription;
    @SerializedName("eventsServiceFee")
    private boolean eventsServiceFee;
    @SerializedName("intuition")
    private boolean intuition;
    @SerializedName("invisibility")
    private boolean invisibility;
    @SerializedName("magnetism")
    private boolean magnetism;
    @SerializedName("matchManager")
    private boolean matchManager;
    @SerializedName("matchMobile")
    private boolean matchMobile;
    @SerializedName("matchTalk")
    private boolean matchTalk;
    @SerializedName("matchTracker")
    private boolean matchTracker;
    @SerializedName("mindFindBind")
    private boolean mindFindBind;
    @SerializedName("noAds")
    private boolean noAds;
    @SerializedName("platinumSavings")
    private boolean platinumSavings;
    @SerializedName("premiumBundleSavings")
    private boolean premiumBundleSavings;
    @SerializedName("privateMode")
    private boolean privateMode;
    @SerializedName("profileHighlighting")
    private boolean profileHighlighting;
    @SerializedName("replyForFree")
    private boolean replyForFree;
    @SerializedName("subscriber")
    private boolean subscriber;
    @SerializedName("superStrength")
    private boolean superStrength;
    @SerializedName("venusPlacement")
    private boolean venusPlacement;
    @SerializedName("voice")
    private boolean voice;
    @SerializedName("expired")
    private boolean expired;
    @SerializedName("autoRenewCancelled")
    private boolean autoRenewCancelled;

    public boolean getExpired() {
        return this.expired;
    }

    public boolean isAutoRenewCancelled() {
        return this.autoRenewCancelled;
    }

    public boolean getSubscriber() {
        return this.subscriber;
    }

    public boolean getReplyForFree() {
        return this.replyForFree;
    }

    public boolean getMatchTracker() {
        return this.matchTracker;
    }

    @Override
    public String toString() {
        // Lists the feature flags for logging; expired and autoRenewCancelled are not included in
        // the output.
        return "MyFeaturesResult{subscriber=" + this.subscriber + ", matchManager=" + this.matchManager + ", profileHighlighting=" + this.profileHighlighting + ", noAds=" + this.noAds + ", venusPlacement=" + this.venusPlacement + ", voice=" + this.voice + ", mindFindBind=" + this.mindFindBind + ", matchTracker=" + this.matchTracker + ", matchTalk=" + this.matchTalk + ", matchMobile=" + this.matchMobile + ", replyForFree=" + this.replyForFree + ", privateMode=" + this.privateMode + ", platinumSavings=" + this.platinumSavings + ", chemistrySubscription=" + this.chemistrySubscription + ", eventsServiceFee=" + this.eventsServiceFee + ", premiumBundleSavings=" + this.premiumBundleSavings + ", intuition=" + this.intuition + ", invisibility=" + this.invisibility + ", magnetism=" + this.magnetism + ", superStrength=" + this.superStrength + '}';
    }

    public boolean isNotSubscriber() {
        return !getSubscriber();
    }

    /**
     * True when either flag is set; for example, subscriber false with matchTracker true still
     * returns true.
     */
    public boolean hasSubscriberOrMatchTracker() {
        return getSubscriber() || getMatchTracker();
    }

    /**
     * Needs replyForFree plus either subscriber or matchTracker. Subscriber false, matchTracker
     * true and replyForFree true give true; subscriber true with replyForFree false gives false.
     */
    public boolean hasFullAccess() {
        return hasSubscriberOrMatchTracker() && getReplyForFree();
    }
}

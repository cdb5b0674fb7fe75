/*
 * Holds a group of email, opt-in and visibility preferences as one Realm object that Gson fills
 * from JSON. Every field is a boxed Boolean or Integer, so Realm stores each as nullable, and null
 * stays distinct from false or 0 when a key is missing. Public accessors route through
 * realmGet$/realmSet$, which Realm's proxy overrides to read and write the database for a managed
 * object. Unlike the other Realm models here it declares no primary key, so nothing in a stored
 * copy marks it as the one to update.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.MissedConnectionSettingsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class MissedConnectionSettings extends RealmObject implements MissedConnectionSettingsRealmProxyInterface {

    /**
     * The three alert flags are independent; setting one never changes another.
     */
    @SerializedName("receiveEmailAlertsForWinkReceived")
    private Boolean receiveEmailAlertsForWinkReceived;

    @SerializedName("receiveEmailAlertsForFavoriteReceived")
    private Boolean receiveEmailAlertsForFavoriteReceived;

    @SerializedName("receiveEmailAlertsForEventInvitationReceived")
    private Boolean receiveEmailAlertsForEventInvitationReceived;

    /**
     * The frequency is kept as the raw Integer from JSON, with no range check, and is null when
     * absent.
     */
    @SerializedName("receiveMatchesEmailFrequency")
    private Integer receiveMatchesEmailFrequency;

    /**
     * These email flags are stored exactly as received; no field here depends on another, so
     * turning one on does not affect the alert flags above.
     */
    @SerializedName("receiveEmailForDailyMatches")
    private Boolean receiveEmailForDailyMatches;

    @SerializedName("receiveEmailForNewsletter")
    private Boolean receiveEmailForNewsletter;

    @SerializedName("receiveEmailForOffers")
    private Boolean receiveEmailForOffers;

    @SerializedName("receiveEmailForPartnerOffers")
    private Boolean receiveEmailForPartnerOffers;

    @SerializedName("receiveEmailForEvents")
    private Boolean receiveEmailForEvents;

    /**
     * The JSON keys differ in capitalization, "optinForSpotlight" against "optInForFlyBy", and
     * Gson matches them exactly. Editing either annotation to make them uniform would stop that
     * field from being read.
     */
    @SerializedName("optinForSpotlight")
    private Boolean optinForSpotlight;

    @SerializedName("optinForPartnerCrossSell")
    private Boolean optinForPartnerCrossSell;

    @SerializedName("optInForFlyBy")
    private Boolean optInForFlyBy;

    /**
     * enableImVisibility and discloseLocation are plain nullable flags, with no link to each other
     * or to profileVisibility.
     */
    @SerializedName("enableImVisibility")
    private Boolean enableImVisibility;

    @SerializedName("discloseLocation")
    private Boolean discloseLocation;

    /**
     * profileVisibility is an Integer code taken as is from JSON; no values are checked here.
     */
    @SerializedName("profileVisibility")
    private Integer profileVisibility;

    /**
     * Realm needs this public no-argument constructor. On a proxy it injects the object context so
     * later realmGet$/realmSet$ calls can reach the database; on a plain instance nothing happens.
     */
    public MissedConnectionSettings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter returns the boxed value through realmGet$, so it may be null. Assigning it
     * straight to a primitive boolean or int unboxes it and throws NullPointerException when the
     * setting was absent.
     */
    public Boolean getReceiveEmailAlertsForWinkReceived() {
        return realmGet$receiveEmailAlertsForWinkReceived();
    }

    /**
     * Each setter accepts null and passes it through realmSet$ unchanged, which clears the stored
     * value rather than setting false or 0.
     */
    public void setReceiveEmailAlertsForWinkReceived(Boolean receiveEmailAlertsForWinkReceived) {
        realmSet$receiveEmailAlertsForWinkReceived(receiveEmailAlertsForWinkReceived);
    }

    public Boolean getReceiveEmailAlertsForFavoriteReceived() {
        return realmGet$receiveEmailAlertsForFavoriteReceived();
    }

    public void setReceiveEmailAlertsForFavoriteReceived(Boolean receiveEmailAlertsForFavoriteReceived) {
        realmSet$receiveEmailAlertsForFavoriteReceived(receiveEmailAlertsForFavoriteReceived);
    }

    public Boolean getReceiveEmailAlertsForEventInvitationReceived() {
        return realmGet$receiveEmailAlertsForEventInvitationReceived();
    }

    public void setReceiveEmailAlertsForEventInvitationReceived(Boolean receiveEmailAlertsForEventInvitationReceived) {
        realmSet$receiveEmailAlertsForEventInvitationReceived(receiveEmailAlertsForEventInvitationReceived);
    }

    public Integer getReceiveMatchesEmailFrequency() {
        return realmGet$receiveMatchesEmailFrequency();
    }

    public void setReceiveMatchesEmailFrequency(Integer receiveMatchesEmailFrequency) {
        realmSet$receiveMatchesEmailFrequency(receiveMatchesEmailFrequency);
    }

    public Boolean getReceiveEmailForDailyMatches() {
        return realmGet$receiveEmailForDailyMatches();
    }

    public void setReceiveEmailForDailyMatches(Boolean receiveEmailForDailyMatches) {
        realmSet$receiveEmailForDailyMatches(receiveEmailForDailyMatches);
    }

    public Boolean getReceiveEmailForNewsletter() {
        return realmGet$receiveEmailForNewsletter();
    }

    public void setReceiveEmailForNewsletter(Boolean receiveEmailForNewsletter) {
        realmSet$receiveEmailForNewsletter(receiveEmailForNewsletter);
    }

    public Boolean getReceiveEmailForOffers() {
        return realmGet$receiveEmailForOffers();
    }

    public void setReceiveEmailForOffers(Boolean receiveEmailForOffers) {
        realmSet$receiveEmailForOffers(receiveEmailForOffers);
    }

    public Boolean getReceiveEmailForPartnerOffers() {
        return realmGet$receiveEmailForPartnerOffers();
    }

    public void setReceiveEmailForPartnerOffers(Boolean receiveEmailForPartnerOffers) {
        realmSet$receiveEmailForPartnerOffers(receiveEmailForPartnerOffers);
    }

    public Boolean getReceiveEmailForEvents() {
        return realmGet$receiveEmailForEvents();
    }

    public void setReceiveEmailForEvents(Boolean receiveEmailForEvents) {
        realmSet$receiveEmailForEvents(receiveEmailForEvents);
    }

    public Boolean getOptinForSpotlight() {
        return realmGet$optinForSpotlight();
    }

    public void setOptinForSpotlight(Boolean optinForSpotlight) {
        realmSet$optinForSpotlight(optinForSpotlight);
    }

    public Boolean getOptinForPartnerCrossSell() {
        return realmGet$optinForPartnerCrossSell();
    }

    public void setOptinForPartnerCrossSell(Boolean optinForPartnerCrossSell) {
        realmSet$optinForPartnerCrossSell(optinForPartnerCrossSell);
    }

    public Boolean getOptInForFlyBy() {
        return realmGet$optInForFlyBy();
    }

    public void setOptInForFlyBy(Boolean optInForFlyBy) {
        realmSet$optInForFlyBy(optInForFlyBy);
    }

    public Boolean getEnableImVisibility() {
        return realmGet$enableImVisibility();
    }

    public void setEnableImVisibility(Boolean enableImVisibility) {
        realmSet$enableImVisibility(enableImVisibility);
    }

    public Boolean getDiscloseLocation() {
        return realmGet$discloseLocation();
    }

    public void setDiscloseLocation(Boolean discloseLocation) {
        realmSet$discloseLocation(discloseLocation);
    }

    public Integer getProfileVisibility() {
        return realmGet$profileVisibility();
    }

    public void setProfileVisibility(Integer profileVisibility) {
        realmSet$profileVisibility(profileVisibility);
    }

    /**
     * The realmGet$ overrides read the plain fields only for an unmanaged instance. A managed
     * proxy overrides them again to read the database, and its Java fields stay null.
     */
    @Override
    public Boolean realmGet$discloseLocation() {
        return discloseLocation;
    }

    @Override
    public Boolean realmGet$enableImVisibility() {
        return enableImVisibility;
    }

    @Override
    public Boolean realmGet$optInForFlyBy() {
        return optInForFlyBy;
    }

    @Override
    public Boolean realmGet$optinForPartnerCrossSell() {
        return optinForPartnerCrossSell;
    }

    @Override
    public Boolean realmGet$optinForSpotlight() {
        return optinForSpotlight;
    }

    @Override
    public Integer realmGet$profileVisibility() {
        return profileVisibility;
    }

    @Override
    public Boolean realmGet$receiveEmailAlertsForEventInvitationReceived() {
        return receiveEmailAlertsForEventInvitationReceived;
    }

    @Override
    public Boolean realmGet$receiveEmailAlertsForFavoriteReceived() {
        return receiveEmailAlertsForFavoriteReceived;
    }

    @Override
    public Boolean realmGet$receiveEmailAlertsForWinkReceived() {
        return receiveEmailAlertsForWinkReceived;
    }

    @Override
    public Boolean realmGet$receiveEmailForDailyMatches() {
        return receiveEmailForDailyMatches;
    }

    @Override
    public Boolean realmGet$receiveEmailForEvents() {
        return receiveEmailForEvents;
    }

    @Override
    public Boolean realmGet$receiveEmailForNewsletter() {
        return receiveEmailForNewsletter;
    }

    @Override
    public Boolean realmGet$receiveEmailForOffers() {
        return receiveEmailForOffers;
    }

    @Override
    public Boolean realmGet$receiveEmailForPartnerOffers() {
        return receiveEmailForPartnerOffers;
    }

    @Override
    public Integer realmGet$receiveMatchesEmailFrequency() {
        return receiveMatchesEmailFrequency;
    }

    /**
     * The realmSet$ overrides assign the fields directly for an unmanaged instance. On a managed
     * proxy the override writes the database, which Realm allows only inside a write transaction.
     */
    @Override
    public void realmSet$discloseLocation(Boolean discloseLocation) {
        this.discloseLocation = discloseLocation;
    }

    @Override
    public void realmSet$enableImVisibility(Boolean enableImVisibility) {
        this.enableImVisibility = enableImVisibility;
    }

    @Override
    public void realmSet$optInForFlyBy(Boolean optInForFlyBy) {
        this.optInForFlyBy = optInForFlyBy;
    }

    @Override
    public void realmSet$optinForPartnerCrossSell(Boolean optinForPartnerCrossSell) {
        this.optinForPartnerCrossSell = optinForPartnerCrossSell;
    }

    @Override
    public void realmSet$optinForSpotlight(Boolean optinForSpotlight) {
        this.optinForSpotlight = optinForSpotlight;
    }

    @Override
    public void realmSet$profileVisibility(Integer profileVisibility) {
        this.profileVisibility = profileVisibility;
    }

    @Override
    public void realmSet$receiveEmailAlertsForEventInvitationReceived(Boolean receiveEmailAlertsForEventInvitationReceived) {
        this.receiveEmailAlertsForEventInvitationReceived = receiveEmailAlertsForEventInvitationReceived;
    }

    @Override
    public void realmSet$receiveEmailAlertsForFavoriteReceived(Boolean receiveEmailAlertsForFavoriteReceived) {
        this.receiveEmailAlertsForFavoriteReceived = receiveEmailAlertsForFavoriteReceived;
    }

    @Override
    public void realmSet$receiveEmailAlertsForWinkReceived(Boolean receiveEmailAlertsForWinkReceived) {
        this.receiveEmailAlertsForWinkReceived = receiveEmailAlertsForWinkReceived;
    }

    @Override
    public void realmSet$receiveEmailForDailyMatches(Boolean receiveEmailForDailyMatches) {
        this.receiveEmailForDailyMatches = receiveEmailForDailyMatches;
    }

    @Override
    public void realmSet$receiveEmailForEvents(Boolean receiveEmailForEvents) {
        this.receiveEmailForEvents = receiveEmailForEvents;
    }

    @Override
    public void realmSet$receiveEmailForNewsletter(Boolean receiveEmailForNewsletter) {
        this.receiveEmailForNewsletter = receiveEmailForNewsletter;
    }

    @Override
    public void realmSet$receiveEmailForOffers(Boolean receiveEmailForOffers) {
        this.receiveEmailForOffers = receiveEmailForOffers;
    }

    @Override
    public void realmSet$receiveEmailForPartnerOffers(Boolean receiveEmailForPartnerOffers) {
        this.receiveEmailForPartnerOffers = receiveEmailForPartnerOffers;
    }

    @Override
    public void realmSet$receiveMatchesEmailFrequency(Integer receiveMatchesEmailFrequency) {
        this.receiveMatchesEmailFrequency = receiveMatchesEmailFrequency;
    }

}

/*
 * Holds one subscription-status record that Gson fills from JSON and Realm can store. Each field
 * carries the JSON key it is read from, and Gson writes the fields directly by reflection. The
 * public getters and setters instead delegate to the realmGet$/realmSet$ pairs at the bottom. On a
 * plain instance those pairs touch the fields, but a subclass implementing RealmObjectProxy can
 * override them, so the same public accessors serve detached and Realm-managed objects.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.SubscriptionStatusDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SubscriptionStatusData extends RealmObject implements SubscriptionStatusDataRealmProxyInterface {

    /**
     * Primitive fields keep their Java defaults when the JSON lacks the key: a response without
     * "state" leaves 0 here, and missing boolean keys read as false, so an absent key and an
     * explicit false look the same.
     */
    @SerializedName("state")
    private int state;

    @SerializedName("canPurchaseBase")
    private boolean canPurchaseBase;

    @SerializedName("canPurchaseAddOn")
    private boolean canPurchaseAddOn;

    @SerializedName("isFreeTrialSubscription")
    private boolean isFreeTrialSubscription;

    @SerializedName("isiTunesSubscription")
    private boolean isiTunesSubscription;

    @SerializedName("isComplimentarySubscription")
    private boolean isComplimentarySubscription;

    @SerializedName("isCharterSubscription")
    private boolean isCharterSubscription;

    @SerializedName("isInECheckReviewPeriod")
    private boolean isInECheckReviewPeriod;

    /**
     * Kept as the raw string from the response; nothing here parses it, so callers pick the date
     * format and must handle null when the key is missing.
     */
    @SerializedName("subscriptionEndDate")
    private String subscriptionEndDate;

    @SerializedName("ineligibilityReason")
    private int ineligibilityReason;

    /**
     * Only when this is a RealmObjectProxy does the proxy get its object context injected; a plain
     * new instance skips the branch, stays detached and keeps its values in the fields.
     */
    public SubscriptionStatusData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every public accessor goes through realmGet$/realmSet$ rather than the field, because an
     * overriding proxy keeps its data outside these fields; reading the field directly on a
     * managed object would bypass it.
     */
    public int getState() {
        return realmGet$state();
    }

    /**
     * On a Realm-managed object this and every other setter must be called inside a write
     * transaction; on a detached object it only assigns the field.
     */
    public void setState(int state) {
        this.realmSet$state(state);
    }

    public boolean isCanPurchaseBase() {
        return realmGet$canPurchaseBase();
    }

    public void setCanPurchaseBase(boolean canPurchaseBase) {
        this.realmSet$canPurchaseBase(canPurchaseBase);
    }

    public boolean isCanPurchaseAddOn() {
        return realmGet$canPurchaseAddOn();
    }

    public void setCanPurchaseAddOn(boolean canPurchaseAddOn) {
        this.realmSet$canPurchaseAddOn(canPurchaseAddOn);
    }

    public boolean isFreeTrialSubscription() {
        return this.realmGet$isFreeTrialSubscription();
    }

    public void setFreeTrialSubscription(boolean freeTrialSubscription) {
        this.realmSet$isFreeTrialSubscription(freeTrialSubscription);
    }

    public boolean isiTunesSubscription() {
        return realmGet$isiTunesSubscription();
    }

    /**
     * The setter name carries an extra Is that the getter isiTunesSubscription() lacks; both still
     * reach the same field through its realmGet$/realmSet$ pair.
     */
    public void setIsiTunesSubscription(boolean iTunesSubscription) {
        this.realmSet$isiTunesSubscription(iTunesSubscription);
    }

    public boolean isComplimentarySubscription() {
        return this.realmGet$isComplimentarySubscription();
    }

    public void setComplimentarySubscription(boolean complimentarySubscription) {
        this.realmSet$isComplimentarySubscription(complimentarySubscription);
    }

    public boolean isCharterSubscription() {
        return this.realmGet$isCharterSubscription();
    }

    public void setCharterSubscription(boolean charterSubscription) {
        this.realmSet$isCharterSubscription(charterSubscription);
    }

    public boolean isInECheckReviewPeriod() {
        return this.realmGet$isInECheckReviewPeriod();
    }

    public void setInECheckReviewPeriod(boolean inECheckReviewPeriod) {
        this.realmSet$isInECheckReviewPeriod(inECheckReviewPeriod);
    }

    public String getSubscriptionEndDate() {
        return this.realmGet$subscriptionEndDate();
    }

    public void setSubscriptionEndDate(String subscriptionEndDate) {
        this.realmSet$subscriptionEndDate(subscriptionEndDate);
    }

    public int getIneligibilityReason() {
        return this.realmGet$ineligibilityReason();
    }

    public void setIneligibilityReason(int ineligibilityReason) {
        this.realmSet$ineligibilityReason(ineligibilityReason);
    }

    /**
     * Base implementations of the proxy interface: each reads or writes exactly one field with no
     * checks, so null, empty strings or any int pass through unchanged.
     */
    @Override
    public boolean realmGet$canPurchaseAddOn() {
        return canPurchaseAddOn;
    }

    @Override
    public boolean realmGet$canPurchaseBase() {
        return canPurchaseBase;
    }

    @Override
    public int realmGet$ineligibilityReason() {
        return ineligibilityReason;
    }

    @Override
    public boolean realmGet$isCharterSubscription() {
        return isCharterSubscription;
    }

    @Override
    public boolean realmGet$isComplimentarySubscription() {
        return isComplimentarySubscription;
    }

    @Override
    public boolean realmGet$isFreeTrialSubscription() {
        return isFreeTrialSubscription;
    }

    @Override
    public boolean realmGet$isInECheckReviewPeriod() {
        return isInECheckReviewPeriod;
    }

    @Override
    public boolean realmGet$isiTunesSubscription() {
        return isiTunesSubscription;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$subscriptionEndDate() {
        return subscriptionEndDate;
    }

    /**
     * Renaming any of these fields changes the stored Realm field name, so existing stored data
     * needs a schema migration, while the JSON key stays the one in its SerializedName.
     */
    @Override
    public void realmSet$canPurchaseAddOn(boolean canPurchaseAddOn) {
        this.canPurchaseAddOn = canPurchaseAddOn;
    }

    @Override
    public void realmSet$canPurchaseBase(boolean canPurchaseBase) {
        this.canPurchaseBase = canPurchaseBase;
    }

    @Override
    public void realmSet$ineligibilityReason(int ineligibilityReason) {
        this.ineligibilityReason = ineligibilityReason;
    }

    @Override
    public void realmSet$isCharterSubscription(boolean isCharterSubscription) {
        this.isCharterSubscription = isCharterSubscription;
    }

    @Override
    public void realmSet$isComplimentarySubscription(boolean isComplimentarySubscription) {
        this.isComplimentarySubscription = isComplimentarySubscription;
    }

    @Override
    public void realmSet$isFreeTrialSubscription(boolean isFreeTrialSubscription) {
        this.isFreeTrialSubscription = isFreeTrialSubscription;
    }

    @Override
    public void realmSet$isInECheckReviewPeriod(boolean isInECheckReviewPeriod) {
        this.isInECheckReviewPeriod = isInECheckReviewPeriod;
    }

    @Override
    public void realmSet$isiTunesSubscription(boolean isiTunesSubscription) {
        this.isiTunesSubscription = isiTunesSubscription;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public void realmSet$subscriptionEndDate(String subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
    }
}

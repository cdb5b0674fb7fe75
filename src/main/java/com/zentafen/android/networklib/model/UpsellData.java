/*
 * Holds upsell eligibility, a month count and a percentage discount read from JSON and storable in
 * Realm. The fields are boxed types, so each one can be null when its key is absent. toString
 * prints all three values through the proxy accessors.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.UpsellDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UpsellData extends RealmObject implements UpsellDataRealmProxyInterface {

    /**
     * Boxed Boolean, Integer and Double keep a missing key as null rather than false or 0; a
     * caller that unboxes isEligible() or the other getters in a condition or arithmetic throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("isEligible")
    private Boolean isEligible;

    @SerializedName("upsellMonths")
    private Integer upsellMonths;

    @SerializedName("upsellPercentageDiscount")
    private Double upsellPercentageDiscount;

    public UpsellData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Boolean isEligible() {
        return realmGet$isEligible();
    }

    public void setEligible(Boolean eligible) {
        realmSet$isEligible(eligible);
    }

    public Integer getUpsellMonths() {
        return realmGet$upsellMonths();
    }

    public void setUpsellMonths(Integer upsellMonths) {
        realmSet$upsellMonths(upsellMonths);
    }

    public Double getUpsellPercentageDiscount() {
        return realmGet$upsellPercentageDiscount();
    }

    public void setUpsellPercentageDiscount(Double upsellPercentageDiscount) {
        this.realmSet$upsellPercentageDiscount(upsellPercentageDiscount);
    }

    @Override
    public String toString() {
        // Reads through the realmGet$ accessors so a proxy's values print; for example true, 6 and
        // 25.0 give UpsellResult{isEligible=true, upsellMonths=6, upsellPercentageDiscount=25.0},
        // and null fields print as null.
        return "UpsellResult{" +
                "isEligible=" + realmGet$isEligible() +
                ", upsellMonths=" + realmGet$upsellMonths() +
                ", upsellPercentageDiscount=" + realmGet$upsellPercentageDiscount() +
                '}';
    }

    @Override
    public Boolean realmGet$isEligible() {
        return isEligible;
    }

    @Override
    public Integer realmGet$upsellMonths() {
        return upsellMonths;
    }

    @Override
    public Double realmGet$upsellPercentageDiscount() {
        return upsellPercentageDiscount;
    }

    @Override
    public void realmSet$isEligible(Boolean isEligible) {
        this.isEligible = isEligible;
    }

    @Override
    public void realmSet$upsellMonths(Integer upsellMonths) {
        this.upsellMonths = upsellMonths;
    }

    @Override
    public void realmSet$upsellPercentageDiscount(Double upsellPercentageDiscount) {
        this.upsellPercentageDiscount = upsellPercentageDiscount;
    }
}

/*
 * Carries a discount offer read from JSON and kept in Realm: an integer discount plus monthly
 * prices with and without it. Public getters and setters forward to the realmGet$ and realmSet$
 * accessors, so a managed instance reads and writes the database through the Realm proxy subclass,
 * while an unmanaged one uses the fields.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.OnlineDiscountRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class OnlineDiscount extends RealmObject implements OnlineDiscountRealmProxyInterface {

    @SerializedName("discountValue")
    private int discountValue;
    /**
     * Both prices are kept as the server's strings, so nothing here computes them from
     * discountValue; either one is null if its JSON key is missing.
     */
    @SerializedName("monthlyValueWithDiscount")
    private String monthlyValueWithDiscount;
    @SerializedName("monthlyValueWithoutDiscount")
    private String monthlyValueWithoutDiscount;

    /**
     * Only a Realm proxy instance takes this branch to bind its Realm; instances from Gson or new
     * do nothing here.
     */
    public OnlineDiscount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ so a managed instance returns the stored value instead of the
     * proxy's unset field.
     */
    public int getDiscountValue() {
        return realmGet$discountValue();
    }

    /**
     * On a managed instance this writes to the database and must run inside a Realm write
     * transaction.
     */
    public void setDiscountValue(int discountValue) {
        realmSet$discountValue(discountValue);
    }

    public String getMonthlyValueWithDiscount() {
        return realmGet$monthlyValueWithDiscount();
    }

    public void setMonthlyValueWithDiscount(String monthlyValueWithDiscount) {
        realmSet$monthlyValueWithDiscount(monthlyValueWithDiscount);
    }

    public String getMonthlyValueWithoutDiscount() {
        return realmGet$monthlyValueWithoutDiscount();
    }

    public void setMonthlyValueWithoutDiscount(String monthlyValueWithoutDiscount) {
        realmSet$monthlyValueWithoutDiscount(monthlyValueWithoutDiscount);
    }

    @Override
    public int realmGet$discountValue() {
        return discountValue;
    }

    @Override
    public String realmGet$monthlyValueWithDiscount() {
        return monthlyValueWithDiscount;
    }

    @Override
    public String realmGet$monthlyValueWithoutDiscount() {
        return monthlyValueWithoutDiscount;
    }

    @Override
    public void realmSet$discountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    @Override
    public void realmSet$monthlyValueWithDiscount(String monthlyValueWithDiscount) {
        this.monthlyValueWithDiscount = monthlyValueWithDiscount;
    }

    @Override
    public void realmSet$monthlyValueWithoutDiscount(String monthlyValueWithoutDiscount) {
        this.monthlyValueWithoutDiscount = monthlyValueWithoutDiscount;
    }
}

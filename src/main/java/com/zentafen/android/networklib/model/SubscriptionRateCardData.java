/*
 * Stores one subscription rate-card entry that Gson fills and Realm persists, keyed by
 * productDetailId, with a getter and setter for each field. Apart from bundleProductMask, every
 * value is kept as a String. Prices, tax, savings, months and day counts therefore stay in the
 * text form the JSON gives, and any arithmetic or formatting is left to callers.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SubscriptionRateCardData extends RealmObject {
    /**
     * This is the only int field, and a missing key leaves it at 0.
     */
    @SerializedName("BundleProductMask")
    private int bundleProductMask;

    @SerializedName("FreeDaysAdded")
    private String freeDaysAdded;

    @SerializedName("FreeTrialDays")
    private String freeTrialDays;

    @SerializedName("IncludesGuarantee")
    private String includesGuarantee;

    /**
     * IsBundle is held as text, and Gson turns a JSON true or false into the strings true and
     * false, so callers compare text rather than test a boolean.
     */
    @SerializedName("IsBundle")
    private String isBundle;

    @SerializedName("Months")
    private String months;

    @SerializedName("PercentSavings")
    private String percentSavings;

    /**
     * As the primary key, ProductDetailId makes entries with the same value map to one stored
     * record, and Realm does not let the key change once the object is managed.
     */
    @SerializedName("ProductDetailId")
    @PrimaryKey
    private String productDetailId;

    /**
     * If the JSON sends a number here, Gson keeps its literal text, so 9.99 arrives as the string
     * 9.99.
     */
    @SerializedName("SalesPrice")
    private String salesPrice;

    @SerializedName("SalesTax")
    private String salesTax;

    @SerializedName("TaxMessage")
    private String taxMessage;

    public int getBundleProductMask() {
        return bundleProductMask;
    }

    public void setBundleProductMask(int bundleProductMask) {
        this.bundleProductMask = bundleProductMask;
    }

    public String getFreeDaysAdded() {
        return freeDaysAdded;
    }

    public void setFreeDaysAdded(String freeDaysAdded) {
        this.freeDaysAdded = freeDaysAdded;
    }

    public String getFreeTrialDays() {
        return freeTrialDays;
    }

    public void setFreeTrialDays(String freeTrialDays) {
        this.freeTrialDays = freeTrialDays;
    }

    public String getIncludesGuarantee() {
        return includesGuarantee;
    }

    public void setIncludesGuarantee(String includesGuarantee) {
        this.includesGuarantee = includesGuarantee;
    }

    public String getIsBundle() {
        return isBundle;
    }

    public void setIsBundle(String isBundle) {
        this.isBundle = isBundle;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getPercentSavings() {
        return percentSavings;
    }

    public void setPercentSavings(String percentSavings) {
        this.percentSavings = percentSavings;
    }

    public String getProductDetailId() {
        return productDetailId;
    }

    public void setProductDetailId(String productDetailId) {
        this.productDetailId = productDetailId;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getSalesTax() {
        return salesTax;
    }

    public void setSalesTax(String salesTax) {
        this.salesTax = salesTax;
    }

    public String getTaxMessage() {
        return taxMessage;
    }

    public void setTaxMessage(String taxMessage) {
        this.taxMessage = taxMessage;
    }



}

package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's confirmation of a subscription purchase: the amount charged, tax included, and its
 * currency, as the purchase tracking reports them.
 */
public class SubscriptionConfirmation {

    @SerializedName("SalesAmountInclTax")
    private double salesAmountInclTax;
    @SerializedName("ISOCurrencyCode")
    private String isoCurrencyCode;

    public double getSalesAmountInclTax() {
        return salesAmountInclTax;
    }

    public String getIsoCurrencyCode() {
        return isoCurrencyCode;
    }
}

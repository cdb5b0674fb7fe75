package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's confirmation of a subscription purchase: the amount charged, tax included, and its
 * currency, as the purchase tracking reports them; and the receipt the purchase screens show: the
 * server's message, the confirmation number and the transaction and paid-through dates (JSON dates,
 * "/Date(millis-0600)/", read with DateUtils2.parseJsonDate).
 */
public class SubscriptionConfirmation {

    @SerializedName("SalesAmountInclTax")
    private double salesAmountInclTax;
    @SerializedName("ISOCurrencyCode")
    private String isoCurrencyCode;
    @SerializedName("TransactionDate")
    private String transactionDate;
    @SerializedName("PaidThroughDate")
    private String paidThroughDate;
    @SerializedName("Message")
    private String message;
    @SerializedName("ConfirmationNumber")
    private String confirmationNumber;

    public double getSalesAmountInclTax() {
        return salesAmountInclTax;
    }

    public String getIsoCurrencyCode() {
        return isoCurrencyCode;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getPaidThroughDate() {
        return paidThroughDate;
    }

    public String getMessage() {
        return message;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }
}

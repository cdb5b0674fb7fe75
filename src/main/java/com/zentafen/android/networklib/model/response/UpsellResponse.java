/*
 * Reads the eligibility, month count and percentage discount for an upsell offer, all as boxed
 * values, so a missing key stays null.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * model class that holds upsell information
 */
public class UpsellResponse extends BaseResponse {
    @SerializedName("isEligible")
    private Boolean isEligible;
    @SerializedName("upsellMonths")
    private Integer upsellMonths;
    @SerializedName("upsellPercentageDiscount")
    private Double upsellPercentageDiscount;

    /**
     * Returns a Boolean, not a boolean; a caller that unboxes it when the isEligible key was
     * absent gets a NullPointerException.
     */
    public Boolean isEligible() {
        return this.isEligible;
    }

    public Integer getUpsellMonths() {
        return this.upsellMonths;
    }

    public Double getUpsellPercentageDiscount() {
        return upsellPercentageDiscount;
    }

    public UpsellResponse() {}

    /**
     * This is a non-static inner class, so constructing one with new requires an existing
     * UpsellResponse instance.
     */
    public class ResponseCodeResult extends BaseResponse {
        @SerializedName("responseCode")
        private Integer responseCode;

        public Integer getResponseCode() {
            return responseCode;
        }
    }

    @Override
    public String toString() {
        // Labels the output UpsellResult, not the class name.
        return "UpsellResult{" +
                "isEligible=" + isEligible +
                ", upsellMonths=" + upsellMonths +
                ", upsellPercentageDiscount=" + upsellPercentageDiscount +
                '}';
    }
}

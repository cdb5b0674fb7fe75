/*
 * Holds the rule outcome nested inside Discount: rule and promo ids, a discountWithoutInterstitial
 * value kept as a string, an image name and a banner style. The fields carry Expose for Gson
 * setups that read only annotated fields, and toString is the only reader.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RuleResults {
    /**
     * The JSON keys end in an upper-case ID, as in ruleID and promoID, unlike Discount's ruleId
     * and promoId.
     */
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("ruleID")
    private String ruleId;
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("promoID")
    private String promoId;
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("discountWithoutInterstitial")
    private String discountWithoutInterstitial;
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("promoImageName")
    private String promoImageName;
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("bannerStyle")
    private String bannerStyle;

    @Override
    public String toString() {
        return "RuleResults{" +
                "ruleID='" + ruleId + '\'' +
                ", promoID='" + promoId + '\'' +
                ", discountWithoutInterstitial='" + discountWithoutInterstitial + '\'' +
                ", promoImageName='" + promoImageName + '\'' +
                ", bannerStyle='" + bannerStyle + '\'' +
                '}';
    }
}

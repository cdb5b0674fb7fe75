/*
 * Reads a rule id and a promo id as strings from the response; each getter returns null when its
 * key is missing.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class PromoRuleResult extends BaseResponse {

    @SerializedName("ruleId")
    private String ruleId;

    @SerializedName("promoId")
    private String promoId;

    public String getRuleId() {
        return ruleId;
    }

    public String getPromoId() {
        return promoId;
    }

}

/*
 * Describes a discount parsed by Gson, extending MatchResult, with rule and promo ids, an image
 * URL, a banner style and a nested RuleResults. Each field carries Expose, so it is still read
 * when Gson is set to skip fields without that annotation. Only the promo id has a getter, and
 * toString prints every field.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.response.MatchResult;

public class Discount extends MatchResult {

    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("ruleId")
    private String ruleId;
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("promoId")
    private String promoId;
    /**
     * Stored as imageUrl but read from the key imgUrl, which toString also uses as its label.
     */
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("imgUrl")
    private String imageUrl;
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("bannerStyle")
    private String bannerStyle;
    @SuppressWarnings("NullableProblems")
    @Expose
    @SerializedName("ruleResults")
    private RuleResults ruleResults;

    public String getPromoId() {
        return promoId;
    }

    @Override
    public String toString() {
        return "Discount{" +
                "ruleId='" + ruleId + '\'' +
                ", promoId='" + promoId + '\'' +
                ", imgUrl='" + imageUrl + '\'' +
                ", bannerStyle='" + bannerStyle + '\'' +
                ", ruleResults=" + ruleResults +
                '}';
    }
}

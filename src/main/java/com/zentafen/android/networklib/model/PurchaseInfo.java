/*
 * Holds purchase details parsed by Gson: lists of feature ids and product types, a duration count,
 * a total amount, a purchase method code and an override rule total. All of them are read-only
 * through getters.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchaseInfo {
    @SerializedName("featureIds")
    private List<Integer> featureIds;

    @SerializedName("durationUnits")
    private int durationUnits;

    /**
     * This is a float, so an amount such as 9.99 is held only approximately. A missing key leaves
     * 0 in the number fields and null in the two lists.
     */
    @SerializedName("totalAmount")
    private float totalAmount;

    @SerializedName("productTypes")
    private List<Integer> productTypes;

    @SerializedName("purchaseMethod")
    private int purchaseMethod;

    @SerializedName("overrideRuleTotal")
    private int overrideRuleTotal;

    public List<Integer> getProductTypes() {
        return productTypes;
    }

    public int getPurchaseMethod() {
        return purchaseMethod;
    }

    public int getOverrideRuleTotal() {
        return overrideRuleTotal;
    }

    public List<Integer> getFeatureIds() {
        return featureIds;
    }

    public int getDurationUnits() {
        return durationUnits;
    }

    public float getTotalAmount() {
        return totalAmount;
    }
}

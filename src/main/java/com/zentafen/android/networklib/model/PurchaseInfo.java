package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only filled by deserialization. featureIds stays null when the key is missing from the JSON.
 */
public class PurchaseInfo {
    @SerializedName("featureIds")
    private List<Integer> featureIds;

    @SerializedName("durationUnits")
    private int durationUnits;

    @SerializedName("totalAmount")
    private float totalAmount;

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

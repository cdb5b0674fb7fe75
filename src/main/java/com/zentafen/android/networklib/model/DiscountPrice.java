/*
 * Gson fills a discount's percent and initialAmount as floats; both are read-only, and either
 * stays 0 when the JSON omits its key.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class DiscountPrice {
    @SerializedName("percent")
    private float percent;
    @SerializedName("initialAmount")
    private float initialAmount;

    public float getPercent() {
        return percent;
    }

    public float getInitialAmount() {
        return initialAmount;
    }
}

/*
 * Holds two min/max pairs, min/max and minCm/maxCm, each read from its own JSON key; a missing key
 * reads as 0.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

public class RangeResult extends MatchResult {
    @SerializedName("max")
    private int max;
    @SerializedName("maxCm")
    private int maxCm;
    @SerializedName("min")
    private int min;
    @SerializedName("minCm")
    private int minCm;

    public int getMinCm() {
        return this.minCm;
    }

    public int getMaxCm() {
        return this.maxCm;
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }
}

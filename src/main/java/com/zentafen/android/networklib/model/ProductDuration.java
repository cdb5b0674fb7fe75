/*
 * Gson fills four int values of a product's duration: initial and renewal units, a number and a
 * balance. Each is read-only and stays 0 when the JSON omits it.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class ProductDuration {
    @SerializedName("initialDurationUnits")
    private int initialDurationUnits;
    @SerializedName("renewalDurationUnits")
    private int renewalDurationUnits;
    /**
     * Nothing in this class relates durationNum or durationBalance to the unit fields.
     */
    @SerializedName("durationNum")
    private int durationNum;
    @SerializedName("durationBalance")
    private int durationBalance;

    public int getDurationNum() {
        return durationNum;
    }

    public int getDurationBalance() {
        return durationBalance;
    }

    public int getInitialDurationUnits() {
        return initialDurationUnits;
    }

    public int getRenewalDurationUnits() {
        return renewalDurationUnits;
    }
}

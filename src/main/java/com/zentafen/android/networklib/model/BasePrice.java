/*
 * Gson fills the single float initialAmount from JSON, and it stays 0 when the key is missing.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class BasePrice {
    @SerializedName("initialAmount")
    private float initialAmount;

    public float getInitialAmount() {
        return initialAmount;
    }
}

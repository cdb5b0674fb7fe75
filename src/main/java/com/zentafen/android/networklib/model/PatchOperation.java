/*
 * Shapes a single JSON Patch operation that always replaces /ProfileVisibility; only the integer
 * value varies, and it is set in the constructor.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class PatchOperation {

    @SerializedName("op")
    private String op = "replace";

    @SerializedName("path")
    private String path = "/ProfileVisibility";

    @SerializedName("value")
    private int value;

    public PatchOperation(int value) {
        this.value = value;
    }
}

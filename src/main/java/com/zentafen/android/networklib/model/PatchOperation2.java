/*
 * A single patch operation of op, path and a boolean value, filled through setters and serialized
 * by Gson. A value that is never set is sent as false.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class PatchOperation2 {
    @SerializedName("op")
    private String op;
    @SerializedName("path")
    private String path;
    @SerializedName("value")
    private boolean value;

    public void setOp(String op) {
        this.op = op;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}

/*
 * Holds a photo caption's text, approval flag and status string from JSON, and is Serializable so
 * a Photo containing it can be serialized.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoCaption implements Serializable {
    @SerializedName("IsApproved")
    private boolean approved;
    @SerializedName("Status")
    private String status;
    @SerializedName("Text")
    private String text;

    @Override
    public String toString() {
        return "PhotoCaption{" +
                "approved=" + approved +
                ", status='" + status + '\'' +
                ", text='" + text + '\'' +
                '}';
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    /**
     * Only text can change after deserialization; approved and status keep the values Gson set.
     */
    public void setText(String text) {
        this.text = text;
    }
}

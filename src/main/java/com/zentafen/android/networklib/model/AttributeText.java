/*
 * Pairs an attribute type with free text, which Gson writes under the keys attributeType and text;
 * both values are fixed at construction.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class AttributeText {

    @SerializedName("attributeType")
    private int attributeType;

    @SerializedName("text")
    private String text;

    public AttributeText(final int attributeType, final String text) {
        this.attributeType = attributeType;
        this.text = text;
    }
}

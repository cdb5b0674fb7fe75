/*
 * Pairs an attribute type with its chosen answer ids for Gson. The caller's list is kept as it is,
 * so changing that list before serialization changes the output.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeAnswers {

    @SerializedName("attributeType")
    private int attributeType;

    @SerializedName("answerIds")
    private List<Integer> answerIds;

    public AttributeAnswers(final int attributeType, final List<Integer> answerIds) {
        this.attributeType = attributeType;
        this.answerIds = answerIds;
    }
}

/*
 * One attribute answer from a response: an int attribute type and a list of chosen answer ids.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeAnswer {

    @SerializedName("attributeType")
    private int attributeType;

    @SerializedName("answerIds")
    private List<Integer> answerIds = null;


    public int getAttributeType() {
        return attributeType;
    }

    public List<Integer> getAnswerIds() {
        return answerIds;
    }
}

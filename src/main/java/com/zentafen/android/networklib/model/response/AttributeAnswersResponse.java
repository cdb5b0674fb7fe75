/*
 * Reads the items array into AttributeAnswer objects; getAttributes returns null when the key is
 * missing.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeAnswersResponse extends BaseResponse {
    @SerializedName("items")
    private List<AttributeAnswer> items = null;

    public List<AttributeAnswer> getAttributes() {
        return items;
    }
}

/*
 * Reads the Payload array into ModelItem objects and returns that list as parsed, or null when the
 * key is absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.ModelItem;

import java.util.List;

public class ModelListPayloadResponse extends BaseResponse {

    @SerializedName("Payload")
    private List<com.zentafen.android.networklib.model.ModelItem> payload;

    public List<ModelItem> getPayload() {
        return this.payload;
    }
}

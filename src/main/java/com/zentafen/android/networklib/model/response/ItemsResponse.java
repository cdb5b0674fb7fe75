/*
 * Reads the items array into UserPhotoInfo objects; getItems returns null, not an empty list, when
 * the key is missing.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.UserPhotoInfo;

import java.util.List;

public class ItemsResponse extends BaseResponse {

    @SerializedName("items")
    private List<UserPhotoInfo> items;

    public List<UserPhotoInfo> getItems() {
        return this.items;
    }

}

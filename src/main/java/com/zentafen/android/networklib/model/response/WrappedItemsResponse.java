/*
 * Reads the items array into ProductOffer objects; it starts from an empty ArrayList, so a missing
 * key returns an empty list.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.ProductOffer;

import java.util.ArrayList;
import java.util.List;

public class WrappedItemsResponse extends BaseResponse {

    @SerializedName("items")
    private List<ProductOffer> items = new ArrayList<ProductOffer>();

    public List<ProductOffer> getItems() {
        return items;
    }

}

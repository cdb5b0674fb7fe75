/*
 * Reads the items array as NotiFavsList entries alongside the inherited error; getItems returns
 * null when items is missing.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.MatchError;
import com.zentafen.android.networklib.model.NotiFavsList;

import java.util.List;

public class NotiFavsResponse extends BaseResponse {

    @SerializedName("items")
    private List<NotiFavsList> items;

    /**
     * Returns the inherited error field directly, typed as MatchError.
     */
    @Override
    public MatchError getError() {
        return this.error;
    }

    public List<NotiFavsList> getItems() {
        return this.items;
    }

}

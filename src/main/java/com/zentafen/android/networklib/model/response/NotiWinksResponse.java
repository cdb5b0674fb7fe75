/*
 * Reads the items array as NotiWinksList entries and exposes the error object inherited from
 * BaseResponse; both are null when absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.MatchError;
import com.zentafen.android.networklib.model.NotiWinksList;

import java.util.List;

public class NotiWinksResponse extends BaseResponse {

    @SerializedName("items")
    private List<NotiWinksList> items;

    /**
     * Returns the inherited error field directly, typed as MatchError.
     */
    @Override
    public MatchError getError() {
        return this.error;
    }

    public List<NotiWinksList> getItems() {
        return this.items;
    }

}

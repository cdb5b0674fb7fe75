/*
 * Holds a list of TopSpotImpression entries that can be set only through the constructor, since
 * the class has no getter or setter.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.TopSpotImpression;

import java.util.List;

public class TopSpotImpressionsResponse extends BaseResponse {

    @SerializedName("")
    private List<TopSpotImpression> topSpotImpressions;

    /**
     * Leaves the list null.
     */
    public TopSpotImpressionsResponse() {
    }

    public TopSpotImpressionsResponse(List<TopSpotImpression> topSpotImpressions) {
        this.topSpotImpressions = topSpotImpressions;
    }
}

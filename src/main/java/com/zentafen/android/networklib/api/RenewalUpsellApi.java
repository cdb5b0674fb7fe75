/*
 * Retrofit service that reads the renewal upsell offer and updates it through the same path.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.UpsellResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface RenewalUpsellApi {
    @GET("/api/subscription/discount/renewal/upsell")
    Call<UpsellResponse> getRenewalUpsell();

    /**
     * The upsell type id is sent under the form field name reportedID.
     */
    @FormUrlEncoded
    @PUT("/api/subscription/discount/renewal/upsell")
    Call<UpsellResponse.ResponseCodeResult> updateRenewalUpsell(
            @Field("reportedID") int upsellTypeId
    );

}

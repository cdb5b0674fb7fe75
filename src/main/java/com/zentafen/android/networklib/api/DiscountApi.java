/*
 * Retrofit service with two GETs: the discount offer for a site code, and product rates for a
 * promo.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.PromoRuleResult;
import com.zentafen.android.networklib.model.response.WrappedItemsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscountApi {

    @GET("/api/discount/offer")
    Call<PromoRuleResult> getDiscountOffer(@Query("sitecode") int siteCode);

    /**
     * Both values become query parameters; ProductTypes is sent as an integer.
     */
    @GET("/api/productrates")
    Call<WrappedItemsResponse> getProductRates(@Query("DiscountPromo") String discountPromo, @Query("ProductTypes") int productTypes);

}

/*
 * Retrofit service for subscription state: reply-for-free eligibility, subscription confirmation,
 * subscription status and the discount offer.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.Discount;
import com.zentafen.android.networklib.model.response.SubscriptionConfirmationResponse;
import com.zentafen.android.networklib.model.response.SubscriptionStatusResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SubscriptionApi {

    @GET("/api/subscription/canpurchase/replyforfree")
    Call<Boolean> canPurchaseReplyForFree();

    /**
     * The brand id fills its path segment, and the issubconfirmation flag is fixed at true in the
     * path.
     */
    @GET("/rest/subscribe/issubconfirmation=true/brandid={brandId}/sitecode={sitecode}")
    Call<SubscriptionConfirmationResponse> getSubscriptionConfirmation(
            @Path("brandId") long brandId
    );

    @GET("/api/my/subscription/status")
    Call<SubscriptionStatusResponse> getSubscriptionStatus();

    /**
     * Same endpoint and parameter as DiscountApi.getDiscountOffer, but the response is parsed as
     * Discount.
     */
    @GET("/api/discount/offer")
    Call<Discount> getDiscountOffer(@Query("sitecode") int siteCode);
}

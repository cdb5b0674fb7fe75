/*
 * Groups an offer's PurchaseInfo product with its DiscountPrice, BasePrice and ProductDuration,
 * plus an int productType, all filled by Gson. A nested object is null when its key is missing, so
 * a caller reading, for example, getBasePrice().getInitialAmount() must check for null first.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

public class ProductOffer {
    @SerializedName("product")
    private PurchaseInfo product;
    @SerializedName("discountPrice")
    private DiscountPrice discountPrice;
    @SerializedName("basePrice")
    private BasePrice basePrice;
    @SerializedName("duration")
    private ProductDuration duration;
    @SerializedName("productType")
    private int productType;

    public PurchaseInfo getProduct() {
        return product;
    }

    public DiscountPrice getDiscountPrice() {
        return discountPrice;
    }

    public BasePrice getBasePrice() {
        return basePrice;
    }

    public ProductDuration getDuration() {
        return duration;
    }

    public int getProductType() {
        return productType;
    }
}

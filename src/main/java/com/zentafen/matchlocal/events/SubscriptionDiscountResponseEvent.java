/*
 * Returns the discount's promo id, or "" when reading it throws any exception, such as a null or
 * non-Discount result.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.Discount;

public class SubscriptionDiscountResponseEvent extends ResponseEvent<Discount>{
    public String getDiscount(){
        String discount = "";
        try{
            discount = ((Discount) getResult()).getPromoId();
        }catch(Exception e){
        }

        return discount;
    }
}

/*
 * Response event that reads its result straight from the response body as a PromoRuleResult.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.BaseResult;
import com.zentafen.android.networklib.model.response.PromoRuleResult;

public class GetPromoResponseEvent extends ResponseEvent {


    @Override
    public BaseResult getResult() {
        // Returns null when the response or its body is missing. Otherwise it returns the body
        // cast to PromoRuleResult.
        return getResponse() != null && getResponse().body() != null ? (PromoRuleResult) getResponse().body() : null;
    }
}

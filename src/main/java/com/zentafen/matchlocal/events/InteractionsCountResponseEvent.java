/*
 * Response event typed to an InteractionsResult body.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.interactions.InteractionsResult;

import retrofit2.Response;

public class InteractionsCountResponseEvent extends ResponseEvent {

    @Override
    public Response<InteractionsResult> getResponse() {
        // Narrows the base response to Response<InteractionsResult> with an unchecked cast. The
        // body is not inspected.
        return (Response<InteractionsResult>) super.getResponse();
    }

    /**
     * Returns the body as an InteractionsResult, or null when the response or its body is missing.
     */
    public InteractionsResult getCounts() {
        Response result = super.getResponse();
        return result != null && result.body() != null ? (InteractionsResult) result.body() : null;
    }
}

package com.zentafen.matchlocal.events;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A ResponseEvent whose body is read as a typed payload.
 *
 * @param <P> the body type.
 */
public class MatchResponseEvent<P> extends ResponseEvent<P> {

    public MatchResponseEvent() {
    }

    @Override
    public ResponseEvent fromResponse(Call<?> call, Response<?> response, MatchRequestEvent request) {
        return setResponse(call, response, request);
    }

    public MatchResponseEvent setResponse(Call<?> call, Response<?> response, MatchRequestEvent<?> request) {
        super.fromResponse(call, response, request);
        return this;
    }

    /**
     * The body, null without a response or body.
     */
    public P getPayload() {
        return getResponse() != null ? (P) getResponse().body() : null;
    }

    /**
     * A 2xx answer that carries a body.
     */
    public boolean isResponseSuccessful() {
        return isSuccess() && getPayload() != null;
    }
}

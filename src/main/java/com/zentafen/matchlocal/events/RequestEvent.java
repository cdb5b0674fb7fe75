package com.zentafen.matchlocal.events;

/**
 * A MatchRequestEvent whose subclasses only add their constructor and getters.
 *
 * @param <R> the ResponseEvent built from the answer.
 */
public abstract class RequestEvent<R extends ResponseEvent> extends MatchRequestEvent<R> {

    protected RequestEvent() {
    }
}

package com.zentafen.matchlocal.events;

/**
 * Fetches the features the member has paid for.
 */
public class MyFeaturesRequestEvent extends MatchRequestEvent<MyFeaturesResponseEvent> {
    public MyFeaturesRequestEvent() {
    }
}

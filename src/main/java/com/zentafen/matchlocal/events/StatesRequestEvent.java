/*
 * Carries a state id, -1 when built without one, for a states request.
 */
package com.zentafen.matchlocal.events;

public class StatesRequestEvent extends MatchRequestEvent<StatesResponseEvent>{
    private int stateId;

    public StatesRequestEvent() {
        this(-1);
    }

    public StatesRequestEvent(int stateId) {
        this.stateId = stateId;
    }

    public int getStateId() {
        return stateId;
    }

    /**
     * false keeps the Authentication header off this request, unlike the base default.
     */
    @Override
    public boolean needsAuth() {
        return false;
    }
}

/*
 * Plain event that carries one menu action chosen from a fixed enum.
 */
package com.zentafen.matchlocal.events;

public class LandingMenuRefreshEvent {

    public enum LandingMenuRefreshAction {
        HIDE,
        SUBSCRIBE,
        PROMO,
        UPGRADE
    }

    /**
     * Null until setAction is called, so receivers may see no action.
     */
    private LandingMenuRefreshAction action;

    public void setAction(LandingMenuRefreshAction action) {
        this.action = action;
    }

    public LandingMenuRefreshAction getAction() {
        return action;
    }
}

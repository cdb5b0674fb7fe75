/*
 * Carries two day counts as public final fields for a top spot subscription request; the
 * no-argument constructor uses 30 and 60.
 */
package com.zentafen.matchlocal.events;

public class TopSpotSubscriptionRequestEvent extends MatchRequestEvent<TopSpotSubscriptionResponseEvent>{
    public final int primaryDays;
    public final int secondaryDays;

    public TopSpotSubscriptionRequestEvent(int primaryDays, int secondaryDays){
        this.primaryDays = primaryDays;
        this.secondaryDays = secondaryDays;
    }

    public TopSpotSubscriptionRequestEvent(){
        this(30, 60);
    }
}

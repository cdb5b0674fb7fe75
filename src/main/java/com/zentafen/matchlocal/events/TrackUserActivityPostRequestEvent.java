/*
 * Carries an activity's type, URL, value and count for a tracking post that skips the
 * Authentication header.
 */
package com.zentafen.matchlocal.events;

public class TrackUserActivityPostRequestEvent extends MatchRequestEvent<TrackUserActivityPostResponseEvent>{
    private final String activityType;
    private final String activityUrl;
    private final String activityValue;
    private final int activityCount;


    /**
     * All four values are stored as given; nulls and negative counts pass through unchanged.
     */
    public TrackUserActivityPostRequestEvent(String activityType, String activityUrl, String activityValue, int activityCount) {
        this.activityType = activityType;
        this.activityUrl = activityUrl;
        this.activityValue = activityValue;
        this.activityCount = activityCount;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getActivityValue() {
        return activityValue;
    }

    public int getActivityCount() {
        return activityCount;
    }

    /**
     * Overrides the base default of true; by the base contract, false keeps the Authentication
     * header off.
     */
    @Override
    public boolean needsAuth(){
        return false;
    }
}

/*
 * Mutable holder of an email and a boxed profile id for password retrieval; both stay null until
 * set.
 */
package com.zentafen.matchlocal.events;

public class RetrievePasswordRequestEvent
        extends MatchRequestEvent<RetrievePasswordResponseEvent> {

    private String email;
    private Integer profileId;

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public Integer getProfileId() {
        return profileId;
    }
    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

}

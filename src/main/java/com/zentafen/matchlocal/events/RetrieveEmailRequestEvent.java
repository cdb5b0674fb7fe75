/*
 * Mutable holder for the details sent when retrieving an email: profile id, email, first and last
 * name, and phone. No constructor takes values, so each field stays null until its setter runs.
 * profileId is a boxed Integer and may be null.
 */
package com.zentafen.matchlocal.events;

public class RetrieveEmailRequestEvent
        extends MatchRequestEvent<RetrieveEmailResponseEvent> {

    private Integer profileId;
    private String email;
    private String firstName;
    private String lastName;
    private String phone;

    public Integer getProfileId() {
        return profileId;
    }
    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getFirstName() {
        return firstName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public String getLastName() {
        return lastName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }

}

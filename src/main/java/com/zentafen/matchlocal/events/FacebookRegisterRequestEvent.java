package com.zentafen.matchlocal.events;

/**
 * Signs up with a Facebook account.
 */
public class FacebookRegisterRequestEvent extends MatchRequestEvent<FacebookRegisterResponseEvent> {
    private final String facebookId;
    private final String email;
    private final String username;
    private final String password;
    private final String dob;
    private final boolean male;
    private final boolean seekingMale;
    private final int country;
    private final int state;
    private final int city;

    public FacebookRegisterRequestEvent(String facebookId, String email, String username, String password, String dob, boolean male, boolean seekingMale, int country, int state, int city) {
        this.facebookId = facebookId;
        this.email = email;
        this.username = username;
        this.password = password;
        this.dob = dob;
        this.male = male;
        this.seekingMale = seekingMale;
        this.country = country;
        this.state = state;
        this.city = city;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDob() {
        return dob;
    }

    public boolean isMale() {
        return male;
    }

    public boolean isSeekingMale() {
        return seekingMale;
    }

    public int getCountry() {
        return country;
    }

    public int getState() {
        return state;
    }

    public int getCity() {
        return city;
    }

    /**
     * Sent before log-in, without the Authentication header.
     */
    @Override
    public boolean needsAuth() {
        return false;
    }
}

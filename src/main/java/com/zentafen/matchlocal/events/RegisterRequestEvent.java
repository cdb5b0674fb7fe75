package com.zentafen.matchlocal.events;

/**
 * Signs up with email and password, located by postal code or by country, state and city.
 */
public class RegisterRequestEvent extends MatchRequestEvent<RegisterResponseEvent> {
    private final String zip;
    private final int country;
    private final int state;
    private final int city;
    private final String email;
    private final String username;
    private final String password;
    private final String dob;
    private final boolean male;
    private final boolean seekingMale;

    public RegisterRequestEvent(String zip, String email, String username, String password, String dob, boolean male, boolean seekingMale) {
        this(zip, 0, 0, 0, email, username, password, dob, male, seekingMale);
    }

    public RegisterRequestEvent(int country, int state, int city, String email, String username, String password, String dob, boolean male, boolean seekingMale) {
        this(null, country, state, city, email, username, password, dob, male, seekingMale);
    }

    private RegisterRequestEvent(String zip, int country, int state, int city, String email, String username, String password, String dob, boolean male, boolean seekingMale) {
        this.zip = zip;
        this.country = country;
        this.state = state;
        this.city = city;
        this.email = email;
        this.username = username;
        this.password = password;
        this.dob = dob;
        this.male = male;
        this.seekingMale = seekingMale;
    }

    public String getZip() {
        return zip;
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

    /**
     * Sent before log-in, without the Authentication header.
     */
    @Override
    public boolean needsAuth() {
        return false;
    }
}

package com.zentafen.matchlocal.events;

/**
 * Changes the password. The handler adds the stored credentials, which authorize the change.
 */
public class ChangePasswordRequestEvent extends MatchRequestEvent<ChangePasswordResponseEvent> {
    private final String newPassword;
    private String username;
    private String password;

    public ChangePasswordRequestEvent(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * The stored credentials, as Basic authorization, authorize the change (not the session token).
     */
    @Override
    public String getAuthHeader() {
        return okhttp3.Credentials.basic(username, password);
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

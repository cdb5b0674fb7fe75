/*
 * Request event for username and password login, typed to a LoginResponseEvent reply. It opts out
 * of authentication but still supplies its own auth header.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.core.UserAgentBuilder;

public class LoginRequestEvent extends RequestEvent<LoginResponseEvent> {

    private final String username;
    private final String password;

    private final boolean rememberMe;

    public LoginRequestEvent(String username, String password, boolean rememberMe) {
        this.username = username;
        this.password = password;
        this.rememberMe = rememberMe;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    /**
     * Returns false because this request is made before a session exists.
     */
    @Override
    public boolean needsAuth() {
        return false;
    }

    /**
     * Reads the current session token from the MatchApiClient singleton and passes it through
     * UserAgentBuilder.appendAppInfo. The header therefore depends on client state at the moment
     * it is read, not at construction.
     */
    @Override
    public String getAuthHeader() {
        String sessionToken = MatchApiClient.getInstance().getSessionToken();
        String updatedSessionToken = UserAgentBuilder.appendAppInfo(sessionToken);

        return updatedSessionToken;
    }
}

package com.zentafen.matchlocal.auth;

import com.zentafen.android.networklib.core.MatchApiClient;

/**
 * Where the API client keeps the auth token that it sends with each request.
 */
public final class AuthTokenStore {

    private AuthTokenStore() {
    }

    public static void setAuthToken(String token) {
        MatchApiClient.getInstance().setAuthToken(token);
    }
}

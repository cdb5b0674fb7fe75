package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Facebook sign-in step (Facebook's login dialog and its servers, which can't be
 * had here): makes the answer that the login dialog gives back to the activity that started a
 * sign-in, a successful sign-in of the given Facebook user with a new access token. Handed to
 * onActivityResult with LOGIN_REQUEST_CODE, it reaches the FacebookCallback that the screen
 * registered with LoginManager, as a real sign-in does; the served SDK does the rest.
 */
public final class FacebookSignInStandIn {

    public static final int LOGIN_REQUEST_CODE = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();

    private FacebookSignInStandIn() {
    }

    /** The result data of a sign-in of this Facebook user that grants these permissions. */
    public static Intent signIn(String facebookUserId, String... permissions) {
        Set<String> granted = new HashSet<>(Arrays.asList(permissions));
        String applicationId = FacebookSdk.getApplicationId();
        LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, granted,
                DefaultAudience.FRIENDS, "rerequest", applicationId, UUID.randomUUID().toString());
        Date now = new Date();
        Date expires = new Date(now.getTime() + 60L * 24 * 60 * 60 * 1000);
        AccessToken token = new AccessToken("signin-" + UUID.randomUUID(), applicationId, facebookUserId,
                granted, null, AccessTokenSource.WEB_VIEW, expires, now, expires);
        Intent data = new Intent();
        data.putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        return data;
    }
}

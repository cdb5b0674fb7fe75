/*
 * Runs a Facebook login and hands the user's email, birthday and first name to a registration
 * callback. The constructor clears any current access token and registers a result handler with
 * the shared LoginManager through a fresh CallbackManager. logInWithFragment then starts the
 * login, and the host must forward its activity results to onActivityResult so that the handler
 * fires. On success the token becomes the current one and a Graph profile request for the listed
 * fields follows. Cancel and login errors are only logged, and a failed profile request or a
 * missing field does not reach the callback.
 */
package com.zentafen.matchlocal.flows.registration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper;
import com.zentafen.matchlocal.flows.login.LoginActivity;
import com.zentafen.matchlocal.logging.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginHelper {
    /**
     * Read permissions requested at login; email and user_birthday back the profile fields that
     * are read after login succeeds.
     */
    private static List<String> permissions = new ArrayList<>(Arrays.asList("public_profile", "email", "user_birthday"));
    private static final String TAG = LoginActivity.class.getSimpleName();
    private CallbackManager callbackManager;
    private EmailFragment.EmailCredentialsCallback callback;

    public FacebookLoginHelper(EmailFragment.EmailCredentialsCallback callback) {
        this.callback = callback;
        registerLoginCallback();
    }

    private void registerLoginCallback() {
        // Each helper starts with no current token, and the token from a successful login is set
        // in its place.
        AccessToken.setCurrentAccessToken(null);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AppLogger.debug(TAG, "facebook LoginManager onSuccess: " + loginResult.getAccessToken().toString() + " perms granted: " + loginResult.getRecentlyGrantedPermissions());
                if (loginResult.getAccessToken() != null) {
                    AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                }
                requestFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                AppLogger.debug(TAG, "facebook LoginManager onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                AppLogger.info(TAG, "facebook LoginManager onError: ", exception);
            }
        });
    }
    private void requestFacebookProfile(AccessToken token) {
        Log.d(TAG, "accessToken: " + token);
        if (token != null) {
            Bundle parameters = new Bundle();
            parameters.putString("fields", "email,first_name,last_name,gender,birthday");
            FacebookGraphHelper.fetchProfile(token.getToken(), new Utility.GraphMeRequestWithCacheCallback() {
                @Override
                public void onSuccess(JSONObject user) {
                    try {
                        AppLogger.debug(TAG, "Facebook user profile : " + user);
                        // getString throws JSONException when a field is absent, for example a
                        // profile without birthday, so the catch below skips the callback instead
                        // of passing partial data.
                        String email = user.getString("email");
                        String birthday = user.getString("birthday");
                        String firstName = user.getString("first_name");
                        callback.onCredentials(email, birthday,firstName);
                    } catch (JSONException e) {
                        AppLogger.warn(TAG, "JSONException caught while loading facebook profile params", e);
                    }
                }

                @Override
                public void onFailure(FacebookException error) {

                }
            }, parameters);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that carry the SDK's login request code are passed on; results for other
        // request codes are left to the host.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The handler registered in the constructor receives the outcome only if the caller's results
     * are routed through onActivityResult.
     */
    public void logInWithFragment(MatchFragment caller) {
        LoginManager.getInstance().logInWithReadPermissions(caller, permissions);
    }
}

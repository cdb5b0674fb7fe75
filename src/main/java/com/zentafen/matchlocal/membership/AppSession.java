package com.zentafen.matchlocal.membership;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.facebook.AccessToken;

/**
 * The stored sign-in of the device: the username and password of the last login (used to log in
 * again silently), the Facebook account of a Facebook login, and the email and password entered
 * during registration. It is kept in its own private preferences file, which init empties.
 */
public class AppSession {

    private static final String PREFS_NAME = "com.zentafen.mobile.session";
    private static final String KEY_USERNAME = "com.zentafen.session.username";
    private static final String KEY_PASSWORD = "com.zentafen.session.password";
    private static final String KEY_FACEBOOK_ID = "com.zentafen.session.facebook.id";
    private static final String KEY_EMAIL = "com.zentafen.session.email";
    private static final String KEY_REGISTRATION_PASSWORD = "com.zentafen.session.registration.password";

    private static final AppSession instance = new AppSession();

    public static AppSession getInstance() {
        return instance;
    }

    private AppSession() {
    }

    /**
     * Starts an empty session: every stored value is removed (sign-out, new registration).
     */
    public void init(Context context) {
        getPreferences(context).edit().clear().apply();
    }

    /**
     * The stored credentials, or null when neither a login nor a Facebook account is stored.
     */
    public SessionCredentials getCredentials(Context context) {
        SharedPreferences prefs = getPreferences(context);
        String username = prefs.getString(KEY_USERNAME, null);
        String facebookId = prefs.getString(KEY_FACEBOOK_ID, null);
        if (TextUtils.isEmpty(username) && TextUtils.isEmpty(facebookId)) {
            return null;
        }
        // No Facebook token is stored: a Facebook login hands on the SDK's current access token.
        AccessToken facebookToken = TextUtils.isEmpty(facebookId) ? null : AccessToken.getCurrentAccessToken();
        return new SessionCredentials(username, prefs.getString(KEY_PASSWORD, null),
                facebookToken == null ? null : facebookToken.getToken(), facebookId);
    }

    public void saveCredentials(Context context, String username, String password) {
        getPreferences(context).edit()
                .putString(KEY_USERNAME, username)
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    public void setCredentials(Context context, String username, String password) {
        saveCredentials(context, username, password);
    }

    /**
     * Stores the account of a Facebook login: its Facebook id, with the account's email as the
     * username. A password stored before is removed.
     */
    public void saveFacebookAccount(Context context, String facebookId, String email) {
        getPreferences(context).edit()
                .putString(KEY_FACEBOOK_ID, facebookId)
                .putString(KEY_USERNAME, email)
                .remove(KEY_PASSWORD)
                .apply();
    }

    /**
     * The email entered during registration, else the stored username.
     */
    public String getEmail(Context context) {
        SharedPreferences prefs = getPreferences(context);
        String email = prefs.getString(KEY_EMAIL, null);
        return email != null ? email : prefs.getString(KEY_USERNAME, null);
    }

    public void trackEmail(Context context, String email) {
        getPreferences(context).edit().putString(KEY_EMAIL, email).apply();
    }

    /**
     * Keeps the password entered on the registration form until the account is created with it
     * (getTrackingKey).
     */
    public void trackRegistration(Context context, String password) {
        getPreferences(context).edit().putString(KEY_REGISTRATION_PASSWORD, password).apply();
    }

    public String getTrackingKey(Context context) {
        return getPreferences(context).getString(KEY_REGISTRATION_PASSWORD, null);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A snapshot of the stored credentials.
     */
    public static class SessionCredentials {
        private final String username;
        private final String password;
        private final String facebookToken;
        private final String facebookId;

        public SessionCredentials(String username, String password, String facebookToken, String facebookId) {
            this.username = username;
            this.password = password;
            this.facebookToken = facebookToken;
            this.facebookId = facebookId;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getFacebookToken() {
            return facebookToken;
        }

        public String getFacebookId() {
            return facebookId;
        }
    }
}

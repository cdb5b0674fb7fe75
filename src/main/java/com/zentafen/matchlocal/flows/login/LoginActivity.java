/*
 * Runs the sign-in screen. It picks one of two layouts by an A/B flag, prefills the e-mail from
 * AppSession, and turns typed credentials or a Facebook login into a session request event on the
 * event bus. Smart Lock only fills in the fields. The Facebook path runs from the LoginManager
 * callback through a Graph profile fetch to FacebookAuthRequestEvent. Results come back as
 * LoginResponseEvent, which saves the user and A/B tests and then either waits for a subscription
 * discount response or goes straight to LandingActivity. Both exits clear the task with
 * finishAffinity before starting the next screen.
 */
package com.zentafen.matchlocal.flows.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.credentials.Credential;
import com.zentafen.android.networklib.model.response.AbTestResult;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.FacebookAuthRequestEvent;
import com.zentafen.matchlocal.events.KeyValueEvent;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountResponseEvent;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.discount.DiscountPromoHelper;
import com.zentafen.matchlocal.flows.help.HelpActivity;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.login.viewmodel.ForgotEmailActivity;
import com.zentafen.matchlocal.flows.registration.RegistrationActivity;
import com.zentafen.matchlocal.flows.smartlock.SmartLockActivity;
import com.zentafen.matchlocal.flows.smartlock.SmartLockCredentialState;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.subscribers.LoginSessionHandler;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.util.pause.PauseHolder;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen. Authenticates the user with e-mail and password or with Facebook
 * and continues to {@link LandingActivity} on success.
 */
public class LoginActivity extends SmartLockActivity {

    private final static String TAG = LoginActivity.class.getSimpleName();

    /**
     * Profile keys copied into a Bundle by putFacebookProfileFields when the Graph response
     * contains them; absent keys are skipped.
     */
    private static final String[] PROFILE_FIELDS = new String[]{
            "first_name",
            "last_name",
            "name",
            "email",
            "gender",
            "id",
            "birthday",
            "user_birthday"
    };

    /**
     * View fields filled by ButterKnife binding; onCreate uses them only after a layout has been
     * set.
     */
    @BindView(R.id.btn_forgotten_email)
    protected TextView mBtnForgotEmail;
    @BindView(R.id.btn_forgotten_pwd)
    protected TextView mBtnForgotPassword;
    @BindView(R.id.helpnologin)
    protected TextView mBtnHelpLogin;
    @BindView(R.id.email)
    protected EditText mEmailEditText;
    @BindView(R.id.password)
    protected EditText mPasswordEditText;
    @BindView(R.id.btn_login_with_email_password)
    protected Button mLoginButton;
    @BindView(R.id.button_divider)
    protected TextView mButtonDivider;

    /**
     * The last credentials typed or filled in by Smart Lock; onLoginClicked reads them again from
     * the fields before each request.
     */
    private String email;
    private String password;
    /**
     * Created in registerFacebookCallback during onCreate; onActivityResult relies on it being set
     * when a Facebook login result arrives.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout and the button styling follow the same flag, so mLoginButton is styled only
        // in the redesigned layout.
        if (AbTestManager.isEnabledByDefault()) {
            setContentViewWithButterKnife(R.layout.activity_login_redesign);
            ButtonStyler.styleButton(mLoginButton);
        }
        else {
            setContentViewWithButterKnife(R.layout.activity_login);
        }

        setupToolbar();
        // Registration also clears the current Facebook access token, so each creation of this
        // screen starts without one.
        registerFacebookCallback();

        AppPreferences.setFromOnboarding(false);

        AppSession appSession = AppSession.getInstance();
        if (appSession != null) {
            // Placing the cursor after the prefilled e-mail lets the user keep typing at its end.
            mEmailEditText.setText(appSession.getEmail(this));
            mEmailEditText.setSelection(mEmailEditText.getText().length());
        }

        // A caller that has already started an auto-login passes this extra, so the progress
        // indicator shows at once.
        if (getIntent().getBooleanExtra("isAutoLoginInProgress", false)) {
            EventBus.getDefault().post(new ProgressEvent(true));
        }

        hideForgotEmailViews();
        hideForgotPasswordIfDisabled();
    }

    private void hideForgotPasswordIfDisabled() {
        if (!FeatureToggle.isAnyPrimarySite()) {
            mBtnForgotPassword.setVisibility(View.GONE);
        }
    }

    private void hideForgotEmailViews() {
        // Forgot-email controls are hidden only when both conditions hold: the site code is
        // neither one nor two and the default A/B flag is on.
        if (!SiteUtils.isSiteCodeOneOrTwo() && AbTestManager.isEnabledByDefault()) {
            mBtnForgotEmail.setVisibility(View.GONE);
            mButtonDivider.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        TrackingManager.trackAction("_LoginScreen");

        // When a last location is known, this screen is skipped: LandingActivity starts with this
        // intent's extras, and finishAffinity closes the activities under this one.
        if (hasLastLocation()) {
            Bundle extras = getIntent().getExtras();

            Intent intent = new Intent();
            intent.setClass(this, LandingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            if (extras != null) {
                intent.putExtras(extras);
            }
            finishAffinity();
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Validates the entered credentials and requests a session.
     */
    @OnClick
    public void onLoginClicked(View v) {
        email = mEmailEditText.getText().toString();
        password = mPasswordEditText.getText().toString();

        // An empty e-mail is reported before the password, so each click marks and focuses at most
        // one field.
        if (TextUtils.isEmpty(email)) {
            mEmailEditText.setError(getResources().getString(R.string.email_null_error));
            mEmailEditText.requestFocus();
        }
        else if (TextUtils.isEmpty(password)) {
            mPasswordEditText.setError(getResources().getString(R.string.password_null_error));
            mPasswordEditText.requestFocus();
        }
        else {
            // The controller is resumed before the request and paused again at the end of the
            // LoginResponseEvent handler, whether the login succeeded or not.
            PauseHolder.resumeController();
            eventBus.post(new SessionRequestEvent(email, password, false));
        }
    }

    @OnClick
    public void onBackToSignupButtonClicked(View v) {
        // This screen finishes before registration starts, and the same A/B flag that chose the
        // layout picks which RegistrationActivity opens.
        clearUserData();
        finish();
        if (AbTestManager.isEnabledByDefault()) {
            RegistrationActivity.start(this);
        }
        else {
            com.zentafen.matchlocal.flows.newonboarding.registration.RegistrationActivity.start(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Facebook login request code is forwarded to callbackManager; any other result
        // reaches only the superclass.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Register callback so that the app receives the result of the Facebook login attempt.
     */
    private void registerFacebookCallback() {
        AccessToken.setCurrentAccessToken(null);
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        AppLogger.debug(TAG, "facebook LoginManager onSuccess: " + loginResult.getAccessToken()
                                .toString() + " perms granted: " + loginResult.getRecentlyGrantedPermissions());
                        if (loginResult.getAccessToken() != null) {
                            AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                        }
                        // requestFacebookProfile does nothing for a null token, so in that case
                        // the Facebook flow stops here.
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
                }
        );
    }

    private void requestFacebookProfile(AccessToken accessToken) {
        if (accessToken != null) {
            FacebookGraphHelper.fetchProfile(accessToken.getToken(), new Utility.GraphMeRequestWithCacheCallback() {
                @Override
                public void onSuccess(JSONObject object) {
                    String facebookId = object.optString("id");

                    if (facebookId != null) {
                        String uuid = ((TelephonyManager) LoginActivity.this
                                .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                        // The device id and the app's Facebook app id are sent along with the
                        // user's Facebook id in the auth request.
                        String appId = LoginActivity.this.getResources().getString(R.string
                                .facebook_app_id);
                        String emailAddress = object.optString("email");

                        Bundle params = new Bundle();
                        try {
                            putFacebookProfileFields(params, object);
                        }
                        catch (JSONException e) {
                            AppLogger.warn(TAG, "JSONException caught while loading facebook profile params", e);
                        }

                        AppLogger.debug(TAG, "graph profile response received calling logging in with facebookAuthRequest");
                        // The token is read again from AccessToken.getCurrentAccessToken, which
                        // onSuccess set from the login result before the profile fetch.
                        eventBus.post(new FacebookAuthRequestEvent(facebookId,
                                AccessToken.getCurrentAccessToken().getToken(), appId, uuid));
                    }
                }

                @Override
                public void onFailure(FacebookException e) {
                }
            }, null);
        }
    }

    private void putFacebookProfileFields(Bundle bundle, JSONObject jsonProfile) throws JSONException {
        // Each key is checked with has() first, so a profile without, for example, a birthday
        // simply leaves that key out of the bundle.
        for (String field : PROFILE_FIELDS) {
            if (jsonProfile.has(field)) {
                bundle.putString(field, jsonProfile.getString(field));
            }
        }

    }

    /**
     * Handles the login response: stores the user and the A/B tests, then either requests
     * a subscription discount or continues to the landing screen.
     *
     * @param event the success or failure of the Authentication request is delivered in the
     *              response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginResponseEvent event) {

        // A failed login posts nothing and leaves the screen open; only the controller pause at
        // the end runs.
        if (event.isLoggedIn()) {
            CurrentUser.saveCurrentUser(event.getLoginUser());
            AbTestResult abTestResponse = new AbTestResult();
            abTestResponse.setmABTestList(event.getLoginUser().getTests());

            // Server tests are stored only when the list is non-empty and no local experiment is
            // enabled; otherwise they are only logged.
            if (abTestResponse.getmABTestList().size() > 0) {
                if (!AbTestManager.isExperimentEnabled(this)) {
                    AbTestManager.saveAbTests(abTestResponse);
                }
                else {
                    AppLogger.info(TAG, "Ignored AbTest results from server. Experiment enabled ");
                }
            }

            // An inactive user with the discount-dialog test on stays here with the progress
            // indicator up until SubscriptionDiscountResponseEvent arrives; everyone else leaves
            // immediately.
            if (AbTestManager.isDiscountDialog() && !CurrentUser.isUserActive()) {
                EventBus.getDefault().post(new SubscriptionDiscountRequestEvent());
            }
            else {
                EventBus.getDefault().post(new ProgressEvent(false));
                finish();
                startLandingActivity();
            }
        }
        PauseHolder.pauseController();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SubscriptionDiscountResponseEvent event) {
        AppLogger.info(TAG, "SubscriptionDiscountResponseEvent ---> startLandingActivity");

        // Stores the promo from the response, then hides progress and navigates exactly as the
        // direct path in the login handler does.
        DiscountPromoHelper.storePromo(event);

        EventBus.getDefault().post(new ProgressEvent(false));
        finish();
        startLandingActivity();
    }

    private void startLandingActivity() {
        LoginSessionHandler.resetState();

        Intent intent = new Intent();

        intent.setClass(this, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The action, extras and data URI of the intent that opened this screen are copied over,
        // so whatever the caller passed here reaches LandingActivity.
        intent.setAction(getIntent().getAction());

        Bundle extras = getIntent().getExtras();
        Uri dataUri = getIntent().getData();

        if (extras != null) {
            intent.putExtras(extras);
        }

        if (dataUri != null) {
            intent.setData(dataUri);
        }

        finishAffinity();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous activity: the task is cleared and BrandingActivity
        // starts fresh.
        TrackingManager.trackView("_LoginScreen_BackToSignup");
        finishAffinity();
        startActivity(new Intent(this, BrandingActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyValueEvent event) {
        handleViewUrlEvent(event);
    }

    @OnClick
    @Optional
    void onForgotEmailClicked() {
        TrackingManager.trackView("_FORGOTEMAIL_CLICKED");
        Intent intent = new Intent(this, ForgotEmailActivity.class);
        startActivity(intent);
    }

    @OnClick
    @Optional
    void onForgotPasswordClicked() {
        TrackingManager.trackView("_FORGOTPASSWORD_CLICKED");
        Intent intent = new Intent(this, RetrievePasswordActivity.class);
        startActivity(intent);
    }

    @OnClick
    @Optional
    void onHelplogin() {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    /*
    * Smart lock callback
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmartLockEvent(SmartLockCredentialState smartLockCredentialState) {
        // Smart Lock fills both fields and the stored credentials but sends no session request, so
        // the user still taps login; a null credential leaves the fields as they were.
        Credential credential = smartLockCredentialState.getCredential();
        if (credential != null) {
            email = credential.getId();
            password = credential.getPassword();
            mEmailEditText.setText(email);
            mEmailEditText.setSelection(email.length());
            mPasswordEditText.setText(password);
            mPasswordEditText.setSelection(password.length());
            TrackingManager.trackEvent("_SmartLock_Login_Used");
        }
    }

    @Override
    protected void onAppForeground() {
        trackSessionStart();
    }

}

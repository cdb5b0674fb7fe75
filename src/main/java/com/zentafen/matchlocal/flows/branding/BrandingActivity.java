/*
 * Runs the splash screen that decides where a launch goes next. onCreate picks one of two layouts
 * from AbTestManager, paints the root background and saves the launch intent's extras and data.
 * onResume then handles local-notification extras, records the first install once and calls
 * requestStartupData. That method either asks for AB tests (logged in), logs in again with stored
 * credentials (saved session), or opens login when the launch carries both data and extras.
 * EventBus handlers for the replies lead to navigateToLanding, which forwards the saved extras and
 * data and finishes this screen.
 */
package com.zentafen.matchlocal.flows.branding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.ServerConfig;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.NotificationTrackingRequest;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.android.networklib.util.SiteDetail;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.AppEnvironment;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.ABTestResponseEvent;
import com.zentafen.matchlocal.events.AbTestRequestEvent;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.events.GoogleApiEvent;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountResponseEvent;
import com.zentafen.matchlocal.events.UpsellRequestEvent;
import com.zentafen.matchlocal.flows.discount.DiscountPromoHelper;
import com.zentafen.matchlocal.flows.experiment.AbTestsExperiment;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.login.LoginActivity;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage;
import com.zentafen.matchlocal.flows.registration.RegistrationActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.util.BitmapDecoder;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.ButtonTintHelper;
import com.zentafen.matchlocal.util.NotificationBundleParser;
import com.zentafen.matchlocal.util.PendingEventHolder;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import net.singular.sdk.Singular;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandingActivity extends MatchActivity {

    private static final String TAG = BrandingActivity.class.getSimpleName();
    /**
     * Public static switch; the parallax animation runs on resume only while this is true and the
     * redesign layout is in use.
     */
    public static boolean sAnimationEnabled = true;
    /**
     * Duration of each of the two background translations; both use the same value, so the two
     * copies stay in step.
     */
    @BindInt(R.integer.branding_parallax_animation_duration)
    int mAnimationDuration;

    @BindView(R.id.rootLayout)
    View mRootLayout;


    @BindView(R.id.btn_signup)
    Button mSignUpButton;

    @BindView(R.id.bg1)
    ImageView mBgImageView;

    @BindView(R.id.bg2)
    ImageView mBgImageView2;

    @BindView(R.id.btn_login)
    Button mBtnLogin;

    /**
     * The launch intent's data and extras are saved in onCreate and onNewIntent and cleared in
     * onPause. They are forwarded to the landing or login screen, and the data and extras also
     * decide the deep-link branch in requestStartupData.
     */
    private Uri mIntentData;
    private AnimationSet mAnimationSet;
    Bundle mIntentExtras = null;
    /**
     * Holds the last result of onAppBackground; if the preference read throws, the previous value
     * is returned unchanged.
     */
    private boolean mFirstLaunch = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The styling calls must come after setContentViewWithButterKnife, because that call is
        // what fills mBtnLogin and mSignUpButton.
        if(!AbTestManager.isEnabledByDefault()){
            setContentViewWithButterKnife(R.layout.activity_branding);
            ButtonTintHelper.tintButtonDefault(mBtnLogin);
        } else {
            setContentViewWithButterKnife(R.layout.activity_branding_redesign);
            ButtonStyler.styleButton(mSignUpButton);
        }

        // Sets the decoded background on mRootLayout. startBackgroundAnimation later copies that
        // same drawable to both image views, so this must run first.
        getDialog();
        AppPreferences.recordAppLaunch(this);

        mIntentExtras= getIntent().getExtras();
        mIntentData=getIntent().getData();
        // Below API 23 a GoogleApiEvent is posted here at creation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            eventBus.post(new GoogleApiEvent());
        }
    }

    /**
     * Handles a local-notification launch once. It may open onboarding or post a navigation event,
     * then swaps in an empty Intent so a later resume finds no extras. The saved mIntentExtras
     * field is not changed here.
     */
    private void trackSessionStart() {
        Bundle extras= getIntent().getExtras();
        if (isLocalNotification(extras)) {
            handleLocalNotification(extras);
            if(extras.containsKey("NewOnboarding")) {
                OnboardingBitmapStorage.openOnboardingActivity(this);
            }else if (extras.containsKey("Missed Connection")){
                eventBus.post(new NavDestination("DISCOVER_MISSED_COMMUNICATION"));
            }
            Intent intent = new Intent();
            setIntent(intent);
        }
    }

    private void getDialog() {
        Resources res = getResources();
        Bitmap bitmap=  BitmapDecoder.decodeWithRetry(res, getBackgroundResId());
        BitmapDrawable drawable = new BitmapDrawable(res, bitmap);
        // View.setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mRootLayout.setBackgroundDrawable(drawable);
        } else {
            mRootLayout.setBackground(drawable);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        TrackingManager.trackAction("_BrandingScreen");

        // Location is requested only from logged-out users, with request code 3 and a warning text
        // shown if the user refuses.
        if (!isLoggedIn() && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 3,
                    getString(R.string.location_deny_permission_warning_message));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new AnimationSet is built on each resume because onPause cancels the previous one.
        if (AbTestManager.isEnabledByDefault() && sAnimationEnabled) {
            startBackgroundAnimation();
            mAnimationSet.start();
        }

        // Runs before requestStartupData, so notification extras are used up before any navigation
        // is started.
        trackSessionStart();

        // The install is tracked only when the post_first_launch preference is unset and
        // tracked_install is not yet true. Writing tracked_install keeps later resumes from
        // posting it again; if that write throws, the event can be posted again on the next
        // resume.
        if (onAppBackground() && !isInstallTracked()) {
            AppLogger.error(TAG, "Tracking Install now... " + onAppBackground() + " ------ " + isInstallTracked());
            EventBus.getDefault().post(new ApplicationEventTrackingRequestEvent("_Install"));
            Singular.trackEvent("first_launch");
            try {
                SharedPrefsManager.getInstance(this.getApplicationContext()).putBoolean("tracked_install", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        requestStartupData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs before onResume, so the fields cleared in onPause are filled again from
        // the new intent before requestStartupData reads them.
        setIntent(intent);
        mIntentExtras= getIntent().getExtras();
        mIntentData=getIntent().getData();
    }

    /**
     * The branches are checked in order, and at most one runs. In the first two branches the
     * sign-up button is disabled and progress is shown; the EventBus reply handlers undo this.
     * With no session, a launch missing either the data or the extras stays on this screen.
     */
    private void requestStartupData() {
        if (isLoggedIn()) {
            mSignUpButton.setEnabled(false);
            setProgressVisible(true);
            EventBus.getDefault().post(new AbTestRequestEvent());
            if (FeatureToggle.isSiteSelectionEnabled() || FeatureToggle.isSiteSwitchEnabled()) {
                UserAccount userAccount = CurrentUser.getCurrentUser();
                if (userAccount != null) {
                    SiteDetail.setCurrentBySiteCode(Integer.valueOf(userAccount.getUrlCode()));
                }
            }
            if (FeatureToggle.isUpsellEnabled()) {
                eventBus.post(new UpsellRequestEvent());
            }
        } else if (hasSavedSession()) {
            // hasSavedSession already checked the credentials, but they are read again here and
            // checked for null before use.
            AppSession.SessionCredentials session = AppSession.getInstance().getCredentials(this);
            if (session != null) {
                mSignUpButton.setEnabled(false);
                setProgressVisible(true);
                eventBus.post(new SessionRequestEvent(session.getUsername(), session.getPassword(), true));
            }
        } else if (mIntentData != null && mIntentExtras != null) {
            navigateToLogin();
        }
    }

    /**
     * Returns false whenever the preference read throws, so the install would count as untracked.
     */
    private boolean isInstallTracked() {
        boolean installTracked = false;
        try {
            installTracked = SharedPrefsManager.getInstance(this.getApplicationContext()).getBoolean("tracked_install", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return installTracked;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginResponseEvent responseEvent){
        if (responseEvent.isLoggedIn()) {
            onAppForeground();
        }
        mSignUpButton.setEnabled(true);
        setProgressVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ABTestResponseEvent response) {
        if (!response.isSuccess()) {
            AppLogger.info(TAG, "ERROR IN ABTEST:");
        }

        // only save this if server sends down a result.
        if (response.getAbTests().size() > 0) {
            // A local experiment that already has a stored result wins over the server's AB tests,
            // which are then thrown away.
            if (AbTestManager.isExperimentEnabled(this) && AbTestManager.getAbTestResult(getRealm()) != null) {
                AppLogger.logDebug(TAG, "Ignored AbTest results from server. Experiment enabled ");
            } else {
                AbTestManager.saveAbTests(response.getAbTestResult());
            }
        } else {
            AppLogger.info(TAG, "ABTestCallback: success ---> ignore saving to ABTestProvider since we have no results");
        }



        // For a user who is not active with the discount-dialog test on, progress stays visible
        // until SubscriptionDiscountResponseEvent arrives. Every other case goes straight to
        // landing.
        if (AbTestManager.isDiscountDialog() && !CurrentUser.isUserActive()) {
            EventBus.getDefault().post(new SubscriptionDiscountRequestEvent());
        } else {
            mSignUpButton.setEnabled(true);
            setProgressVisible(false);
            onAppForeground();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMesssageEvent(SubscriptionDiscountResponseEvent response) {
        DiscountPromoHelper.storePromo(response);

        mSignUpButton.setEnabled(true);
        setProgressVisible(false);
        onAppForeground();
    }

    protected void onAppForeground() {
        // The two checks are independent, so extras carrying both keys post two tracking events
        // before navigation.
        if(mIntentExtras!=null && mIntentExtras.containsKey("notification_type")){
            trackPushTapped(mIntentExtras);
        }
        if(mIntentExtras!=null && mIntentExtras.containsKey("RUSH_HOUR_PUSH")){
            trackRushHourPush(mIntentExtras);
        }
        navigateToLanding();
    }

    /**
     * Several replies can each call this. The isFinishing check, together with synchronized, makes
     * only the first call start LandingActivity, because finish() marks the activity as finishing.
     */
    private synchronized void navigateToLanding(){
        if (!isFinishing()) {
            Intent landingIntent = new Intent();
            landingIntent.setClass(this, LandingActivity.class);
            landingIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // getIntent() may already be the empty Intent set by trackSessionStart, in which case
            // the action forwarded is null.
            landingIntent.setAction(getIntent().getAction());
            if(mIntentExtras!=null)
                landingIntent.putExtras(mIntentExtras);
            if(mIntentData!=null)
                landingIntent.setData(mIntentData);
            finish();
            startActivity(landingIntent);
        }
    }

    /**
     * The payload is attached only when the parser returns a request. The same event object is
     * both posted and saved in PendingEventHolder.
     */
    private void trackPushTapped(Bundle extras){
        ApplicationEventTrackingRequestEvent pushTappedEvent=new ApplicationEventTrackingRequestEvent("_pushTapped");
        NotificationTrackingRequest request=NotificationBundleParser.parseNotificationBundle(extras);
        if(request!=null){
           pushTappedEvent.setPayload(request);
        }
        eventBus.post(pushTappedEvent);
        PendingEventHolder.setPendingEvent(pushTappedEvent);

    }

    private void trackRushHourPush(Bundle extras) {
        // No event is sent unless the extras carry crm_id; its value becomes the notification id.
        if(extras.containsKey("crm_id")) {
            ApplicationEventTrackingRequestEvent pushTappedEvent = new ApplicationEventTrackingRequestEvent("_RushHour_PushTapped");
            NotificationTrackingRequest request = new NotificationTrackingRequest();
            request.setNotificationId(extras.getString("crm_id"));
            request.setNotificationTypeName("RushHour_Notification");
            pushTappedEvent.setPayload(request);
            EventBus.getDefault().post(pushTappedEvent);
        }
    }

    /**
     * True only when credentials exist and both the username and the password are non-empty.
     */
    private boolean hasSavedSession(){
        AppSession.SessionCredentials session = AppSession.getInstance().getCredentials(this);
        return session!=null && !TextUtils.isEmpty(session.getUsername()) && !TextUtils.isEmpty(session.getPassword());
    }

    @OnClick
    public void onLoginClicked(View view) {
        TrackingManager.trackView("_Branding_LoginClicked");
        navigateToLogin();

    }

    /**
     * Unlike navigateToLanding, this does not finish the activity, so this screen stays on the
     * back stack under login.
     */
    private void navigateToLogin() {
        Intent loginIntent = new Intent();
        loginIntent.setClass(this, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        loginIntent.setAction(getIntent().getAction());
        if(mIntentExtras!=null)
            loginIntent.putExtras(mIntentExtras);
        if(mIntentData!=null)
            loginIntent.setData(mIntentData);
        startActivity(loginIntent);
    }

    @OnClick
    public void onSignupClicked(View view) {
        TrackingManager.trackView("_Branding_SignupClicked");
        // User data is cleared before registration starts. The redesign flag picks the imported
        // RegistrationActivity; otherwise the newonboarding one is used.
        clearUserData();
        if (AbTestManager.isEnabledByDefault()) {
            RegistrationActivity.start(this);
        }
        else {
            com.zentafen.matchlocal.flows.newonboarding.registration.RegistrationActivity.start(this);
        }
    }

    @OnClick
    public void onBrandLogoClicked() {
        String buildType = "release";
        if (buildType.toLowerCase().contains("debug")) {
            showDebugMenu();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showDebugMenu() {
        // Each RadioButton's id is its index in ServerConfig.labels, and that index is what
        // applyDebugServer saves as the environment.
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT));

        final RadioGroup radioGroup = new RadioGroup(this);
        int currentEnv = AppEnvironment.getEnvironment();
        for (int i = 0; i < ServerConfig.labels.size(); i++) {
            String s = ServerConfig.labels.get(i);
            RadioButton rb = new RadioButton(this);
            rb.setText(s);
            rb.setId(i);
            if(i == currentEnv) rb.setChecked(true);
            radioGroup.addView(rb);
        }

        ll.addView(radioGroup);

        final EditText ipInput = new EditText(this);
        ipInput.setHint("Enter IP or host name");
        ipInput.setText(AppPreferences.getCustomIpOrHost());
        ipInput.setTextColor(Color.BLACK);
        ll.addView(ipInput);

        Button serverSwitchButton = new Button(this);
        serverSwitchButton.setText("Lift off!!!");
        j.a(serverSwitchButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPreferences.setCustomIpOrHost(ipInput.getText().toString());
                ServerConfig.setCustomHost(AppPreferences.getCustomIpOrHost());
                int selectedId = radioGroup.getCheckedRadioButtonId();
                applyDebugServer(selectedId);
                dialog.dismiss();
            }
        });
        // Dismissing also applies the checked id. The Lift off button calls applyDebugServer and
        // then dismiss(), so the listener runs it a second time with the same id. If no button is
        // checked, the id is -1.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                applyDebugServer(selectedId);
            }
        });
        ll.addView(serverSwitchButton);

        Button abTestButton = new Button(this);
        abTestButton.setText("AB Tests");
        j.a(abTestButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), AbTestsExperiment.class));
            }
        });
        ll.addView(abTestButton);

        dialog.setView(ll);
        dialog.show();
    }

    /**
     * Saves the environment index, resets the API client and posts a SessionRequestEvent. Any
     * exception is only printed.
     */
    private void applyDebugServer(int selectedId) {
        try {
            AppEnvironment.saveEnvironment(selectedId);
            MatchApiClient.getInstance().reset();
            postSessionRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this returns whether the post_first_launch preference is still unset,
     * which means this is the first launch. It only reads the preference; it does not set it.
     */
    public boolean onAppBackground() {
        try {
            if(!SharedPrefsManager.getInstance(this.getApplicationContext()).getBoolean("post_first_launch",false)) {
                AppLogger.error(TAG, "");
                mFirstLaunch = true;
                AppLogger.error(TAG, "First Launch -> TRUE");
            } else {
                AppLogger.error(TAG, "First Launch -> FALSE");
                mFirstLaunch = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFirstLaunch;
    }

    private void postSessionRequest() {
        eventBus.post(new SessionRequestEvent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The set is cancelled only if onResume built one. The saved intent fields are cleared so
        // a resume without a new intent does not forward old extras or open login again.
        if (mAnimationSet != null) mAnimationSet.cancel();
        mIntentExtras=null;
        mIntentData=null;
    }

    /**
     * Makes a looping horizontal scroll from two copies of the root background. bg1 moves from 0
     * to minus the parent's width, and bg2 moves from plus its own width to 0. With a 1080 px
     * parent and bg2 just as wide, bg1 goes 0 → -1080 while bg2 goes 1080 → 0, so bg2 fills the
     * gap bg1 leaves.
     */
    private void startBackgroundAnimation() {
        mAnimationSet = new AnimationSet(true);

        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        animation.setDuration(mAnimationDuration);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());

        mBgImageView.setBackground(mRootLayout.getBackground());
        mBgImageView.setAnimation(animation);

        Animation animation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        animation2.setDuration(mAnimationDuration);
        animation2.setRepeatCount(Animation.INFINITE);
        animation2.setRepeatMode(Animation.INFINITE);
        animation2.setInterpolator(new LinearInterpolator());

        mBgImageView2.setBackground(mRootLayout.getBackground());
        mBgImageView2.setAnimation(animation2);

        mAnimationSet.addAnimation(animation);
        mAnimationSet.addAnimation(animation2);
    }

    /**
     * The same AbTestManager flag picks the layout in onCreate, so the background image and the
     * layout always match.
     */
    private int getBackgroundResId() {
        return AbTestManager.isEnabledByDefault() ? R.drawable.background : R.drawable.bg_branding;
    }

}

/*
 * The main rate-card screen. It picks a subscription address by site code and the upgrade extra,
 * appends a promo id, and loads the page in a JavaScript web view. On regional sites a
 * helper-built client and device interface report back through the SubscriptionPageListener
 * callbacks. Elsewhere, SubscriptionWebClient posts a ReceiptRequestEvent when a started URL
 * contains the user's id. The ReceiptResponseEvent is either stored (regional) or shown as a
 * dialog whose dismissal tracks success and posts UserRequestEvent. The UserResponseEvent that
 * follows saves the user, posts sticky flags, sends notifications and finishes with RESULT_OK.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.MatchResult;
import com.zentafen.android.networklib.model.response.SubscriptionConfirmationResponse;
import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.BoolHolderEvent;
import com.zentafen.matchlocal.events.EnabledEvent;
import com.zentafen.matchlocal.events.FlagHolderEvent;
import com.zentafen.matchlocal.events.ReceiptRequestEvent;
import com.zentafen.matchlocal.events.ReceiptResponseEvent;
import com.zentafen.matchlocal.events.UserRequestEvent;
import com.zentafen.matchlocal.events.UserResponseEvent;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.NotificationScheduler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.MatchWebView;
import com.zentafen.matchlocal.widget.TelLinkWebViewClient;
import com.matchlatam.femmeapp.R;

import java.text.SimpleDateFormat;

import net.singular.sdk.Singular;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscriptionActivity extends MatchActivity
        implements SubscriptionPageListener {

    private static final String logTag = SubscriptionActivity.class.getSimpleName();
    @BindView(R.id.rateWebView)
    MatchWebView mWebView;

    @BindView(R.id.progressWebView)
    ViewGroup mLoading;

    /**
     * Read from intent extras in onCreate: upgradeFlag selects the platinum URL and
     * subscribeSource suffixes the success event name in trackSubscriptionSuccess.
     */
    private boolean upgradeFlag;
    private boolean onboardingFlag;
    private String subscribeSource;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_subscription);

        // These defaults make both flags false when the extras are absent.
        Boolean upgrade = false;
        Boolean oboard = false;

        String subscribePromo = getIntent().getStringExtra("promoid");
        upgradeFlag = getIntent().getBooleanExtra("upgrade",upgrade);
        onboardingFlag = getIntent().getBooleanExtra("onboarding",oboard);
        int siteCode = SiteUtils.getSiteCode();
        subscribeSource = getIntent().getStringExtra("SUBSCRIBE_SOURCE");

        String subUrl;
        // Site code 1 uses CurrentUser.getUserEmail as the page address. Every other code builds
        // it through SubscriptionUrls from the user's photo URL, using the platinum builder when
        // the upgrade extra is set.
        if(siteCode == 1)
        {
            subUrl = CurrentUser.getUserEmail();
        }
        else
        {
            String userPhotoUrl = CurrentUser.getUserPhotoUrl();
            if(upgradeFlag)
            {
                subUrl = SubscriptionUrls.buildPlatinumUrl(siteCode,userPhotoUrl);
            }
            else
            {
                subUrl = SubscriptionUrls.buildSubscriptionUrl(siteCode, userPhotoUrl);
            }
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Regional sites get the helper-built client, which is passed this activity both as the
        // context and as the page listener; all other sites use the local SubscriptionWebClient.
        mWebView.setWebViewClient(FeatureToggle.isAnyRegionalSite() ? SubscriptionWebHelper.createWebViewClient(this,
                this) : new SubscriptionWebClient());

        // The device interface is added whichever client was chosen.
        SubscriptionWebHelper.addDeviceInterface(mWebView, this);
        UserAccount user = CurrentUser.getCurrentUser();

        // The intent's promo id takes precedence. The user's stored promo id is used only when the
        // extra is null or empty, and a null user leaves it unset.
        if(TextUtils.isEmpty(subscribePromo))
        {
            if(user != null)
            {
                subscribePromo = user.getPromoId();
            }
        }
        if(!TextUtils.isEmpty(subscribePromo))
        {
        	// Joined with '&', so the promo becomes one more query parameter: a base of ...?a=1
        	// with promo 42 gives ...?a=1&promoid=42.
        	subUrl += ("&promoid=" + subscribePromo);
        }

        AppLogger.debug(logTag, "mWebView.loadUrl: " + subUrl);
        mLoading.setVisibility(View.VISIBLE);
        setProgressVisible(true);
        mWebView.loadUrl(subUrl);

        // The onboarding extra only changes which view name is tracked; the page that loads is the
        // same.
        if (onboardingFlag) {
            TrackingManager.trackAction("_New_Onboarding_Seek_RateCard_Viewed");
        } else {
            TrackingManager.trackAction("_SubscriptionScreen_RateCardViewed");
        }

        Singular.trackEvent("_Ratecard_view");

    }

    @Override
    protected void onDestroy() {
        TrackingManager.popViewId();
        super.onDestroy();
    }

    private class SubscriptionWebClient extends TelLinkWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A constant false keeps every link inside this web view, and the superclass version
            // of this method is not called.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mLoading.setVisibility(View.GONE);
            setProgressVisible(false);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // Track page loads for onboarding
            if(url.contains("subscribe2.aspx"))
            {
                TrackingManager.trackView("_New_Onboarding_Seek_RateCard_Continue");
            }

            //If Success
            if(url.contains(CurrentUser.getUserId())){
                EventBus.getDefault().post(new ReceiptRequestEvent());
            }
            else
            {
                mLoading.setVisibility(View.VISIBLE);
                setProgressVisible(true);
            }
        }
    }

    /**
     * Reached after the receipt dialog is dismissed, or through trackSessionStart. Non-regional
     * sites log the success event, with subscribeSource appended when present: a source of
     * "banner" gives "_SubscriptionScreen_SubscriptionSuccess_banner". Regional sites instead set
     * the launch counter to 1. Both paths post UserRequestEvent.
     */
    private void trackSubscriptionSuccess() {
        ((MatchApplication) getApplicationContext()).getMobileAppTracker().measureAction(("subscription"));
        if(!FeatureToggle.isAnyRegionalSite())
        {

            if (subscribeSource == null)
            {
                TrackingManager.trackEvent("_SubscriptionScreen_SubscriptionSuccess");
            }
            else
            {
                TrackingManager.trackEvent("_SubscriptionScreen_SubscriptionSuccess" + "_" + subscribeSource);
            }

        }

        if(FeatureToggle.isAnyRegionalSite())
        {
            AppPreferences.setAppLaunchCounter(1);
        }

        EventBus.getDefault().post(new UserRequestEvent());
    }

    @Override
    public void onBackPressed()
    {
        // Back walks the web history first. At the first page it starts LandingActivity without
        // calling super.onBackPressed, so this activity is not finished here.
        if (mWebView.canGoBack()){
            mWebView.goBack();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LandingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            AppLogger.debug(logTag, "Sending user to Landing");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UserResponseEvent event)
    {
        // The user is saved only when the event carries one. The sticky events, notifications and
        // result are sent either way.
        if(event != null && event.getUser()!=null)
        {
            CurrentUser.saveCurrentUser(event.getUser());
        }
        AppLogger.info(logTag, "UserResponseEvent, Is User subscribed" + CurrentUser.isUserActive());
        // Sticky posts are kept by the bus, so subscribers that register later still receive these
        // flags.
        EventBus.getDefault().postSticky(new FlagHolderEvent(true));
        EventBus.getDefault().postSticky(new EnabledEvent(true));
        EventBus.getDefault().postSticky(new BoolHolderEvent(true));
        NotificationScheduler.sendAllNotifications();
        // A caller that started this screen with startActivityForResult receives RESULT_OK before
        // the activity closes.
        this.setResult(RESULT_OK);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReceiptResponseEvent event) {
        AppLogger.info(logTag, "ReceiptResponseEvent");
        // Regional sites only store the receipt and show no dialog here. In the shown code,
        // trackSubscriptionSuccess is then reached only through trackSessionStart.
        if (FeatureToggle.isAnyRegionalSite()) {
            SubscriptionConfirmationResponse subscriptionConfirmationResponse =
                    (SubscriptionConfirmationResponse) event.getResult();
            AppPreferences.setSubscriptionReceipt(subscriptionConfirmationResponse);
        } else {
            CurrentUser.flagCurrentUser();
            showReceiptDialog(event.getResult());
        }
    }

    private void showReceiptDialog(MatchResult response)
    {
        final SubscriptionConfirmationResponse receipt = (SubscriptionConfirmationResponse) response;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String confirmationPrompt = getString(R.string.confirmation_number) + " ";
        String datePrompt = getString(R.string.transaction_date) + " ";
        String paidPrompt = getString(R.string.currently_paid_through) + " ";

        SimpleDateFormat train = new SimpleDateFormat("MM/dd/yyyy");

        // Both dates are parsed from JSON form by DateUtils2 and written as MM/dd/yyyy using the
        // default locale.
        String dateStr = train.format(DateUtils2.parseJsonDate(receipt.getConfirmation().getTransactionDate()));
        String paidStr = train.format(DateUtils2.parseJsonDate(receipt.getConfirmation().getPaidThroughDate()));

        builder.setPositiveButton(getString(R.string.ok), null);
       // Each prompt already ends with a space and one more is added, so there are two spaces
       // between each label and its value. The blocks are separated by blank lines.
       builder.setMessage(receipt.getConfirmation().getMessage() + "\n\n" +confirmationPrompt + " " +
                receipt.getConfirmation().getConfirmationNumber() + "\n\n" + datePrompt + " " + dateStr + "\n\n"
               + paidPrompt + " " + paidStr);


        AlertDialog dialog = builder.create();

        // Every kind of dismissal triggers success tracking, not only the OK button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(final DialogInterface dialog) {
                trackSubscriptionSuccess();
            }
        });

        dialog.show();
    }

    @Override
    public void onAppForeground(){
        mLoading.setVisibility(View.VISIBLE);
        setProgressVisible(true);
    }

    @Override
    public void onAppBackground(){
        mLoading.setVisibility(View.GONE);
        setProgressVisible(false);
    }

    @Override
    public void trackSessionStart(){
        trackSubscriptionSuccess();
    }

    @Override
    public void getDialog() {
        // Hide the web view
        mWebView.setVisibility(View.INVISIBLE);
    }
}

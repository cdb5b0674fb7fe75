/*
 * Shows the phone add-on purchase page in a WebView. Once the page navigates to a URL containing
 * /mymatch.aspx, it records the add-on status, fires tracking, requests fresh user data and moves
 * on to PhoneVerificationActivity. The page URL is built from the current user's free-trial link
 * host plus their auth token. The inner web client drives the loading indicators and detects the
 * exit page. start launches the activity for result with request code 721, and a UserResponseEvent
 * sets RESULT_OK and closes it.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.UserRequestEvent;
import com.zentafen.matchlocal.events.UserResponseEvent;
import com.zentafen.matchlocal.events.EmptyMarkerEvent;
import com.zentafen.matchlocal.flows.matchtalk.PhoneVerificationActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.MatchWebView;
import com.zentafen.matchlocal.widget.TelLinkWebViewClient;
import com.matchlatam.femmeapp.R;

import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchTalkPurchaseActivity extends MatchActivity {

    private static final String TAG = MatchTalkPurchaseActivity.class.getSimpleName();
    @BindView(R.id.rateWebView)
    MatchWebView mWebView;
    @BindView(R.id.progressWebView)
    ViewGroup mLoading;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_subscription);

        // Settings and client are applied before loadUrl, so the first page load already runs with
        // JavaScript and reports to MatchTalkWebClient.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new MatchTalkWebClient());

        UserAccount currentUser = CurrentUser.getCurrentUser();
        try {
            // Only the protocol and host (with its port) of the free-trial link are kept, and the path is
            // replaced. A malformed link leaves the page empty and the spinner hidden.
            URL url = new URL(currentUser.getFreeTrialLink());

            mLoading.setVisibility(View.VISIBLE);
            setProgressVisible(true);
            // The loaded URL is protocol, "://", the link's authority (host plus any port), then
            // the fixed matchPhone path with the raw auth token as mobileToken.
            mWebView.loadUrl(url.getProtocol() + "://" + url.getAuthority() + String.format("/subscribe/addon/index/matchPhone?mobileToken=%s", currentUser.getAuthToken()));
            // The log copy masks the token as *** and uses getHost, so it omits any port that the
            // loaded URL keeps.
            AppLogger.debug(TAG, url.getProtocol() + "://" + url.getHost() + String.format("/subscribe/addon/index/matchPhone?mobileToken=%s", "***"));
        } catch (MalformedURLException e) {
            // Intentionally left empty
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, not only on the first creation.
        TrackingManager.trackAction("_MPratecard_Viewed");
    }

    /**
     * POSTING delivers on the thread that posted the event; RESULT_OK set before finish is what
     * the caller of start receives under request code 721.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UserResponseEvent userResponseEvent) {
        AppLogger.info(TAG, "UserResponseEvent");
        setResult(RESULT_OK);
        finish();
    }

    private class MatchTalkWebClient extends TelLinkWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG, "onPageFinished()");
            mLoading.setVisibility(View.GONE);
            setProgressVisible(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only the part before the first '?' is logged, which keeps the query string with the
            // token out of the log.
            Log.i(TAG, "onPageStarted(): " + url.split("\\?")[0]);
            // Unlike onPageFinished, this shows only the overlay and leaves setProgressVisible
            // untouched.
            mLoading.setVisibility(View.VISIBLE);

            // A plain substring test anywhere in the URL, so any page whose address contains this
            // path triggers the hand-off.
            if (url.contains("/mymatch.aspx")) {
                MatchTalkPurchaseActivity.this.onAppBackground();
            }
        }
    }

    /**
     * Runs the post-purchase hand-off in order: store MTALK_STATUS as false and post
     * EmptyMarkerEvent, record the subscription measure and tracking event, post UserRequestEvent,
     * then open PhoneVerificationActivity and finish this screen.
     */
    private void onAppBackground() {
        // Save MatchTalk Status
        try {
            // Any exception from the prefs write or the post is swallowed, so the tracking and
            // navigation steps below still run.
            SharedPrefsManager.getInstance(this).putBoolean("MTALK_STATUS", false);
            EventBus.getDefault().post(new EmptyMarkerEvent());
        } catch (Exception e) {
        }

        ((MatchApplication) getApplicationContext()).getTracker().measureAction("subscription");

        TrackingManager.trackEvent("_MPpurchaseconfirmation_ClickedContinue");

        EventBus.getDefault().post(new UserRequestEvent());

        Intent intent = new Intent(this, PhoneVerificationActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * context must be a MatchActivity because it is cast to call startActivityForResult; the
     * result arrives there with request code 721.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MatchTalkPurchaseActivity.class);
        ((MatchActivity) context).startActivityForResult(intent, 721);
    }

    @Override
    protected void onDestroy() {
        // The tracking view id is popped before super.onDestroy runs.
        TrackingManager.popViewId();
        super.onDestroy();
    }
}

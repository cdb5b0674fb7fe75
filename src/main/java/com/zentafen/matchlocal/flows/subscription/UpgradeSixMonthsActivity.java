/*
 * Shows the six-month upgrade offer in a JavaScript web view, at an address built from the user's
 * free-trial link, auth token, tracking id and banner id. UpgradeWebClient tracks the
 * upgrade-click page, posts a ReceiptRequestEvent when the confirmation page starts, and otherwise
 * shows the spinner until the page finishes. The ReceiptResponseEvent is shown as a receipt
 * dialog, and dismissing it finishes the activity.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.MatchResult;
import com.zentafen.android.networklib.model.response.SubscriptionConfirmationResponse;
import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.ReceiptRequestEvent;
import com.zentafen.matchlocal.events.ReceiptResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingIds;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.MatchWebView;
import com.zentafen.matchlocal.widget.TelLinkWebViewClient;
import com.matchlatam.femmeapp.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeSixMonthsActivity extends MatchActivity {

    /**
     * Assigned by UpgradeSixMonthsActivity_ViewBinding, so null until the layout is bound in
     * onCreate.
     */
    @BindView(R.id.rateWebView)
    MatchWebView mWebView;

    @BindView(R.id.progressWebView)
    ViewGroup mLoading;

    private static final String logTag = UpgradeSixMonthsActivity.class.getSimpleName();

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_subscription);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new UpgradeWebClient());

        UserAccount user = CurrentUser.getCurrentUser();

        URL url;
        try {
            // Only the protocol and host (with its port) of the free-trial link are reused. The path becomes the
            // member-upgrade page carrying the token, tracking id and banner id.
            url = new URL(user.getFreeTrialLink());
            // The tracking and banner ids go into the address as returned. Only the token is
            // masked in the log line below.
            String trackingId = TrackingIds.getTrackingId(this);
            String bannerId = TrackingIds.getBannerId(this);
            mWebView.loadUrl(url.getProtocol() + "://" + url.getAuthority() +
                    String.format("/subscribe/upsell/memberUpgrade/?MobileToken=%s&TrackingID=%s&BannerID=%s",
                            user.getAuthToken(), trackingId, bannerId));
            // The mobile token is masked so it never reaches the log
            AppLogger.info(logTag, url.getProtocol() + "://" + url.getHost() +
                    String.format("/subscribe/upsell/memberUpgrade/?MobileToken=%s&TrackingID=%s&BannerID=%s",
                            "***", trackingId, bannerId));

        } catch (MalformedURLException e) {
        }

        // Outside the try, so the impression is tracked even when the free-trial link is malformed
        // and no page loads.
        TrackingManager.trackAction("_UpgradetoSixMonth_RCImpression");

    }

    @Override
    protected void onDestroy() {
        // Pops the tracking view id before the superclass teardown runs.
        TrackingManager.popViewId();
        super.onDestroy();
    }

    private class UpgradeWebClient extends TelLinkWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            mLoading.setVisibility(View.GONE);
            setProgressVisible(false);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // Only the last branch shows the spinner, so neither the upgrade-click page nor the
            // confirmation page turns it on. The confirmation page is matched by its path alone.
            if (url.contains("/subscribe/subscribe2.aspx")) {
                TrackingManager.trackView("_UpgradetoSixMonth_UpgradeNow_Clicked");
            } else if (url.contains("/subscribe/subconfirm.aspx")) {
                EventBus.getDefault().post(new ReceiptRequestEvent());
            } else {
                mLoading.setVisibility(View.VISIBLE);
                setProgressVisible(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReceiptResponseEvent event) {
        showReceiptDialog(event.getResult());
    }

    private void showReceiptDialog(MatchResult response) {
        // The purchase is tracked as soon as the dialog is built, so it counts even if the dialog
        // is never dismissed.
        TrackingManager.trackEvent("_SubscriptionUpgrade_Purchased_FromUpgradetoSixMonthRC_Variant");
        final SubscriptionConfirmationResponse receipt = (SubscriptionConfirmationResponse) response;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String datePrompt = getString(R.string.transaction_date) + " ";
        SimpleDateFormat train = new SimpleDateFormat("MM/dd/yyyy");

        String dateStr = train.format(DateUtils2.parseJsonDate(receipt.getConfirmation().getTransactionDate()));

        builder.setPositiveButton(getString(R.string.ok), null);
        // The prompt already ends with a space and one more is added, so there are two spaces
        // between label and date, then a trailing blank line.
        builder.setMessage(receipt.getConfirmation().getMessage() + "\n\n" + datePrompt + " " + dateStr + "\n\n");


        AlertDialog dialog = builder.create();

        // Any dismissal closes the screen. No UserRequestEvent is posted here, so this screen does
        // not refresh the user.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                finish();
            }
        });

        dialog.show();
    }

}

/*
 * Shows the Private Mode rate card in a WebView and turns a completed web purchase into app state
 * and a confirmation dialog. The web client watches page starts for the purchase confirmation URL
 * and then posts ReceiptRequestEvent. The matching ReceiptResponseEvent arrives in onMessageEvent,
 * which stores the Private Mode flags, posts SubscriptionSuccessEvent and shows the receipt.
 * Dismissing that dialog, by the OK button or otherwise, finishes the activity.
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
import com.zentafen.android.networklib.model.response.SubscriptionConfirmationResponse;
import com.zentafen.android.networklib.model.response.MatchResult;
import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.ReceiptRequestEvent;
import com.zentafen.matchlocal.events.ReceiptResponseEvent;
import com.zentafen.matchlocal.events.SubscriptionSuccessEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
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

public class PrivateModePurchaseActivity extends MatchActivity {

    private static final String TAG = PrivateModePurchaseActivity.class.getSimpleName();
    @BindView(R.id.rateWebView)
    MatchWebView mWebView;
    @BindView(R.id.progressWebView)
    ViewGroup mLoading;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_subscription);

        // Tracked once per creation, before the page starts loading.
        TrackingManager.trackAction("_PrivateModeScreen_RateCardViewed");

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new PrivateModeWebClient());

        UserAccount currentUser = CurrentUser.getCurrentUser();
        try {
            URL url = new URL(currentUser.getFreeTrialLink());

            mLoading.setVisibility(View.VISIBLE);
            setProgressVisible(true);
            // Only the protocol and host (with its port) of the free-trial link are reused. mobiret points back to
            // purchaseconfirm.aspx, which onPageStarted watches for. A malformed link loads
            // nothing.
            mWebView.loadUrl(url.getProtocol() + "://" + url.getAuthority() + String.format("/subscribe/offers/privatemoderatecardmobile/?mobiret=/subscribe/purchaseconfirm.aspx&MobileToken=%s", currentUser.getAuthToken()));
            // Masked copy for the debug log; getHost omits any port that the loaded URL keeps
            // through getAuthority.
            AppLogger.debug(TAG, url.getProtocol() + "://" + url.getHost() + String.format("/subscribe/offers/privatemoderatecardmobile/?mobiret=/subscribe/purchaseconfirm.aspx&MobileToken=%s", "***"));
        } catch (MalformedURLException e) {
            // Intentionally left empty
        }
    }

    @Override
    protected void onDestroy() {
        TrackingManager.popViewId();
        super.onDestroy();
    }

    /**
     * Delivered on the posting thread, so the dialog is built on whichever thread posted the
     * response.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReceiptResponseEvent receiptResponseEvent) {
        AppLogger.info(TAG, "ReceiptResponseEvent");
        showSubscriptionSuccessDialog(receiptResponseEvent.getResult());
    }

    /**
     * The result is cast to SubscriptionConfirmationResponse without a check. The message is the
     * confirmation text, a blank line, the transaction_date label, two spaces (one from str, one
     * added here), the date as MM/dd/yyyy, and a trailing blank line.
     */
    private void showSubscriptionSuccessDialog(MatchResult matchResult) {
        AppLogger.info(TAG, "showSubscriptionSuccessDialog");
        // Save Private Mode Status
        AppPreferences.setProfileFlag(true);
        // The profile flag and visibility value 2 are stored before any UI appears, so they are
        // saved even if the dialog is never dismissed.
        AppPreferences.setUserVisibility(2);
        EventBus.getDefault().post(new SubscriptionSuccessEvent());
        SubscriptionConfirmationResponse subscriptionConfirmationResponse = (SubscriptionConfirmationResponse) matchResult;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String str = getString(R.string.transaction_date) + " ";
        // The parsed transaction date is formatted as month/day/year using the device's default
        // locale.
        String strDate = new SimpleDateFormat("MM/dd/yyyy").format(DateUtils2.parseJsonDate(subscriptionConfirmationResponse.getConfirmation().getTransactionDate()));
        // The OK button has no listener of its own; it only dismisses, which runs the dismiss
        // listener below.
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setMessage(subscriptionConfirmationResponse.getConfirmation().getMessage() + "\n\n" + str + " " + strDate + "\n\n");
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, including back press or cancel, so the activity always
                // closes once the dialog goes away.
                finish();
            }
        });
        dialog.show();
    }

    private class PrivateModeWebClient extends TelLinkWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides both indicators shown in onCreate; this client's onPageStarted does not show
            // them again for later pages.
            mLoading.setVisibility(View.GONE);
            setProgressVisible(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Substring test: a page start on the confirmation path carrying a trxid is taken as
            // the signal that the purchase went through.
            if (url.contains("subscribe/purchaseconfirm.aspx?trxid=")) {
                /* Purchase confirmed: request the receipt */
                EventBus.getDefault().post(new ReceiptRequestEvent());
            }
        }
    }
}

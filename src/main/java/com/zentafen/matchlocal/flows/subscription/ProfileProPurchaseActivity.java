/*
 * Shows the Profile Pro offer in a WebView and detects the purchase confirmation page. After that
 * it shows a receipt dialog and records which screen the purchase started from. navigateFrom is
 * read once from the launching intent. When the confirmation URL starts loading, the web client
 * posts ReceiptRequestEvent and ProfileProPurchasesStatusRequestEvent, and onMessageEvent answers
 * the ReceiptResponseEvent. Dismissing the dialog finishes the activity.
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
import com.zentafen.matchlocal.events.ProfileProPurchasesStatusRequestEvent;
import com.zentafen.matchlocal.events.ReceiptRequestEvent;
import com.zentafen.matchlocal.events.ReceiptResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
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

public class ProfileProPurchaseActivity extends MatchActivity {

    private static final String TAG = ProfileProPurchaseActivity.class.getSimpleName();
    @BindView(R.id.rateWebView)
    MatchWebView mWebView;
    @BindView(R.id.progressWebView)
    ViewGroup mLoading;
    /**
     * Entry point code from the PROFILE_PRO_NAVIGATE_FROM extra. Values 1 to 4 map to tracked
     * sources; 0, which is also the default when the extra is absent, and any other value are only
     * logged.
     */
    private int navigateFrom;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_subscription);

        TrackingManager.trackAction("_ProfileProScreen");
        // Read before the page loads, so the value stays fixed for the whole purchase.
        navigateFrom = getIntent().getIntExtra("PROFILE_PRO_NAVIGATE_FROM", 0);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new ProfileProWebClient());

        UserAccount currentUser = CurrentUser.getCurrentUser();
        try {
            URL url = new URL(currentUser.getFreeTrialLink());

            mLoading.setVisibility(View.VISIBLE);
            setProgressVisible(true);
            // Only the protocol and host (with its port) of the free-trial link are kept, followed by the Profile
            // Pro offer path. A malformed link loads nothing.
            mWebView.loadUrl(url.getProtocol() + "://" + url.getAuthority() + String.format("/subscribe/offers/profilepromobile/?mobiret=/subscribe/purchaseconfirm.aspx&MobileToken=%s", currentUser.getAuthToken()));
            // Masked copy for the debug log; getHost omits any port that the loaded URL keeps.
            AppLogger.debug(TAG, url.getProtocol() + "://" + url.getHost() + String.format("/subscribe/offers/profilepromobile/?mobiret=/subscribe/purchaseconfirm.aspx&MobileToken=%s", "***"));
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
     * The dialog is shown first and source tracking follows at once, because show returns without
     * waiting for the user to dismiss.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReceiptResponseEvent receiptResponseEvent) {
        showSubscriptionSuccessDialog(receiptResponseEvent.getResult());
        // Example: extra 2 tracks _ProfilePro_Purchased_From_MeDashboard, while extra 7 only logs
        // "undefined path: 7".
        switch (navigateFrom) {
            case 1:
                TrackingManager.trackEvent("_ProfilePro_Purchased_From_NavDrawer");
                break;
            case 2:
                TrackingManager.trackEvent("_ProfilePro_Purchased_From_MeDashboard");
                break;
            case 3:
                TrackingManager.trackEvent("_ProfilePro_Purchased_From_Home");
                break;
            case 4:
                TrackingManager.trackEvent("_ProfilePro_Purchased_From_MeDashboard_MoreAboutYou");
                break;
            case 0:
                AppLogger.info(TAG, "Profile Pro purchased from unknown path");
                break;
            default:
                AppLogger.info(TAG, "Profile Pro purchased from undefined path: " + navigateFrom);
        }
    }

    /**
     * Builds the same receipt message as the Private Mode screen but stores no flags and posts no
     * success event; the cast assumes the result is a SubscriptionConfirmationResponse.
     */
    private void showSubscriptionSuccessDialog(MatchResult matchResult) {
        SubscriptionConfirmationResponse subscriptionConfirmationResponse = (SubscriptionConfirmationResponse) matchResult;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String str = getString(R.string.transaction_date) + " ";
        // The parsed transaction date is formatted as month/day/year in the device's default
        // locale.
        String strDate = new SimpleDateFormat("MM/dd/yyyy").format(DateUtils2.parseJsonDate(subscriptionConfirmationResponse.getConfirmation().getTransactionDate()));
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setMessage(subscriptionConfirmationResponse.getConfirmation().getMessage() + "\n\n" + str + " " + strDate + "\n\n");
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal, including back press or cancel, closes the activity.
                finish();
            }
        });
        dialog.show();
    }

    private class ProfileProWebClient extends TelLinkWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides both indicators shown in onCreate; this client never shows them again for
            // later pages.
            mLoading.setVisibility(View.GONE);
            setProgressVisible(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Both requests go out on the same page start; this class handles only the receipt
            // response.
            if (url.contains("subscribe/purchaseconfirm.aspx?trxid=")) {
                /* Purchase confirmed: request the receipt and the purchase status */
                EventBus.getDefault().post(new ReceiptRequestEvent());
                EventBus.getDefault().post(new ProfileProPurchasesStatusRequestEvent());
            }
        }
    }
}

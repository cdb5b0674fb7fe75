/*
 * Shows the reply-for-free offer page in a web view and turns a finished purchase into an app-side
 * subscription update. onCreate builds the offer address from the current user's free-trial link
 * and auth token and loads it with JavaScript on. The inner web client hides the spinner when each
 * page finishes and posts a ReceiptRequestEvent once navigation reaches the purchase-confirmation
 * page. The ReceiptResponseEvent that returns on the bus is shown as a dialog. Dismissing it
 * clears RFF_STATUS, records tracking and posts a UserRequestEvent, and the UserResponseEvent that
 * follows closes the activity.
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
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.ReceiptRequestEvent;
import com.zentafen.matchlocal.events.ReceiptResponseEvent;
import com.zentafen.matchlocal.events.SubscriptionCompletedEvent;
import com.zentafen.matchlocal.events.UserRequestEvent;
import com.zentafen.matchlocal.events.UserResponseEvent;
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

public class RFFPurchaseActivity extends MatchActivity {

    /**
     * Both views are assigned by RFFPurchaseActivity_ViewBinding from the inflated layout, so they
     * are null until the content view is bound in onCreate.
     */
    @BindView(R.id.rateWebView)
    MatchWebView mWebView;

    @BindView(R.id.progressWebView)
    ViewGroup mLoading;


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to come first because mWebView is only assigned by it and is configured on
        // the next line.
        setContentViewWithButterKnife(R.layout.activity_subscription);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new PurchaseWebClient());

        UserAccount user = CurrentUser.getCurrentUser();
        URL url;
        try
        {
            url = new URL(user.getFreeTrialLink());
            // The spinner shown here stays up until PurchaseWebClient.onPageFinished hides it.
            mLoading.setVisibility(View.VISIBLE);
            setProgressVisible(true);
            mWebView.loadUrl(url.getProtocol() + "://" + url.getAuthority() + String.format("/subscribe/offers/replyforfreeratecardmobile/?mobiret=/subscribe/purchaseconfirm.aspx&MobileToken=%s", user.getAuthToken()));
            // The mobile token is masked so it never reaches the log
            AppLogger.debug("RFFPurchaseActivity", url.getProtocol() + "://" + url.getHost() + String.format("/subscribe/offers/replyforfreeratecardmobile/?mobiret=/subscribe/purchaseconfirm.aspx&MobileToken=%s", "***"));
        } catch (MalformedURLException e)
        {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume rather than once in onCreate, so each return to the screen
        // counts as another rate-card view.
        TrackingManager.trackAction("_RffScreen_RateCardViewed");
    }


    /**
     * POSTING delivers on the thread that posted the response, so the dialog in showReceiptDialog
     * is built on that same thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReceiptResponseEvent event) {
        AppLogger.info("RFFPurchaseActivity", "ReceiptResponseEvent");
        // showReceiptDialog casts this result to SubscriptionConfirmationResponse, so a result of
        // any other type throws ClassCastException there.
        showReceiptDialog(event.getResult());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UserResponseEvent event) {
        AppLogger.info("RFFPurchaseActivity", "UserResponseEvent");
        // Any UserResponseEvent delivered here closes the screen, not only the one answering the
        // request posted by completeSubscription.
        finish();
    }

    private class PurchaseWebClient extends TelLinkWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            mLoading.setVisibility(View.GONE);
            setProgressVisible(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Matching the trxid marker means only a confirmation address that carries a
            // transaction id asks for the receipt; other pages only affect the spinner through
            // onPageFinished.
            if (url.contains("subscribe/purchaseconfirm.aspx?trxid=")) {
                EventBus.getDefault().post(new ReceiptRequestEvent());
            }
        }
    }
    /**
     * Runs from the receipt dialog's dismiss listener. Clearing the preference and posting
     * SubscriptionCompletedEvent sit inside a catch-all, so a failure there still lets tracking
     * and the user refresh run.
     */
    private void completeSubscription()
    {
        try{
            SharedPrefsManager.getInstance(RFFPurchaseActivity.this).putBoolean("RFF_STATUS",false);
            EventBus.getDefault().post(new SubscriptionCompletedEvent());
        } catch (Exception e)
        {
        }
        ((MatchApplication) getApplicationContext()).getMobileAppTracker().measureAction(("subscription"));
        TrackingManager.trackEvent("_RffScreen_SubscriptionSuccess");
        // The refreshed user returns as a UserResponseEvent, which finishes this activity.
        EventBus.getDefault().post(new UserRequestEvent());
    }

    private void showReceiptDialog(MatchResult response)
    {
        final SubscriptionConfirmationResponse receipt = (SubscriptionConfirmationResponse) response;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String datePrompt = getString(R.string.transaction_date) + " ";

        SimpleDateFormat train = new SimpleDateFormat("MM/dd/yyyy");

        // The transaction date arrives in JSON date form, is parsed by DateUtils2, and is written
        // as MM/dd/yyyy using the default locale.
        String dateStr = train.format(DateUtils2.parseJsonDate(receipt.getConfirmation().getTransactionDate()));

        // With a null listener the OK button only dismisses, and all follow-up work is left to the
        // dismiss listener.
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setMessage(receipt.getConfirmation().getMessage() + "\n\n" +datePrompt + " " + dateStr + "\n\n");


        AlertDialog dialog = builder.create();

        // OK, the back key and any other dismissal all run completeSubscription, so the
        // subscription is completed however the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                completeSubscription();
            }
        });

        dialog.show();
    }

}

/*
 * WebView client that watches subscription page navigation and turns URL patterns into app
 * actions. shouldOverrideUrlLoading replaces certain regional-site URLs with the site's
 * subscription page. onPageStarted tests the URL against substrings in a fixed order and,
 * depending on the match, posts UserRequestEvent or ReceiptRequestEvent, opens an external payment
 * link, or notifies the listener. onPageFinished always calls onAppBackground. The
 * receiptRequested flag links two page starts: a pay page marks reply-for-free active only after a
 * user-id URL has requested a receipt.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.events.ReceiptRequestEvent;
import com.zentafen.matchlocal.events.UserRequestEvent;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.TelLinkWebViewClient;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionWebViewClient extends TelLinkWebViewClient {
    private SubscriptionPageListener callback;
    private Context context;
    /**
     * Set to true when a page containing the user id starts, and never cleared within this client.
     */
    private boolean receiptRequested;

    public SubscriptionWebViewClient(Context context, SubscriptionPageListener callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the original URL, because the rebuilt
        // subscription page is loaded instead. Returning false lets the original URL load
        // normally.
        if (FeatureToggle.isAnyRegionalSite()) {
            if (url.contains("upgrade/pending/cancel")) {
                view.loadUrl(SubscriptionUrls.buildSubscriptionUrl(
                        SiteUtils.getSiteCode(), CurrentUser.getUserPhotoUrl()));
                return true;
            }

            // On MatchLatam, pages matching subscribe/subscribe.aspx are also replaced with the
            // site's own template.
            if (FeatureToggle.isMatchLatam() && url.contains("subscribe/subscribe.aspx")) {
                view.loadUrl(SubscriptionUrls.buildSubscriptionUrl(
                        SiteUtils.getSiteCode(), CurrentUser.getUserPhotoUrl()));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Branches are tested in order, so a URL that matches an earlier substring never reaches
        // the user-id checks below.
        if (url.contains("mymatch/index")) {
            callback.trackSessionStart();
        } else if (url.contains("upgrade/pending/keep") || url.contains("search/index") ||
                url.contains("connect/connections") || url.contains("upgrade/undefined")) {
            EventBus.getDefault().post(new UserRequestEvent());
        } else if (url.contains("meiosdepagamentobradesco")) {
            // A trailing dot is percent-encoded, so a URL ending "x." becomes "x%2E". Loading then
            // stops and the URL opens in an external viewer.
            String validUrl = url.endsWith(".") ? url.substring(0, url.length() - 1) + "%2E" : url;
            view.stopLoading();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse(validUrl));
            context.startActivity(sendIntent);
        } else {
            // A user-id URL sets receiptRequested here, and the pay-page branch below requires
            // that flag. Because this check comes first, a pay URL that also contains the id takes
            // this branch.
            if (url.contains(CurrentUser.getUserId())) {
                receiptRequested = true;
                EventBus.getDefault().post(new ReceiptRequestEvent());
                callback.onAppForeground();
            } else if (url.contains("upgrade/mobile/pay") && receiptRequested) {
                // Marks reply-for-free active locally under the same key SubscriptionManager
                // writes from server responses, then refreshes the user.
                SharedPrefsManager.getInstance(context).putBoolean("RFF_STATUS", true);
                EventBus.getDefault().post(new UserRequestEvent());
                callback.getDialog();
            } else if (url.contains("subscribe2.aspx")) {
                TrackingManager.trackView("_New_Onboarding_Seek_RateCard_Continue");

                if (url.contains(CurrentUser.getUserId())) {
                    EventBus.getDefault().post(new ReceiptRequestEvent());
                } else {
                    callback.onAppForeground();
                }
            } else if (url.contains(CurrentUser.getUserId())) {
                EventBus.getDefault().post(new ReceiptRequestEvent());
            } else {
                callback.onAppForeground();
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every finished page, whichever branch onPageStarted took.
        callback.onAppBackground();
    }
}

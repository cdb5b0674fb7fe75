/*
 * Static factory helpers for subscription web screens. One wraps a page listener in a
 * SubscriptionWebViewClient. The other exposes a TrackedBoletoBridge to page JavaScript under the
 * name Device.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.content.Context;
import android.webkit.WebView;

import com.zentafen.matchlocal.widget.TelLinkWebViewClient;

public class SubscriptionWebHelper {

    protected static TelLinkWebViewClient createWebViewClient(Context ctx,
                                                              SubscriptionPageListener callback) {
        return new SubscriptionWebViewClient(ctx, callback);
    }

    protected static void addDeviceInterface(WebView webView, Context context) {
        Object trackingBridge = new TrackedBoletoBridge(context);
        webView.addJavascriptInterface(trackingBridge, "Device");
    }
}

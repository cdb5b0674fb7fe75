package com.zentafen.matchlocal.widget;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Keeps tel: links (phone numbers) from being loaded in the WebView
public class TelLinkWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix check is case-sensitive. Returning true means the WebView does nothing with
        // the link.
        if (url.startsWith("tel:")) {
            // the WebView does not load tel: links
            return true;
        } else {
            // every other link loads in the WebView
            return false;
        }
    }

    @Override
    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {
        // The default implementation cancels the load on any SSL error.
        super.onReceivedSslError(view, handler, error);
    }
}

/*
 * Shows the safety tips page in a web view with JavaScript, wide viewport and zoom enabled,
 * loading the address held in the safety_tips_url string resource. A loading overlay and the
 * progress indicator are turned on before the load starts. LoadingWebViewClient turns them off
 * when a page finishes. The home arrow and back both leave through discardChanges.
 */
package com.zentafen.matchlocal.flows.settings;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.MatchWebView;
import com.zentafen.matchlocal.widget.TelLinkWebViewClient;
import com.matchlatam.femmeapp.R;

import java.net.MalformedURLException;
import java.net.URL;

public class SafetyTips extends MatchActivity {
    @BindView(R.id.match_web_view)
    MatchWebView mWebView;

    @BindView(R.id.progressWebView)
    ViewGroup mLoading;

    @BindView(R.id.match_toolbar)
    Toolbar mToolbar;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithButterKnife(R.layout.match_webview);
        TrackingManager.trackAction("_SafetyTipsScreen");

        // The bound toolbar becomes the action bar only when none is already in place; the next
        // block configures whichever one exists.
        if (getSupportActionBar() == null) {
            setSupportActionBar(mToolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        setTitle(R.string.title_activity_safety_tips);

        // Overview mode with a wide viewport fits the page width to the screen, and built-in zoom
        // lets the user enlarge it.
        final WebSettings modalWebSettings = mWebView.getSettings();
        modalWebSettings.setJavaScriptEnabled(true);
        modalWebSettings.setLoadWithOverviewMode(true);
        modalWebSettings.setUseWideViewPort(true);
        modalWebSettings.setSupportZoom(true);
        modalWebSettings.setBuiltInZoomControls(true);

        // Must be set before loadUrl so that the first page's finish reaches this client and hides
        // the overlay.
        mWebView.setWebViewClient(new LoadingWebViewClient());

        try {
            mLoading.setVisibility(View.VISIBLE);
            setProgressVisible(true);

            // Parsing through java.net.URL lets only a well-formed address reach loadUrl; a
            // malformed one throws MalformedURLException before any load starts.
            URL url = new URL(getResources().getString(R.string.safety_tips_url));

            mWebView.loadUrl(url.toString());
        }
        catch (MalformedURLException e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed here; every other item returns the superclass result.
        boolean isConsumed;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                isConsumed = true;
                break;

            default:
                isConsumed = super.onOptionsItemSelected(item);
                break;
        }

        return isConsumed;
    }

    @Override
    public void onBackPressed() {
        discardChanges();
    }

    private class LoadingWebViewClient extends TelLinkWebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {}

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides both the overlay and the progress indicator that onCreate turned on.
            mLoading.setVisibility(View.GONE);
            setProgressVisible(false);
        }
    }
}

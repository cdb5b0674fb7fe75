/*
 * Shows the page at the API client's static host inside a web view. onCreate binds the views and
 * installs the toolbar with an up arrow and no title. It then enables JavaScript and starts the
 * load while a loading overlay and a progress indicator are visible. The PageLoadClient hides both
 * when a page finishes, and the up arrow finishes the activity.
 */
package com.zentafen.matchlocal.flows.login.viewmodel;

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

import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.widget.MatchWebView;
import com.zentafen.matchlocal.widget.TelLinkWebViewClient;
import com.matchlatam.femmeapp.R;

public class ForgotEmailActivity extends MatchActivity {

    private static final String TAG = ForgotEmailActivity.class.getSimpleName();

    @BindView(R.id.match_toolbar)
    Toolbar mMatchToolbar;

    @BindView(R.id.progressWebView)
    ViewGroup mLoading;

    @BindView(R.id.webView)
    MatchWebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the code below touches mMatchToolbar, mLoading or mWebView.
        setContentViewWithButterKnife(R.layout.activity_forgot_email);

        setupToolbar();
        setSupportActionBar(mMatchToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The client is set before loadUrl so that the first page's finish callback reaches it and
        // hides the loading views.
        mWebView.setWebViewClient(new PageLoadClient());

        mLoading.setVisibility(View.VISIBLE);
        setProgressVisible(true);
        mWebView.loadUrl(MatchApiClient.getStaticHost() );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private class PageLoadClient extends TelLinkWebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Clears both loading indicators shown in onCreate; onPageStarted is empty, so later
            // navigations do not show them again.
            mLoading.setVisibility(View.GONE);
            setProgressVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen; the event is still passed to the
            // superclass afterwards.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows the events page in a web view. onCreate inflates the layout, records a page-view action
 * and sets up the toolbar with an up arrow and no title. It then enables JavaScript and loads a
 * URL built by formatting a string resource with the current user's auth token. An inner web view
 * client shows a loading overlay and progress indicator when a page starts and hides them when it
 * finishes. The toolbar's home button steps back through the web view history before leaving the
 * activity, and onDestroy pops the tracked view id.
 */
package com.zentafen.matchlocal.flows.matchevents;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.MatchWebView;
import com.zentafen.matchlocal.widget.TelLinkWebViewClient;
import com.matchlatam.femmeapp.R;

public class MatchEventsActivity extends MatchActivity {

    private static final String TAG = MatchEventsActivity.class.getSimpleName();

    /**
     * MatchEventsActivity_ViewBinding assigns these fields directly, so they must not be private.
     */
    @BindView(R.id.match_toolbar)
    Toolbar mMatchToolbar;
    @BindView(R.id.progressWebView)
    ViewGroup mLoading;
    @BindView(R.id.webView)
    MatchWebView mWebView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound fields are used from setSupportActionBar onward, so the layout must be set
        // before that point.
        setContentViewWithButterKnife(R.layout.activity_match_events);
        setupToolbar();
        TrackingManager.trackAction("_EventsPage_Viewed");

        setSupportActionBar(mMatchToolbar);

        // getSupportActionBar can return null, so it is checked before it is configured.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setTitle(getResources().getString(R.string.menu_match_events));

        // The SuppressLint on onCreate silences the lint warning for enabling JavaScript here.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new LoadingWebViewClient());

        final UserAccount currentUser = CurrentUser.getCurrentUser();
        // The template's format specifier receives the auth token. If getCurrentUser returns null
        // or formatting throws, the exception is swallowed and no page loads.
        String urlTemplate = getResources().getString(R.string.match_events_URL);
        try {
            mWebView.loadUrl(String.format(urlTemplate, currentUser.getAuthToken()));
            // the token is left out of the log
            AppLogger.debug(TAG, urlTemplate);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pops the view id before super.onDestroy, on every destruction of this activity.
        TrackingManager.popViewId();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home works like an in-page back until the web view has no history. Only then
                // does it fall through to onBackPressed. In both cases the superclass result is
                // returned.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    super.onBackPressed();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Neither override calls super, so TelLinkWebViewClient's own versions of these two callbacks
     * do not run.
     */
    private class LoadingWebViewClient extends TelLinkWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
           // Each page finish hides both the overlay and the progress indicator. A redirect chain
           // therefore toggles them once per page.
           mLoading.setVisibility(View.GONE);
           setProgressVisible(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
           mLoading.setVisibility(View.VISIBLE);
           setProgressVisible(true);
        }
    }
}

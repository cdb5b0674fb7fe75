/*
 * Shows a help page in an in-app WebView. onCreate takes the signed-in user's customer care FAQ
 * link. It falls back to the terms and conditions URL when there is no user or link, when
 * saveTimestamp rejects the link, or when any Latam site toggle is on. It then starts loading with
 * a progress overlay shown. The nested HelpWebViewClient hides that overlay when a page finishes,
 * and the toolbar's up button steps back through the WebView history before leaving the screen.
 */
package com.zentafen.matchlocal.flows.help;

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

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.widget.MatchWebView;
import com.zentafen.matchlocal.widget.TelLinkWebViewClient;
import com.matchlatam.femmeapp.R;

public class HelpActivity extends MatchActivity {

    private static final String TAG = HelpActivity.class.getSimpleName();

    @BindView(R.id.match_toolbar)
    Toolbar mMatchToolbar;
    @BindView(R.id.webView)
    MatchWebView mWebView;
    /**
     * Overlay shown from the call to loadUrl until HelpWebViewClient.onPageFinished hides it.
     */
    @BindView(R.id.progressWebView)
    ViewGroup mLoading;


    /**
     * The lint check for enabling JavaScript is silenced because the settings below turn
     * JavaScript on for the help page.
     */
    @SuppressLint ("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithButterKnife(R.layout.activity_terms_and_conditions);
        setupToolbar();
        setSupportActionBar(mMatchToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Set before loadUrl so that the first page's finish callback reaches the client that
        // hides the loading overlay.
        TelLinkWebViewClient webViewClient = new HelpWebViewClient();
        mWebView.setWebViewClient(webViewClient);

        String urlToLoad = null;

        // With no signed-in user, urlToLoad stays null; saveTimestamp rejects null, so the
        // fallback URL is loaded.
        if (CurrentUser.getCurrentUser() != null) {
            urlToLoad = CurrentUser.getCurrentUser().getCustomerCareFaqLink();
        }

        // Example: in a Femme build, a link without "femme" in it fails saveTimestamp and is
        // replaced. On any Latam site the terms URL is used even when the link matches.
        if (!saveTimestamp(urlToLoad) || FeatureToggle.isAnyLatamSite()) {
            urlToLoad = getString(R.string.terms_and_conditions_url);
        }
        // Both the overlay and the progress indicator stay on until onPageFinished turns them off.
        mLoading.setVisibility(View.VISIBLE);
        setProgressVisible(true);
        mWebView.loadUrl(urlToLoad);
    }

    // Checks that the URL belongs to the site this build is running as
    private boolean saveTimestamp(String urlToLoad) {
        // Toggles are checked in this order and the first one that is on decides the result. A
        // build with none of them on accepts any non-null URL. The test is a plain substring match
        // anywhere in the URL, so a path that contains "femme" also passes.
        if (urlToLoad == null) {
            return false;
        } else {
            if (FeatureToggle.isGEncontros()) {
                return urlToLoad.contains("gencontros");
            } else if (FeatureToggle.isFemme()) {
                return urlToLoad.contains("femme");
            } else if (FeatureToggle.isDivinoAmor()) {
                return urlToLoad.contains("divinoamor");
            } else if (FeatureToggle.isParPerfeito()) {
                return urlToLoad.contains("parperfeito");
            } else if (FeatureToggle.isOurtimeBrazil()) {
                return urlToLoad.contains("ourtimebrasil");
            } else if (FeatureToggle.isSingleParentMeet()) {
                return urlToLoad.contains("singleparentmeet");
            } else if (FeatureToggle.isOurtimeLatam()) {
                return urlToLoad.contains("ourtimelatam");
            } else {
                return true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button first steps back through pages opened inside the WebView. Only on
                // the first page does it act like the back button.
                if(mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    super.onBackPressed();
                }
                break;
            default:
                break;
        }
        // Reached for every item, including home after it has been handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Overrides only the start and finish callbacks and keeps the rest of TelLinkWebViewClient as
     * it is.
     */
    private class HelpWebViewClient extends TelLinkWebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // page load started
        }

        /**
         * Runs for every page that finishes, including pages later opened from links, so the
         * overlay may be hidden more than once.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // page load finished
            mLoading.setVisibility(View.GONE);
            setProgressVisible(false);
        }
    }

}

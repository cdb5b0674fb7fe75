/*
 * Shows the user's guarantee progress page inside a web view with JavaScript enabled. onCreate
 * builds the page address from the scheme and host of the user's free-trial link plus a fixed path
 * carrying the auth token, then shows the loading overlay and starts the load.
 * ProgressWebViewClient hides the overlay when a page finishes. Up first steps back through the
 * web view's history before leaving the screen, while Back leaves at once through discardChanges.
 */
package com.zentafen.matchlocal.flows.settings;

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

import java.net.MalformedURLException;
import java.net.URL;

public class MatchGuaranteeActivity extends MatchActivity {

  private static final String TAG = MatchGuaranteeActivity.class.getSimpleName();

  @BindView(R.id.webView) MatchWebView mWebView;
  @BindView(R.id.progressWebView) ViewGroup mLoading;
  @BindView(R.id.match_toolbar) Toolbar mMatchToolbar;

  /**
   * The single %s receives the auth token. The path is appended directly after the authority, so
   * it must start with a slash.
   */
  String urlTemplate = "/guarantee/progress.aspx?MobileToken=%s";

  @SuppressLint("SetJavaScriptEnabled")
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentViewWithButterKnife(R.layout.activity_match_guarantee);
    this.setupToolbar();
    TrackingManager.trackAction("_MatchGuaranteeScreen");
    setSupportActionBar(mMatchToolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    String title = getResources().getString(R.string.text_match_guarantee);
    setTitle(title);

    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.setWebViewClient(new ProgressWebViewClient());

    UserAccount userAccount = CurrentUser.getCurrentUser();
    try {
      URL url = new URL(userAccount.getFreeTrialLink());
      if (url != null) {
        // Keeps only the protocol and authority of the free-trial link and drops its own path and
        // query, then appends the template path with the token filled in. A link that cannot be
        // parsed throws MalformedURLException, and no page is loaded.
        String progressPage = url.getProtocol() + "://" + url.getAuthority() + String.format(urlTemplate, userAccount.getAuthToken());
        try {
          // The overlay is shown before loadUrl so that it covers the view until onPageFinished
          // hides it.
          mLoading.setVisibility(View.VISIBLE);
          setProgressVisible(true);
          mWebView.loadUrl(progressPage);
          // The page URL carries the auth token, so only the host is logged
          AppLogger.debug(TAG, url.getHost());
        } catch (Exception ex) {

        }
      }
    } catch (MalformedURLException ex) {
      ex.printStackTrace();
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onDestroy() {
    TrackingManager.popViewId();
    super.onDestroy();
  }

  @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case android.R.id.home:
        // Respond to the action bar's Up/Home button, just like the back button does.
        if (mWebView.canGoBack()) {
          mWebView.goBack();
        } else {
          this.onBackPressed();
        }
        break;
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override public void onBackPressed() {
    this.discardChanges();
  }

  private class ProgressWebViewClient extends TelLinkWebViewClient {
    /**
     * Left empty, so nothing happens when a page starts. The overlay is shown only once, in
     * onCreate, while onPageFinished hides it after every page.
     */
    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {}

    @Override public void onPageFinished(WebView view, String url) {
      mLoading.setVisibility(View.GONE);
      setProgressVisible(false);
    }
  }
}

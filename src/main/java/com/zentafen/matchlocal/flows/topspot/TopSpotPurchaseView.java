/*
 * Shows the Top Spot rate card purchase page in a WebView and turns a successful purchase into a
 * jump to TopSpotPostPurchase. onCreate reads the over24hours and SOURCE extras and builds the
 * page URL from the scheme and authority of a base URL, a fixed path and a MobileToken query. It
 * then loads that URL with JavaScript on. PurchaseWebViewClient hides the loading views when a
 * page finishes, and a WebChromeClient watches console output for the success message. Back walks
 * the WebView history first; otherwise over24Hours decides between a plain back and result 657.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.AppEnvironment;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.MatchWebView;
import com.zentafen.matchlocal.widget.TelLinkWebViewClient;
import com.matchlatam.femmeapp.R;

import java.net.MalformedURLException;
import java.net.URL;

public class TopSpotPurchaseView extends MatchActivity {
  public static final String TAG = TopSpotPurchaseView.class.getSimpleName();
  @BindView(R.id.progressWebView) ViewGroup mLoading;
  @BindView(R.id.match_web_view) MatchWebView mWebView;
  /**
   * Read from the over24hours extra; false when the intent has no extras.
   */
  private boolean over24Hours = false;
  /**
   * Appended to the purchase-done tracking name. Stays null when the intent has no extras, and the
   * first start overload leaves it as "".
   */
  private String source;
  private Toolbar toolbar;

  /**
   * Both overloads use request code 656; this one omits SOURCE.
   */
  public static void start(Activity activity, boolean over24hours) {
    if (activity != null) {
      Intent intent = new Intent(activity, TopSpotPurchaseView.class);
      intent.putExtra("over24hours", over24hours);
      activity.startActivityForResult(intent, 656);
    }
  }

  public static void start(Activity activity, boolean over24hours, String source) {
    if (activity != null) {
      Intent intent = new Intent(activity, TopSpotPurchaseView.class);
      intent.putExtra("over24hours", over24hours);
      intent.putExtra("SOURCE", source);
      activity.startActivityForResult(intent, 656);
    }
  }

  @Override
  public void onBackPressed() {
    // History is only walked while a network is reported, so offline the back key leaves the
    // screen directly.
    if (mWebView != null && mWebView.canGoBack() && isNetworkAvailable(this)) {
      mWebView.goBack();
    } else {
      if (over24Hours) {
        super.onBackPressed();
      } else {
        // When not over24Hours, the caller receives result 657 instead of the default back result.
        this.setResult(657);
        finish();
      }
    }
  }

  private boolean isNetworkAvailable(Context context) {
    boolean connected = false;
    // Scans every network entry and stops at the first WIFI or MOBILE one that is connected or
    // merely available, e.g. WIFI off but MOBILE available gives true.
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
    int count = networkInfos.length;

    for(int index = 0; index < count; ++index) {
      NetworkInfo networkInfo = networkInfos[index];
      if(networkInfo.getTypeName().equalsIgnoreCase("WIFI") && (networkInfo.isConnected() || networkInfo.isAvailable())) {
        connected = true;
        break;
      }

      if(networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && (networkInfo.isConnected() || networkInfo.isAvailable())) {
        connected = true;
        break;
      }
    }

    return connected;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    

    // Every menu item, not only home, is handled as back.
    onBackPressed();
    return true;
  }

  @Override
  protected void onCreate(Bundle instance) {
    super.onCreate(instance);
    this.setContentViewWithButterKnife(R.layout.match_webview);

    TrackingManager.trackAction("_TopSpotPurchaseScreen");
    if (this.getSupportActionBar() == null) {
      this.toolbar = (Toolbar)this.findViewById(R.id.match_toolbar);
      this.setSupportActionBar(this.toolbar);
    }

    if (this.getSupportActionBar() != null) {
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.getSupportActionBar().setDisplayShowHomeEnabled(true);
      this.getSupportActionBar().setHomeButtonEnabled(true);
    }

    this.setTitle(R.string.get_top_spot);
    String userEmail = CurrentUser.getUserEmail();
    String token = CurrentUser.getUserPhotoUrl();
    this.mWebView.setWebViewClient(new TopSpotPurchaseView.PurchaseWebViewClient());
    this.mWebView.getSettings().setJavaScriptEnabled(true);
    Intent intent = this.getIntent();
    if (intent != null && intent.getExtras() != null) {
      this.over24Hours = intent.getExtras().getBoolean("over24hours", false);
      this.source = intent.getExtras().getString("SOURCE", "");
    }

    try {
      // With a null userEmail nothing is loaded and no chrome client is set, so the success path
      // can never fire.
      if (userEmail != null) {
        URL url = new URL(userEmail);
        // Site code 1 keeps the parsed URL. Other sites switch to the environment base URL on
        // regional sites, or to a fixed host otherwise.
        if (SiteUtils.getSiteCode() != 1) {
          if (FeatureToggle.isAnyRegionalSite()) {
            url = new URL(AppEnvironment.getBaseUrl());
          } else {
            url = new URL("https://secure2.intl.example");
          }
        }

        AppLogger.debug(TAG, url.getProtocol() + "://" + url.getAuthority() + "/subscribe/offers/topspotratecardmobile/");
        this.mLoading.setVisibility(View.VISIBLE);
        this.setProgressVisible(true);
        // Only protocol and authority survive, so any path or query in the base URL is dropped
        // before the rate card path and token are appended.
        this.mWebView.loadUrl(url.getProtocol() + "://" + url.getAuthority() + String.format("/subscribe/offers/topspotratecardmobile/?MobileToken=%s", new Object[]{token}));
        this.mWebView.setWebChromeClient(new WebChromeClient() {
          public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            
            AppLogger.error(TAG, "Message: " + consoleMessage.message());
            AppLogger.error(TAG, "Source ID: " + consoleMessage.sourceId());
            AppLogger.error(TAG, "Line Number: " + consoleMessage.lineNumber());
            // The purchase page reports completion through a console message containing "success"
            if(consoleMessage.message().toLowerCase().contains("success")) {
              // 658 is the result the caller receives when the purchase completed.
              TopSpotPurchaseView.this.setResult(658);
              TopSpotPurchaseView.this.mWebView.clearCache(true);
              TrackingManager.trackView("_TopSpot_Purchase_Done" + source);
              TopSpotPostPurchase.start(TopSpotPurchaseView.this);
              TopSpotPurchaseView.this.finish();
            }

            // Returning true marks every console message as handled by this client.
            return true;
          }
        });
      }
    } catch (MalformedURLException e) {
      // A malformed URL is only logged; no page is loaded.
      AppLogger.warn(TAG, "could not parse url");
      e.printStackTrace();
    }
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is kept out of the WebView so onBackPressed applies its history and result
    // logic; other keys go to the WebView while it is visible.
    return this.mWebView.getVisibility() == View.VISIBLE && keyCode != KeyEvent.KEYCODE_BACK?this.mWebView.onKeyDown(keyCode, event):super.onKeyDown(keyCode, event);
  }

  protected void onDestroy() {
    TrackingManager.popViewId();
    super.onDestroy();
  }

  private class PurchaseWebViewClient extends TelLinkWebViewClient {
    private PurchaseWebViewClient() {
    }

    public void onPageFinished(WebView view, String url) {
      AppLogger.error(TAG, "URL = " + url);
      super.onPageFinished(view, url);
      // Runs after every finished page, including redirects, so the loading views disappear once
      // the first page completes.
      TopSpotPurchaseView.this.mLoading.setVisibility(View.GONE);
      TopSpotPurchaseView.this.setProgressVisible(false);
    }

    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
      super.onPageStarted(view, url, bitmap);
    }
  }
}

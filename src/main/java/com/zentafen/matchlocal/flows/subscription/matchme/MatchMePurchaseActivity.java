/*
 * Shows a web purchase page for an add-on tied to another member's profile, inside a
 * JavaScript-enabled web view, and closes with RESULT_OK once the page flow reaches the member's
 * match page. start packs the Profile into the intent and launches this screen for a result.
 * onCreate reads the Profile back, builds the page URL from the static base URL, the profile's
 * encrypted id and the logged-in user's auth token, and loads it. PurchaseWebViewClient hides the
 * loading views when a page finishes and watches each page start for the exit URL.
 */
package com.zentafen.matchlocal.flows.subscription.matchme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.MatchWebView;
import com.zentafen.matchlocal.widget.TelLinkWebViewClient;
import com.matchlatam.femmeapp.R;

public class MatchMePurchaseActivity extends MatchActivity {
	private static final String logTag = MatchMePurchaseActivity.class.getSimpleName();

	@BindView(R.id.rateWebView)
	MatchWebView mWebView;

	@BindView(R.id.progressWebView)
	ViewGroup mLoading;

	private Profile profile = null;

	/**
	 * The context must be a MatchActivity, because it is cast to one to start this screen for a
	 * result with request code 720, the code the caller's onActivityResult receives.
	 */
	public static void start(final Context context, final Profile profile) {
		final Bundle fragmentArgs = new Bundle();
		fragmentArgs.putSerializable("com.zentafen.intent.extra.user.PROFILE", profile);
		final Intent intent = new Intent(context, MatchMePurchaseActivity.class);

		intent.putExtras(fragmentArgs);
		((MatchActivity) context).startActivityForResult(intent, 720);
	}

	/**
	 * Reads the Profile extra that start wrote into profile; if there is no intent or no extras,
	 * profile stays null. onCreate calls this first because the URL it builds dereferences
	 * profile.
	 */
	private void onAppBackground() {
		Intent callingIntent = getIntent();
		if (callingIntent != null) {
			Bundle callingIntentExtras = callingIntent.getExtras();
			if (callingIntentExtras != null) {
				profile = (Profile) callingIntentExtras.getSerializable("com.zentafen.intent.extra.user.PROFILE");
			}
		}
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAppBackground();
		setContentViewWithButterKnife(R.layout.activity_subscription);
		WebSettings webViewSettings = mWebView.getSettings();
		webViewSettings.setJavaScriptEnabled(true);

		mWebView.setWebViewClient(new PurchaseWebViewClient());

		UserAccount loggedInMatchMember = CurrentUser.getCurrentUser();
		// With base URL B, encrypted id X and token T, the URL is
		// B/subscribe/addon/index/matchMe/?otherUserId=X&mobileToken=T.
		String url = String.format("%1$s/subscribe/addon/index/matchMe/?otherUserId=%2$s&mobileToken=%3$s", MatchApiClient.getStaticUrl(), profile.getEncryptedUserId(), loggedInMatchMember.getAuthToken());
		// the token is masked so it does not end up in the log
		AppLogger.debug(logTag, "Start URL-->" + url.replaceAll("mobileToken=[^&]*", "mobileToken=***"));
		// Both the layout's progress group and the activity's progress indicator stay visible
		// until onPageFinished hides them.
		mLoading.setVisibility(View.VISIBLE);
		setProgressVisible(true);
		mWebView.loadUrl(url);
	}

	private class PurchaseWebViewClient extends TelLinkWebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			// Runs for each finished page, so the loading views are hidden after redirects too;
			// only URLs containing the add-on index path, such as the start URL, record the viewed
			// action.
			mLoading.setVisibility(View.GONE);
			setProgressVisible(false);
			if (url.contains("/subscribe/addon/index")) {
				TrackingManager.trackAction("_baseprofileview_MatchMeRC_Viewed");
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The pattern replaces the value up to the next & or the end of the string, so
			// ...&mobileToken=T&x=1 is logged as ...&mobileToken=***&x=1.
			AppLogger.debug(logTag, "Page Start URL --->" + url.replaceAll("mobileToken=[^&]*", "mobileToken=***"));
			// A page start ends the screen only when its URL contains /mymatch.aspx and not
			// /addonconfirmation. For example, .../mymatch.aspx?a=1 finishes with RESULT_OK, while
			// a URL containing both paths is left to load.
			if (!url.contains("/addonconfirmation")) {
				if (url.contains("/mymatch.aspx")) {
					TrackingManager.trackAction("_MM_baseprofileview_MatchMeConfirmationPage_ContinueTapped");
					MatchMePurchaseActivity.this.setResult(RESULT_OK);
					MatchMePurchaseActivity.this.finish();
				}
			}
		}
	}

}

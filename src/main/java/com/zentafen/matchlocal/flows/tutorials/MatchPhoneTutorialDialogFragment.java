/*
 * Shows a frameless promotional dialog for the phone feature and tracks how it is viewed and
 * closed. Callers go through display, which raises a stored display counter and then shows the
 * dialog under TAG. The layout's two buttons reach onCheckItOutLater and onBuyNow through the
 * binding class. Both dismiss the dialog, and only buy-now opens the purchase screen. onDestroy
 * pops the tracked view id, so that happens however the dialog was closed.
 */
package com.zentafen.matchlocal.flows.tutorials;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.flows.subscription.MatchTalkPurchaseActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class MatchPhoneTutorialDialogFragment extends DialogFragment {
	public static final String TAG = MatchPhoneTutorialDialogFragment.class.getSimpleName();

	/**
	 * The counter is incremented before show is called, so it counts requests to show, not
	 * confirmed displays.
	 */
	public static void display(FragmentManager fragmentManager) {
		AppPreferences.incrementMatchPhoneDisplayedTimes();
		new MatchPhoneTutorialDialogFragment().show(fragmentManager, TAG);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// STYLE_NO_FRAME removes the dialog frame, and the theme supplies the rest of the window
		// look.
		setStyle(STYLE_NO_FRAME, R.style.SortTheme);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Keeps the soft keyboard hidden when the dialog window comes up.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Window features must be requested before content is added to the window, so this has to
		// run before the layout is inflated and handed back.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// The two-argument inflate attaches to container when container is non-null, and then
		// returns container rather than the inflated layout.
		View rootView = inflater.inflate(R.layout.fragment_match_phone_tutorial, container);
		ButterKnife.bind(this, rootView);
		TrackingManager.trackAction("_MPInterstitial_Viewed");
		// A transparent window background leaves only the layout's own drawing visible instead of
		// the default dialog panel.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return rootView;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Back press and outside taps arrive here and record the same event as the later button,
		// so every decline counts the same way.
		dismiss();
		TrackingManager.trackView("_MPinterstitial_ClickedNo");
	}

	@OnClick
	public void onCheckItOutLater() {
		dismiss();
		TrackingManager.trackView("_MPinterstitial_ClickedNo");
	}

	@OnClick
	public void onBuyNow() {
		dismiss();
		TrackingManager.trackView("_MPinterstitial_subs_ClickedYes");
		// The purchase screen is started with the fragment's context right after dismiss.
		MatchTalkPurchaseActivity.start(getContext());
	}

	@Override
	public void onDestroy() {
		TrackingManager.popViewId();
		super.onDestroy();
	}
}

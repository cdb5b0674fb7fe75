/*
 * Shows a dialog that introduces stories and records that it was viewed. Its button starts
 * MatchStoriesTutorialActivity with a launchedFromIntro flag and then dismisses. A back press
 * instead cancels the dialog and starts the story hint overlay. onDestroy pops the tracked view
 * id.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class MatchStoriesIntroFragment extends DialogFragment {

	@OnClick(R.id.btn_create_match_stories)
	void onAcceptButtonClicked() {

		TrackingManager.trackView("_MS_INTERSTITIAL_CLICKED");

		// MatchStoriesTutorialActivity reads this extra and uses it to decide whether finishing
		// the tutorial starts the hint overlay.
		Intent intent = new Intent(getActivity(), MatchStoriesTutorialActivity.class);
		intent.putExtra("launchedFromIntro", true);
		startActivity(intent);

		dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Tapping outside cancels the dialog without going through the overridden onBackPressed,
		// so that path starts no hint overlay.
		getDialog().setCanceledOnTouchOutside(true);
		// The layout is set to full width and content height.
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// attachToRoot is false because DialogFragment places the returned view in the dialog
		// itself.
		View rootView = inflater.inflate(R.layout.layout_introduce_match_stories, container, false);

		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TrackingManager.trackAction("_MS_INTERSTITIAL_VIEWED");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// An anonymous Dialog subclass is used so that the back key can be intercepted; it uses
		// the theme returned by getTheme.
		Dialog dialog = new Dialog(getActivity(), getTheme()) {

			@Override
			public void onBackPressed() {
				// super.onBackPressed cancels the dialog when it is cancelable, and the hint
				// overlay then starts with the dialog's context.
				super.onBackPressed();
				StoryTutorialHelper.startStoryHintOverlay(getContext());
			}
		};
		return dialog;
	}

	@Override
	public int getTheme() {
		return R.style.SafetyPledgeDialog;
	}

	@Override
	public void onDestroy() {
		TrackingManager.popViewId();
		super.onDestroy();
	}
}

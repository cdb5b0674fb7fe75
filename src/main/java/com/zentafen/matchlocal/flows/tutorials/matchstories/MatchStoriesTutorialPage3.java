/*
 * Last tutorial page, with two exits. Got it opens the video editor for a result through the host
 * activity, so MatchStoriesTutorialActivity.onActivityResult receives it and finishes on
 * RESULT_OK. Later asks the host to finish the tutorial.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.flows.matchstories.VideoEditorActivity;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class MatchStoriesTutorialPage3 extends Fragment {

	public MatchStoriesTutorialPage3() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.match_stories_tutorial_page3, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@OnClick(R.id.btn_match_stories_GotIt)
	void onGotItClicked() {
		// The click is recorded before the editor is launched.
		TrackingManager.trackView("_MS_TUTORIALP3_CLICKED");
		launchVideoEditor();
	}

	@OnClick(R.id.addStoryLater)
	void onAddStoryLaterClicked() {
		TrackingManager.trackView("_MS_TUTORIALP3_LATERCTA_CLICKED");
		final FragmentActivity fragmentActivity = getActivity();
		// In any other host activity the click is only recorded and nothing closes.
		if (fragmentActivity instanceof MatchStoriesTutorialActivity) {
			((MatchStoriesTutorialActivity) fragmentActivity).finishTutorial();
		}
	}

	private void launchVideoEditor() {

		final Intent intent = new Intent(getActivity(), VideoEditorActivity.class);
		// Starting from the activity rather than the fragment delivers editorRequestCode unchanged
		// to the activity's onActivityResult, which checks for that exact value.
		getActivity().startActivityForResult(intent, VideoEditorActivity.editorRequestCode);
	}
}

/*
 * Third tutorial page. Its next button records a click event and advances the hosting ViewPager by
 * one page.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class MatchStoriesTutorialPage2 extends Fragment {

	public MatchStoriesTutorialPage2() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.match_stories_tutorial_page2, container, false);
		// The binding is not kept, so the page never unbinds its button.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@OnClick(R.id.btn_match_stories_next)
	void onNextClicked() {
		TrackingManager.trackView("_MS_TUTORIALP2_CLICKED");
		// The cast relies on the page's root view being a direct child of the ViewPager.
		final ViewPager parent = (ViewPager) getView().getParent();
		// Example: from position 2 this selects position 3, the last page.
		parent.setCurrentItem(parent.getCurrentItem() + 1);
	}
}

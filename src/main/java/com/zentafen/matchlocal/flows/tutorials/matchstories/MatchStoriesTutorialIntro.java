/*
 * First tutorial page: plays an intro video and moves the pager on from its next button. Playback
 * follows page visibility. It starts in onViewCreated if the page is already visible, and is
 * played or paused in setUserVisibleHint as the pager changes pages. Full-screen use is tracked
 * through the OnFullScreenListener callback.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentafen.android.networklib.core.UserAgentBuilder;
import com.zentafen.android.videoplayer.MatchVideoView;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class MatchStoriesTutorialIntro extends Fragment implements MatchVideoView.OnFullScreenListener {
	@BindView(R.id.videoPlayer)
	public MatchVideoView videoPlayer;

	private Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.match_stories_tutorial_intro, container, false);
		// The Unbinder is kept so onDestroyView can release the bound views.
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers a view that was never created or was already unbound.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The player gets a fixed stream address, the app's user agent, false, this fragment as
		// full-screen listener and the host activity.
		videoPlayer.initialize("https://player.vimeo.com/external/226939541.m3u8?s=VIMEO_SIGNATURE_PLACEHOLDER", UserAgentBuilder.getUserAgent(getContext()), false, this, getActivity());

		// setUserVisibleHint can run before the view exists, while videoPlayer is still null, so a
		// page that is already visible starts playing here.
		if (getUserVisibleHint()) {
			videoPlayer.play();
		}
	}

	@OnClick(R.id.btn_match_stories_next)
	void onNextClicked() {
		TrackingManager.trackView("_MS_INTERSTITIALVIDEO_CLICKED");
		// The cast relies on the page's root view being a direct child of the ViewPager, which is
		// where the pager adds page views.
		final ViewPager parent = (ViewPager) getView().getParent();
		// Example: from position 0 this selects position 1.
		parent.setCurrentItem(parent.getCurrentItem() + 1);
	}

	@Override
	public void onFullScreen() {
		TrackingManager.trackView("_MS_VIDEO_VIEWED_FULLSCREEN");
	}

	@Override
	public void setUserVisibleHint(final boolean isVisibleToUser) { // This is setup to ensure that any video playing on a set of tutorial pages pauses when the user leaves the page.
		super.setUserVisibleHint(isVisibleToUser);

		// Skips the call while the view is not bound yet, while the fragment is detached, or while
		// the activity is finishing.
		if (videoPlayer != null && getActivity() != null && !getActivity().isFinishing()) {
			if (isVisibleToUser) {
				videoPlayer.play();
			} else {
				videoPlayer.pause();
			}
		}
	}
}

/*
 * Binds the video player field and the next button of the intro page. The button's debouncing
 * listener, passed to j.a with the view, calls onNextClicked. unbind nulls the player, clears the
 * listener and throws on a second call.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.videoplayer.MatchVideoView;
import com.matchlatam.femmeapp.R;

public class MatchStoriesTutorialIntro_ViewBinding implements Unbinder {
	private MatchStoriesTutorialIntro target;

	private View nextView;

	public MatchStoriesTutorialIntro_ViewBinding(final MatchStoriesTutorialIntro target, View source) {
		this.target = target;

		View view;
		// The player is assigned straight into the fragment's public field after a type check.
		target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", MatchVideoView.class);
		view = Utils.findRequiredView(source, R.id.btn_match_stories_next, "method 'onNextClicked'");
		nextView = view;
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onNextClicked();
			}
		});
	}

	@Override
	public void unbind() {
		// A local copy keeps the fragment reachable for clearing its field after this.target is
		// nulled.
		MatchStoriesTutorialIntro target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoPlayer = null;
		// Removing the listener drops the button's reference to the fragment.
		this.nextView.setOnClickListener(null);
		this.nextView = null;
	}
}

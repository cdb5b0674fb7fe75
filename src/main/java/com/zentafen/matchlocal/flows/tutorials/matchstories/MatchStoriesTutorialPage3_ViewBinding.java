/*
 * Connects page three's got-it button and its later link to their click methods. Each view is
 * passed to j.a with a debouncing listener. unbind clears both listeners and fields, and throws if
 * called again.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MatchStoriesTutorialPage3_ViewBinding implements Unbinder {
	private MatchStoriesTutorialPage3 target;

	private View gotItView;

	private View addStoryLaterView;

	public MatchStoriesTutorialPage3_ViewBinding(final MatchStoriesTutorialPage3 target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with this description in its message if the id is missing from
		// the layout.
		view = Utils.findRequiredView(source, R.id.btn_match_stories_GotIt, "method 'onGotItClicked'");
		gotItView = view;
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onGotItClicked();
			}
		});
		// The later link is looked up the same way and is also required.
		view = Utils.findRequiredView(source, R.id.addStoryLater, "method 'onAddStoryLaterClicked'");
		addStoryLaterView = view;
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAddStoryLaterClicked();
			}
		});
	}

	@Override
	public void unbind() {
		// A null target means the bindings were already cleared.
		if (this.target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Removing both listeners drops the views' references to the fragment.
		this.gotItView.setOnClickListener(null);
		this.gotItView = null;
		this.addStoryLaterView.setOnClickListener(null);
		this.addStoryLaterView = null;
	}
}

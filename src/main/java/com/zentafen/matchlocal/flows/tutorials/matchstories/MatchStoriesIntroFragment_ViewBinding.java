/*
 * Connects the create-stories button to onAcceptButtonClicked through a debouncing listener that
 * is passed to j.a along with the view. unbind clears that listener and the field. It throws if
 * called a second time.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MatchStoriesIntroFragment_ViewBinding implements Unbinder {
	private MatchStoriesIntroFragment target;

	private View createStoriesView;

	public MatchStoriesIntroFragment_ViewBinding(final MatchStoriesIntroFragment target, View source) {
		this.target = target;

		View view;
		// The lookup fails with this description in its message if the layout lacks the button id.
		view = Utils.findRequiredView(source, R.id.btn_create_match_stories, "method 'onAcceptButtonClicked'");
		createStoriesView = view;
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAcceptButtonClicked();
			}
		});
	}

	@Override
	public void unbind() {
		// target doubles as the bound flag.
		if (this.target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the listener drops the button's reference to the fragment.
		this.createStoriesView.setOnClickListener(null);
		this.createStoriesView = null;
	}
}

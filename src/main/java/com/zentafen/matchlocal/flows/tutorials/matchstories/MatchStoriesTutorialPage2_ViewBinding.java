/*
 * Connects page two's next button to onNextClicked through a debouncing listener passed to j.a
 * with the view. unbind clears the listener and the field, and throws on a second call.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MatchStoriesTutorialPage2_ViewBinding implements Unbinder {
	private MatchStoriesTutorialPage2 target;

	private View nextView;

	public MatchStoriesTutorialPage2_ViewBinding(final MatchStoriesTutorialPage2 target, View source) {
		this.target = target;

		View view;
		// The lookup fails with this description in its message if the layout lacks the button id.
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
		// A null target means unbind already ran.
		if (this.target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		this.nextView.setOnClickListener(null);
		this.nextView = null;
	}
}

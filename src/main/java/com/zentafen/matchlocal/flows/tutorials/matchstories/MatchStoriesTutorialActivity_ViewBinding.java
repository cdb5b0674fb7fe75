/*
 * Finds the pager and the indicator by id, checks their types and assigns them into the activity's
 * fields. unbind nulls those fields and throws if it runs a second time.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;
import com.viewpagerindicator.CirclePageIndicator;

public class MatchStoriesTutorialActivity_ViewBinding implements Unbinder {
	private MatchStoriesTutorialActivity target;

	public MatchStoriesTutorialActivity_ViewBinding(MatchStoriesTutorialActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is missing or the view is not of the given class.
		target.mTutorialViewPager = Utils.findRequiredViewAsType(source, R.id.tutorialViewPager, "field 'mTutorialViewPager'", ViewPager.class);
		target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
	}

	@Override
	public void unbind() {
		// A local copy keeps the activity reachable so its fields can still be cleared after
		// this.target is nulled.
		MatchStoriesTutorialActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTutorialViewPager = null;
		target.mCirclePageIndicator = null;
	}
}

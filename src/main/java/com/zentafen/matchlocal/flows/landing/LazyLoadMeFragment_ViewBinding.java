/*
 * Fills LazyLoadMeFragment's mLazyLoadFrameLayout from the lazy_load_me view in the given root,
 * and clears it again on unbind.
 */
package com.zentafen.matchlocal.flows.landing;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class LazyLoadMeFragment_ViewBinding implements Unbinder {
	private LazyLoadMeFragment target;

	public LazyLoadMeFragment_ViewBinding(LazyLoadMeFragment target, View source) {
		this.target = target;

		target.mLazyLoadFrameLayout = Utils.findRequiredViewAsType(source, R.id.lazy_load_me, "field 'mLazyLoadFrameLayout'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		LazyLoadMeFragment target = this.target;
		// target is nulled on the first unbind, so a second call fails here rather than silently
		// passing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLazyLoadFrameLayout = null;
	}
}

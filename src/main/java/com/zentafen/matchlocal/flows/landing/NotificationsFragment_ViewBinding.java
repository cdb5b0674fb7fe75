/*
 * Fills NotificationsFragment's pager, tab layout, banner text and top-spot banner fields from the
 * given root view, and clears all four on unbind.
 */
package com.zentafen.matchlocal.flows.landing;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
	private NotificationsFragment target;

	public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
		this.target = target;

		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
		target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerTextView, "field 'mBannerView'", TextView.class);
		// The top-spot banner field is a plain View, so it is looked up without a type cast,
		// unlike the three fields above.
		target.mTopSpotBanner = Utils.findRequiredView(source, R.id.topspot_banner, "field 'mTopSpotBanner'");
	}

	@Override
	public void unbind() {
		NotificationsFragment target = this.target;
		// target is nulled on the first unbind, so a repeated call throws here. Otherwise it would
		// clear fields on a fragment the binding no longer tracks.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewPager = null;
		target.mTabLayout = null;
		target.mBannerView = null;
		target.mTopSpotBanner = null;
	}
}

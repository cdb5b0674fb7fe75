/*
 * Finds the activity's pager, toolbar and tab layout by id and type in the content view, and sets
 * them back to null on unbind.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class MatchTalkActivity_ViewBinding implements Unbinder {
    private MatchTalkActivity target;

    /**
     * Throws if any of the three ids is missing from the layout or has a different view type.
     */
    public MatchTalkActivity_ViewBinding(MatchTalkActivity target, View source) {
        this.target = target;

        target.mLandingViewPager = Utils.findRequiredViewAsType(source, R.id.landingViewPager, "field 'mLandingViewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MatchTalkActivity target = this.target;
        // A second unbind call throws. The target reference is cleared before the fields are set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLandingViewPager = null;
        target.mToolbar = null;
        target.mTabLayout = null;
    }
}

/*
 * Connects ViewedMeFragment's bound fields and click handlers to views found by id under the
 * source view, and undoes this in unbind. Each lookup fails with the quoted field or method text
 * when the layout lacks the id, and views whose field has a narrower type are cast to it. The
 * coaching button and the subscribe button are kept in fields so unbind can clear their click
 * listeners.
 */
package com.zentafen.matchlocal.flows.whoviewedme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CoachingFab;
import com.zentafen.matchlocal.widget.CoachingStatusView;
import com.zentafen.matchlocal.widget.SwipeRefreshLayout;
import com.matchlatam.femmeapp.R;

public class ViewedMeFragment_ViewBinding implements Unbinder {

    private ViewedMeFragment target;

    private View coachingFabView;
    private View subscribeButtonView;

    public ViewedMeFragment_ViewBinding(final ViewedMeFragment target, View source) {
        this.target = target;
        target.mViewedMeRecyclerView = Utils.findRequiredViewAsType(source, R.id.viewedMeRecylerView, "field 'mViewedMeRecyclerView'", RecyclerView.class);
        target.mViewedMeZeroStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.viewedMeZeroStateRecylerView, "field 'mViewedMeZeroStateRecyclerView'", RecyclerView.class);
        target.mNoDataLayout = Utils.findRequiredView(source, R.id.noDataLayout, "field 'mNoDataLayout'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mSubscribeLayout = Utils.findRequiredView(source, R.id.subscribeForWhoViewedMe, "field 'mSubscribeLayout'");
        target.mSubscribeLayoutScrollView = Utils.findRequiredView(source, R.id.subscribeForWhoViewedMeScrollView, "field 'mSubscribeLayoutScrollView'");
        target.mViewCount = Utils.findRequiredViewAsType(source, R.id.viewCount, "field 'mViewCount'", TextView.class);
        target.mTopSpotGetMoreViews = Utils.findRequiredView(source, R.id.topspot_getmoreviews, "field 'mTopSpotGetMoreViews'");
        target.mCoachingStatusView = Utils.findRequiredViewAsType(source, R.id.coaching_status_view, "field 'mCoachingStatusView'", CoachingStatusView.class);
        // coaching_fab serves both a field and a click method, so it is looked up once and then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.coaching_fab, "field 'mCoachingFab' and method 'onCoachingClicked'");
        target.mCoachingFab = Utils.castView(view, R.id.coaching_fab, "field 'mCoachingFab'", CoachingFab.class);
        coachingFabView = view;

        j.a(view, new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops taps that come in quick succession, so a fast double
            // tap opens the coaching dialog once.
            @Override
            public void doClick(View p0) { target.onCoachingClicked(); }
        });
        // btnSubscribe has no field in the fragment, only the click method, so the view is kept
        // here just to clear its listener later.
        view = Utils.findRequiredView(source, R.id.btnSubscribe, "method 'onSubscribeClicked'");
        subscribeButtonView = view;

        j.a(view, new DebouncingOnClickListener() {
            // Forwards a tap to onSubscribeClicked.
            @Override
            public void doClick(View p0) { target.onSubscribeClicked(); }
        });
    }


    /**
     * Clears bound fields and click listeners, and drops stored view references.
     */
    @Override public void unbind() {
        ViewedMeFragment target = this.target;
        // target is cleared before the fields are reset, so a second call returns here and never
        // reaches the stored views again.
        if (target == null) return;
        this.target = null;

        target.mViewedMeRecyclerView = null;
        target.mViewedMeZeroStateRecyclerView = null;
        target.mNoDataLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mSubscribeLayout = null;
        target.mSubscribeLayoutScrollView = null;
        target.mViewCount = null;
        target.mTopSpotGetMoreViews = null;
        target.mCoachingStatusView = null;
        target.mCoachingFab = null;

        coachingFabView.setOnClickListener(null);
        coachingFabView = null;
        subscribeButtonView.setOnClickListener(null);
        subscribeButtonView = null;
    }
}

/*
 * Binds FeedListFragment's recycler view, refresh layout and search button from the inflated view.
 * Button clicks reach onGoSearchClicked through a debounced listener, so quick repeated taps count
 * once. unbind can run only once: it nulls the three fields and removes the button's click
 * listener, and a second call throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.missedconnection.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.SwipeRefreshLayout;
import com.matchlatam.femmeapp.R;

public class FeedListFragment_ViewBinding implements Unbinder {
    private FeedListFragment target;

    private View buttonView;

    public FeedListFragment_ViewBinding(final FeedListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain all three views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnGoSearchMc, "field 'mBtnGoSearchMc'");
        target.mBtnGoSearchMc = Utils.castView(view, R.id.btnGoSearchMc, "field 'mBtnGoSearchMc'", Button.class);
        // Kept so that unbind can detach the listener after the target's field has been cleared.
        buttonView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onGoSearchClicked();
            }
        });
    }

    @Override
    public void unbind() {

        FeedListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mBtnGoSearchMc = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}

/*
 * Shows the "everything" notifications in a pull-to-refresh list. Each call to onFragmentReady
 * posts a request for the first 200 items with notification type 102. When the base class routes
 * the matching response back, the adapter is told to refresh and the spinner stops. The list
 * passed to onListLoaded is not read here; the adapter is built with the fragment's Realm and only
 * asked to refresh.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class FragmentAllList extends BaseFragmentInteraction {
    public static final String TAG = FragmentAllList.class.getSimpleName();

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefresh) com.zentafen.matchlocal.widget.SwipeRefreshLayout mSwipeRefreshLayout;

    protected NotiAdapter adapter;
    /**
     * A pull-down logs a view event and reruns onFragmentReady, which posts a fresh first-page
     * request.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            TrackingManager.trackView("_Interests_PullDownRefresh");
            onFragmentReady();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The bound views are used right after this call, so they must be set by the time
        // inflateView returns.
        View layout = inflateView(inflater, container, R.layout.fragment_interaction_list);

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        setupAdapter();

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request goes out only once the view and adapter exist, since the response
        // handling touches both.
        onFragmentReady();
    }

    private void setupAdapter() {
        // Always a NotiAllAdapter here, whatever the show type, with the interaction type passed
        // on.
        adapter = new NotiAllAdapter(getActivity(), showType, getRealm());
        adapter.setInteractionType(interactionType);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onFragmentReady() {
        super.onFragmentReady();
        // A single first page: start index 0, 200 items. The 0 is what onRefreshResult checks.
        postRequest(0, 200);
    }

    @Override
    protected int getNotificationType() {
        return 102;
    }

    @Override
    protected void onListLoaded(List list, boolean showReceived) {
        adapter.refreshItems();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onRefreshResult(int position, boolean isSuccess) {
        // Only a first-page response stops the spinner, whether it succeeded or failed.
        if (position == 0) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

}

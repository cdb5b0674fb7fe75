/*
 * A pull-to-refresh list for one show type and direction. The adapter class is chosen from
 * showType and from whether interactionType is 2. Each call to onFragmentReady posts a first-page
 * request for 200 items with notification type 102. When the base class routes the matching
 * response here, the adapter refreshes and the spinner stops. The container that creates this
 * fragment sets both values as arguments before onCreate, and both the adapter choice and the
 * response filter depend on them.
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

public class FragmentInteractionList extends BaseFragmentInteraction {
    public static final String TAG = FragmentInteractionList.class.getSimpleName();

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefresh) com.zentafen.matchlocal.widget.SwipeRefreshLayout mSwipeRefreshLayout;

    protected NotiAdapter adapter;
    /**
     * A pull-down logs a view event and reruns onFragmentReady to post a fresh first-page request.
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

        View layout = inflateView(inflater, container, R.layout.fragment_interaction_list);

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // The adapter is created only here in onCreateView, and onListLoaded uses it.
        setupAdapter();

        return layout;
    }

    private void setupAdapter() {
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onFragmentReady() {
        super.onFragmentReady();
        // Start index 0 is the value that makes onRefreshResult stop the spinner.
        postRequest(0, 200);
    }

    @Override
    protected int getNotificationType() {
        // 102 tells this list apart from its container, which returns 101 with the same show and
        // interaction types.
        return 102;
    }

    private NotiAdapter createAdapter() {
        NotiAdapter adapter;

        // Same test as the base class flag. For example, "likes" with interaction type 2 gives
        // NotiLikesAdapter, and with any other type it gives NotiLikesSentAdapter, matching the
        // handler branch the base class picks.
        boolean isSent = (interactionType == 2);

        switch (showType){
            case "likes":
                if (isSent) {
                    adapter = new NotiLikesAdapter(getActivity(), showType, getRealm());
                }
                else {
                    adapter = new NotiLikesSentAdapter(getActivity(), showType, getRealm());
                }
                break;
            case "favorites":
                if (isSent) {
                    adapter = new NotiFavsAdapter(getActivity(), showType, getRealm());
                }
                else {
                    adapter = new NotiFavsSentAdapter(getActivity(), showType, getRealm());
                }
                break;
            case "winks":
                if (isSent) {
                    adapter = new NotiWinksAdapter(getActivity(), showType, getRealm());
                }
                else {
                    adapter = new NotiWinksSentAdapter(getActivity(), showType, getRealm());
                }
                break;
            // Any other show type, "everything" and "interested" included, gets a NotiAllAdapter.
            default:
                // ALL
                adapter = new NotiAllAdapter(getActivity(), showType, getRealm());
                break;
        }
        // Applied after construction on every branch, so each adapter class gets the interaction
        // type.
        adapter.setInteractionType(interactionType);

        return adapter;
    }

    @Override
    protected void onListLoaded(List list, boolean showReceived) {
        // The passed list is not read; the adapter is asked to refresh on its own.
        adapter.refreshItems();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onRefreshResult(int position, boolean isSuccess) {
        // Only a response for start index 0 stops the spinner, on success or failure.
        if (position == 0) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

}

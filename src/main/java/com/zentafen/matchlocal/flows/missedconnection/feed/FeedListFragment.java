/*
 * Shows the missed-connection feed in a RecyclerView with pull-to-refresh and endless paging, all
 * driven over EventBus. A refresh, the view being created, or the scroll listener's onLoadMore
 * each post a MissedConnectionRequestEvent with a page size of 20. The response arrives in
 * onMessageEvent, which appends items to the adapter, stores the call id and total in
 * AppPreferences, and hides the footer once every item is shown. A failed or empty reply shows the
 * empty-state ripple instead.
 */
package com.zentafen.matchlocal.flows.missedconnection.feed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentafen.android.networklib.model.MissedConnection;
import com.zentafen.android.networklib.model.response.MissedConnectionResult;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.FeedEmptyEvent;
import com.zentafen.matchlocal.events.MissedConnectionRequestEvent;
import com.zentafen.matchlocal.events.MissedConnectionResponseEvent;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.missedconnection.MissedConnectionFragment;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.DateMapUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.SwipeRefreshLayout;
import com.zentafen.matchlocal.widget.ThresholdEndlessScrollListener;
import com.matchlatam.femmeapp.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedListFragment extends MatchFragment {

    public static final String TAG = MissedConnectionFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btnGoSearchMc)
    Button mBtnGoSearchMc;

    private FeedAdapter adapter;
    private ThresholdEndlessScrollListener scrollListener;

    private EmptyStateView emptyState;

    private android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener =
            new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    TrackingManager.trackView("_MissedConnection_PullDownRefresh");
                    onFragmentReady();
                }
            };

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // The @BindView fields must already be set by inflateView, since the next lines use them.
        View view = inflateView(inflater, container, R.layout.fragment_missedconnection_feeds);

        mRecyclerView.setHasFixedSize(true);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        // Must run before onViewCreated, because its onFragmentReady call uses the adapter and
        // scroll listener created here.
        setupRecyclerView();
        emptyState = new EmptyStateView(view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFragmentReady();
    }

    /**
     * Used for the first load and for every pull-down refresh: it clears the list and the listener
     * state, then requests page 0.
     */
    @Override
    public void onFragmentReady() {
        super.onFragmentReady();
        mSwipeRefreshLayout.setRefreshing(true);
        resetFeed(0);
        requestPage(0);
    }

    @Optional
    @OnClick(R.id.btnGoSearchMc)
    void onGoSearchClicked() {
        EventBus.getDefault().post(new NavDestination("DISCOVER_SEARCH"));
    }


    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity().getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // Declared as FeedAdapter, but this concrete adapter supplies the row layout and the
        // binding.
        adapter = new MissedConnectionListAdapter(getContext());
        mRecyclerView.setAdapter(adapter);

        scrollListener = new ThresholdEndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(final int page) {
                requestPage(page);
            }

        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    private void requestPage(final int page) {
        // The second argument is the page size.
        EventBus.getDefault()
                .post(new MissedConnectionRequestEvent(page, 20));
    }


    /**
     * POSTING runs this on whatever thread posted the response. Because it touches views, the
     * response has to be posted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MissedConnectionResponseEvent responseEvent) {

        // The spinner stops for every response, successful or not.
        mSwipeRefreshLayout.setRefreshing(false);

        MissedConnectionRequestEvent request =
                (MissedConnectionRequestEvent) responseEvent.getRequestEvent();

        if (responseEvent.isSuccessful()) {

            MissedConnectionResult result = (MissedConnectionResult) responseEvent.getResult();
            // Stored before the items are checked, so an empty page still updates the saved call
            // id. MissedConnectionListAdapter reads this id when tracking impressions.
            AppPreferences.setMissedConnectionCallId(result.getMissedConnection().getCallId());

            List<MissedConnection.Item> items = result.getMissedConnection().getItems();

            if (items != null && items.size() > 0) {
                notifyIfAnyNew(items);
                AppPreferences
                        .setMissedConnectionResults(result.getMissedConnection().getTotalItems());
                // Clears again only when the request's member id is 0; otherwise the page is
                // appended to what is already listed.
                resetFeed(request.getMemberId());
                adapter.addItems(items);

                int total = result.getMissedConnection().getTotalItems();

                // getItemCount includes the footer row, so subtracting 1 gives the items shown
                // when there is no header. Example: with a total of 45, after pages of 20, 20 and
                // 5 the adapter reports 46, and 46 − 1 = 45, so the footer and the search button
                // are hidden.
                if (total == adapter.getItemCount() - 1) {
                    adapter.hideLoadingFooter();
                    mBtnGoSearchMc.setVisibility(View.GONE);
                }


                // Returning here skips the error handling below.
                return;
            }
        }

        // Error
        if (request.getMemberId() == 0) {
            // A failure or an empty page shows the empty state only when the member id is 0;
            // otherwise the current list is left as is.
            setErrorVisible(true);
        }
    }

    private void notifyIfAnyNew(final List<MissedConnection.Item> items) {
        // Posts at most one FeedEmptyEvent, on the first item from the last day; a page with no
        // such item posts nothing.
        for (MissedConnection.Item item : items) {
            if (DateMapUtils.isWithinLastDay(item.getFlybyOn())) {
                EventBus.getDefault().post(new FeedEmptyEvent());
                return;
            }
        }
    }

    private void resetFeed(int memberId) {
        // Any other member id leaves the list, the error state and the scroll state untouched.
        if (memberId == 0) {
            setErrorVisible(false);
            adapter.clear();
            scrollListener.resetState();
        }
    }


    private void setErrorVisible(boolean show) {
        if (show) {
            // The empty state's ripple is what signals the error, and stopRipple hides it.
            emptyState.startRipple();
        } else {
            emptyState.stopRipple();
        }
    }
}

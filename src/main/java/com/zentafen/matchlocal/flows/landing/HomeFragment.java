/*
 * Home feed screen that fills a RecyclerView of profiles through EventBus requests and responses.
 * onFragmentReady runs when the view is created and on pull to refresh. It posts page 0 of the
 * photo stream, a mixer request and, under the close the loop test, a connections request; the
 * scroll listener posts later pages. Photo stream responses build up the items list, and
 * updateAdapter gives the adapter the list returned by AdSlotPicker.insertSlots. Other subscribers
 * feed mixer items, connections, coaching status and a celebration dialog. The missed connection
 * banner is shown on an empty feed and hidden when the top spot banner goes away.
 */
package com.zentafen.matchlocal.flows.landing;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.ConnectionInfo;
import com.zentafen.android.networklib.model.options.SearchProfile2;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.ConnectionsWithLatestInteractionsRequestEvent;
import com.zentafen.matchlocal.events.ConnectionsWithLatestInteractionsResponseEvent;
import com.zentafen.matchlocal.events.FeedEmptyEvent;
import com.zentafen.matchlocal.events.IntValueEvent;
import com.zentafen.matchlocal.events.MixerRequestEvent;
import com.zentafen.matchlocal.events.MixerResponseEvent;
import com.zentafen.matchlocal.events.PhotoStreamRequestEvent;
import com.zentafen.matchlocal.events.PhotoStreamResponseEvent;
import com.zentafen.matchlocal.flows.profile.CloseTheLoopCelebrationDialogWithFAB;
import com.zentafen.matchlocal.flows.profile.ProfileWrapper;
import com.zentafen.matchlocal.flows.topspot.TopSpotBannerHandler;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.util.AdSlotPicker;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CoachingFab;
import com.zentafen.matchlocal.widget.CoachingStatusView;
import com.zentafen.matchlocal.widget.ThresholdEndlessScrollListener;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MatchFragment {

    public static final String TAG = HomeFragment.class.getSimpleName();
    private HomeAdapter adapter;
    @BindView(R.id.photoStreamRecyclerView)
    RecyclerView recyclerView;
    /**
     * Every photo stream profile loaded so far, in page order. Ad slots are added on each
     * updateAdapter call rather than stored here.
     */
    private List<SearchProfile2> items = new ArrayList<>();
    private ThresholdEndlessScrollListener scrollListener;
    @BindView(R.id.swipeRefresh)
    com.zentafen.matchlocal.widget.SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.coaching_status_view)
    CoachingStatusView coachingStatusView;
    @BindView(R.id.coaching_fab)
    CoachingFab coachingFab;
    @BindView(R.id.topspot_banner)
    View topSpotBanner;
    @BindView(R.id.missed_connection_banner)
    View missedConnectionBanner;;

    @OnClick(R.id.missed_connection_banner)
    void onMissedConnectionBannerClicked() {
        // Outside the flyby test a tap on the banner does nothing.
        if (AbTestManager.isFlybyCbsa()) {
            TrackingManager.trackView("_HomeScreen_ChanceBannerTapped");
            EventBus.getDefault().post(new NavDestination("DISCOVER_MISSED_COMMUNICATION"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFragmentReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateView must already have bound the view fields, because the recycler view, FAB and
        // banners are used right after it.
        View inflatedView = inflateView(inflater, container, R.layout.fragment_home);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        scrollListener = new ThresholdEndlessScrollListener(linearLayoutManager) {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Every scroll step, however small, is passed to the FAB with its vertical delta.
                coachingFab.animateVisibility(dy);
                // Only scrolls of at least 10 pixels in either direction hide the keyboard: dy -12
                // hides it, dy 5 does not.
                if (Math.abs(dy) >= 10) {
                    hideKeyboard();
                }
            }

            @Override
            public void onLoadMore(int page) {
                // page is counted by ThresholdEndlessScrollListener. resetState on a page 0
                // response starts that count over.
                EventBus.getDefault().post(new PhotoStreamRequestEvent(page));
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Create an adapter
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        initTopSpotBanner(topSpotBanner, TopSpotBannerHandler.TopSpotBannerId.Home_Page);
        recyclerView.addOnScrollListener(scrollListener);
        // Starts hidden; only a FeedEmptyEvent makes it visible.
        missedConnectionBanner.setVisibility(View.GONE);
        return inflatedView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug(TAG, "onResume");
        // Coaching permission is checked again on every resume.
        coachingFab.setVisibility(CoachingManager.isAllowedToSeeCoaching() ? View.VISIBLE : View.GONE);
        // Rebuilds the adapter list from items, so AdSlotPicker places its slots again on every
        // resume.
        updateAdapter();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            TrackingManager.trackView("_Home_PullDownRefresh");
            onFragmentReady();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MixerResponseEvent event) {
        adapter.setMixerItems(event.getResults());
        // New mixer results move the list back to the top.
        recyclerView.scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConnectionsWithLatestInteractionsResponseEvent event) {
        List<ConnectionInfo> connections = event.getConnections();
        // Null or empty results are ignored, which leaves the earlier connections in the adapter.
        if (connections != null && connections.size() > 0) {
            // Reverses the event's own list in place, so [A, B, C] becomes [C, B, A] before it
            // reaches the adapter.
            Collections.reverse(connections);
            adapter.setConnections(connections);
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onFragmentReady() {
        EventBus.getDefault().post(new PhotoStreamRequestEvent(0));
        EventBus.getDefault().post(new MixerRequestEvent());
        if (AbTestManager.isCloseTheLoop()) {
            // The request carries the newest first mutual interaction date stored in
            // AppPreferences.
            EventBus.getDefault().post(new ConnectionsWithLatestInteractionsRequestEvent(AppPreferences.getNewestFirstMutualInteractionDate()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotoStreamResponseEvent event) {
        // A failed response leaves items and the adapter unchanged but still stops the refresh
        // spinner below.
        if (event.isSuccess()) {
            // The first page replaces everything loaded before
            if (((PhotoStreamRequestEvent) event.getRequest()).getPage() == 0) {
                items.clear();
                // Resetting the scroll listener lets paging start again after a refresh.
                scrollListener.resetState();
            }
            List<SearchProfile2> photoSearchProfile2List = event.getResults();
            if (photoSearchProfile2List != null && photoSearchProfile2List.size() > 0) {
                items.addAll(photoSearchProfile2List);
            }
            // Runs even when the page was empty, so a page 0 with no results empties the list.
            updateAdapter();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void updateAdapter() {
        List<SearchProfile2> adItems = AdSlotPicker.insertSlots(items);
        adapter.setSearchProfiles(adItems);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(IntValueEvent event) {
        // The same value drives both the status view and the FAB state.
        coachingStatusView.updateStatus(event.getValue());
        coachingFab.setFabState(event.getValue());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProfileWrapper event) {
        // A new dialog is shown through the child fragment manager under a fixed tag for each
        // ProfileWrapper event.
        CloseTheLoopCelebrationDialogWithFAB
                .createFromMatch(event.getProfileModel())
                .show(getChildFragmentManager(), "CloseTheLoopCelebrationDialogWithFAB");
    }

    @OnClick(R.id.coaching_fab)
    public void onCoachingClicked() {
        showCoachingDialog();
    }

    private void hideKeyboard() {
        View view = getActivity().getWindow().getCurrentFocus();
        // There is nothing to hide when no view has focus, and the input manager lookup is also
        // checked for null.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FeedEmptyEvent feedEmptyEvent) {
        // The banner appears only when the top spot banner is not visible, and a tracking event is
        // sent each time it is shown.
        if (topSpotBanner.getVisibility() != View.VISIBLE) {
            missedConnectionBanner.setVisibility(View.VISIBLE);
            TrackingManager.trackEvent("_HomeScreen_ChanceBannerDisplayed");
        }
    }

    @Override
    protected void onTopSpotVisibilityChanged(boolean isTopSpotVisible) {
        super.onTopSpotVisibilityChanged(isTopSpotVisible);
        // missedConnectionBanner is null once the bindings are cleared, so this check covers calls
        // that arrive after that.
        if (!isTopSpotVisible && missedConnectionBanner != null) {
            missedConnectionBanner.setVisibility(View.GONE);
        }
        // The adapter is refreshed on every visibility change, whether the banner became visible
        // or not.
        updateAdapter();
    }

}

/*
 * Shows the profiles that viewed the current user in a grid fed by a live Realm query over stored
 * ViewedMeProfile rows. Pages are requested by posting a ViewedMeRequestEvent on the default
 * EventBus. Replies come back through onMessageEvent(ViewedMeResponseEvent): on a first page it
 * wipes stored profiles, resets paging and switches between the list, the subscribe prompt and the
 * no-data layout, and every reply's profiles are then written to Realm. The change listener turns
 * those writes into an adapter refresh. Page 0 is requested on first creation, on pull to refresh,
 * from onFragmentReady and when onResume finds a sticky refresh flag, and later pages come from
 * scrolling. Other bus events update the top spot status bar and the coaching widgets.
 */
package com.zentafen.matchlocal.flows.whoviewedme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.ViewedMeProfile;
import com.zentafen.android.networklib.model.response.ViewedMeResult;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.EnabledEvent;
import com.zentafen.matchlocal.events.IntValueEvent;
import com.zentafen.matchlocal.events.SpotlightRequestEvent;
import com.zentafen.matchlocal.events.SpotlightResponseEvent;
import com.zentafen.matchlocal.events.TopSpotImpressionResponseEvent;
import com.zentafen.matchlocal.events.TopSpotStartResponseEvent;
import com.zentafen.matchlocal.events.TopSpotStatusResponseEvent;
import com.zentafen.matchlocal.events.ViewedMeRequestEvent;
import com.zentafen.matchlocal.events.ViewedMeResponseEvent;
import com.zentafen.matchlocal.flows.topspot.TopSpotLive;
import com.zentafen.matchlocal.flows.topspot.TopSpotStatusBar;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CoachingFab;
import com.zentafen.matchlocal.widget.CoachingStatusView;
import com.zentafen.matchlocal.widget.SwipeRefreshLayout;
import com.zentafen.matchlocal.widget.ThresholdEndlessScrollListener;
import com.matchlatam.femmeapp.R;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewedMeFragment extends MatchFragment {
    private static final String TAG = ViewedMeFragment.class.getSimpleName();
    /**
     * Static, so every instance shares it: the static block fills the fixed entries once and
     * requestPage overwrites the Page entry before each post.
     */
    private static final HashMap<String, String> requestParams;

    private RealmResults<ViewedMeProfile> viewedMeProfiles;
    private ViewedMeProfilesAdapter adapter;
    private ThresholdEndlessScrollListener endlessScrollListener;
    /**
     * One instance per fragment, so the exact object added to the Realm results can be removed
     * again in onCreateView and onDetach.
     */
    private final ResultsChangeListener changeListener = new ResultsChangeListener();

    @BindView(R.id.viewedMeRecylerView)
    RecyclerView mViewedMeRecyclerView;

    @BindView(R.id.viewedMeZeroStateRecylerView)
    RecyclerView mViewedMeZeroStateRecyclerView;

    @BindView(R.id.noDataLayout)
    View mNoDataLayout;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.subscribeForWhoViewedMe)
    View mSubscribeLayout;
    @BindView(R.id.subscribeForWhoViewedMeScrollView)
    View mSubscribeLayoutScrollView;
    @BindView(R.id.viewCount)
    TextView mViewCount;

    @BindView(R.id.topspot_getmoreviews)
    View mTopSpotGetMoreViews;
    
    @BindView(R.id.coaching_status_view)
    CoachingStatusView mCoachingStatusView;
    
    @BindView(R.id.coaching_fab)
    CoachingFab mCoachingFab;

    /**
     * Set in onCreateView with the inflated root view; getTopSpotStatusBar can also fill it later.
     */
    TopSpotStatusBar topSpotStatusBar;

    /**
     * Event handlers call this rather than reading the field, so they still get a bar when the
     * field is null; a bar built without an activity, view or user is handed back for this call
     * only and is rebuilt on the next one.
     */
    public TopSpotStatusBar getTopSpotStatusBar() {
        TopSpotStatusBar statusBar = topSpotStatusBar;
        if (statusBar == null) {
            statusBar = new TopSpotStatusBar(getActivity(), getView(), CurrentUser.getCurrentUser());

            // Only keep the status bar once it could be built with an activity, a view and a user.
            if (null != getActivity() && null != getView() && null != CurrentUser.getCurrentUser()) {
                topSpotStatusBar = statusBar;
            }
        }
        return statusBar;
    }

    static {
        // Page size and filter values sent with every request; the Page key is added later by
        // requestPage.
        requestParams = new HashMap();
        requestParams.put("PageSize", "50");
        requestParams.put("Gender", "2");
        requestParams.put("Seeking", "2");
        requestParams.put("type", "viewedme");
    }

    @OnClick(R.id.btnSubscribe)
    void onSubscribeClicked() {
        // The tap is tracked before clearActivityState runs.
        TrackingManager.trackView("_ViewedMeScreen_UpgradeNowClicked");
        clearActivityState();
    }

    
    @OnClick(R.id.coaching_fab)
    public void onCoachingClicked() { showCoachingDialog(); }

    @Override
    public void onPause() {
        AppLogger.error(TAG, "onPause()");
        // Stops the status bar's countdown while the fragment is paused; this reads the field
        // directly, so it relies on onCreateView having set it.
        if (topSpotStatusBar.getCountDownTimer() != null) {
            topSpotStatusBar.getCountDownTimer().cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.error(TAG, "onResume()");

        // A sticky refresh flag asks for the list to be reloaded once.
        EnabledEvent enabledEvent = EventBus.getDefault().getStickyEvent(EnabledEvent.class);
        if (enabledEvent != null && enabledEvent.isEnabled()) {
            AppLogger.info(TAG, "REFRESHING VIEWED ME ");
            // Re-posted as false, so later resumes skip the reload until something posts true
            // again.
            EventBus.getDefault().postSticky(new EnabledEvent(false));
            onFragmentReady();
        }

        // The coaching button is shown or hidden on every resume, so a change in CoachingManager's
        // answer is picked up without recreating the view.
        if (CoachingManager.isAllowedToSeeCoaching()) {
            mCoachingFab.setVisibility(View.VISIBLE);
        } else {
            mCoachingFab.setVisibility(View.GONE);
        }
    }

    /**
     * Page 0 also starts the refresh spinner, which the ViewedMeResponseEvent handler stops. The
     * page number goes into both the shared map and the event. For example, pageNumber 3 stores
     * "3" under Page.
     */
    private void requestPage(int pageNumber) {
        if (pageNumber == 0) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        requestParams.put("Page", Integer.toString(pageNumber));
        EventBus.getDefault().post(new ViewedMeRequestEvent(requestParams, pageNumber));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SpotlightResponseEvent event) {
        // 101 is also the second argument of the SpotlightRequestEvent posted when a first page
        // comes back empty, so only replies to that request fill the zero-state grid.
        if (event.getRequestedCount() == 101) {
            mViewedMeZeroStateRecyclerView.setAdapter(new ViewedMeZeroStateAdapter(getContext(), event.getProfiles()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopSpotStartResponseEvent event) {
        AppLogger.error(TAG, "onEventMainThread(TopSpotStartResponseEvent");
        // Each link in the chain is null-checked, and the live screen opens only when the most
        // recent activation is running.
        if (event != null && event.getStartResult() != null && event.getStartResult().getMostRecentActivation() != null) {
            if (event.getStartResult().getMostRecentActivation().isRunning())
                startActivity(new Intent(getContext(), TopSpotLive.class));
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopSpotStatusResponseEvent event) {
        AppLogger.error(TAG, "onEventMainThread(TopSpotStatusResponseEvent: responseEvent=" + event);
        // Goes through getTopSpotStatusBar so a status reply that arrives before the field is set
        // still reaches a bar.
        if (event != null && event.getTopSpotStatus() != null) {
            getTopSpotStatusBar().setTopSpot(event.getTopSpotStatus());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopSpotImpressionResponseEvent event) {
        AppLogger.error(TAG, "onEvent (TopSpotImpressionResponseEvent ");
        // The view count shown is the number of impressions in the reply, for example 7
        // impressions give 7; failed replies change nothing.
        if (event.isSuccess()) {
            getTopSpotStatusBar().setViews(event.getImpressions().size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ViewedMeResponseEvent event) {
        // A reply with no response stores nothing, but the spinner is still stopped at the end of
        // this method.
        if (event.getResponse() != null) {
            // The result is cast to ViewedMeResult; its payload holds this page's profiles.
            List<ViewedMeProfile> results = ((ViewedMeResult) event.getResult()).getPayload();
            // A count of 0 marks a first-page reply: stored profiles are deleted and the scroll
            // listener's state is reset so paging starts over from the top.
            if (event.getCount() == 0) {
                getRealm().beginTransaction();
                getRealm().delete(ViewedMeProfile.class);
                getRealm().commitTransaction();
                endlessScrollListener.resetState();
                mSubscribeLayoutScrollView.setVisibility(View.GONE);
                mSubscribeLayout.setVisibility(View.GONE);

                // Only inactive users outside regional sites get the subscribe prompt, and only
                // when the first profile reports a positive total. For example,
                // getNumberOfResults() of 12 shows "12" in both the status bar and mViewCount.
                if (!CurrentUser.isUserActive() && !FeatureToggle.isAnyRegionalSite()) {
                    if (!results.isEmpty()) {
                        int count = results.get(0).getNumberOfResults();
                        if (count > 0) {
                            mSubscribeLayoutScrollView.setVisibility(View.VISIBLE);
                            mSubscribeLayout.setVisibility(View.VISIBLE);
                            topSpotStatusBar.setViewCountText(Integer.toString(count));
                            mViewCount.setText(Integer.toString(count));
                        }
                    }
                }
                // An empty first page hides the list, shows the no-data layout and asks for
                // spotlight profiles to fill the zero-state grid.
                if (results.size() == 0) {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new SpotlightRequestEvent(6, 101));
                } else {
                    mNoDataLayout.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
            // Runs for every non-null reply, first page or later, and after the delete above on a
            // first page. Rows whose primary key is already stored are updated rather than added
            // twice, and the write makes the live results fire changeListener.
            getRealm().beginTransaction();
            getRealm().copyToRealmOrUpdate(results);
            getRealm().commitTransaction();
        }
        // Stops the spinner after any reply, including one with a null response.
        if (mSwipeRefreshLayout.isRefreshing()) { mSwipeRefreshLayout.setRefreshing(false); }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LaunchTopSpotEvent event) {
        Log.d(TAG, "onEvent(LaunchTopSpotEvent) called ");
        // Forwarded only once onCreateView has built the bar.
        if (topSpotStatusBar != null) {
            topSpotStatusBar.onTopSpotButtonClick(CurrentUser.getCurrentUser(), event.getSource());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(IntValueEvent event) {
        // The same int drives both the coaching status view and the button's state.
        mCoachingStatusView.updateStatus(event.getValue());
        mCoachingFab.setFabState(event.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflateView(inflater, container, R.layout.fragment_viewed_me);

        // Live query over every stored profile. It feeds the adapter, and the listener added here
        // is removed again in onDetach().
        if (viewedMeProfiles != null) {
            // Removes the listener from any earlier query first, so a recreated view does not
            // leave a second listener on the old results.
            viewedMeProfiles.removeChangeListener(changeListener);
        }
        viewedMeProfiles = getRealm().where(ViewedMeProfile.class).findAll();
        viewedMeProfiles.addChangeListener(changeListener);

        if (FeatureToggle.isNotLocalized() && mTopSpotGetMoreViews != null) {
            mTopSpotGetMoreViews.setVisibility(View.GONE);
        }

        // The column count comes from resources, so it can vary by screen configuration.
        int columns = getResources().getInteger(R.integer.numberOfViewMeColumns);
        mViewedMeRecyclerView.setHasFixedSize(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), columns);
        mViewedMeRecyclerView.setLayoutManager(layoutManager);

        // The endless listener calls onLoadMore with the next page number. The override also
        // passes each vertical scroll delta to the coaching button so it can animate its
        // visibility.
        endlessScrollListener = new ThresholdEndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pageNumber) {
                requestPage(pageNumber);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mCoachingFab.animateVisibility(dy);
            }
        };

        mViewedMeZeroStateRecyclerView.setHasFixedSize(true);
        // The zero-state grid always uses 3 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
        mViewedMeZeroStateRecyclerView.setLayoutManager(gridLayoutManager);

        // Attached after the layout manager is set, because the listener was built around that
        // layout manager.
        mViewedMeRecyclerView.addOnScrollListener(endlessScrollListener);

        mSwipeRefreshLayout.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                TrackingManager.trackView("_ViewedMe_PullDownRefresh");
                requestPage(0);
            }
        });

        // On first creation topSpotStatusBar can still be null here, which is why the new bar is
        // given the adapter a few lines below.
        setupAdapter();

        // The network load runs only on a fresh creation; a restored fragment shows what Realm
        // already holds until it is refreshed.
        if (savedInstanceState == null) {
            requestPage(0);
        }

        // Replaces any bar that getTopSpotStatusBar cached earlier with one tied to this root
        // view.
        topSpotStatusBar = new TopSpotStatusBar(getActivity(), rootView, CurrentUser.getCurrentUser());
        topSpotStatusBar.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onFragmentReady() {
        requestPage(0);
    }

    private void setupAdapter() {
        // The adapter reads the live results directly, so later Realm writes appear once
        // notifyDataSetChanged runs.
        adapter = new ViewedMeProfilesAdapter(getActivity(), viewedMeProfiles);
        mViewedMeRecyclerView.setAdapter(adapter);
        if (topSpotStatusBar!= null) {
            topSpotStatusBar.setAdapter(adapter);
        }
    }

    @Override
    public void onDetach() {
        if (viewedMeProfiles != null) {
            // Detaching removes the listener added in onCreateView, so Realm writes stop reaching
            // this fragment's adapter.
            viewedMeProfiles.removeChangeListener(changeListener);
        }
        super.onDetach();
    }

    /**
     * Any change to the live query, whether a first-page delete or an insert or update of a later
     * page, refreshes the whole adapter and not single rows.
     */
    private class ResultsChangeListener implements RealmChangeListener {

        @Override
        public void onChange(Object o) {
           RealmResults<ViewedMeProfile> results = (RealmResults <ViewedMeProfile>) o;
           notifyAdapterChanged(results);
        }

        public void notifyAdapterChanged(final RealmResults<ViewedMeProfile> results) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}

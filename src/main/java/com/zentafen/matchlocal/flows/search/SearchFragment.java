/*
 * Shows a paged grid of search profiles backed by live Realm results. requestSearch posts a
 * SearchRequestEvent on the EventBus, the SearchResponseEvent handler writes the returned page
 * into Realm (clearing the table first for row 0), and the Realm change listener makes the adapter
 * redraw. Pull-to-refresh, the filter and sort dialogs, and the endless scroll listener all lead
 * back into requestSearch. Other bus events refresh the upsell state, show toasts for likes, winks
 * and removals, and update the coaching views that onResume inflates lazily.
 */
package com.zentafen.matchlocal.flows.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.SearchPreferences;
import com.zentafen.android.networklib.model.SearchProfile;
import com.zentafen.android.networklib.model.response.SearchProfilesResponse;
import com.zentafen.android.networklib.model.response.UpsellResponse;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.auth.AuthTokenStore;
import com.zentafen.matchlocal.data.managers.AppSettingsManager;
import com.zentafen.matchlocal.data.managers.SearchHeaderManager;
import com.zentafen.matchlocal.data.managers.SearchPreferencesManager;
import com.zentafen.matchlocal.data.managers.UserProvider;
import com.zentafen.matchlocal.events.ApplyUpsellResponseEvent;
import com.zentafen.matchlocal.events.IntValueEvent;
import com.zentafen.matchlocal.events.LikePhotoRequestEvent;
import com.zentafen.matchlocal.events.LikePhotoResponseEvent;
import com.zentafen.matchlocal.events.RefreshSearchEvent;
import com.zentafen.matchlocal.events.RemoveFromSearchRequestEvent;
import com.zentafen.matchlocal.events.RemoveFromSearchResponseEvent;
import com.zentafen.matchlocal.events.SearchRequestEvent;
import com.zentafen.matchlocal.events.SearchResponseEvent;
import com.zentafen.matchlocal.events.UpsellResponseEvent;
import com.zentafen.matchlocal.events.WinkResponseEvent;
import com.zentafen.matchlocal.flows.topspot.TopSpotBannerHandler;
import com.zentafen.matchlocal.flows.topspot.TopSpotCTAHorizontalFragment;
import com.zentafen.matchlocal.logging.Logger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.CoachingUtils;
import com.zentafen.matchlocal.util.ScrollPromptHelper;
import com.zentafen.matchlocal.util.TrackingUtils;
import com.zentafen.matchlocal.widget.CoachingFab;
import com.zentafen.matchlocal.widget.CoachingStatusView;
import com.zentafen.matchlocal.widget.EndlessScrollListener;
import com.zentafen.matchlocal.widget.SwipeRefreshLayout;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends MatchFragment implements SearchFilterDialogFragment.FilterSaveListener, SearchProfilesAdapter.ProfileListener, SearchSortDialogFragment.SortListener {
    public static final String TAG = SearchFragment.class.getSimpleName();
    /**
     * Static, so the flag is shared by every instance and survives view recreation; this class
     * only reads and writes it through the static accessors.
     */
    private static boolean inAddFreeFlow = false;

    @BindView(R.id.searchRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.no_search_results)
    TextView mNoSearchResults;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.topspot_banner)
    View mTopSpotBanner;

    @BindView(R.id.top_spot_cta_container)
    View mTopSpotCTAContainer;

    @BindView(R.id.break_auth)
    TextView mBreakAuth;

    @BindView(R.id.coaching_view_stub)
    ViewStub mCoachingViewStub;

    /**
     * Stays null until onResume inflates the coaching stub while coaching is enabled.
     */
    CoachingStatusView coachingStatusView;

    /**
     * Null until the coaching stub is inflated, so the scroll handler checks it before use.
     */
    CoachingFab coachingFab;

    private EndlessScrollListener scrollListener;
    private SearchProfilesAdapter adapter;
    private SearchFilterDialogFragment filterDialog;
    private SearchSortDialogFragment sortDialog;

    /**
     * A single listener instance, so onCreateView and onDetach can remove exactly the object that
     * was added.
     */
    private SearchResultsChangeListener changeListener = new SearchResultsChangeListener();
    /**
     * Live query over every stored SearchProfile; the adapter reads from it, so Realm writes alone
     * change what the grid shows.
     */
    private RealmResults<SearchProfile> searchResults;

    private class SearchResultsChangeListener implements RealmChangeListener {

        @Override
        public void onChange(Object o) {
            // The listener is registered only on searchResults, so the notified object is always
            // that RealmResults and the cast holds.
            onResultsChanged(((RealmResults<SearchProfile>) o));
        }

        /**
         * Redraws the whole data set because no finer change information is used.
         */
        public void onResultsChanged(RealmResults<SearchProfile> result) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Row 0 means a fresh search, which shows the spinner and jumps to the top; a later page from
     * the scroll listener keeps the current position and spinner state.
     */
    private void requestSearch(int startRow) {
        mNoSearchResults.setVisibility(View.GONE);

        if (startRow == 0) {
            mSwipeRefreshLayout.setRefreshing(true);
            mRecyclerView.scrollToPosition(0);
        }
        // Posting a sticky RefreshSearchEvent(false) replaces any pending refresh request, so the
        // next onResume does not search again.
        EventBus.getDefault().postSticky(new RefreshSearchEvent(false));
        EventBus.getDefault().post(new SearchRequestEvent(startRow));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpsellResponseEvent event) {
        refreshLayout();
    }

    /**
     * The work is posted to the main looper so it runs after the current event dispatch, and
     * isAdded() guards against a fragment detached in the meantime. The layout manager is rebuilt
     * because createLayoutManager decides the header span from state that can change with the
     * upsell.
     */
    private void refreshLayout() {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    SearchFragment.this.adapter.refreshUpsellState();
                    int numColumns = SearchFragment.this.getResources().getInteger(R.integer.numberOfSearchColumns);
                    mRecyclerView.setHasFixedSize(true);
                    RecyclerView.LayoutManager recyclerViewLayoutManager = createLayoutManager(numColumns);
                    mRecyclerView.setLayoutManager(recyclerViewLayoutManager);
                    mRecyclerView.forceLayout();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApplyUpsellResponseEvent event) {
        // The purchase counts as applied only when the body's response code equals 1; a null
        // response, a null body or any other code dismisses the upsell and shows the error toast.
        if (event.getResponse() == null || event.getResponse().body() == null
                || !Integer.valueOf(1).equals(((UpsellResponse.ResponseCodeResult) event.getResponse().body()).getResponseCode())) {
            Handler h = new Handler(Looper.getMainLooper());
            h.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        SearchFragment.this.adapter.dismissUpsell();
                        SearchFragment.this.refreshLayout();
                        String message = getString(R.string.upsell_error);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            adapter.showUpsell();
            refreshLayout();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchResponseEvent event) {
        // A failed response skips every Realm write and only falls through to stopping the
        // spinner.
        if (event.isSuccess()) {
            List<SearchProfile> profileList = ((SearchProfilesResponse) event.getResult()).getSearchProfiles();

            // A first page replaces the whole table, and resetState makes the scroll listener
            // count pages from the start again.
            if (event.getStartRow() == 0) {
                getRealm().beginTransaction();
                getRealm().delete(SearchProfile.class);
                getRealm().commitTransaction();
                scrollListener.resetState();
            }

            getRealm().beginTransaction();
            // copyToRealmOrUpdate merges by primary key, so a profile returned again on a later
            // page is updated rather than added twice.
            getRealm().copyToRealmOrUpdate(profileList);
            getRealm().commitTransaction();

            // An empty first page with Online Now on drops that filter, saves it and searches
            // again. For example, with Online Now true and zero profiles, the setting is saved as
            // false and requestSearch(0) runs. If that page is also empty, the else branch shows
            // the no-results text, so the retry happens at most once.
            if (event.getStartRow() == 0 && (profileList == null || profileList.size() == 0)) {
                SearchPreferences searchPreference = SearchPreferencesManager.getSearchPreferences();

                if (searchPreference != null && searchPreference.isOnlineNow()) {
                    Logger.debug(TAG, "Disable Online Now and refresh search");

                    searchPreference.setOnlineNow(false);
                    SearchPreferencesManager.saveSearchPreferences(searchPreference);
                    requestSearch(0);
                } else {
                    mNoSearchResults.setVisibility(View.VISIBLE);
                }
            } else {
                mNoSearchResults.setVisibility(View.GONE);
            }
        }

        // Reached on both success and failure, so a failed request still stops the spinner.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflateAndBind(inflater, container, R.layout.fragment_search);

        // These are live results. The listener keeps the adapter in step with every Realm write
        // and is removed in onDetach().
        if (searchResults != null) {
            // When the view is recreated, the old query's listener is removed first, so one
            // fragment never registers twice.
            searchResults.removeChangeListener(changeListener);
        }
        searchResults = getRealm().where(SearchProfile.class).findAll();
        searchResults.addChangeListener(changeListener);

        // The banner id tells the shared top-spot setup which page it is on.
        setupTopSpotBanner(mTopSpotBanner, TopSpotBannerHandler.TopSpotBannerId.Search_Page);

        int numColumns = getResources().getInteger(R.integer.numberOfSearchColumns);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager recyclerViewLayoutManager = createLayoutManager(numColumns);
        mRecyclerView.setLayoutManager(recyclerViewLayoutManager);

        // The cast holds because createLayoutManager always returns a GridLayoutManager.
        scrollListener = new EndlessScrollListener((GridLayoutManager) recyclerViewLayoutManager) {

            @Override
            public void onLoadMore(final int startRow) {
                requestSearch(startRow);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The scroll prompt is tied to the coaching fab and is only considered once the
                // coaching views exist.
                if (coachingFab != null) {
                    coachingFab.onListScrolled(dy);

                    // Show the prompt once the list is scrolled past this offset
                    if (ScrollPromptHelper.shouldShowPrompt() && mRecyclerView.computeVerticalScrollOffset() > 1958) {
                        ScrollPromptHelper.showPrompt(getContext());
                    }
                }
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);

        mSwipeRefreshLayout.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                TrackingUtils.trackUserAction("_Search_PullDownRefresh");
                requestSearch(0);
            }
        });


        // This must follow the searchResults query, because the adapter is built on that live
        // result set.
        setupAdapter();

        // Only a first creation searches; after recreation the grid shows the profiles already
        // stored in Realm.
        if (savedInstanceState == null) {
            requestSearch(0);
        }
        setupTopSpotCTA();

        return v;
    }

    /**
     * With the search header active, position 0 takes two spans and every other item takes one.
     * For example, with two columns the header fills the first row, and positions 1 and 2 share
     * the next row.
     */
    private RecyclerView.LayoutManager createLayoutManager(int numColumns) {
        RecyclerView.LayoutManager recyclerViewLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), numColumns);

        if (FeatureToggle.isSearchHeaderEnabled() && SearchHeaderManager.shouldShowHeader()) {

            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {

                    if (position == 0) {    // first item spans two columns
                        return 2;
                    } else {
                        return 1;
                    }

                }
            };

            ((GridLayoutManager) recyclerViewLayoutManager).setSpanSizeLookup(spanSizeLookup);
        }

        return recyclerViewLayoutManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A sticky RefreshSearchEvent with shouldRefresh true asks for a new search when the user
        // returns here; requestSearch clears it by posting a false one.
        RefreshSearchEvent updated = EventBus.getDefault().getStickyEvent(RefreshSearchEvent.class);

        if (updated != null && updated.shouldRefresh()) {
            refresh();
        }

        // Update views based on Coaching Enabled state
        if (CoachingUtils.isCoachingEnabled()) {
            // A ViewStub can be inflated only once, so it is set to null afterwards and later
            // resumes skip this block.
            if (mCoachingViewStub != null) {
                View inflatedView = mCoachingViewStub.inflate();
                mCoachingViewStub = null;   // no longer needed

                coachingStatusView = (CoachingStatusView) inflatedView.findViewById(R.id.coaching_status_view);

                coachingFab = (CoachingFab) inflatedView.findViewById(R.id.coaching_fab);
                // Tapping the fab opens the coaching screen.
                com.appdynamics.eumagent.runtime.j.a(coachingFab, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        openCoaching();
                    }
                });
            }
        }

        // Visibility is recomputed on every resume because coaching can be switched off after the
        // views were inflated.
        if (coachingFab != null) {
            coachingFab.setVisibility(CoachingUtils.isCoachingEnabled() ? View.VISIBLE : View.GONE);
        }

        if (FeatureToggle.isTacEnabled()) {

            // The preference file is keyed by the current user's id. A missing cookieExpiredKey
            // reads as false, which refreshes the upsell.
            SharedPreferences pref = getContext().getSharedPreferences("tac_preferences_" + UserProvider.getCurrentUser().getUserId(), Context.MODE_PRIVATE);
            boolean isCookieExpired = pref.getBoolean("cookieExpiredKey", false);
            if (!isCookieExpired) {
                adapter.refreshUpsellState();
            }
        }
    }

    private void setupTopSpotCTA() {
        if (AppSettingsManager.isTopSpotCTAEnabled()) {
            addChildFragment(mTopSpotCTAContainer, new TopSpotCTAHorizontalFragment());
        }
    }

    @Override
    public void onPause() {
        // Open dialogs are closed before pausing, so none is left showing over a paused fragment.
        dismissFilterDialog();
        dismissSortDialog();
        super.onPause();
    }

    @Override
    public void refresh() {
        requestSearch(0);
    }

    private void setupAdapter() {
        // The adapter gets the live results, not a copy, so Realm writes reach it through
        // changeListener.
        adapter = new SearchProfilesAdapter(getActivity(), this, searchResults);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.filter)
    public void onFilterClicked() {
        showFilterDialog();
    }

    @OnClick(R.id.break_auth)
    public void onBreakAuthClicked() {
        // Shows a toast and logs a warning, then overwrites the stored auth token with a fixed
        // string.
        Toast.makeText(getActivity(), "BREAKING AUTH TOKEN...", Toast.LENGTH_SHORT).show();
        Logger.warn(TAG, "BREAKING AUTH TOKEN...");
        AuthTokenStore.setAuthToken("tJrgzhzliZYvsT4oUhHhRNAEaWNoKI4rkjIQCWA4JV2boAqt3Dcgh59MGE+wn8NRDtINjR9NKimmOE1Vn6anSfxgBb2f/nfFi3ZFVbQOIzSD565Kqmu0XVQaUpFL13U2");
    }

    public static boolean isInAddFreeFlow() {
        return inAddFreeFlow;
    }

    public static void setInAddFreeFlow(boolean isInAddFreeFlow) {
        inAddFreeFlow = isInAddFreeFlow;
    }

    @OnClick(R.id.sort)
    public void onSortClicked() {
        showSortDialog();
    }

    private void showFilterDialog() {
        // Any previous filter dialog that is still visible is closed first, so only one is shown.
        dismissFilterDialog();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        filterDialog = new SearchFilterDialogFragment();
        filterDialog.setSearchFilterListener(this);
        filterDialog.show(fm, "search_filter");
    }

    private void dismissFilterDialog() {
        if (filterDialog != null && filterDialog.isVisible()) {
            filterDialog.dismiss();
        }
    }

    /**
     * A new dialog and listener are created on every call, with the tag "search_sort".
     */
    private void showSortDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        sortDialog = new SearchSortDialogFragment();
        sortDialog.setSortListener(this);
        sortDialog.show(fm, "search_sort");
    }

    private void dismissSortDialog() {
        if (sortDialog != null && sortDialog.isVisible()) {
            sortDialog.dismiss();
        }
    }

    /**
     * Saving a filter closes the dialog and searches again from row 0.
     */
    @Override
    public void onFilterSaved() {
        Logger.debug(TAG, "onViewResults");

        dismissFilterDialog();
        refresh();
    }

    @Override
    public void onSortApplied() {
        Logger.debug(TAG, "onViewSortResults");
        dismissSortDialog();
        refresh();
    }

    @Override
    public void onProfileLiked(SearchProfile profile) {
        Logger.debug(TAG, "onPhotoLike: " + profile.getHandle() + ", " + profile.getAge());

        // The like is posted for the profile's primary photo; coaching progress is recorded right
        // away, without waiting for LikePhotoResponseEvent.
        EventBus.getDefault().post(new LikePhotoRequestEvent(profile.getPrimaryPhotoGuid(), profile.getUserId(), 0));

        CoachingUtils.recordPhotoLike();
        CoachingUtils.checkCoachingProgress(getContext());

    }

    @Override
    public void onProfileDeleted(SearchProfile profile) {
        Logger.debug(TAG, "onDeleteFromList: " + profile.getHandle() + ", " + profile.getAge());

        // A subscriber's removal is sent to the server and the profile is deleted locally at once,
        // so the live results drop it before the response arrives. Non-subscribers only see the
        // subscription prompt and nothing is deleted.
        if (UserProvider.isSubscriber()) {
            EventBus.getDefault().post(new RemoveFromSearchRequestEvent(profile.getEncryptedUserId(), profile.getHandle()));

            // A separate default Realm instance is opened and closed around the deletion; the
            // profile comes from the live results, so it is a managed object that deleteFromRealm
            // can remove.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            profile.deleteFromRealm();
            realm.commitTransaction();
            realm.close();
        } else {
            showSubscriptionPrompt();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveFromSearchResponseEvent event) {
        // On failure a fresh search from row 0 reloads the list, bringing back the profile already
        // deleted locally.
        if (event.isSuccess()) {
            Logger.debug(TAG, String.format(getString(R.string.person_removed_from_search), event.getSource()));
            Toast.makeText(getActivity(), String.format(getString(R.string.person_removed_from_search), event.getSource()), Toast.LENGTH_SHORT).show();
        } else {
            Logger.warn(TAG, "Failed to remove from search");
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WinkResponseEvent event) {
        if (event.getResponse() != null && event.isWinkSent()) {
            Logger.debug(TAG, String.format(getString(R.string.you_winked_at_person), event.getHandle()));
            Toast.makeText(getActivity(), String.format(getString(R.string.you_winked_at_person), event.getHandle()), Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikePhotoResponseEvent event) {
        if (event.getResponse() != null && event.isSuccess()) {
            Logger.debug(TAG, getString(R.string.you_liked_the_photo));
            // The toast is skipped for likes flagged as close-the-loop, or when the like toast
            // setting is off.
            if (!event.isFromCloseTheLoop() && AppPreferences.isLikeToastEnabled()) {
                Toast.makeText(getActivity(), getString(R.string.you_liked_the_photo), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueEvent event) {
        Logger.warn(TAG, "CoachingStatusUpdateEvent: " + event.getValue());

        coachingStatusView.updateStatus(event.getValue());
        coachingFab.setFabState(event.getValue());
    }

    @Override
    public void onDetach() {
        // The listener is removed so Realm stops notifying a detached fragment; the next
        // onCreateView adds it again.
        if (searchResults != null) {
            searchResults.removeChangeListener(changeListener);
        }
        super.onDetach();
    }
}

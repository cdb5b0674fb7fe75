/*
 * Shows a day's batch of profiles in a pager and lets the user rate them, and it talks to the rest
 * of the app only through the default EventBus. onViewCreated either restores the two profile
 * lists from the saved Bundle or calls onFragmentReady, which requests the list and the user's own
 * profile. The list response fills allProfiles and its unrated subset filteredProfiles, then
 * refreshViews rebuilds the pager over filteredProfiles and posts the remaining count. A "no"
 * rating posts an update request itself; a confirmed update for the current profile moves the
 * pager one page on. Visibility responses toggle an overlay, and a successful unhide fetches the
 * list again.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.DailyProfile;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.ProfileVisibilityResponse;
import com.zentafen.android.networklib.model.response.BooleanResult;
import com.zentafen.android.networklib.model.response.DailyProfilesResult;
import com.zentafen.android.networklib.model.response.ProfileListResponse;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.CountEvent;
import com.zentafen.matchlocal.events.DailyMatchUpdateRequestEvent;
import com.zentafen.matchlocal.events.DailyMatchUpdateResponseEvent;
import com.zentafen.matchlocal.events.DailyMatchesRequestEvent;
import com.zentafen.matchlocal.events.DailyMatchesResponseEvent;
import com.zentafen.matchlocal.events.EmptyEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileResponseEvent;
import com.zentafen.matchlocal.events.ProfileVisibilityRequestEvent;
import com.zentafen.matchlocal.events.ProfileVisibilityResponseEvent;
import com.zentafen.matchlocal.events.SpotlightRequestEvent;
import com.zentafen.matchlocal.events.SpotlightResponseEvent;
import com.zentafen.matchlocal.events.UserSettingsResponseEvent;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.BooleanCache;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyMatchesFragment extends MatchFragment {
    @BindView(R.id.dailyProfilesViewPager)
    ViewPager mDailyProfilesViewPager;

    @BindView(R.id.noMatchesLayout)
    View mNoMatchesLayout;

    @BindView(R.id.dailyMatchesZeroStateRecylerView)
    RecyclerView mDailyMatchesZeroStateRecyclerView;

    @BindView(R.id.overlayFrame)
    View mOverlayFrame;

    /**
     * Replaced on every setupPager call and null until the first one, so both tracking handlers
     * check it before use.
     */
    private DailyProfilePagerAdapter profilesAdapter;
    /**
     * Kept so setupPager can remove the previous listener before adding a new one; without that,
     * each refresh would add another listener and reaching the end page would post one type-101
     * request per listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Pager index used by postRemainingCount; setupPager resets it to 0, and advancePage and
     * onSaveInstanceState copy it from the pager.
     */
    private int currentPosition = 0;
    /**
     * Both lists are created as ArrayList and are only cleared and refilled, never reassigned.
     * onSaveInstanceState(Bundle) relies on this when it casts them to ArrayList to store them as Serializable.
     */
    private List<DailyProfile> filteredProfiles = new ArrayList<>();
    /**
     * Holds every profile of the last non-empty list response, rated or not; whether it is empty
     * decides between the pager and the no-matches layout.
     */
    private List<DailyProfile> allProfiles = new ArrayList<>();

    /**
     * POSTING runs this on the poster's thread; liked picks between the two rating methods below.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RatingEvent event) {
        if (event.liked) {
            onRatedYes();
        } else {
            onRatedNo();
        }
    }

    /**
     * Both rating methods act only while the pager's current item indexes an entry of
     * filteredProfiles, so they do nothing on any later page or before the view exists. A "yes"
     * posts DailyMatchPosition instead of an update request and caches true under the user id.
     */
    public void onRatedYes() {
        if (filteredProfiles != null && mDailyProfilesViewPager != null && filteredProfiles.size() > mDailyProfilesViewPager.getCurrentItem()) {
            TrackingManager.trackView("_DailyMatches_RatedYes");
            DailyProfile profile = filteredProfiles.get(mDailyProfilesViewPager.getCurrentItem());
            EventBus.getDefault().post(new DailyMatchPosition(profile.getUserId()));
            BooleanCache.putCachedState(profile.getUserId(), true);
        }
    }

    /**
     * The pager does not move here; it advances only when the matching
     * DailyMatchUpdateResponseEvent confirms the update in the handler below.
     */
    public void onRatedNo() {
        if (filteredProfiles != null && mDailyProfilesViewPager != null && filteredProfiles.size() > mDailyProfilesViewPager.getCurrentItem()) {
            TrackingManager.trackView("_DailyMatches_RatedNo");
            DailyProfile profile = filteredProfiles.get(mDailyProfilesViewPager.getCurrentItem());

            // send request to backend
            DailyMatchUpdateRequestEvent request = new DailyMatchUpdateRequestEvent(false, profile.getUserId());
            EventBus.getDefault().post(request);
            BooleanCache.putCachedState(profile.getUserId(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, R.layout.fragment_daily_matches);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDailyMatchesZeroStateRecyclerView.setHasFixedSize(true);
        // Three-column grid for the spotlight profiles shown in the empty state, built with the
        // application context.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
        mDailyMatchesZeroStateRecyclerView.setLayoutManager(layoutManager);

        // Restore state on configuration changes
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState(Bundle). A key is absent when its list
            // was empty at save time, so that list stays empty here.
            if (savedInstanceState.containsKey("DAILY_PROFILES_FULL")) {
                List<DailyProfile> dailyProfiles = (List<DailyProfile>) savedInstanceState.getSerializable("DAILY_PROFILES_FULL");
                if (dailyProfiles != null) {
                    allProfiles.clear();
                    allProfiles.addAll(dailyProfiles);
                }
            }

            if (savedInstanceState.containsKey("DAILY_PROFILES_FILTERED")) {
                List<DailyProfile> dailyProfilesFiltered = (List<DailyProfile>) savedInstanceState.getSerializable(
                        "DAILY_PROFILES_FILTERED");
                if (dailyProfilesFiltered != null) {
                    filteredProfiles.clear();
                    filteredProfiles.addAll(dailyProfilesFiltered);
                }
            }

            if (savedInstanceState.containsKey("CURRENT_POS")) {
                currentPosition = savedInstanceState.getInt("CURRENT_POS");
            }
        }

        // With no restored profiles the data is fetched; otherwise the restored lists rebuild the
        // views without a new request.
        if (allProfiles.isEmpty()) {
            onFragmentReady();
        } else {
            refreshViews();
        }

        // Tells the host activity the view exists, but only when it implements the fragment
        // callback.
        FragmentActivity activity = getActivity();
        if (activity instanceof MatchFragment.FragmentCallback) {
            ((MatchFragment.FragmentCallback) activity).onFragmentViewCreated(this);
        }
    }

    /**
     * Runs on the main thread because it touches views. Only request type 100 is handled, so
     * responses to the type-101 request posted by the pager listener are ignored here. A null
     * response changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DailyMatchesResponseEvent event) {
        if (event.getResponse() != null) {
            DailyMatchesRequestEvent request = (DailyMatchesRequestEvent) event.getRequest();

            switch (request.getRequestType()) {
                case 100:
                    DailyProfilesResult dailyProfilesResult = (DailyProfilesResult) event.getResult();
                    // Copies the payload into a fresh list before storeProfiles splits it.
                    final List<DailyProfile> profiles = new ArrayList<>();
                    profiles.addAll(dailyProfilesResult.getPayload());
                    storeProfiles(profiles);
                    refreshViews();
                    break;
            }
        }
    }

    /**
     * An empty input leaves both lists as they were, so the previous profiles stay shown. For
     * example, 5 profiles of which 2 have status "Unrated" give allProfiles 5 entries and
     * filteredProfiles 2, both in response order.
     */
    private void storeProfiles(List<DailyProfile> profiles) {
        if (!profiles.isEmpty()) {
            filteredProfiles.clear();
            allProfiles.clear();
            for (DailyProfile profile : profiles) {
                boolean notRated = profile.getProfileStatus().equals("Unrated");
                allProfiles.add(profile);
                if (notRated) {
                    filteredProfiles.add(profile);
                }
            }
        }
    }

    private void refreshViews() {
        // The pager's visibility follows allProfiles, but its pages come from filteredProfiles.
        // When every profile is already rated, the pager stays visible with no unrated entries.
        if (allProfiles.isEmpty()) {
            mDailyProfilesViewPager.setVisibility(View.GONE);
            mNoMatchesLayout.setVisibility(View.VISIBLE);
            // The spotlight response handler accepts only a response whose requested count is 108,
            // the same value sent here.
            EventBus.getDefault().post(new SpotlightRequestEvent(6, 108));
        } else {
            mNoMatchesLayout.setVisibility(View.GONE);
            mDailyProfilesViewPager.setVisibility(View.VISIBLE);
        }
        setupPager();
        postRemainingCount();
    }

    /**
     * Advances only when the result is non-null, its payload is true and the request's match id
     * equals the current profile's user id. A late response for another profile therefore leaves
     * the pager where it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DailyMatchUpdateResponseEvent event) {
        BooleanResult success = (BooleanResult) event.getResult();
        if (success != null && filteredProfiles.size() > mDailyProfilesViewPager.getCurrentItem()) {
            DailyMatchUpdateRequestEvent request = (DailyMatchUpdateRequestEvent) event.getRequest();

            // validate
            DailyProfile current = filteredProfiles.get(mDailyProfilesViewPager.getCurrentItem());
            if (success.getPayload() && request.getMatchId() == current.getUserId()) {
                // success. load the next match
                advancePage();
            }
        }
    }

    /**
     * Tracks which screen is on show: no data at all, the pager's last adapter page, or the
     * current profile through the adapter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DailyMatchesPlaceholder event) {
        if (allProfiles.isEmpty()) {
            TrackingManager.trackEvent("_DailyMatches_NoData");
        } else {
            int position = mDailyProfilesViewPager.getCurrentItem();
            if (position == mDailyProfilesViewPager.getAdapter().getCount() - 1) {
                TrackingManager.trackEvent("_DailyMatches_AllRatedScreen");
            } else {
                if (profilesAdapter != null) {
                    profilesAdapter.trackCurrentProfile();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SpotlightResponseEvent event) {
        if (event.getRequestedCount() == 108) {
            // Replaces the grid adapter on each accepted response.
            mDailyMatchesZeroStateRecyclerView.setAdapter(new DailyMatchesZeroStateAdapter(getContext(), event.getProfiles()));
        }
    }

    private void advancePage() {
        // move the pager forward
        mDailyProfilesViewPager.setCurrentItem(mDailyProfilesViewPager.getCurrentItem() + 1, false);

        currentPosition = mDailyProfilesViewPager.getCurrentItem();
        // update the remaining profile counter now that that item is updated
        postRemainingCount();
    }

    private void postRemainingCount() {
        // Floored at 0; for example, 4 unrated profiles at position 1 leave 3, and position 5
        // would give -1, which is posted as 0.
        int remaining = filteredProfiles.size() - currentPosition;
        remaining = remaining < 0 ? 0 : remaining;
        EventBus.getDefault().post(new CountEvent(remaining));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Empty lists are not stored, which is why onViewCreated checks each key before reading
        // it.
        if (filteredProfiles != null && !filteredProfiles.isEmpty()) {
            final ArrayList<DailyProfile> dailyProfileArrayList = (ArrayList<DailyProfile>) filteredProfiles;
            bundle.putSerializable("DAILY_PROFILES_FILTERED", dailyProfileArrayList);
        }

        if (allProfiles != null && !allProfiles.isEmpty()) {
            final ArrayList<DailyProfile> dailyProfileArrayList = (ArrayList<DailyProfile>) allProfiles;
            bundle.putSerializable("DAILY_PROFILES_FULL", dailyProfileArrayList);
        }

        // Reads the live pager index so the saved position matches the page on screen.
        currentPosition = mDailyProfilesViewPager.getCurrentItem();
        bundle.putInt("CURRENT_POS", currentPosition);

        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onFragmentReady() {
        // Request type 100 is the only type the list response handler processes.
        final DailyMatchesRequestEvent daily = new DailyMatchesRequestEvent(100);
        EventBus.getDefault().post(daily);

        // init profiles
        final ProfileRequestEvent profileRequest = new ProfileRequestEvent(CurrentUser.getUserAge(), false);
        EventBus.getDefault().post(profileRequest);
    }

    private void setupPager() {
        // Every rebuild starts again at the first page, and the adapter wraps the same
        // filteredProfiles instance that storeProfiles refills.
        currentPosition = 0;

        // setup the view pager
        profilesAdapter = new DailyProfilePagerAdapter(getChildFragmentManager(), filteredProfiles);
        mDailyProfilesViewPager.setAdapter(profilesAdapter);
        if (pageChangeListener != null) {
            mDailyProfilesViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Index filteredProfiles.size() is one past the last unrated profile, so this
                // fires after the user pages beyond the final entry.
                if (i == filteredProfiles.size()) {
                    // the page after the last unrated profile was reached
                    final DailyMatchesRequestEvent daily = new DailyMatchesRequestEvent(101);
                    EventBus.getDefault().post(daily);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mDailyProfilesViewPager.addOnPageChangeListener(pageChangeListener);

        // Sets a page only when there is at least one unrated profile.
        if (filteredProfiles.size() > 0) {
            mDailyProfilesViewPager.setCurrentItem(currentPosition, false);
        }
    }

    @OnClick(R.id.unhide_button)
    void onProfileUnhideClick() {
        requestUnhide();
    }

    /**
     * Needs the cached profile of the current user; without it no request is posted and the
     * overlay stays as it is.
     */
    private void requestUnhide() {
        Profile profile = AppPreferences.getCurrentUserProfile();
        if (profile != null) {
            EventBus.getDefault().post(new ProfileVisibilityRequestEvent(profile.getUserId(), false, 1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileVisibilityResponseEvent event) {
        if (event != null) {
            AppPreferences.setUserVisibility(event.getVisibility());
            updateOverlay();

            // Fetches the list again only when the new visibility is not 0, the value that keeps
            // the overlay shown.
            if (AppPreferences.getUserVisibility() != 0) {
                final DailyMatchesRequestEvent daily = new DailyMatchesRequestEvent(100);
                EventBus.getDefault().post(daily);
            }
        }
    }

    private void updateOverlay() {
        // The overlay is shown exactly when the stored visibility is 0.
        if (AppPreferences.getUserVisibility() == 0) {
            mOverlayFrame.setVisibility(View.VISIBLE);
        } else {
            mOverlayFrame.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileResponseEvent event) {
        final int userAge = CurrentUser.getUserAge();
        // Matches the value sent in onFragmentReady, so responses to other profile requests are
        // skipped. Only the first profile of a non-empty list is cached.
        if (userAge == event.getRequestedProfileId()) {
            ProfileListResponse response = (ProfileListResponse) event.getResult();
            if (response != null && !response.getProfiles().isEmpty()) {
                Profile profile = response.getProfiles().get(0);

                if (profile != null) {
                    AppPreferences.setCurrentUserProfile(profile);
                    updateOverlay();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSettingsResponseEvent event) {
        ProfileVisibilityResponse response = event.getUserSettings();

        if (response != null) {
            // Settings responses update visibility and the overlay but, unlike visibility
            // responses, never fetch the list again.
            AppPreferences.setUserVisibility(response.getProfileVisibility());
            updateOverlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyEvent event) {
        if (profilesAdapter != null) {
            profilesAdapter.trackCurrentProfile();
        }
    }

    /**
     * Carries a single flag that onMessageEvent(RatingEvent) uses to pick onRatedYes or onRatedNo.
     */
    static class RatingEvent {
        boolean liked;

        public RatingEvent(boolean liked) {
            this.liked = liked;
        }
    }
}

/*
 * Shows the empty state for one interaction list, choosing a message from showType and the current
 * user's seeking gender, and fills a three-column grid with spotlight profiles. onCreateView binds
 * the views, reads the arguments and sets the subscribe and search buttons, then runs
 * showZeroStateMessage, which posts a SpotlightRequestEvent on the default EventBus. The matching
 * SpotlightResponseEvent arrives in onMessageEvent, which keeps only responses tagged with the
 * same per-type value and installs a new adapter. onItemClick then opens a profile from the list
 * that response stored.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.SpotlightRequestEvent;
import com.zentafen.matchlocal.events.SpotlightResponseEvent;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.util.TrackingUtils;

import com.matchlatam.femmeapp.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class FragmentInteractionZeroState extends MatchFragment implements ZeroStateAdapter.ItemClickListener {
    public static final String TAG = FragmentInteractionZeroState.class.getSimpleName();
    /**
     * Read from the arguments. Any value other than the four known types, including the empty
     * default, takes the default branch in both switches, which shows noti_no_msgs_everything and
     * uses 103.
     */
    protected String showType;
    @BindView(R.id.zero_state_text_view)
    TextView mZeroStateTextView;
    @BindView(R.id.zero_state_recycler_view)
    RecyclerView mZeroStateRecyclerView;
    protected int interactionType;
    /**
     * Set only by an accepted SpotlightResponseEvent, and null before then or when the response
     * carries no list; onItemClick indexes into it.
     */
    private List<SpotlightProfile> spotlightProfiles;
    @BindView(R.id.btnSubscribe)
    View mSubscribeButton;
    @BindView(R.id.btnGo2Search)
    View mGo2SearchButton;

    public FragmentInteractionZeroState() {
        showType = "";
    }

    @OnClick(R.id.btnSubscribe)
    void onSubscribeClicked() {clearActivityState();
        if(FeatureToggle.isFemme()){
            TrackingUtils.trackEvent("_NotificationZeroState_SubscriptionClicked");
        }
    }

    @OnClick(R.id.btnGo2Search)
    void onGoSearchClicked() {
        // Navigation is left to whatever subscribes to LandingNavigationEvent on the default bus;
        // nothing here changes screens directly.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.zentafen.matchlocal.flows.landing.LandingNavigationEvent("DISCOVER_SEARCH"));
    }

    /**
     * A bundle without a showType key sets showType to null, and the String switches in
     * showZeroStateMessage and onMessageEvent need it non-null, so callers must supply it.
     */
    protected void readArguments() {
        Bundle bundle;
        bundle = getArguments();
        if (bundle != null) {
            interactionType = bundle.getInt("interactionType");
            showType = bundle.getString("showType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Binding must come first because every call below touches the bound views.
        View view = inflateAndBind(layoutinflater, viewgroup, com.matchlatam.femmeapp.R.layout.fragment_zero_state);
        mZeroStateRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutmanager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
        mZeroStateRecyclerView.setLayoutManager(layoutmanager);
        // Must run before showZeroStateMessage, which switches on showType.
        readArguments();
        updateActionButtons();
        showZeroStateMessage();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on resume so that the buttons follow any change in
        // CurrentUser.isUserActive().
        updateActionButtons();
    }

    /**
     * Exactly one of the two buttons is visible: search for an active user and subscribe
     * otherwise. GONE also releases the hidden button's layout space.
     */
    private void updateActionButtons() {
        if (CurrentUser.isUserActive()) {
            mGo2SearchButton.setVisibility(View.VISIBLE);
            mSubscribeButton.setVisibility(View.GONE);
        } else {
            mGo2SearchButton.setVisibility(View.GONE);
            mSubscribeButton.setVisibility(View.VISIBLE);
        }
    }

    private void showZeroStateMessage() {
        int i = 0;
        UserAccount userProfile = CurrentUser.getCurrentUser();
        // i becomes 1 only for a user seeking "male" in any case. A missing user or any other
        // value leaves it at 0, which selects the seek-women texts below when the FeatureToggle
        // check is true.
        if ((userProfile != null) && (userProfile.getSeekingGender().toLowerCase().equals("male"))) {
            i = 1;
        }
        int j;
        // Maps showType to a branch number j: interested is 0, winks 1, likes 2, favorites 3, and
        // anything else -1.
        switch (showType) {
            case "winks":
                j = 1;
                break;

            case "likes":
                j = 2;
                break;

            case "favorites":
                j = 3;
                break;

            case "interested":
                j = 0;
                break;

            default:
                j = -1;
                break;
        }

        // Each branch sets the text and posts a SpotlightRequestEvent with 6 and a per-type value
        // (104, 105, 106, 109 or 103). onMessageEvent must map showType to those same values, or
        // the response is ignored.
        switch (j) {
            case 1:
                mZeroStateTextView.setText(getString(com.matchlatam.femmeapp.R.string.noti_no_msgs_winks));
                org.greenrobot.eventbus.EventBus.getDefault().post(new SpotlightRequestEvent(6, 105));
                break;

            case 2:
                // Example: for showType "likes", a user seeking "Female" and the toggle on, i is
                // 0, so noti_no_msgs_likes_seek_women is shown and 106 is posted.
                if (FeatureToggle.isFemme() && i == 0) {
                    mZeroStateTextView.setText(getString(com.matchlatam.femmeapp.R.string.noti_no_msgs_likes_seek_women));
                } else {
                    mZeroStateTextView.setText(getString(com.matchlatam.femmeapp.R.string.noti_no_msgs_likes));
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new SpotlightRequestEvent(6, 106));
                break;

            case 3:
                if (FeatureToggle.isFemme() && i == 0) {
                    mZeroStateTextView.setText(getString(com.matchlatam.femmeapp.R.string.noti_no_msgs_favs_seek_women));
                } else {
                    mZeroStateTextView.setText(getString(com.matchlatam.femmeapp.R.string.noti_no_msgs_favs));
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new SpotlightRequestEvent(6, 109));
                break;

            // Unlike the other branches, this one ignores the toggle and falls back to a generic
            // text when there is no current user.
            case 0:
                if (userProfile != null) {
                    if (i != 0) {
                        mZeroStateTextView.setText(getString(com.matchlatam.femmeapp.R.string.noti_no_msgs_messages_men));
                    } else {
                        mZeroStateTextView.setText(getString(com.matchlatam.femmeapp.R.string.noti_no_msgs_messages_women));
                    }
                } else {
                    mZeroStateTextView.setText(getString(com.matchlatam.femmeapp.R.string.noti_no_msgs_messages_generic));
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new SpotlightRequestEvent(6, 104));
                break;

            default:
                if (FeatureToggle.isFemme() && i == 0) {
                    mZeroStateTextView.setText(getString(com.matchlatam.femmeapp.R.string.noti_no_msgs_everything_seek_women));
                } else {
                    mZeroStateTextView.setText(getString(com.matchlatam.femmeapp.R.string.noti_no_msgs_everything));
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new SpotlightRequestEvent(6, 103));
                break;
        }


    }

    /**
     * POSTING runs the handler on the thread that posted the response. The handler touches views,
     * so the response must be posted on the main thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SpotlightResponseEvent spotlightresponseevent) {
        int i = 0;

        switch (showType) {
            case "interested":
                i = 104;
                break;

            case "winks":
                i = 105;
                break;

            case "likes":
                i = 106;
                break;

            case "favorites":
                i = 109;
                break;

            default:
                i = 103;
                break;
        }

        // Responses for other types, such as those meant for another instance of this fragment,
        // carry a different value and are skipped.
        if (spotlightresponseevent.getRequestedCount() == i) {
            spotlightProfiles = spotlightresponseevent.getProfiles();
            int size;
            // A null list only produces 0 in the log; the adapter still receives the null list.
            if (spotlightProfiles == null) {
                size = 0;
            } else {
                size = spotlightProfiles.size();
            }

            com.zentafen.matchlocal.logging.Logger.d(TAG, (" Spotlight size : " + size));
            // Each accepted response installs a fresh adapter, replacing any earlier one.
            NotificationsZeroStateAdapter notificationszerostateadapter = new NotificationsZeroStateAdapter(getActivity(), spotlightProfiles, 2);
            mZeroStateRecyclerView.setAdapter(notificationszerostateadapter);
        }
    }

    @Override
    public void onItemClick(int i) {
        // i must be a valid index into the list stored by the last accepted response.
        ProfileActivity.startProfileById(getContext(), spotlightProfiles.get(i).getUserId());
    }

    @Override
    public void onFragmentReady() {
        // The buttons are refreshed here as well as in onResume.
        super.onFragmentReady();
        updateActionButtons();
    }
}

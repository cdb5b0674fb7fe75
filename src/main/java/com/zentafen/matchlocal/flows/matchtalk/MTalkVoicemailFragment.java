/*
 * Shows the user's voicemail messages in a pull-to-refresh list, or a zero-state panel when there
 * are none. onCreateView wires the views, posts a spotlight request and sends the first voicemail
 * fetch through onFragmentReady. Results come back as EventBus events: the voicemail handler
 * refills the shared voicemails list in place, notifies the adapter, then calls updateEmptyState
 * to choose the list or the panel. The panel's text, button look and click action depend on the
 * user's subscription and stored phone-feature status. A delete response triggers a new fetch, so
 * the list reloads after each deletion. The host must be MatchTalkActivity, because getSource
 * casts to it.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.j;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.VoicemailMessage;
import com.zentafen.android.networklib.model.response.ObjectItemsResult;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.ProfileTabResetEvent;
import com.zentafen.matchlocal.events.SpotlightRequestEvent;
import com.zentafen.matchlocal.events.SpotlightResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.DeleteVoicemailResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.GetMatchTalkInviteStatusRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.GetMatchTalkInviteStatusResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.GetVoicemailsRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.GetVoicemailsResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.MarkVoicemailAsListenedResponseEvent;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.landing.SpotlightZeroStateAdapter;
import com.zentafen.matchlocal.flows.profile.addon.matchphone.MatchPhoneStatus;
import com.zentafen.matchlocal.flows.subscription.MatchTalkPurchaseActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the adapter's DeletionListener in setupAdapters. The deletion callback only logs;
 * the list reloads when DeleteVoicemailResponseEvent arrives.
 */
public class MTalkVoicemailFragment extends MatchFragment implements MTalkVoicemailListAdapter.DeletionListener {
    public static final String TAG = MTalkVoicemailFragment.class.getSimpleName();
    /**
     * MTalkVoicemailFragment_ViewBinding assigns these fields directly, so they must not be
     * private. They are null before binding and again after unbind.
     */
    @BindView(R.id.voicemail_list_recycler_view)
    SuperRecyclerView mVoicemailListRecyclerView;
    @BindView(R.id.zero_state_recycler_view)
    RecyclerView mZeroStateRecyclerView;
    @BindView(R.id.zero_state_text_view_header)
    TextView mZeroStateTextViewHeader;
    @BindView(R.id.zero_state_text_view_body)
    TextView mZeroStateTextViewBody;
    @BindView(R.id.actionButton)
    Button mActionButton;
    @BindView(R.id.mphone_image)
    ImageView mPhoneImage;

    /**
     * Created once in setupAdapters. It must exist before any GetVoicemailsResponseEvent with a
     * non-null list arrives, because that handler calls notifyDataSetChanged on it.
     */
    private MTalkVoicemailListAdapter adapter;
    /**
     * Never reassigned in this class. The response handler clears and refills it, and
     * updateEmptyState reads its size to choose between the list and the zero-state panel.
     */
    private ArrayList<VoicemailMessage> voicemails = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every bound view is used right after this call, so the view fields must be set by the
        // time it returns.
        View layout = inflateView(inflater, container, R.layout.fragment_mtalk_voicemail);
        // The 102 is the value the SpotlightResponseEvent handler compares against. If one changes
        // without the other, the zero-state grid never gets an adapter.
        EventBus.getDefault().post(new SpotlightRequestEvent(9, 102));

        mVoicemailListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mVoicemailListRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // The zero-state grid lays out spotlight profiles three per row.
        mZeroStateRecyclerView.setHasFixedSize(false);
        GridLayoutManager glm = new GridLayoutManager(getActivity().getApplicationContext(), 3);
        mZeroStateRecyclerView.setLayoutManager(glm);
        mZeroStateRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Pull-to-refresh repeats the same fetch as the first load. The spinner is turned off in
        // the voicemail response handler.
        mVoicemailListRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onFragmentReady();
            }
        });

        // The adapter is set before the first fetch, so the response handler never calls
        // notifyDataSetChanged on a null adapter.
        setupAdapters();
        onFragmentReady();

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscription and phone status are read again on every resume, so the zero-state panel
        // shows the current values when the user comes back to this screen.
        updateEmptyState();
    }

    @Override
    public void onFragmentReady() {
        // Runs on creation, on pull-to-refresh and after each delete response. The answer arrives
        // as GetVoicemailsResponseEvent.
        ApiRequests.sendGetVoicemails(new GetVoicemailsRequestEvent(20));
    }

    /**
     * Runs on the main thread because it sets an adapter on a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpotlightResponseEvent event) {
        // only handle the response to the request posted in onCreateView
        if (event.getRequestedCount() == 102) {
            List<SpotlightProfile> profiles = event.getProfiles();
            // Each matching response builds a new adapter that replaces any earlier one on the
            // grid.
            SpotlightZeroStateAdapter zeroStateAdapter = new SpotlightZeroStateAdapter(getActivity(), profiles);
            mZeroStateRecyclerView.setAdapter(zeroStateAdapter);
        }
    }

    /**
     * Called by MatchTalkActivity.onBackPressed. It does nothing if setupAdapters has not run yet.
     */
    public void resetSelection() {
        if(adapter != null) {
            adapter.releasePlayer();
        }
    }

    private void setupAdapters() {
        AppLogger.debug(TAG,"setupAdapters");
        adapter = new MTalkVoicemailListAdapter(getContext(), this, voicemails);
        mVoicemailListRecyclerView.setAdapter(adapter);
    }

    /**
     * Picks one of four layouts. With voicemails, only the list shows. With none: a subscribed
     * user whose status is DOESNOTHAVEFEATURE gets a buy button on a green background plus the
     * phone image; a subscribed user with any other status gets a go-to-search button; a
     * non-subscribed user gets a subscribe button whatever their phone status.
     */
    private void updateEmptyState() {
        if(voicemails == null || voicemails.isEmpty()) {
            mVoicemailListRecyclerView.setVisibility(View.GONE);

            mZeroStateTextViewHeader.setVisibility(View.VISIBLE);
            mZeroStateTextViewBody.setVisibility(View.VISIBLE);
            mActionButton.setVisibility(View.VISIBLE);
            // The zero-state grid is set GONE here and in the non-empty branch too, so this method
            // never shows it.
            mZeroStateRecyclerView.setVisibility(View.GONE);

            // Converts the status label stored in the saved profile into a MatchPhoneStatus, so it
            // can be compared by identity below.
            MatchPhoneStatus matchPhoneStatus = MatchPhoneStatus.fromLabel(AppPreferences.getCurrentUserProfile().getMatchPhoneStatus());
            UserAccount userAccount = CurrentUser.getCurrentUser();
            if(userAccount.isSubscribed() && matchPhoneStatus == MatchPhoneStatus.DOESNOTHAVEFEATURE) {
                mZeroStateTextViewHeader.setText(getString(R.string.mtalk_zerostate_header_sub_without));
                mZeroStateTextViewBody.setText(getString(R.string.mtalk_zerostate_body_sub_without));
                mActionButton.setText(getString(R.string.mtalk_button_sub_nophone));
                mActionButton.setBackgroundResource(R.drawable.mc_green_rounded_r30_rectangle);
                mPhoneImage.setVisibility(View.VISIBLE);

                j.a(mActionButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackingManager.trackView("_MP_PHONEBOOKZEROSTATE_SUBNOMP_CLICKEDBUYNOW");
                        MatchTalkPurchaseActivity.start(getContext());
                    }
                });
            } else if (userAccount.isSubscribed() && matchPhoneStatus != MatchPhoneStatus.DOESNOTHAVEFEATURE){
                mZeroStateTextViewHeader.setText(getString(R.string.mtalk_zerostate_header_sub_with));
                mZeroStateTextViewBody.setText(getString(R.string.mtalk_zerostate_body_sub_with));
                mActionButton.setText(getString(R.string.text_go_search));
                mActionButton.setBackgroundResource(R.drawable.matchphone_round_button_bg);
                mPhoneImage.setVisibility(View.GONE);

                j.a(mActionButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackingManager.trackView("_MP_PHONEBOOKZEROSTATE_SUBWITHMP_CLICKEDGOTOSEARCH");
                        // getSource never returns null after the activity's onCreate has set it,
                        // so this equals call is safe. A sticky post also reaches subscribers that
                        // register later.
                        if (getSource().equals("profile")) {//came from profile
                            EventBus.getDefault().postSticky(new ProfileTabResetEvent());
                        }
                        // MatchTalkActivity handles this destination: it finishes and posts it
                        // again 300 ms later.
                        EventBus.getDefault().post(new NavDestination("DISCOVER_SEARCH"));
                    }
                });
            } else {
                mZeroStateTextViewHeader.setText(getString(R.string.mtalk_zerostate_header_nonsub));
                mZeroStateTextViewBody.setText(getString(R.string.mtalk_zerostate_body_nonsub));
                mActionButton.setText(getString(R.string.mtalk_button_nonsub));
                mActionButton.setBackgroundResource(R.drawable.mc_green_rounded_r30_rectangle);
                mPhoneImage.setVisibility(View.GONE);

                j.a(mActionButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackingManager.trackView("_MP_PHONEBOOKZEROSTATE_NONSUB_CLICKEDSUBSCRIBE");
                        MatchTalkPurchaseActivity.start(getContext());
                    }
                });
            }
        } else {
            mVoicemailListRecyclerView.setVisibility(View.VISIBLE);

            mZeroStateTextViewHeader.setVisibility(View.GONE);
            mZeroStateTextViewBody.setVisibility(View.GONE);
            mActionButton.setVisibility(View.GONE);
            mZeroStateRecyclerView.setVisibility(View.GONE);
            mPhoneImage.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetVoicemailsResponseEvent event) {
        // event is dereferenced here, before the null check below.
        Log.v(TAG, "mtalk: voicemail response event: " + event.getRequest());

        if(event != null) {
            ArrayList<VoicemailMessage> vMails = event.getVoicemails();
            if (vMails != null) {
                Log.v(TAG, "mtalk: vMails size: " + vMails.size());
            }

            // A null response keeps the previously shown voicemails. Any other result, empty
            // included, replaces them.
            if(vMails != null) {
                // The list is refilled in place rather than replaced. Example: a stored 3 followed
                // by a response of 0 clears the list, and the zero-state panel then shows.
                voicemails.clear();
                voicemails.addAll(vMails);
                adapter.notifyDataSetChanged();
            }

            // Stops the pull-to-refresh spinner even when the response list is null.
            mVoicemailListRecyclerView.setRefreshing(false);
            updateEmptyState();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetMatchTalkInviteStatusResponseEvent event) {
        // The cast expects every invite-status response to carry a
        // GetMatchTalkInviteStatusRequestEvent. Any other request type throws ClassCastException.
        GetMatchTalkInviteStatusRequestEvent invites = (GetMatchTalkInviteStatusRequestEvent) event.getRequest();
        Log.v(TAG, "mtalk: invite response event: " + invites.getUserIds());

        // The result is only logged; nothing on screen changes.
        ObjectItemsResult result = event.getResult();
        if(result != null) {
            ArrayList success = result.getItems();
            Log.v(TAG, "mtalk: invite size: " + success.size());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MarkVoicemailAsListenedResponseEvent event) {
        Log.v(TAG, "mtalk: iMarkVoicemailAsListenedResponseEvent: ");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteVoicemailResponseEvent event) {
        Log.v(TAG, "mtalk: DeleteVoicemailResponseEvent: ");
        // A delete response, successful or not, reloads the whole list from the server.
        onFragmentReady();
    }

    @Override
    public void onVoicemailDeleted(VoicemailMessage message) {
        AppLogger.debug(TAG,"onDelete");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks the page view each time the pager makes this page visible to the user.
        if (isVisibleToUser) {
            TrackingManager.trackAction("_MP_VOICEMAILPAGE_VIEWED");
        }
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any activity other than
     * MatchTalkActivity.
     */
    private String getSource(){
        MatchTalkActivity activity = ((MatchTalkActivity)getActivity());
        return activity.getSource();
    }
}

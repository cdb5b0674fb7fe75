/*
 * Shows the user's pending MatchTalk connections, or a zero-state panel when there are none.
 * Creation, resume, pull-to-refresh, an accepted invite and a deleted connection each call
 * onFragmentReady, which sends a pending-list request of type 2. The MatchTalkPendingResponseEvent
 * handler copies the returned items into the connections list that the adapter also holds, then
 * calls updateNoDataViewVisibility to choose between the list and the zero state. The zero-state
 * text, button and button action depend on subscription and phone-feature status. A separate
 * spotlight request, matched by the value 102, puts an adapter on a three-column grid when its
 * response arrives.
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
import com.zentafen.android.networklib.model.MatchTalkConnection;
import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.ExtendedConnectionsResult;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.SpotlightRequestEvent;
import com.zentafen.matchlocal.events.SpotlightResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.AcceptMatchTalkInviteResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.DeleteMatchTalkConnectionResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.MatchTalkPendingRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.MatchTalkPendingResponseEvent;
import com.zentafen.matchlocal.events.ProfileTabResetEvent;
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

public class MTalkPendingFragment extends MatchFragment implements MTalkPendingListAdapter.DeleteListener {
    public static final String TAG = MTalkPendingFragment.class.getSimpleName();
    /**
     * The adapter built in setupAdapters holds this same instance, so the response handler refills
     * it with clear and addAll; assigning a new list here would leave the adapter reading the old
     * one.
     */
    private ArrayList<MatchTalkConnection> connections = new ArrayList<>();
    private MTalkPendingListAdapter adapter;

    /**
     * These six view fields are filled by the constructor of MTalkPendingFragment_ViewBinding and
     * set to null by its unbind.
     */
    @BindView(R.id.pending_list_recycler_view)
    SuperRecyclerView mPendingListRecyclerView;

    @BindView(R.id.zero_state_text_view_header)
    TextView mZeroStateTextViewHeader;

    @BindView(R.id.actionButton)
    Button mActionButton;

    @BindView(R.id.zero_state_text_view_body)
    TextView mZeroStateTextViewBody;

    @BindView(R.id.zero_state_recycler_view)
    RecyclerView mZeroStateRecyclerView;

    @BindView(R.id.mphone_image)
    ImageView mPhoneImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lines below use the bound view fields, so they depend on inflateView having bound
        // them to this layout.
        View view = inflateView(inflater, container, R.layout.fragment_mtalk_pending);
        // The second argument, 102, is the value the SpotlightResponseEvent handler compares with
        // getRequestedCount; changing one without the other stops the grid from getting its
        // adapter.
        EventBus.getDefault().post(new SpotlightRequestEvent(9, 102));
        mPendingListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mPendingListRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mZeroStateRecyclerView.setHasFixedSize(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
        mZeroStateRecyclerView.setLayoutManager(layoutManager);
        mZeroStateRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh only resends the request; the indicator is stopped in the pending
        // response handler through setRefreshing(false).
        mPendingListRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                onFragmentReady();
            }
        });
        // Runs before the first onFragmentReady so that adapter is set by the time a response
        // arrives; the response handler uses it without a null check.
        setupAdapters();
        onFragmentReady();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this is the second pending request, after the one sent from
        // onCreateView. The redraw that follows uses the current connections, so an empty list
        // shows the zero state until a response refills it.
        onFragmentReady();
        updateNoDataViewVisibility();
    }

    @Override
    public void onFragmentReady() {
        // The response handler ignores any response whose echoed request type is not 2.
        ApiRequests.send(new MatchTalkPendingRequestEvent(2));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpotlightResponseEvent spotlightResponseEvent) {
        if (spotlightResponseEvent.getRequestedCount() == 102) {
            List<SpotlightProfile> profiles = spotlightResponseEvent.getProfiles();
            SpotlightZeroStateAdapter horizontalGridAdapter = new SpotlightZeroStateAdapter(getActivity(), profiles);
            mZeroStateRecyclerView.setAdapter(horizontalGridAdapter);
        }
    }

    /**
     * Passes this fragment as the DeleteListener, so each removal made by the adapter's deleteItem
     * is reported to onDelete.
     */
    private void setupAdapters() {
        AppLogger.debug(TAG, "mtalk: setupAdapters");
        adapter = new MTalkPendingListAdapter(getContext(), this, connections);
        mPendingListRecyclerView.setAdapter(adapter);
    }

    /**
     * With no connections, this hides the list and the spotlight grid and shows the header, body
     * and action button; their text, background, phone image and click action come from one of
     * three cases. Otherwise only the list is shown. Example: a subscriber whose status maps to
     * DOESNOTHAVEFEATURE gets the purchase button; a subscriber with any other status gets the
     * search button; a non-subscriber gets the subscribe case whatever the status.
     */
    private void updateNoDataViewVisibility() {
        AppLogger.debug(TAG, "mtalk: updateNoDataViewVisibility()");
        if (connections == null || connections.isEmpty()) {
            mPendingListRecyclerView.setVisibility(View.GONE);
            mZeroStateTextViewHeader.setVisibility(View.VISIBLE);
            mZeroStateTextViewBody.setVisibility(View.VISIBLE);
            mActionButton.setVisibility(View.VISIBLE);
            mZeroStateRecyclerView.setVisibility(View.GONE);

            // The label stored in preferences is mapped through fromLabel; the branches below
            // compare it only against DOESNOTHAVEFEATURE.
            MatchPhoneStatus status = MatchPhoneStatus.fromLabel(AppPreferences.getCurrentUserProfile().getMatchPhoneStatus());
            UserAccount userAccount = CurrentUser.getCurrentUser();

            if (userAccount.isSubscribed() && status == MatchPhoneStatus.DOESNOTHAVEFEATURE) {
                mZeroStateTextViewHeader.setText(getString(R.string.mtalk_zerostate_header_sub_without));
                mZeroStateTextViewBody.setText(getString(R.string.mtalk_zerostate_body_sub_without));
                mActionButton.setText(getString(R.string.mtalk_button_sub_nophone));
                mActionButton.setBackgroundResource(R.drawable.mc_green_rounded_r30_rectangle);
                mPhoneImage.setVisibility(View.VISIBLE);
                // Each run of this method creates a new listener for the button.
                j.a(mActionButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackingManager.trackView("_MP_PHONEBOOKZEROSTATE_SUBNOMP_CLICKEDBUYNOW");
                        MatchTalkPurchaseActivity.start(getContext());
                    }
                });
            } else if (userAccount.isSubscribed() && status != MatchPhoneStatus.DOESNOTHAVEFEATURE) {
                mZeroStateTextViewHeader.setText(getString(R.string.mtalk_zerostate_header_sub_with));
                mZeroStateTextViewBody.setText(getString(R.string.mtalk_zerostate_body_sub_with));
                mActionButton.setText(getString(R.string.text_go_search));
                mActionButton.setBackgroundResource(R.drawable.matchphone_round_button_bg);
                mPhoneImage.setVisibility(View.GONE);
                j.a(mActionButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackingManager.trackView("_MP_PHONEBOOKZEROSTATE_SUBWITHMP_CLICKEDGOTOSEARCH");
                        // When the host activity's source is "profile", a sticky
                        // ProfileTabResetEvent is posted first, so a subscriber that registers
                        // later still receives it; navigation to DISCOVER_SEARCH is posted in
                        // every case.
                        String hostScreen = getHostScreenName();
                        if (hostScreen.equals("profile")) {
                            EventBus.getDefault().postSticky(new ProfileTabResetEvent());
                        }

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
            // The phone image is hidden here as well, because the first zero-state case may have
            // made it visible.
            mPendingListRecyclerView.setVisibility(View.VISIBLE);
            mZeroStateTextViewHeader.setVisibility(View.GONE);
            mZeroStateTextViewBody.setVisibility(View.GONE);
            mActionButton.setVisibility(View.GONE);
            mZeroStateRecyclerView.setVisibility(View.GONE);
            mPhoneImage.setVisibility(View.GONE);
        }
    }

    /**
     * The redraw runs at once on the current connections, before the re-requested list arrives;
     * the response handler redraws again once it does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AcceptMatchTalkInviteResponseEvent acceptMatchTalkInviteResponseEvent) {
        onFragmentReady();
        updateNoDataViewVisibility();
    }

    /**
     * POSTING delivers the event on the thread that posted it. This handler only re-requests the
     * list; rows are redrawn when that response arrives.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteMatchTalkConnectionResponseEvent deleteMatchTalkConnectionResponseEvent) {
        Log.v(TAG, "mtalk: DeleteMatchTalkConnectionResponseEvent: ");
        onFragmentReady();
    }

    /**
     * Views are changed here under POSTING mode, so the response must be posted on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MatchTalkPendingResponseEvent  event) {
        Log.v(TAG, "mtalk: pending response event: " + ((MatchTalkPendingRequestEvent)event.getRequest()).getType());
        // The response carries its request; the cast assumes it is a MatchTalkPendingRequestEvent,
        // and only type 2, the type sent by onFragmentReady, is handled.
        if(((MatchTalkPendingRequestEvent)event.getRequest()).getType() != 2 ) return;

        ExtendedConnectionsResult result = (ExtendedConnectionsResult)event.getResult();
        // A null result leaves the list, the refresh indicator and the zero state unchanged.
        if(null == result) return;
        ArrayList<MatchTalkConnection> list =  result.getItems();

        // A null item list keeps the old connections but still stops the indicator and redraws. An
        // empty list clears them, which leads to the zero state.
        if(null != list) {
            Log.v(TAG, "mtalk: pending size: " + list.size());
            connections.clear();
            connections.addAll(list);
            adapter.notifyDataSetChanged();
            adapter.refresh();
        }

        mPendingListRecyclerView.setRefreshing(false);
        updateNoDataViewVisibility();
    }

    @Override
    public void onDelete(MatchTalkConnection connection) {
        AppLogger.debug(TAG, "onDelete");
        if (null != adapter) {
            TrackingManager.trackView("_MP_PENDINGPAGE_DELETED");
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            TrackingManager.trackAction("_MP_PENDINGPAGE_VIEWED");
        }
    }

    /**
     * Returns the host activity's source; only the search button's click listener calls this.
     */
    private String getHostScreenName() {
        // The cast throws ClassCastException unless getActivity() returns a MatchTalkActivity.
        MatchTalkActivity activity = (MatchTalkActivity)getActivity();
        return activity.getSource();
    }
}

/*
 * Shows the user's talk contacts from a Realm query, or a zero-state panel with a call to action
 * when there are none. onFragmentReady posts contact and account requests. It runs on view
 * creation, resume, pull-to-refresh, and after delete or accept responses. The contacts response
 * saves the items through TalkConnectionStore and refreshes the adapter, while connectionListener
 * on the connections results redraws the zero state and the list. The connections field is shared
 * by the adapter, the listener and updateZeroState, so it must stay the query instance that
 * carries the listener. The @Subscribe handlers run on whatever thread posts the event.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.j;
import com.google.common.base.Strings;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zentafen.android.networklib.model.MatchTalkConnection;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.MatchTalkConnectionsResult;
import com.zentafen.android.networklib.model.response.ObjectItemsResult;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.matchtalk.AcceptMatchTalkInviteResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.DeleteMatchTalkConnectionRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.DeleteMatchTalkConnectionResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.GetMatchTalkInviteStatusRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.GetMatchTalkInviteStatusResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.MatchTalkContactsRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.MatchTalkContactsResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.UserAccountRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.UserAccountResponseEvent;
import com.zentafen.matchlocal.events.ProfileTabResetEvent;
import com.zentafen.matchlocal.session.TalkConnectionStore;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.profile.addon.matchphone.MatchPhoneStatus;
import com.zentafen.matchlocal.flows.subscription.MatchTalkPurchaseActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MTalkContactFragment extends MatchFragment
    implements MTalkContactListAdapter.ConnectionListener {

  public static final String TAG = MTalkContactFragment.class.getSimpleName();

  /**
   * These views are filled by MTalkContactFragment_ViewBinding. They are null before binding and
   * after unbind.
   */
  @BindView(R.id.contact_list_recycler_view)
  SuperRecyclerView mConnectionListRecyclerView;

  @BindView(R.id.zero_state_text_view_header)
  TextView mZeroStateTextViewHeader;

  @BindView(R.id.actionButton)
  Button mActionButton;

  @BindView(R.id.zero_state_text_view_body)
  TextView mZeroStateTextViewBody;

  @BindView(R.id.mphone_image)
  ImageView mPhoneImage;

  @BindView(R.id.zero_state_recycler_view)
  RecyclerView mZeroStateRecyclerView;

  /** contact list + adapter */
  private RealmResults<MatchTalkConnection> connections;
  /**
   * Created in setupAdapters during onCreateView; until then it is null, which
   * onConnectionsChanged checks for.
   */
  private MTalkContactListAdapter adapter;
  /**
   * One instance is kept so the same listener object can be removed in onDetach().
   */
  private ConnectionListChangeListener connectionListener = new ConnectionListChangeListener();

  /**
   * Holds the last account result's value; it stays false until a response with a non-null result
   * arrives.
   */
  boolean isVerifiedOrPending = false;

  private String getOriginScreen() {
    // The cast requires the hosting activity to be a MatchTalkActivity.
    return ((MatchTalkActivity) getActivity()).getSource();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Log.v(TAG, "mtalk: onCreateView()");

    View itemView = inflateView(inflater, container, R.layout.fragment_mtalk_contacts);

    // If the view is recreated while still attached, the field may hold the query that got the
    // listener in the previous onCreateView. Removing it first keeps only one query notifying this
    // fragment.
    if (connections != null) {
      connections.removeChangeListener(connectionListener);
    }
    connections = TalkConnectionStore.getTalkConnections(getRealm());

    Log.v(TAG, "mtalk: onCreateView() mMTalkConnectionList: " + connections.size());
    // onDetach() removes this listener from whatever instance the field holds at that time, so
    // reassigning connections after this point would leave the listener attached.
    connections.addChangeListener(connectionListener);

    mConnectionListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mConnectionListRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

    mZeroStateRecyclerView.setHasFixedSize(false);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
    mZeroStateRecyclerView.setLayoutManager(gridLayoutManager);
    mZeroStateRecyclerView.setItemAnimator(new DefaultItemAnimator());

    mConnectionListRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Pull-to-refresh re-sends both requests. The spinner stops when a contacts response
        // arrives.
        onFragmentReady();
      }
    });

    // The adapter must exist before onFragmentReady, because the contacts response handler calls
    // adapter.notifyDataSetChanged without a null check.
    setupAdapters();
    onFragmentReady();

    return itemView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Queried here too so connections is non-null from attach onward, before any view exists; no
    // listener is attached to this instance.
    connections = TalkConnectionStore.getTalkConnections(getRealm());
  }

  @Override
  public void onResume() {
    super.onResume();

    // Re-requests server data and draws the zero state from the local query at once, without
    // waiting for the responses.
    onFragmentReady();
    updateZeroState();
  }

  @Override
  public void onDetach() {
    if(connections != null) {
      // Uses the same listener instance that was added, so Realm can match and remove it.
      connections.removeChangeListener(connectionListener);
    }
    super.onDetach();
  }

  @Override
  public void onFragmentReady() {
    // Both requests go out together, and their responses arrive as separate events handled below
    // in any order.
    ApiRequests.send(new MatchTalkContactsRequestEvent());
    ApiRequests.send(new UserAccountRequestEvent());
  }

  /**
   * create contact list adapter
   */
  private void setupAdapters() {
    AppLogger.debug(TAG, "mtalk: setupAdapters");

    adapter = new MTalkContactListAdapter(getContext(), this, connections);
    mConnectionListRecyclerView.setAdapter(adapter);
  }

  /**
   * update zero state based on connection count
   */
  private void updateZeroState() {

    // Show Contact List
    if (connections != null && !connections.isEmpty()) {
      mConnectionListRecyclerView.setVisibility(View.VISIBLE);

      mZeroStateTextViewHeader.setVisibility(View.GONE);
      mZeroStateTextViewBody.setVisibility(View.GONE);
      mActionButton.setVisibility(View.GONE);
      mZeroStateRecyclerView.setVisibility(View.GONE);
      mPhoneImage.setVisibility(View.GONE);
    }
    else  {
      // Show Zero State
      mConnectionListRecyclerView.setVisibility(View.GONE);
      mZeroStateTextViewHeader.setVisibility(View.VISIBLE);
      mZeroStateTextViewBody.setVisibility(View.VISIBLE);
      mActionButton.setVisibility(View.VISIBLE);

      mZeroStateRecyclerView.setVisibility(View.GONE);

      //first get user's mp status
      MatchPhoneStatus matchPhoneStatus = MatchPhoneStatus.NOTCONNECTED;
      // With no profile or an empty status, the status stays NOTCONNECTED. A subscribed user then
      // falls into the second branch, because NOTCONNECTED is not DOESNOTHAVEFEATURE.
      Profile profile = AppPreferences.getCurrentUserProfile();
      if (profile != null && !Strings.isNullOrEmpty(profile.getMatchPhoneStatus())) {
        matchPhoneStatus = MatchPhoneStatus.fromLabel(profile.getMatchPhoneStatus());
      }

      UserAccount ua = CurrentUser.getCurrentUser();
      // Three outcomes: subscribed without the phone feature leads to purchase, subscribed with it
      // leads to search, and anyone not subscribed leads to purchase with subscribe wording.
      if(ua.isSubscribed() && matchPhoneStatus == MatchPhoneStatus.DOESNOTHAVEFEATURE) {
        // subscribed and no mp
        mZeroStateTextViewHeader.setText(getString(R.string.mtalk_zerostate_header_sub_without));
        mZeroStateTextViewBody.setText(getString(R.string.mtalk_zerostate_body_sub_without));
        mActionButton.setText(getString(R.string.mtalk_button_sub_nophone));
        mActionButton.setBackgroundResource(R.drawable.mc_green_rounded_r30_rectangle);
        // The phone image is shown only in this branch; both other branches hide it.
        mPhoneImage.setVisibility(View.VISIBLE);

        // link button to sub without mp modal
        j.a(mActionButton, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            TrackingManager.trackView("_MP_PHONEBOOKZEROSTATE_SUBNOMP_CLICKEDBUYNOW");
            MatchTalkPurchaseActivity.start(getContext());
          }
        });

      } else if (ua.isSubscribed() && matchPhoneStatus != MatchPhoneStatus.DOESNOTHAVEFEATURE) {
        // subscribed with mp
        mZeroStateTextViewHeader.setText(getString(R.string.mtalk_zerostate_header_sub_with));
        mZeroStateTextViewBody.setText(getString(R.string.mtalk_zerostate_body_sub_with));
        mActionButton.setText(getString(R.string.text_go_search));
        mActionButton.setBackgroundResource(R.drawable.matchphone_round_button_bg);

        mPhoneImage.setVisibility(View.GONE);
        // link button to search screen
        j.a(mActionButton, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            TrackingManager.trackView("_MP_PHONEBOOKZEROSTATE_SUBWITHMP_CLICKEDGOTOSEARCH");
            if(getOriginScreen().equals("profile")) {
              // Posted sticky so a subscriber that registers after this moment still receives the
              // reset. It is only posted when this screen was opened from the profile.
              EventBus.getDefault().postSticky(new ProfileTabResetEvent());
            }
            // Navigation is requested by event; the destination is named by string.
            EventBus.getDefault().post(new NavDestination("DISCOVER_SEARCH"));
          }
        });
      } else {
        // not subscribed
        mZeroStateTextViewHeader.setText(getString(R.string.mtalk_zerostate_header_nonsub));
        mZeroStateTextViewBody.setText(getString(R.string.mtalk_zerostate_body_nonsub));
        mActionButton.setText(getString(R.string.mtalk_button_nonsub));
        mActionButton.setBackgroundResource(R.drawable.mc_green_rounded_r30_rectangle);

        mPhoneImage.setVisibility(View.GONE);
        // link button to sub without mp modal
        j.a(mActionButton, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            TrackingManager.trackView("_MP_PHONEBOOKZEROSTATE_NONSUB_CLICKEDSUBSCRIBE");
            MatchTalkPurchaseActivity.start(getContext());
          }
        });
      }
    }
  }

  /**
   * Listener for contacts event handler
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(MatchTalkContactsResponseEvent event) {

    Log.v(TAG, "mtalk: connection response event: " + event.getRequest());

    MatchTalkConnectionsResult result = event.getResult();
    if (result != null) {
      // Items are saved to the same store the connections query reads from, and the adapter, which
      // reads that query, is then refreshed.
      ArrayList<MatchTalkConnection> list = result.getItems();
      Log.v(TAG, "mtalk: connections size: " + list.size());

      TalkConnectionStore.saveTalkConnections(result.getItems());

      adapter.notifyDataSetChanged();
    }

    // The refresh spinner stops whether or not a result arrived.
    mConnectionListRecyclerView.setRefreshing(false);
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(GetMatchTalkInviteStatusResponseEvent event) {

    // This handler only logs; it changes no state. The cast assumes the response carries a
    // GetMatchTalkInviteStatusRequestEvent.
    Log.v(TAG, "mtalk: invite response event: " + ((GetMatchTalkInviteStatusRequestEvent)event.getRequest()).getUserId());

    ObjectItemsResult result = event.getResult();
    if (result != null) {
      ArrayList<Object> list = result.getItems();
      Log.v(TAG, "mtalk: invite size: " + list.size());
    }
  }

  /**
   * Listener for account event handler
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(UserAccountResponseEvent event) {

    Log.v(TAG, "mtalk: UserAccountResponseEvent: " + event.getResult());

    if(event != null && event.getResult() != null) {
      // A response with a null result leaves the previous value in place.
      this.isVerifiedOrPending = event.getResult().isFirstItemTypeOneOrTwo();

      Log.v(TAG, "mtalk: UserAccountResponseEvent isVerifiedOrPending? " + this.isVerifiedOrPending);
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(DeleteMatchTalkConnectionResponseEvent event) {
    Log.v(TAG, "mtalk: DeleteMatchTalkConnectionResponseEvent: ");

    // A delete changed server data, so the contacts are fetched again to bring the list in line.
    onFragmentReady();
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(AcceptMatchTalkInviteResponseEvent event) {
    Log.v(TAG, "mtalk: AcceptMatchTalkInviteRequestEvent: ");

    // Accepting an invite can add a contact, so the list is fetched again.
    onFragmentReady();
  }

  private class ConnectionListChangeListener implements RealmChangeListener {
    @Override
    public void onChange(Object o) {
      // Realm passes the changed results as a plain Object, so the cast restores the element type.
      onConnectionsChanged((RealmResults<MatchTalkConnection>) o);
    }

    public void onConnectionsChanged(RealmResults<MatchTalkConnection> savedSearches) {
      Log.i(TAG, "mtalk: ConnectionListChangeListener:onChange(element)");

      // The zero state is updated before the list is redrawn, so the list's visibility is already
      // correct when the adapter refreshes.
      updateZeroState();

      if(adapter != null) {
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onConnectionRemoved(MatchTalkConnection item) {
    AppLogger.debug(TAG, "onDelete");
    // The row is not removed locally. The delete response triggers onFragmentReady, which fetches
    // the contacts again, so the list updates after the round trip.
    ApiRequests.send(new DeleteMatchTalkConnectionRequestEvent(item.getUserId()));
    adapter.notifyDataSetChanged();

    TrackingManager.trackView("_MP_CONTACTPAGE_DELETED");
  }

  @Override
  public void onConnectionClicked(MatchTalkConnection item) {
    AppLogger.debug(TAG, "onItemSelected(MatchTalkConnection item)");
    // A Realm object deleted from the database is no longer valid, so taps on a stale row are
    // ignored.
    if (!item.isValid()) {
      AppLogger.info(TAG, "onItemSelected ignored since item is not valid");
      return;
    }

    TrackingManager.trackView("_MP_CONTACTPAGE_USERCONTACTED");
    CallbackLauncher.dialVerificationNumber(getContext(), item.getPhoneNumber());
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser) {
      // Tracked only on becoming visible; hiding the page records nothing.
      TrackingManager.trackAction("_MP_CONTACTPAGE_VIEWED");
    }
  }
}

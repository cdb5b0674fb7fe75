/*
 * Shows a vertical list of DailyProfile entries with dividers, starting from the list passed in
 * the arguments, and refreshes it on pull-down. A swipe calls onFragmentReady, which tracks the
 * refresh and posts a NotificationRequestEvent tagged "interested", request code 103 and this
 * fragment's interactionType. onMessageEvent accepts only a response whose request carries all
 * three tags. It then stops the spinner for offset 0 and, on success, replaces the list contents
 * and notifies the adapter.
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

import com.zentafen.android.networklib.model.DailyProfile;
import com.zentafen.android.networklib.model.response.DailyProfilesResult;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.NotificationRequestEvent;
import com.zentafen.matchlocal.events.NotificationResponseEvent;
import com.zentafen.matchlocal.util.TrackingUtils;

import java.util.ArrayList;
import com.matchlatam.femmeapp.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class FragmentInterestedInMeList extends MatchFragment {
    public static final String TAG = FragmentInterestedInMeList.class.getSimpleName();
    protected String showType;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    protected int interactionType;
    private InterestedInMeAdapter adapter;
    @BindView(R.id.swipeRefresh)
    com.zentafen.matchlocal.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * This object is handed to InterestedInMeAdapter. Responses clear and refill it in place
     * instead of assigning a new list, so the object given to the adapter is the one updated.
     */
    private List<DailyProfile> dailyProfiles;
    /**
     * Created once in the constructor, so the same listener is attached on every onCreateView.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    public FragmentInterestedInMeList() {
        showType = "";
        dailyProfiles = new ArrayList();
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                onFragmentReady();
            }

        };
    }

    /**
     * Stores only the profile list, so interactionType and showType read back as 0 and null. The
     * list must actually be an ArrayList, or the cast throws ClassCastException.
     */
    public static FragmentInterestedInMeList newInstance(List<DailyProfile> list) {
        FragmentInterestedInMeList fragmentinterestedinmelist = new FragmentInterestedInMeList();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DAILY_PROFILES", (ArrayList<DailyProfile>) list);
        fragmentinterestedinmelist.setArguments(bundle);
        return fragmentinterestedinmelist;
    }

    protected void readArguments() {
        Bundle bundle;
        bundle = getArguments();
        if (bundle != null) {
            interactionType = bundle.getInt("interactionType");
            showType = bundle.getString("showType");

            // Replaces the constructor's empty list with the list from the arguments.
            dailyProfiles = (List<DailyProfile>) bundle.getSerializable("KEY_DAILY_PROFILES");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Runs before setupAdapter so the adapter gets the argument list and interactionType.
        readArguments();

        View view = inflateAndBind(layoutinflater, viewgroup, com.matchlatam.femmeapp.R.layout.fragment_interaction_list);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        // Orientation 1 is vertical and not reversed; the divider below uses the same orientation
        // value.
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity(), 1, false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearlayoutmanager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        setupAdapter();
        return view;
    }

    private void setupAdapter() {
        // The flag is true only for interactionType 2. With newInstance alone, interactionType is
        // 0, so the flag is false.
        adapter = new InterestedInMeAdapter(getContext(), dailyProfiles, interactionType == 2);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onFragmentReady() {
        super.onFragmentReady();
        TrackingUtils.trackEvent("_Interests_PullDownRefresh");
        // Always restarts from offset 0.
        requestNotifications(0);
    }

    private void requestNotifications(int offset) {
        NotificationRequestEvent notificationrequestevent = new NotificationRequestEvent(offset, 200, "interested");
        // The request code and interactionType come back through getRequest, which lets
        // onMessageEvent pick out its own responses.
        notificationrequestevent.setRequestCode(103);
        notificationrequestevent.setInteractionType(interactionType);
        org.greenrobot.eventbus.EventBus.getDefault().post(notificationrequestevent);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NotificationResponseEvent notificationresponseevent) {
        NotificationRequestEvent notificationrequestevent = (NotificationRequestEvent) notificationresponseevent.getRequest();
        // Example: two instances with interactionType 1 and 2 both receive every response, but
        // each keeps only the response whose request carries its own type.
        if ("interested".equals(notificationrequestevent.getShowType()) && notificationrequestevent.getRequestCode() == 103 && interactionType == notificationrequestevent.getInteractionType()) {
            // Only a first-page load stops the spinner, whether or not it succeeded.
            if (notificationrequestevent.getOffset() == 0) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            if (notificationresponseevent.isSuccess()) {
                // On failure, the list and the adapter are left as they were.
                List<DailyProfile> list = ((DailyProfilesResult) notificationresponseevent.getResult()).getPayload();
                dailyProfiles.clear();
                dailyProfiles.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}

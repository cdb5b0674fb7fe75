/*
 * Shows a share-love screen in one of two layouts, chosen by the boolean USER_TYPE intent extra: a
 * receiver layout with one daily profile's handle and photo, or a sender image. onCreate reads the
 * extra and posts a wow profiles request. onCreateView inflates the view and sets the layout, and
 * for receivers posts a daily matches request tagged with page 102. The response handlers fill a
 * three-column grid with at most six wow profiles and, for page 102 replies, show the first
 * returned profile. The share button posts the adapter's checked and unchecked names, and either
 * button finishes the activity.
 */
package com.zentafen.matchlocal.flows.sharelove;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.DailyProfile;
import com.zentafen.android.networklib.model.WowProfile;
import com.zentafen.android.networklib.model.response.DailyProfilesResult;
import com.zentafen.android.networklib.model.response.WowProfilesResult;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.DailyMatchesRequestEvent;
import com.zentafen.matchlocal.events.DailyMatchesResponseEvent;
import com.zentafen.matchlocal.events.WowProfilesRequestEvent;
import com.zentafen.matchlocal.events.WowProfilesResponseEvent;
import com.zentafen.matchlocal.events.WowUpdateRequestEvent;
import com.zentafen.matchlocal.flows.ftue.WowAdapter;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareLoveFragment extends MatchFragment {

    private static final String TAG = ShareLoveFragment.class.getSimpleName();

    @BindView(R.id.shareLoveRecylerView) RecyclerView mRecyclerView;
    @BindView(R.id.match_love) ImageView mMatchLoveImageView;
    @BindView(R.id.receiverLayout) ViewGroup mReceiverLayout;
    @BindView(R.id.handle) TextView mHandle;
    @BindView(R.id.profile_image) ImageView mProfileView;

    /**
     * Null until the first wow profiles response with a body arrives; onShareLoveClicked checks
     * for that.
     */
    private WowAdapter wowAdapter;

    /**
     * Reused across responses: cleared and refilled each time one arrives.
     */
    private List<WowProfile> wowProfiles = new ArrayList<>();
    /**
     * Stays false unless the intent carries USER_TYPE, so a missing extra shows the sender layout.
     */
    private boolean isReceiver = false;


    // region Setup Related Methods >>>>>>>>>>>>>>><<<<<<<<<<<<<<<

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parse params
        Bundle args = getActivity().getIntent().getExtras();
        // Reads the hosting activity's intent, not fragment arguments.
        if (args != null && args.containsKey("USER_TYPE")) {
            isReceiver = args.getBoolean("USER_TYPE");
        }

        // The reply is handled by onMessageEvent(WowProfilesResponseEvent), which builds the
        // adapter.
        EventBus.getDefault().post(new WowProfilesRequestEvent(6, 5));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflateView(inflater, container, R.layout.fragment_sharelove);

        // Runs after inflateView, since it sets visibility on the layout's view fields.
        updateLayoutForUserType();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup recycler view
        mRecyclerView.setHasFixedSize(true);

        // Three columns, so the six-item cap in the response handler fills at most two rows.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(gridLayoutManager);
    }


    // endregion Setup Related Methods >>>>>>>>>>>>>>><<<<<<<<<<<<<<<


    // region Event Handlers >>>>>>>>>>>>>>><<<<<<<<<<<<<<<

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WowProfilesResponseEvent e) {
        // A missing response or body returns early and leaves the current adapter and list
        // unchanged.
        if (e.getResponse() == null || e.getResponse().body() == null) {
            return;
        }
        WowProfilesResult wr = (WowProfilesResult) e.getResponse().body();

        AppLogger.debug(TAG, "wr.getWowProfiles(): " + (wr.getPayload()));

        wowProfiles.clear();
        wowProfiles.addAll(wr.getPayload());

        // always only show less than or equal to 6 items
        if (wowProfiles.size() > 6) {
            wowAdapter = new WowAdapter(wowProfiles.subList(0, 6));
        } else {
            wowAdapter = new WowAdapter(wowProfiles);
        }
        // Each response replaces the adapter with a new one.
        mRecyclerView.setAdapter(wowAdapter);
    }


    // endregion Event Handlers >>>>>>>>>>>>>>><<<<<<<<<<<<<<<

    private void updateLayoutForUserType() {
        if (isReceiver) {
            mMatchLoveImageView.setVisibility(View.GONE);
            mReceiverLayout.setVisibility(View.VISIBLE);

            // Page 102 tags this request, so the DailyMatchesResponseEvent handler ignores replies
            // whose request used any other page.
            EventBus.getDefault().post(new DailyMatchesRequestEvent(102, 0));
            TrackingManager.trackAction("_ShareLove_Receiver_Dialog_Shown");
        } else {
            mMatchLoveImageView.setVisibility(View.VISIBLE);
            mReceiverLayout.setVisibility(View.GONE);
            TrackingManager.trackAction("_ShareLove_Sender_Dialog_Shown");
        }
    }

    @OnClick(R.id.btn_share_love)
    public void onShareLoveClicked() {
        TrackingManager.trackView("_ShareLove_Dialog_Wow_Button_Clicked");
        // If no wow response has arrived yet, nothing is posted, but the activity still finishes.
        if (wowAdapter != null) {
            EventBus.getDefault().post(new WowUpdateRequestEvent(wowAdapter.getCheckedNames(), wowAdapter.getUncheckedNames()));
        }
        getActivity().finish();
    }

    @OnClick(R.id.close_button)
    public void onCloseButtonClicked() {
        TrackingManager.trackView("_ShareLove_Dialog_Closed");
        getActivity().finish();

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DailyMatchesResponseEvent e) {

        // POSTING mode runs this on the thread that posted the response. Only a successful
        // response whose request used page 102 updates the view.
        if (e.isSuccess() && e.getResponse() != null) {
            DailyMatchesRequestEvent request = (DailyMatchesRequestEvent) e.getRequest();

            if (request.getPage() == 102) {

                List<DailyProfile> profiles = ((DailyProfilesResult) e.getResponse().body()).getPayload();
                // An empty list leaves the handle and image as laid out; otherwise only the first
                // profile is used.
                if (profiles.size() > 0) {
                    // Load a single profile
                    DailyProfile profile = profiles.get(0);

                    // Update profile name and image

                    mHandle.setText(profile.getHandle());
                    loadProfileImage(profile);
                }
            }
        }
    }

    /**
     * When ImageUtils.toPictureUrl returns null, the bundled avatar drawable is loaded instead of
     * a URL.
     */
    private void loadProfileImage(DailyProfile layer) {
        String url = ImageUtils.toPictureUrl(layer.getImageUrl());

        if (url != null) {
            Picasso.with(getContext())
                    .load(url)
                    .into(mProfileView);
        } else {
            // Use default drawable
            Picasso.with(getContext())
                    .load(R.drawable.ic_avatar)
                    .into(mProfileView);
        }
    }
}

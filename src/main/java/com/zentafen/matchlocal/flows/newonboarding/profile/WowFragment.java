package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.WowProfile;
import com.zentafen.android.networklib.model.response.WowProfilesResult;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.events.WowProfilesRequestEvent;
import com.zentafen.matchlocal.events.WowProfilesResponseEvent;
import com.zentafen.matchlocal.events.WowUpdateRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.flows.ftue.WowAdapter;
import com.zentafen.matchlocal.util.MatchPromptUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Step showing up to nine profiles in a three-column grid. Profiles are requested when the view is
 * created and filled in when the response event arrives.
 */
public class WowFragment extends OnboardingBaseFragment {
    private static final String TAG = WowFragment.class.getSimpleName();

    private View rootView;

    @BindView(R.id.saveButton)
    Button mSaveButton;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.wowRecylerView)
    RecyclerView mRecyclerView;

    private WowAdapter adapter;
    private List<WowProfile> wowProfiles = new ArrayList<WowProfile>();

    public static WowFragment newInstance(int position) {
        WowFragment wowFragment = new WowFragment();
        wowFragment.position = position;
        return wowFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = super.inflateView(inflater, container, R.layout.fragment_newonboarding_wow);

        stylePrimaryButton(mSaveButton);

        // The response is handled asynchronously in onMessageEvent. Until then adapter stays null.
        EventBus.getDefault().post(new WowProfilesRequestEvent(6, 5));

        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Runs on the main thread because it touches the RecyclerView. Each response replaces the list
     * and the adapter, so selections made in an earlier adapter are dropped. The payload must be
     * non-null for addAll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WowProfilesResponseEvent wowProfilesResponseEvent) {
        WowProfilesResult wr = (WowProfilesResult) wowProfilesResponseEvent.getResult();
        if (wr == null) {
            return;
        }
        AppLogger.debug(TAG, "wr.getWowProfiles(): " + wr.getPayload());
        wowProfiles.clear();
        wowProfiles.addAll(wr.getPayload());
        // Capped at nine, three full rows. The subList is backed by wowProfiles, so the next
        // response's clear() runs only after this adapter is about to be replaced.
        if (wowProfiles.size() > 9) {
            adapter = new NewOnboardingWowAdapter(wowProfiles.subList(0, 9));
        } else {
            adapter = new NewOnboardingWowAdapter(wowProfiles);
        }
        mRecyclerView.setAdapter(adapter);

        // Stores the uncapped count. For example, 12 received gives 12 stored and 9 shown.
        if (FeatureToggle.isAnyRegionalSite()) {
            Realm realm = Realm.getDefaultInstance();
            AppLogger.debug(TAG, "saveProfile: numberOfWowProfiles= " + wowProfiles.size());
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);
            realm.beginTransaction();
            onboardingProfile.setNumberOfWowProfiles(wowProfiles.size());
            realm.commitTransaction();
            realm.close();
            // With the flag on and fewer than two profiles, the step completes by itself, still
            // posting the update for the adapter just set.
            if ((MatchPromptUtils.flagEnabled) && (wowProfiles.size()  < 2)) {
                onContinueButtonClicked();
            }
        }
    }

    @OnClick
    void onContinueButtonClicked() {
        // With no response yet there is no adapter, so no update event is posted but the step
        // still completes.
        if (adapter != null) {
            EventBus.getDefault().post(new WowUpdateRequestEvent(adapter.getCheckedNames(), adapter.getUncheckedNames()));
        }

        TrackingManager.trackView("_New_Onboarding_Seek_WOW_Continue");
        completeStep();
    }

    @OnClick
    void onSkipClicked() {
        TrackingManager.trackView("_New_Onboarding_Seek_WOW_Skip");
        completeStep();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            TrackingManager.trackAction("_New_Onboarding_Seek_WOW_Viewed");
        }
    }
}

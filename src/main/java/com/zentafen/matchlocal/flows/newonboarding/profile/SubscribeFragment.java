package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

/**
 * Final marketing step. Join and skip both end onboarding through the host, passing true for join
 * and false for skip.
 */
public class SubscribeFragment extends OnboardingBaseFragment {

    private View rootView;
    @BindView(R.id.joinButton)
    Button joinButton;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.listRecylerView)
    RecyclerView mListRecyclerView;
    private SubscribeItemsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // joinButton and the list are used right after this call, so they must be bound by it.
        rootView = super.inflateView(inflater, container, R.layout.fragment_newonboarding_subscribe);


        stylePrimaryButton(joinButton);

        setupRecyclerView();

        return rootView;
    }

    /**
     * position is kept in a plain field rather than the arguments Bundle, so a fragment recreated
     * by the system starts with 0.
     */
    public static SubscribeFragment newInstance(int position) {
        SubscribeFragment welcomeFragment = new SubscribeFragment();
        welcomeFragment.position = position;
        return welcomeFragment;
    }

    private void setupRecyclerView() {

        mListRecyclerView.setHasFixedSize(true);
        // Needs an attached activity. The list uses the application context rather than the
        // activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mListRecyclerView.setLayoutManager(layoutManager);

        adapter = new SubscribeItemsAdapter(getContext());
        mListRecyclerView.setAdapter(adapter);
    }


    @OnClick
    void onContinueButtonClicked() {
        TrackingManager.trackView("_New_Onboarding_Seek_Marketing_Join");

        FragmentActivity activity = getActivity();
        if (activity instanceof NewOnboardingActivity) {
            NewOnboardingActivity onboardingActivity = (NewOnboardingActivity) activity;
            onboardingActivity.handleOnboardingComplete(true);
        }
    }

    @OnClick
    void onSkipClicked() {
        TrackingManager.trackView("_New_Onboarding_Seek_Marketing_Skip");
        FragmentActivity activity = getActivity();
        if (activity instanceof NewOnboardingActivity) {
            NewOnboardingActivity onboardingActivity = (NewOnboardingActivity) activity;
            onboardingActivity.handleOnboardingComplete(false);
        }

    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Fires on each transition to visible, so it can be tracked more than once per session.
        if (visible) {
            TrackingManager.trackAction("_New_Onboarding_Seek_Marketing_Viewed");
        }
    }

}

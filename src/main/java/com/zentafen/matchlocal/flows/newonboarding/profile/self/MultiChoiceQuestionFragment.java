/*
 * Shows one survey question as a multi-select list and saves the chosen answers to the onboarding
 * profile as a single string. When the view is created, animateProgress first reads the stored
 * string from the profile into selectedEthnicity. It then builds a MultiChoiceAdapter preselected
 * from that string and enables the save button only if the string is non-empty, and later ticks
 * keep the button in step through the adapter's callback. onBeforeNavigate writes
 * adapter.getSelectedValues() back to the profile inside a transaction on getRealm().
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.session.OnboardingStore;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseSelfFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingCallback;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class MultiChoiceQuestionFragment extends OnboardingBaseSelfFragment {

    @BindView(R.id.questionHeader) TextView mQuestionView;
    @BindView(R.id.saveButton) Button mSaveButon;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    private View rootView;
    private MultiChoiceAdapter adapter;
    private String selectedEthnicity;

    /**
     * Looks the question up in OnboardingStore by index and puts the index, question and list
     * position into the new fragment's inherited fields.
     */
    public static MultiChoiceQuestionFragment newInstance(int questionIndex, int position) {

        Question question = OnboardingStore.getSurveyQuestion(questionIndex);
        MultiChoiceQuestionFragment fragment = new MultiChoiceQuestionFragment();
        fragment.selfQuestionIndex = questionIndex;
        fragment.question = question;
        fragment.position = position;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks the question up again from selfQuestionIndex, replacing whatever newInstance
        // stored.
        question = OnboardingStore.getSurveyQuestion(selfQuestionIndex);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lines below use mSaveButon, mQuestionView and mRecyclerView, so they must run after
        // the layout is inflated.
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_multi_choice);
        styleWhiteButton(mSaveButon);
        mQuestionView.setText(question.getQuestionText());
        animateProgress();

        return rootView;
    }

    @OnClick public void onSkipViewClicked() {
        // On regional sites the list and adapter are rebuilt from selectedEthnicity as last read
        // from the profile, and the save button is reset from it, before the skip. Elsewhere only
        // skipQuestion runs.
        if(FeatureToggle.isAnyRegionalSite()){
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            adapter = new MultiChoiceAdapter(getContext(), question.getAnswerList(), selectedEthnicity);
            adapter.setListener(new OnboardingCallback() {
                @Override
                public void onResult(boolean result, String answerIds) {
                    setSaveButtonEnabled(result);
                }
            });
            mRecyclerView.setAdapter(adapter);
            setSaveButtonEnabled(!TextUtils.isEmpty(selectedEthnicity));

        }
        skipQuestion();

    }

    @OnClick
    public void onSaveAndContinue(){
        completeStep();
    }


    @OnClick @Optional
    public void onBackViewClicked() {
        navigateBack();
    }

    @Override
    protected void onBeforeNavigate(){
        super.onBeforeNavigate();
        TrackingManager.trackView("_New_Onboarding_Self_Ethnicity_Save");
        // rootView is null when no view was ever created; then adapter was never built and nothing
        // is saved.
        if (rootView != null) {
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            getRealm().beginTransaction();
            // Stores the comma-joined answer values, or the empty string when nothing is ticked.
            onboardingProfile.setEthnic(adapter.getSelectedValues());
            getRealm().commitTransaction();
        }
    }

    @Override
    protected void onSelectionCleared() {
        super.onSelectionCleared();
        OnboardingProfile onboardingProfile =
                OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        // May be null; the adapter then preselects nothing, and TextUtils.isEmpty leaves the save
        // button disabled.
        selectedEthnicity = onboardingProfile.getEthnic();
    }

    private void setSaveButtonEnabled(boolean enabled){

        mSaveButon.setEnabled(enabled);
    }

    /**
     * Loads the stored selection before building the list, so selectedEthnicity already holds the
     * saved value when it is passed to the adapter constructor.
     */
    private void animateProgress() {
        onSelectionCleared();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MultiChoiceAdapter(getContext(), question.getAnswerList(), selectedEthnicity);
        adapter.setListener(new OnboardingCallback() {
            @Override
            public void onResult(boolean result, String answerIds) {
                // Runs after every tick change, so the button is enabled exactly while some ticked
                // answer gives a non-empty value.
                setSaveButtonEnabled(result);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Sets the state before any click: enabled only when a saved selection exists.
        setSaveButtonEnabled(!TextUtils.isEmpty(selectedEthnicity));
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Only the visible case sends a tracking event.
        if(visible){
            TrackingManager.trackAction("_New_Onboarding_Self_Ethnicity_Viewed");
        }
    }
}

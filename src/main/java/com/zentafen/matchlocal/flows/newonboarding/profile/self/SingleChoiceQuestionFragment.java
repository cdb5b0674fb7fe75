/*
 * Shows one survey question as a single-choice list and saves the picked answer's integer value
 * into the profile field chosen by the question's form key. A tap selects a row and, through
 * answerListener, schedules MSG_DELAY on delayHandler after mDelayInMilliseconds; when that
 * message arrives, completeStep runs, so a choice moves on by itself after a short pause. Skip,
 * back and view destruction each remove the pending message so that no delayed step fires
 * afterwards. onSelectionCleared reads the stored value back by form key and preselects the
 * matching row, and onBeforeNavigate writes the selection using the same six keys.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.session.OnboardingStore;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseSelfFragment;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class SingleChoiceQuestionFragment extends OnboardingBaseSelfFragment {

    private static final String TAG = SingleChoiceQuestionFragment.class.getSimpleName();
    /**
     * The what code that marks the single delayed message; delayHandler runs completeStep for any
     * message it handles.
     */
    private static final int MSG_DELAY = 101;
    @BindView(R.id.questionHeader) TextView mQuestionView;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    /**
     * Filled from an integer resource when the views are bound; the value is in milliseconds.
     */
    @BindInt(R.integer.new_onboarding_choice_selection_delay) int mDelayInMilliseconds;
    private View rootView;
    private SingleChoiceAdapter adapter;
    private SingleChoiceAdapter.AnswerSelectionListener answerListener =
            new SingleChoiceAdapter.AnswerSelectionListener() {
                @Override
                public void onAnswerSelected(Answer selectedAnswer) {
                    // Restart the delay so only the latest selection moves on to the next step
                    if (delayHandler.hasMessages(MSG_DELAY)) {
                        delayHandler.removeMessages(MSG_DELAY);
                    }
                    // Example: with a 500 ms delay, picking one answer and then another 200 ms
                    // later leaves a single message, due 500 ms after the second pick.
                    delayHandler.sendEmptyMessageDelayed(MSG_DELAY,mDelayInMilliseconds);
                }
            };
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; each delivered message completes the step.
     */
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            completeStep();
        }
    };

    public static SingleChoiceQuestionFragment newInstance(int questionIndex, int position) {

        Question question = OnboardingStore.getSurveyQuestion(questionIndex);
        SingleChoiceQuestionFragment fragment = new SingleChoiceQuestionFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_single_choice);
        mQuestionView.setText(question.getQuestionText());
        // animateProgress must run before onSelectionCleared, because onSelectionCleared calls
        // adapter.selectByValue and needs the adapter that animateProgress builds.
        animateProgress();
        onSelectionCleared();

        return rootView;
    }

    @OnClick
    public void onSkipViewClicked() {
        // Cancels a pending auto-advance so a skip is not followed by completeStep. On regional
        // sites a fresh adapter replaces the old one with no row selected, so getSelectedAnswer
        // returns null afterwards.
        delayHandler.removeMessages(MSG_DELAY);
        if(FeatureToggle.isAnyRegionalSite()){
            animateProgress();
        }

        skipQuestion();
    }

    @OnClick @Optional
    public void onBackViewClicked() {
        delayHandler.removeMessages(MSG_DELAY);
        navigateBack();
    }

    @Override
    public void onDestroyView() {
        // Removing the message before the view is destroyed keeps completeStep from running after
        // that.
        delayHandler.removeMessages(MSG_DELAY);
        super.onDestroyView();
    }

    @Override
    protected void onBeforeNavigate() {
        super.onBeforeNavigate();
        // Nothing is saved when the view was never created or no row is selected.
        if (rootView != null) {
            Answer selectedAnswer = adapter.getSelectedAnswer();
            if (selectedAnswer != null) {
                OnboardingProfile onboardingProfile =
                        OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
                getRealm().beginTransaction();
                // The answer value must parse as an integer, and it is parsed after the
                // transaction has opened.
                int mValue = Integer.parseInt(selectedAnswer.getAnswerValue());
                AppLogger.debug(TAG, "saveProfile question :" + question.getQuestionText() + " " +
                        "answer : " + selectedAnswer.getAnswerText());

                // A form key outside these six saves nothing, but the transaction is still opened
                // and committed.
                switch (question.getFormKey()) {
                    case "bodyType":
                        onboardingProfile.setBodyType(mValue);
                        break;
                    case "drink":
                        onboardingProfile.setDrink(mValue);
                        break;
                    case "haskids":
                        onboardingProfile.setHaveKids(mValue);
                        break;
                    case "marital":
                        onboardingProfile.setMarital(mValue);
                        break;
                    case "smoke":
                        onboardingProfile.setSmoke(mValue);
                        break;
                    case "wantKids":
                        onboardingProfile.setWantKids(mValue);
                        break;
                }
                getRealm().commitTransaction();
            }
        }
    }

    @Override
    protected void onSelectionCleared() {
        super.onSelectionCleared();
        OnboardingProfile onboardingProfile =
                OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        // Stays 0 for an unknown form key; selectByValue then only logs a warning and leaves the
        // list unselected.
        int answerValue = 0;
        switch (question.getFormKey()) {
            case "bodyType":
                answerValue = onboardingProfile.getBodyType();
                break;
            case "drink":
                answerValue = onboardingProfile.getDrink();
                break;
            case "haskids":
                answerValue = onboardingProfile.getHaveKids();
                break;
            case "marital":
                answerValue = onboardingProfile.getMarital();
                break;
            case "smoke":
                answerValue = onboardingProfile.getSmoke();
                break;
            case "wantKids":
                answerValue = onboardingProfile.getWantKids();
                break;
        }

        // Preselects by value without calling answerListener, so restoring a saved answer does not
        // schedule an auto-advance.
        adapter.selectByValue(answerValue);

        AppLogger.debug(TAG, "loadProfile question :" + question.getQuestionText() + " answer : "
                + answerValue);
    }

    /**
     * Builds a new adapter on each call, so any earlier selection is dropped.
     */
    private void animateProgress() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // answerListener is shared by every adapter built here, so its pending message is the same
        // one across rebuilds.
        adapter = new SingleChoiceAdapter(getContext(), question.getAnswerList(), answerListener);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if(visible){
            trackViewedEvent();
        }
    }

    /**
     * A form key outside the six listed sends no event.
     */
    private void trackViewedEvent() {
        switch (question.getFormKey()) {
            case "bodyType":
                TrackingManager.trackAction("_New_Onboarding_Self_Bodytype_Viewed");
                break;
            case "drink":
                TrackingManager.trackAction("_New_Onboarding_Self_Drink_Viewed");
                break;
            case "haskids":
                TrackingManager.trackAction("_New_Onboarding_Self_HaveKids_Viewed");
                break;
            case "marital":
                TrackingManager.trackAction("_New_Onboarding_Self_RelationshipStatus_Viewed");
                break;
            case "smoke":
                TrackingManager.trackAction("_New_Onboarding_Self_Smoke_Viewed");
                break;
            case "wantKids":
                TrackingManager.trackAction("_New_Onboarding_Self_Wantkids_Viewed");
                break;
        }
    }
}

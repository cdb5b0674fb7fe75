/*
 * Shows one onboarding survey question, picked by selfQuestionIndex from OnboardingStore, as a
 * wheel picker of answer texts. It handles the "edu", "income" and "religion" form keys. When the
 * view is built, the picker is preset from the value already stored in the Realm
 * OnboardingProfile. A tap records the row index and calls completeStep. Later, onBeforeNavigate
 * parses that row's answer value and writes it into the matching profile field inside a Realm
 * transaction. The question's answer list is the shared state: picker rows, preselection and the
 * saved value all index into it.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.session.OnboardingStore;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseSelfFragment;
import com.zentafen.matchlocal.flows.newonboarding.widget.wheelpicker.WheelPicker;
import com.zentafen.matchlocal.util.PromptUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class WheelPickerQuestionFragment extends OnboardingBaseSelfFragment {

    /**
     * Sets fields declared in the base class straight on the instance rather than through an
     * arguments Bundle. The question is fetched again in onCreate.
     */
    public static WheelPickerQuestionFragment newInstance(int selfQuestionIndex, int position) {
        Question question = OnboardingStore.getSurveyQuestion(selfQuestionIndex);
        WheelPickerQuestionFragment fragment = new WheelPickerQuestionFragment();
        fragment.selfQuestionIndex = selfQuestionIndex;
        fragment.question = question;
        fragment.position = position;
        return fragment;
    }

    private static final String LOG_TAG = WheelPickerQuestionFragment.class.getSimpleName();

    @BindView(R.id.questionHeader)
    TextView mQuestionView;

    @BindView(R.id.answerPicker)
    WheelPicker mAnswerPicker;

    private View rootView;

    /**
     * -1 means no row has been tapped yet; onBeforeNavigate saves nothing while this stays
     * negative.
     */
    private int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Re-reads the question by index, replacing the one set in newInstance.
        question = OnboardingStore.getSurveyQuestion(selfQuestionIndex);

    }

    /*
     * Inflate the view, build the answer list, pre-load the current profile data for this step.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_wheel_picker);

        RealmList<Answer> answerList = question.getAnswerList();

        // On regional sites, question 378 may be swapped for the list from buildReligionQuestion.
        // Because the question field itself is reassigned, the picker rows, findSelectionIndex and
        // onBeforeNavigate all read the same replaced answer list, so indices stay aligned.
        if (FeatureToggle.isAnyRegionalSite()) {
            if (question.getQuestionId() == 378) {
                if (FeatureToggle.isCustomReligionListEnabled()) {
                    question = PromptUtils.buildReligionQuestion(getContext(), question, false);
                }

                answerList = question.getAnswerList();
            }
        }

        mQuestionView.setText(question.getQuestionText());
        mAnswerPicker.setItems(getContext(), toAnswerTexts(answerList));
        mAnswerPicker.setItemsClickable(true);
        mAnswerPicker.setOnItemClickListener(new WheelPicker.ItemClickListener() {
            @Override
            public void onItemClick(int id, int position, String text) {
                // position is a row index into question.getAnswerList(), which onBeforeNavigate
                // reads back to find the chosen answer.
                selectedIndex = position;
                completeStep();
            }
        });

        // Runs after setItems so the preselection is applied to a picker that already holds its
        // rows.
        onSelectionCleared();

        return rootView;
    }

    @OnClick({R.id.skip})
    public void onSkipViewClicked() {
        // The skip button only acts on regional sites; elsewhere the click does nothing. It moves
        // the picker to a fixed row (edu 3, income 2, religion 5, the integer resource for other
        // keys) but leaves selectedIndex untouched, so only an earlier tap decides what gets
        // saved.
        if (FeatureToggle.isAnyRegionalSite()) {
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());

            int position = getResources().getInteger(R.integer.position_picker_newonboarding);

            switch (question.getFormKey()) {
                case "edu":
                    position = 3;
                    break;
                case "income":
                    position = 2;
                    break;
                case "religion":
                    position = 5;
                    break;
            }

            mAnswerPicker.setSelection(position);
            skipQuestion();
        }
    }

    @OnClick(R.id.backbutton)
    @Optional
    public void onBackViewClicked() {

        navigateBack();
    }

    @OnClick(R.id.pickerup)
    public void pickerUpOption() {
        mAnswerPicker.moveUp();
    }

    @OnClick(R.id.pickerDown)
    public void pickerDownOption() {
        mAnswerPicker.moveDown();
    }

    /*
     * Save the profile update for this step.
     */
    @Override
    protected void onBeforeNavigate() {
        super.onBeforeNavigate();

        // Nothing is written if the view was never created or no row was tapped.
        if (rootView != null && selectedIndex >= 0) {
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            RealmList<Answer> answerList = question.getAnswerList();
            Answer selectedAnswer = answerList.get(selectedIndex);

            AppLogger.debug(LOG_TAG, " saveProfile :: selectedAnswer " + selectedAnswer.getAnswerText());

            // A non-numeric answer value throws NumberFormatException here, before the transaction
            // opens, so no transaction is left open.
            int answerValue = Integer.parseInt(selectedAnswer.getAnswerValue());

            // The transaction is opened and committed for any form key; a key outside the three
            // cases commits without changing the profile.
            getRealm().beginTransaction();

            switch (question.getFormKey()) {
                case "edu":
                    onboardingProfile.setEducation(answerValue);
                    break;
                case "income":
                    onboardingProfile.setIncome(answerValue);
                    break;
                case "religion":
                    onboardingProfile.setReligion(answerValue);
                    break;
            }

            getRealm().commitTransaction();
        }
    }

    /*
     * Refresh the wheel picker display from the user profile.
     * Falls back to the answer marked as default if the profile value is not in the list.
     */
    @Override
    protected void onSelectionCleared() {
        super.onSelectionCleared();

        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        // The integer resource is the fallback row for form keys not in the switch.
        int position = getResources().getInteger(R.integer.position_picker_newonboarding);

        switch (question.getFormKey()) {
            case "edu":
                position = findSelectionIndex(onboardingProfile.getEducation());
                break;
            case "income":
                position = findSelectionIndex(onboardingProfile.getIncome());
                break;
            case "religion":
                position = findSelectionIndex(onboardingProfile.getReligion());
                break;
        }

        mAnswerPicker.setSelection(position);
    }

    /*
     * Get the list of plain text values to show in the wheel picker.
     */
    private List toAnswerTexts(List<Answer> answers) {
        List answerTexts = new ArrayList();

        for (Answer answer : answers) {
            answerTexts.add(answer.getAnswerText());
        }

        return answerTexts;
    }

    /*
     * Figure out the wheel picker index based on the profile value.
     */
    private int findSelectionIndex(int answerValue) {
        List<Answer> answers = question.getAnswerList();
        int defaultIndex = 0;

        for (int i=0; i<answers.size(); ++i) {
            Answer answer = answers.get(i);

            if (Integer.parseInt(answer.getAnswerValue()) == answerValue) {
                return i;
            }

            if (answer.isDefault()) {
                defaultIndex = i;
            }
        }

        return defaultIndex;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page views are tracked only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            trackQuestionViewed();
        }
    }

    /*
     * Track that the question for this form key was shown.
     */
    private void trackQuestionViewed() {
        // The "income" key is tracked under the Salary page name; other form keys track nothing.
        switch (question.getFormKey()) {
            case "edu":
                TrackingManager.trackPageView("_New_Onboarding_Self_Education_Viewed");
                break;
            case "religion":
                TrackingManager.trackPageView("_New_Onboarding_Self_Religion_Viewed");
                break;
            case "income":
                TrackingManager.trackPageView("_New_Onboarding_Self_Salary_Viewed");
                break;
        }
    }

}

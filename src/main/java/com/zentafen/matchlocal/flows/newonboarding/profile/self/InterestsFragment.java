/*
 * Shows an onboarding step where the user taps interest chips in an InterestsLinearLayout, then
 * saves or skips. onCreateView restores earlier picks by matching the profile's stored interests
 * string against the question's answers, and a layout callback re-runs animateProgress after each
 * tap so the save button follows the count. Outside regional sites the button stays disabled and
 * shows a count until five interests are chosen; regional sites accept any number.
 * onBeforeNavigate stores the selected answer values in the profile as one comma-separated string.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseSelfFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingCallback;
import com.zentafen.matchlocal.util.AnswerUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class InterestsFragment extends OnboardingBaseSelfFragment {

    @BindView(R.id.interestView)
    InterestsLinearLayout mLayout;
    @BindView(R.id.questionHeader)
    TextView mQuestionView;
    @BindView(R.id.saveButton)
    Button mSaveButon;

    /**
     * Null until onCreateView runs; onBeforeNavigate checks it so it does nothing before the views
     * are bound.
     */
    private View rootView;

    public static InterestsFragment newInstance(int selfQuestionIndex, int position) {
        Question question = OnboardingStore.getSurveyQuestion(selfQuestionIndex);
        InterestsFragment fragment = new InterestsFragment();
        fragment.selfQuestionIndex = selfQuestionIndex;
        fragment.question = question;
        fragment.position = position;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the question again from its index, replacing the one set in newInstance.
        question = OnboardingStore.getSurveyQuestion(selfQuestionIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_interests);
        styleWhiteButton(mSaveButon);
        // The callback ignores its arguments and recounts the selected chips.
        mLayout.setListener(new OnboardingCallback() {
            @Override
            public void onResult(boolean hasSelectedItems, String metaData) {
                animateProgress();
            }
        });

        mQuestionView.setText(question.getQuestionText());
        // Populates the chips before animateProgress so the first count includes restored
        // selections.
        onSelectionCleared();
        animateProgress();

        return rootView;
    }

    private void animateProgress() {
        int interestsCount = mLayout.getSelectedAnswers().size();

        // For example, 3 chips selected on a non-regional site disables the button and fills the
        // format string with 3 and 5. At 5 or more, or on any regional site, the button reads
        // save-and-continue and is enabled.
        if(!FeatureToggle.isAnyRegionalSite() && interestsCount < 5) {
            mSaveButon.setEnabled(false);
            mSaveButon.setText(String.format(getString(R.string.text_item_selected), interestsCount, 5));
        }
        else {
            mSaveButon.setText(R.string.text_save_continue);
            mSaveButon.setEnabled(true);
        }
    }

    @OnClick
    public void onSkipViewClicked() {
        // On regional sites, detaches the tap callback and rebuilds the chips from the question's
        // answers before skipping, so later taps no longer update the save button.
        if(FeatureToggle.isAnyRegionalSite())
        {
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            List<Answer> answers = question.getAnswerList();
            profile.getInterests();
            answers.isEmpty();

            mLayout.setListener(null);
            mLayout.populateInterests(getContext(), answers);
        }
        TrackingManager.trackView("_New_Onboarding_Self_Interests_0Selected");
        skipQuestion();
    }

    @OnClick
    public void onSaveAndContinue()
    {
        TrackingManager.trackView("_New_Onboarding_Self_Interests_Save");
        completeStep();
    }

    @OnClick @Optional
    public void onBackViewClicked() {
        navigateBack();
    }

    /**
     * Joins the values of the selected answers with ", ". For example, picking Travel and then
     * Music stores "Travel, Music", in chip order; with no picks, an empty string is stored.
     */
    @Override
    protected void onBeforeNavigate() {
        super.onBeforeNavigate();
        if (rootView != null) {
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            List<Answer> newInterests = mLayout.getSelectedAnswers();
            // store string representation of answers to profile
            StringBuilder sb = new StringBuilder();
            int count = newInterests.size();
            for (int i = 0; i < count; i++) {
                Answer a = newInterests.get(i);
                if (a.isSelected()) {
                    sb.append(a.getAnswerValue());
                    if (i < count - 1) {
                        sb.append(", ");
                    }
                }
            }
            // Writes to a Realm object, so the setter must be inside a write transaction.
            getRealm().beginTransaction();
            profile.setInterests(sb.toString());
            getRealm().commitTransaction();
        }
    }

    @Override
    protected void onSelectionCleared() {
        super.onSelectionCleared();
        OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        List<Answer> answers = question.getAnswerList();
        String profileInterests = profile.getInterests();
        // A non-empty stored string is passed with the answers to AnswerUtils.selectAnswers and
        // the returned list is shown. Otherwise the answers are shown with their own selected
        // flags.
        if (!TextUtils.isEmpty(profileInterests)) {
            answers = AnswerUtils.selectAnswers(profileInterests, answers);
        }
        mLayout.populateInterests(getContext(), answers);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            TrackingManager.trackAction("_New_Onboarding_Self_Interests_Viewed");
        }
    }
}

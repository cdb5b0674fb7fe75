/*
 * Landing step of the new onboarding that lists twelve seek-preference buttons. Each button opens
 * a dialog for the question with a given form key. Age and height have their own dialog classes,
 * and the rest share a multi-choice dialog. Each dialog reports back through the shared
 * answerListener, which marks the matching button as selected. The questions come from newInstance
 * or, after recreation, from the stored survey payload. onCreateView titles and styles the
 * buttons, then sets their selected state from the OnboardingProfile. Continue records a tracking
 * event and calls completeStep.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.seek;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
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

import com.zentafen.android.networklib.model.NewOnboardingSurveyPayload;
import com.zentafen.android.networklib.model.NewOnboardingSurveyPayloadRealmObject;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingCallback;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.util.ColorStateListFactory;
import com.zentafen.matchlocal.util.MatchPromptUtils;
import com.zentafen.matchlocal.util.StateDrawables;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.RealmList;

public class FragmentSeekLanding extends OnboardingBaseFragment {
    private static final String TAG = FragmentSeekLanding.class.getSimpleName();

    @BindView(R.id.questionHeader)
    TextView mQuestionView;
    @BindView(R.id.saveButton)
    Button mSaveButon;

    @BindView(R.id.age)
    Button mAgeButton;
    @BindView(R.id.height)
    Button mHeightButton;
    @BindView(R.id.marital_status)
    Button mMaritalStatusButton;
    @BindView(R.id.education)
    Button mEducationButton;
    @BindView(R.id.has_kids)
    Button mHasKidsButton;
    @BindView(R.id.wants_kids)
    Button mWantsKidsButton;
    @BindView(R.id.religion)
    Button mReligionButton;
    @BindView(R.id.ethnicity)
    Button mEthnicityButton;
    @BindView(R.id.smoking)
    Button mSmokingButton;
    @BindView(R.id.drinking)
    Button mDrinkingButton;
    @BindView(R.id.body_type)
    Button mBodyTypeButton;
    @BindView(R.id.salary)
    Button mSalaryButton;
    private View rootView;
    /**
     * Searched by form key each time a button is titled, opened or checked.
     */
    private RealmList<Question> questions;

    /**
     * The position is also kept in the arguments, so an instance recreated by the framework reads
     * its questions back in onCreate from the stored survey's first section of type 2.
     */
    public static FragmentSeekLanding newInstance(int step, RealmList<Question> questions) {
        FragmentSeekLanding fragmentAuth = new FragmentSeekLanding();
        fragmentAuth.position = step;
        fragmentAuth.questions = questions;
        Bundle args = new Bundle();
        args.putInt("position", step);
        fragmentAuth.setArguments(args);
        return fragmentAuth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only runs when newInstance did not set the questions, which happens for an instance
        // recreated by the framework.
        if (questions == null) {
            position = getArguments().getInt("position");
            for (NewOnboardingSurveyPayload payload : getRealm().where(NewOnboardingSurveyPayloadRealmObject.class).findFirst().getNewOnboardingSurveyPayloadList()) {
                // Takes the first section of type 2 that yields a list. Once questions is set,
                // later matching sections are ignored.
                if (questions == null && payload.getSectionType() == 2) {
                    questions = payload.getQuestionList();
                }
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_seek_landing);
        styleButton(mSaveButon);
        // Despite its name, this call titles and styles the twelve question buttons and sets their
        // selected state, with no animation.
        animateProgress();
        return rootView;
    }

    /**
     * The back view may be missing from the layout, so its binding is not required.
     */
    @Optional
    @OnClick
    public void onBackViewClicked() {
        navigateBack();
    }

    @OnClick
    public void onSaveAndContinue() {
        TrackingManager.trackView("_New_Onboarding_Seek_Questions_Continue");
        completeStep();
    }


    @OnClick
    void onAgeButtonClicked() {
        // Age uses its own dialog and is shown in the child fragment manager. A recreated
        // AgeDialogFragment reads answerListener back from this parent fragment.
        Question question = NewOnboardingActivity.findQuestion("seekAge", questions);
        AgeDialogFragment dialogFragment = AgeDialogFragment.newInstance(question, answerListener);
        dialogFragment.show(getChildFragmentManager(), AgeDialogFragment.TAG);
    }

    @OnClick
    void onHeightButtonClicked() {
        Question question = NewOnboardingActivity.findQuestion("heightSeek", questions);
        HeightDialogFragment dialogFragment = HeightDialogFragment.newInstance(question, answerListener);
        dialogFragment.show(getChildFragmentManager(), HeightDialogFragment.TAG);
    }

    /**
     * The salary button uses the form key "seekIncome", which is also the key its callback case
     * checks.
     */
    @OnClick
    void onSalaryButtonClicked() {
        showQuestionDialog("seekIncome");
    }


    @OnClick
    void onMaritalStatusButtonClicked() {
        showQuestionDialog("seekMarital");
    }

    @OnClick
    void onEducationButtonClicked() {
        showQuestionDialog("seekEducation");
    }

    @OnClick
    void onHasKidsButtonClicked() {
        showQuestionDialog("seekHaveKids");
    }

    @OnClick
    void onWantsKidsButtonClicked() {
        showQuestionDialog("seekWantKids");
    }

    @OnClick
    void onEthnicButtonClicked() {
        showQuestionDialog("seekEthnicity");
    }

    @OnClick
    void onDrinkButtonClicked() {
        showQuestionDialog("seekDrink");
    }

    @OnClick
    void onSmokeButtonClicked() {
        showQuestionDialog("seekSmoke");
    }

    @OnClick
    void onReligionButtonClicked() {
        showQuestionDialog("seekReligion");
    }

    @OnClick
    void onBodyTypeButtonClicked() {
        showQuestionDialog("seekBodyType");
    }

    /**
     * Package-visible so that child dialogs recreated by the framework can pick it up. Form keys
     * with no case are ignored, and a null formKey makes the String switch throw
     * NullPointerException.
     */
    OnboardingCallback answerListener = new OnboardingCallback() {
        @Override
        public void onResult(boolean hasAnswer, String formKey) {
            switch (formKey) {
                case "seekAge":
                    mAgeButton.setSelected(hasAnswer);
                    break;
                case "heightSeek":
                    mHeightButton.setSelected(hasAnswer);
                    break;
                case "seekIncome":
                    mSalaryButton.setSelected(hasAnswer);
                    break;
                case "seekMarital":
                    mMaritalStatusButton.setSelected(hasAnswer);
                    break;
                case "seekEducation":
                    mEducationButton.setSelected(hasAnswer);
                    break;
                case "seekHaveKids":
                    mHasKidsButton.setSelected(hasAnswer);
                    break;
                case "seekWantKids":
                    mWantsKidsButton.setSelected(hasAnswer);
                    break;
                case "seekReligion":
                    mReligionButton.setSelected(hasAnswer);
                    break;
                case "seekEthnicity":
                    mEthnicityButton.setSelected(hasAnswer);
                    break;
                case "seekSmoke":
                    mSmokingButton.setSelected(hasAnswer);
                    break;
                case "seekDrink":
                    mDrinkingButton.setSelected(hasAnswer);
                    break;
                case "seekBodyType":
                    mBodyTypeButton.setSelected(hasAnswer);
                    break;
            }
        }
    };


    @Override
    protected void onSelectionCleared() {
        OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        Question ageQuestion = NewOnboardingActivity.findQuestion("seekAge", questions);
        Question heightQuestion = NewOnboardingActivity.findQuestion("heightSeek", questions);
        mAgeButton.setSelected(AgeDialogFragment.isAgeChanged(ageQuestion));
        mHeightButton.setSelected(HeightDialogFragment.hasCustomHeightRange(heightQuestion));
        mBodyTypeButton.setSelected(hasText(profile.getSeekBodyType()));
        mEducationButton.setSelected(hasText(profile.getSeekEducation()));
        mEthnicityButton.setSelected(hasText(profile.getSeekEthnic()));
        mDrinkingButton.setSelected(hasText(profile.getSeekDrink()));
        mSmokingButton.setSelected(hasText(profile.getSeekSmoke()));
        mSalaryButton.setSelected(hasText(profile.getSeekIncome()));
        mReligionButton.setSelected(hasText(profile.getSeekReligion()));
        mMaritalStatusButton.setSelected(hasText(profile.getSeekMarital()));
        mHasKidsButton.setSelected(hasText(profile.getSeekHaveKids()));
        mWantsKidsButton.setSelected(hasText(profile.getSeekWantKids()));
    }

    private void animateProgress() {
        setButtonTitle(mAgeButton, "seekAge");
        setButtonTitle(mHeightButton, "heightSeek");
        setButtonTitle(mMaritalStatusButton, "seekMarital");
        setButtonTitle(mEducationButton, "seekEducation");
        setButtonTitle(mHasKidsButton, "seekHaveKids");
        setButtonTitle(mWantsKidsButton, "seekWantKids");
        setButtonTitle(mReligionButton, "seekReligion");
        setButtonTitle(mEthnicityButton, "seekEthnicity");
        setButtonTitle(mSmokingButton, "seekSmoke");
        setButtonTitle(mDrinkingButton, "seekDrink");
        setButtonTitle(mBodyTypeButton, "seekBodyType");
        setButtonTitle(mSalaryButton, "seekIncome");
        // Every button gets its own drawable and color list from the factories, with colors taken
        // from white and primary by selection state.
        styleButton(mAgeButton);
        styleButton(mHeightButton);
        styleButton(mHasKidsButton);
        styleButton(mWantsKidsButton);
        styleButton(mEducationButton);
        styleButton(mMaritalStatusButton);
        styleButton(mSmokingButton);
        styleButton(mDrinkingButton);
        styleButton(mReligionButton);
        styleButton(mEthnicityButton);
        styleButton(mBodyTypeButton);
        styleButton(mSalaryButton);
        // Runs last, so the selected state set from the profile applies to buttons that are
        // already styled.
        onSelectionCleared();
    }

    private void setButtonTitle(Button button, String formKey) {
        Question question = NewOnboardingActivity.findQuestion(formKey, questions);
        // Without a found question and a non-empty display title, the button keeps its text from
        // the layout.
        if (question != null && !TextUtils.isEmpty(question.getDisplayTitle())) {
            button.setText(question.getDisplayTitle());
            // religion button shows the denomination text when that feature is on
            if (FeatureToggle.isReligionDenominationSite() && question.getFormKey().equalsIgnoreCase("seekReligion")) {
                button.setText(getContext().getResources().getString(R.string.txt_button_denomination_religion));
            }
        }

    }


    private void styleButton(Button button) {
        StateListDrawable stateListDrawable = StateDrawables.createDefaultStateDrawable(getContext());
        ColorStateList colorStateList = ColorStateListFactory.createSelectableColors(getContext(), R.color.white, R.color.primary);
        button.setBackgroundDrawable(stateListDrawable);
        button.setTextColor(colorStateList);
    }

    private void showQuestionDialog(String formKey) {
        // When no question is found for the key, no dialog is shown.
        Question question = NewOnboardingActivity.findQuestion(formKey, questions);
        if (question == null) {
            return;
        }
        // religion uses a built question with denominations when that feature is on
        if (FeatureToggle.isAnyRegionalSite() && question.getFormKey().equalsIgnoreCase("seekReligion") && FeatureToggle.isReligionDenominationSite()) {
            question = MatchPromptUtils.buildReligionQuestion(getContext(), question, true);
        }
        MultiChoiceQuestionDialogFragment dialogFragment = MultiChoiceQuestionDialogFragment.newInstance(question, answerListener);
        dialogFragment.show(getChildFragmentManager(), MultiChoiceQuestionDialogFragment.TAG);
    }

    private boolean hasText(String answer) {
        // Both null and "" count as no answer.
        return !TextUtils.isEmpty(answer);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Tracks only when the step becomes visible, not when it is hidden.
        if (visible) {
            TrackingManager.trackAction("_New_Onboarding_Seek_Questions_Viewed");
        }
    }

}

/*
 * Hosts the profile-edit screen that collects the wanted-match answers: a two-column grid of
 * buttons, one per question tag, and a panel that slides up with checkboxes or two height sliders.
 * A tag is an index into the questions list the activity supplies, and on regional sites it is
 * first resolved through the form keys. Tapping a button runs showQuestion or showHeightQuestions,
 * which hide every other button and build the panel. Each checkbox or slider change writes
 * straight into the Realm-held Question and Answer objects. hideQuestion checks the height range,
 * re-lays the grid and repaints the highlights from those same objects.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.Group;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.flows.newonboarding.LocalizationHelper;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingHeightQuestions;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.Constants;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.util.HeightUtils;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * Edit-profile screen for the match preferences: a grid of question buttons, each opening a panel
 * that slides up with checkboxes or, for height, two sliders. Answers are written to Realm as they
 * change; the save button only calls the activity's saveAboutMe.
 */
public class AboutMyMatchFragment extends MatchFragment implements EditProfileListener, AboutMeListener {
    private static final String TAG = AboutMyMatchFragment.class.getSimpleName();

    /**
     * Its height is subtracted when animateQuestionButton works out how far to move the chosen
     * button.
     */
    @BindView(R.id.shadow_background)
    ImageView mBlurredImageView;

    @BindView(R.id.about_my_match_body_type)
    TextView mBodyType;

    @BindView(R.id.about_my_match_height)
    TextView mHeight;

    @BindView(R.id.about_my_match_salary)
    TextView mSalary;

    @BindView(R.id.about_my_match_education)
    TextView mEducation;

    @BindView(R.id.about_my_match_faith)
    TextView mFaith;

    @BindView(R.id.about_my_match_reliegion_attitude)
    TextView mReligionAttitude;

    @BindView(R.id.about_my_match_ethnicity)
    TextView mEthnicity;

    @BindView(R.id.about_my_match_children)
    TextView mChildren;

    @BindView(R.id.about_my_match_smoking)
    TextView mSmoking;

    @BindView(R.id.about_my_match_marital_status)
    TextView mMaritalStatus;

    @BindView(R.id.about_my_match_drink)
    TextView mDrink;

    @BindView(R.id.about_my_match_eye_color)
    TextView mEyeColor;

    @BindView(R.id.about_my_match_hair_color)
    TextView mHairColor;

    @BindView(R.id.about_my_match_languages)
    TextView mLanguages;

    @BindView(R.id.about_my_match_occupation)
    TextView mOccupation;

    /**
     * The sliding panel. It starts INVISIBLE and is only slid in and out with translationY after
     * that, so once shown it stays VISIBLE and sits below the screen when hidden.
     */
    @BindView(R.id.about_her_layout)
    ScrollView mAboutHerLayout;

    /**
     * Holds the two slider rows, which are rebuilt each time the height panel opens.
     */
    @BindView(R.id.about_her_seekbar_layout)
    LinearLayout mAboutHerSeekbarLayout;

    /**
     * Holds the first question's checkboxes. The second layout and its title are used only when a
     * panel shows two questions, as the children button does.
     */
    @BindView(R.id.about_her_checkbox_layout)
    LinearLayout mAboutHerCheckboxLayout;

    @BindView(R.id.about_her_checkbox_layout2)
    LinearLayout mAboutHerCheckboxLayout2;

    @BindView(R.id.about_her_question_text)
    TextView mAboutHerQuestionText;

    @BindView(R.id.about_her_question_text2)
    TextView mAboutHerQuestionText2;

    @BindView(R.id.about_her_close)
    View mCloseButton;

    @BindView(R.id.about_her_save)
    Button mSaveButton;
    
    /**
     * Kept from onCreateView so that checkboxes and slider rows can be inflated later, with no
     * parent.
     */
    private LayoutInflater inflater;
    /**
     * Indexed by button tag, for example 0 height, 1 body type, 10 and 11 the two children
     * questions. It stays null until onAboutMeRefresh runs, and every entry point checks for that
     * first.
     */
    private List<Question> questions;
    /**
     * Set when hideQuestion could not run because the views were unbound, or when the fragment
     * paused with no panel open. onResume then calls hideQuestion once.
     */
    private boolean shouldHideQuestionOnResume;
    /**
     * True while a panel is open. While it is true, any button tap closes the panel instead of
     * opening another.
     */
    private boolean showingQuestion;

    /**
     * The fragment can only fill its grid from here if the activity already holds the survey data.
     * If it does not, questions stays null and button taps just log until onAboutMeRefresh runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup view = (ViewGroup)inflater.inflate(R.layout.fragment_about_mymatch, container, false);
        ButterKnife.bind(this, view);
        this.inflater = inflater;
        // Hidden before the first layout pass, because the slide-up reads the panel's measured
        // height as its start offset.
        mAboutHerLayout.setVisibility(View.INVISIBLE);

        if (savedInstanceState == null){
            AppLogger.debug(TAG, "onCreateView AboutMyMatchFragment savedInstance == null");
        }else{
            AppLogger.debug(TAG, "onCreateView AboutMyMatchFragment savedInstance != null");
        }

        // onAboutMeRefresh needs the views bound above, so it has to come after ButterKnife.bind.
        if (((EditProfileActivity)getActivity()).hasAllSurveyData()){
            onAboutMeRefresh();
        }

        //Toggle Views
        if (FeatureToggle.isReligionAttitudeEnabled()) {
            // With the religion-attitude toggle on, smoking and drink are removed and
            // layoutButtonsGridAlt fills their cells. With it off, the religion-attitude button is
            // removed instead.
            mSmoking.setVisibility(View.GONE);
            mDrink.setVisibility(View.GONE);
        } else {
            mReligionAttitude.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Each click handler passes a tag that picks both the question index and the button to keep in
     * view. The tags match the cases in animateQuestionButton and updateButtonBackground.
     */
    @OnClick(R.id.about_my_match_body_type)
    public void onBodyTypeClicked(){
        this.showQuestionOnly(1);
    }

    @OnClick(R.id.about_my_match_height)
    public void onHeightClicked(){
        // Height uses tag 0, but it opens the slider panel built from question 0 rather than a
        // checkbox list.
        this.showHeightQuestions(0);
    }

    @OnClick(R.id.about_my_match_salary)
    public void onSalaryClicked(){
        this.showQuestionOnly(13);
    }

    @OnClick(R.id.about_my_match_education)
    public void onEducationClicked(){
        this.showQuestionOnly(6);
    }

    @OnClick(R.id.about_my_match_faith)
    public void onFaithClicked(){
        this.showQuestionOnly(5);
    }

    @OnClick(R.id.about_my_match_reliegion_attitude)
    public void onReligionAttitudeClicked() {
       this.showQuestionOnly(15);
    }

    @OnClick(R.id.about_my_match_ethnicity)
    public void onEthnicityClicked(){
        this.showQuestionOnly(4);
    }

    @OnClick(R.id.about_my_match_children)
    public void onChildrenClicked(){
        // The only two-question panel. Tag 10 selects the button and the first list, and 11 fills
        // the second list under it.
        this.showQuestion(10, 11);
    }

    @OnClick(R.id.about_my_match_smoking)
    public void onSmokingClicked() {
       this.showQuestionOnly(8);
    }

    @OnClick(R.id.about_my_match_marital_status)
    public void onMaritalStatusClicked(){
        this.showQuestionOnly(12);
    }
    @OnClick(R.id.about_my_match_drink)
    public void onDrinkClicked(){
        this.showQuestionOnly(9);
    }

    @OnClick(R.id.about_my_match_eye_color)
    public void onEyeColorClicked(){
        this.showQuestionOnly(2);
    }

    @OnClick(R.id.about_my_match_hair_color)
    public void onHairColorClicked(){
        this.showQuestionOnly(3);
    }

    @OnClick(R.id.about_my_match_languages)
    public void onLanguageClicked(){
        this.showQuestionOnly(7);
    }

    @OnClick(R.id.about_my_match_occupation)
    public void onOccupationClicked() {
       this.showQuestionOnly(14);
    }

    /**
     * Answers are already in Realm by the time this runs, so the save only asks the activity to
     * send them.
     */
    @OnClick(R.id.about_her_save)
    public void onSaveClicked(){
        submitProfile();
    }

    @OnClick(R.id.about_her_close)
    public void onCloseClicked(){
        hideQuestion();
    }

    /**
     * Reloads the question list, closes any open panel and repaints the highlights.
     * refreshHighlights runs a second time here because hideQuestion skips it when the
     * height-range dialog shows.
     */
    @Override
    public void onAboutMeRefresh() {
        questions = ((EditProfileActivity)getActivity()).getAboutMeQuestions();
        hideQuestion();
        refreshHighlights();
    }

    @Override
    public void onFragmentReady() {

    }

    @Override
    public void onProfileUpdated() {

    }

    /**
     * Finishes a close that was put off while the views were unbound, or while the screen paused
     * with no panel open.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (shouldHideQuestionOnResume) {
            hideQuestion();
        }
    }

    /**
     * A panel that was open when the fragment paused is left open on resume. Otherwise the flag
     * forces a fresh hideQuestion, which re-lays the grid.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (!showingQuestion) {
            shouldHideQuestionOnResume = true;
        }
    }

    /**
     * Writes both panel flags into the bundle under fixed keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("SHOULD_HIDE_QUESTION_ON_RESUME", shouldHideQuestionOnResume);
        outState.putBoolean("SHOWING_QUESTION", showingQuestion);
    }

    /**
     * Opens the height panel: one slider for the lower limit and one for the upper limit, both
     * built from question 0. A second tap while any panel is open closes it, and no panel is
     * built.
     */
    private void showHeightQuestions(final int tag){
        if (questions == null){
            AppLogger.debug(TAG, " showHeightQuestions Questions are not received yet.");
            return;
        }

        if (showingQuestion) {
            hideQuestion();
            return;
        }

        mCloseButton.setVisibility(View.VISIBLE);

        showingQuestion = true;

        // OnboardingHeightQuestions turns the single stored height question into the two slider
        // questions, with wording chosen from the gender label of the survey's second group.
        Question question = questions.get(0);
        List<Question> heightQuestions = OnboardingHeightQuestions.buildHeightQuestions(getGenderLabel(), question, getContext());

        final Question question1 = heightQuestions.get(0);
        final Question question2 = heightQuestions.get(1);

        AppLogger.debug(TAG, question1.getQuestionText());
        AppLogger.debug(TAG, question2.getQuestionText());

        mAboutHerCheckboxLayout.setVisibility(View.GONE);
        mAboutHerCheckboxLayout2.setVisibility(View.GONE);
        mAboutHerQuestionText.setVisibility(View.GONE);
        mAboutHerQuestionText2.setVisibility(View.GONE);
        mAboutHerSeekbarLayout.setVisibility(View.VISIBLE);

        mAboutHerLayout.setVisibility(View.VISIBLE);
        // Starts one panel height below its resting place and animates up to 0. A panel that has
        // not been measured yet has height 0 and appears without sliding.
        mAboutHerLayout.setTranslationY(mAboutHerLayout.getHeight());
        mAboutHerLayout.animate().translationY(0).start();

        // Fades out every grid button and moves the height button above the panel, so tapping it
        // again closes the panel.
        animateQuestionButton(tag);

        View lowerLimit = createSeekBarItem(question1, true);
        View upperLimit = createSeekBarItem(question2, false);

        // Any rows from an earlier opening are cleared before the two new rows are added, lower
        // limit first.
        mAboutHerSeekbarLayout.removeAllViews();
        mAboutHerSeekbarLayout.addView(lowerLimit);
        mAboutHerSeekbarLayout.addView(upperLimit);
    }

   /**
    * Inflates one slider row, sets its title and thumb, and binds it for the unit in use. Regional
    * sites use metres, other sites use centimetres when the device's unit is metric, and feet and
    * inches otherwise.
    */
   private View createSeekBarItem(final Question question, final boolean isMinimum) {
        View seekBarItem = inflater.inflate(R.layout.seekbar_item, null, false);

        TextView title = (TextView) seekBarItem.findViewById(R.id.seek_bar_title);
        title.setText(question.getQuestionText());

        final TextView valueView = (TextView) seekBarItem.findViewById(R.id.seek_bar_value);
        final SeekBar seekBar = (SeekBar) seekBarItem.findViewById(R.id.seek_bar);
        seekBar.setThumb(createThumbDrawable());
       // The question is stored on the SeekBar as its tag. The bind methods also capture it in
       // their listeners.
       seekBar.setTag(question);

        if (FeatureToggle.isAnyRegionalSite()) {
            bindMetersSeekBar(question, isMinimum, valueView, seekBar);
        } else {
            if (LocalizationHelper.getUnitOfMeasure(getContext()) == LocalizationHelper.UnitOfMeasure.Metric) {
                bindMetricSeekBar(question, isMinimum, valueView, seekBar);
            }
            else {
                bindFeetInchesSeekBar(question, isMinimum, valueView, seekBar);
            }
        }

        return seekBarItem;
    }

    /**
     * The slider covers 36 to 96 inches. Progress is the offset from 36, so max 60 reaches 96
     * inches (8' 0"). A stored value of 66 gives progress 30 and the label 5' 6".
     */
    private void bindFeetInchesSeekBar(final Question question, final boolean isMinimum, final TextView valueView, final SeekBar seekBar) {
        seekBar.setMax(60);

        int currentProgress = Integer.parseInt(question.getAnswerList().get(0).getAnswerValue());

        // Values under 36 inches, such as an unset 0, fall back to 60 inches (5' 0") for the lower
        // slider and 72 (6' 0") for the upper one.
        if (currentProgress < 36){
            int deafultInFeet = isMinimum ? 5 : 6;
            currentProgress = deafultInFeet * 12;
        }

        seekBar.setProgress(currentProgress - 36);
        valueView.setText((currentProgress / 12) + "' " + (currentProgress % 12) + "\"");

        // Writes the starting value, default included, into the minimum or maximum length as soon
        // as the panel opens, before the user touches the slider.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        if (isMinimum) {
            question.setMinimumLength(currentProgress);
        } else {
            question.setMaximumLength(currentProgress);
        }

        realm.commitTransaction();
        realm.close();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    // Turns progress back into inches, for example 30 to 66 (5' 6"). The
                    // centimetre value comes from HeightUtils, and both values go to
                    // updateHeightAnswers.
                    int inchHeight =  progress + 36;
                    int cmHeight = HeightUtils.inchesToCm(inchHeight);
                    valueView.setText((inchHeight / 12) + "' " + (inchHeight % 12) + "\"");

                    updateHeightAnswers(inchHeight, cmHeight, isMinimum, question);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
    }

    /**
     * Stores a new slider value. value is in inches and value2 in centimetres. The first answer of
     * the slider question receives centimetres on regional sites and inches elsewhere, which is
     * the unit the matching bind method reads back. Answers of the stored height question are
     * matched by sequence.
     */
    private void updateHeightAnswers(int value, int value2, boolean isMinimum, Question question) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        if (isMinimum) {
            question.setMinimumLength(value);

            // The regional check here must match the one in createSeekBarItem, or the next opening
            // would read the value in the wrong unit.
            question.getAnswerList().get(0).setAnswerValue(String.valueOf(FeatureToggle.isAnyRegionalSite() ? value2 : value));

            // The lower limit goes to sequence 1 in inches and sequence 3 in centimetres. Other
            // sequences are left alone.
            for (final Answer answer : questions.get(0).getAnswerList()) {
                if (answer.getSequence() == 1) {
                    answer.setAnswerValue(String.valueOf(value));
                    answer.setIntValue(value);
                }
                else if (answer.getSequence() == 3){
                    answer.setAnswerValue(String.valueOf(value2));
                    answer.setIntValue(value2);
                }
            }
        } else {
            question.setMaximumLength(value);
            question.getAnswerList().get(0).setAnswerValue(String.valueOf(FeatureToggle.isAnyRegionalSite() ? value2 : value));

            // The upper limit goes to sequence 2 in inches and sequence 4 in centimetres.
            for (final Answer answer : questions.get(0).getAnswerList()) {
                if (answer.getSequence() == 2) {
                    answer.setAnswerValue(String.valueOf(value));
                    answer.setIntValue(value);
                }
                else if (answer.getSequence() == 4){
                    answer.setAnswerValue(String.valueOf(value2));
                    answer.setIntValue(value2);
                }
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Used on non-regional sites with a metric unit setting. The stored value is still read as
     * inches, with the same under-36 defaults, and only the slider position and label are in
     * centimetres.
     */
    private void bindMetricSeekBar(final Question question, final boolean isMinimum, final TextView valueView, final SeekBar seekBar) {
        // The range is the centimetre size of 60 inches, counted from the centimetre size of 36
        // inches, as onProgressChanged below adds back.
        int maxInCMs = HeightUtils.inchesToCm(60);
        seekBar.setMax(maxInCMs);

        int currentProgress =  Integer.parseInt(question.getAnswerList().get(0).getAnswerValue());

        if (currentProgress < 36){
            int deafultInFeet = isMinimum ? 5 : 6;
            currentProgress = deafultInFeet*12;
        }

        // Sets the position from the inch offset above 36, converted to centimetres. The label
        // shows the full height converted to centimetres.
        seekBar.setProgress(HeightUtils.inchesToCm(currentProgress - 36));
        valueView.setText(HeightUtils.inchesToCm(currentProgress) + " " + getString(R.string.cms));

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        if (isMinimum){
            question.setMinimumLength(currentProgress);
        }else{
            question.setMaximumLength(currentProgress);
        }

        realm.commitTransaction();
        realm.close();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Adds progress to the centimetre size of 36 inches to get the height in
                // centimetres. It then derives inches so that both answer pairs can be written.
                int cmHeight = HeightUtils.inchesToCm(36) + progress;
                int inchesHeight = HeightUtils.cmToInches(cmHeight);
                valueView.setText(cmHeight + " " + getString(R.string.cms));

                updateHeightAnswers(inchesHeight, cmHeight, isMinimum, question);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Used on regional sites. The stored answer is read as centimetres and the slider spans the
     * BRA height range, with progress measured from its minimum. Unlike the other bind methods,
     * this one writes no starting value into Realm.
     */
    private void bindMetersSeekBar(final Question question, final boolean isMinimum, final TextView valueView, final SeekBar seekBar) {
        int currentProgress = Integer.parseInt(question.getAnswerList().get(0).getAnswerValue());

        // Progress is the offset from the range minimum. For example, a stored 175 with a minimum
        // of 150 would give progress 25.
        seekBar.setProgress(currentProgress - Constants.HEIGHT_RANGE.BRA.minValue);
        seekBar.setMax(Constants.HEIGHT_RANGE.BRA.maxValue - Constants.HEIGHT_RANGE.BRA.minValue);

        // Shows metres with the locale's decimal separator: 175 cm becomes 1.75 or 1,75 followed
        // by " m".
        valueView.setText(DecimalFormat.getInstance(Locale.getDefault()).format(currentProgress / 100.0) + " m");

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The reverse of the initial progress mapping: range minimum plus progress gives
                // centimetres, which are then also turned into inches for storage.
                int cmHeight = Constants.HEIGHT_RANGE.BRA.minValue + progress;
                int inchesHeight = HeightUtils.cmToInches(cmHeight);

                valueView.setText(DecimalFormat.getInstance(Locale.getDefault()).format(cmHeight / 100.0) + " m");

                updateHeightAnswers(inchesHeight, cmHeight, isMinimum, question);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
            }
        });
    }

    /**
     * Builds a fresh oval thumb for each slider, sized from the thumb dimension and tinted with
     * the green colour through SRC_IN.
     */
    protected ShapeDrawable createThumbDrawable() {
        ShapeDrawable thumb = new ShapeDrawable(new OvalShape());
        int size = (int) getResources().getDimension(R.dimen.seek_bar_thumb_size);

        thumb.setIntrinsicWidth(size);
        thumb.setIntrinsicHeight(size);

        thumb.setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.SRC_IN);

        return thumb;
    }

    /**
     * Picks the label by the name of the survey payload's second group. A lowercase match with
     * "about her" yields the female string, and any other name yields the male one.
     */
    private String getGenderLabel() {
        if (((Group)((EditProfileActivity)getActivity()).getSurveyPayload().getGroupList().get(1)).getName().toLowerCase().equals("about her")) {
            return getContext().getString(R.string.female);
        }
        else{
            return getContext().getString(R.string.male);
        }
    }

    /**
     * Opens a panel with a single checkbox list. A negative second tag means no second question.
     */
    private void showQuestionOnly(final int tag) {
        showQuestion(tag, -1);
    }

    /**
     * Builds a checkbox panel for question tag, plus question tag2 below it when tag2 is zero or
     * more. Like the height panel, it closes the open panel instead when one is showing.
     */
    private void showQuestion(final int tag, final int tag2){
        if (questions == null){
            AppLogger.debug(TAG, " showQuestion Questions are not received yet.");
            return;
        }

        if (showingQuestion) {
            hideQuestion();
            return;
        }

        mCloseButton.setVisibility(View.VISIBLE);

        showingQuestion = true;

        mAboutHerCheckboxLayout.setVisibility(View.VISIBLE);
        mAboutHerCheckboxLayout2.setVisibility(View.GONE);
        mAboutHerQuestionText.setVisibility(View.VISIBLE);
        mAboutHerQuestionText2.setVisibility(View.GONE);
        mAboutHerSeekbarLayout.setVisibility(View.GONE);

        mAboutHerLayout.setVisibility(View.VISIBLE);
        // Same slide-up as the height panel: it starts one panel height down and moves to 0.
        mAboutHerLayout.setTranslationY(mAboutHerLayout.getHeight());
        mAboutHerLayout.animate().translationY(0).start();

        animateQuestionButton(tag);

        mAboutHerCheckboxLayout.removeAllViews();
        mAboutHerCheckboxLayout2.removeAllViews();

        // Resolved through getQuestion, so regional sites may find the question by form key rather
        // than by position.
        Question question = getQuestion(tag);

        // For this question id on regional sites only, one phrase in the question text is swapped
        // for another before display.
        if (FeatureToggle.isAnyRegionalSite() && question.getQuestionId() == 427) {
            mAboutHerQuestionText.setText(question.getQuestionText().replace("algum tom de pele", "alguma etnia"));
        } else {
            mAboutHerQuestionText.setText(question.getQuestionText());
        }

        List<Answer> answers = question.getAnswerList();
        int length = answers.size();
        int index = 0;

        // Each answer gets its own checkbox, tagged with the Answer and starting from its stored
        // selection.
        for(final Answer answer : answers){
            index++;
            final CheckBox checkBox = createCheckBox();

            checkBox.setText(answer.getAnswerText());
            checkBox.setTag(answer);
            checkBox.setChecked(answer.isSelected());
            // Every toggle writes the Answer's selected flag in its own transaction on the default
            // Realm instance, opened and closed per event.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean b) {
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    answer.setSelected(b);
                    realm.commitTransaction();
                    realm.close();
                }
            });

            mAboutHerCheckboxLayout.addView(checkBox);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)checkBox.getLayoutParams();
            // In the first list, only the last box of a single-question panel gets the extra 50 dp bottom margin.
            if (index == length && tag2 < 0){
                params.setMargins(0, toDp(8), 0, toDp(50));
            }else{
                params.setMargins(0, toDp(8), 0, 0);
            }
            checkBox.setLayoutParams(params);
        }

        // The second list is filled the same way. Because its last box takes the 50 dp bottom
        // margin, the first list's last box does not.
        if (tag2 >= 0){
            mAboutHerQuestionText2.setVisibility(View.VISIBLE);
            mAboutHerCheckboxLayout2.setVisibility(View.VISIBLE);

            Question question2 = getQuestion(tag2);
            mAboutHerQuestionText2.setText(question2.getQuestionText());

            List<Answer> answers2 = question2.getAnswerList();
            int length2 = answers2.size();
            int index2 = 0;

            for(final Answer answer : answers2){
                index2++;
                final CheckBox checkBox = createCheckBox();

                checkBox.setText(answer.getAnswerText());
                checkBox.setTag(answer);
                checkBox.setChecked(answer.isSelected());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean b) {
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        answer.setSelected(b);
                        realm.commitTransaction();
                        realm.close();
                    }
                });

                mAboutHerCheckboxLayout2.addView(checkBox);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)checkBox.getLayoutParams();
                // The last box of the second list gets the extra 50 dp bottom margin. All other
                // boxes get only the 8 dp top margin.
                if (index2 == length2){
                    params.setMargins(0, toDp(8), 0, toDp(50));
                }else{
                    params.setMargins(0, toDp(8), 0, 0);
                }
                checkBox.setLayoutParams(params);
            }
        }
    }

    /**
     * On regional sites the tag is first matched against form keys, and the list position is used
     * only when no key matches. Other sites index the list directly, so a tag past the list's end
     * throws.
     */
    private Question getQuestion(int index) {
        Question question;

        if (FeatureToggle.isAnyRegionalSite()) {
            question = findQuestionByFormKey(index);
            if (question == null) {
                question = questions.get(index);
            }
        } else {
            question = questions.get(index);
        }

        return question;
    }

    /**
     * Scans every FormKey whose getX equals the given number. For each one, it returns the first
     * question whose form key equals that key's toLowerCamelName, ignoring case. It returns null
     * if nothing matches.
     */
    private Question findQuestionByFormKey(int questionId) {
        for (EditProfileConstants.FormKey formKey : EditProfileConstants.FormKey.values()) {
            if (formKey.getX() == questionId) {
                for (Question questionElement : questions) {
                    if (questionElement.getFormKey().equalsIgnoreCase(formKey.toLowerCamelName())) {
                        return questionElement;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Closes the open panel and restores the grid, unless the stored height range is inverted. A
     * null body-type view means the views are unbound, so the close is put off until onResume.
     */
    public void hideQuestion(){
        if (mBodyType == null) {
            AppLogger.info(TAG, "hideQuestion ignored since views are null");

            shouldHideQuestionOnResume = true;
            return;
        }

        mCloseButton.setVisibility(View.INVISIBLE);
        AppLogger.debug(TAG, "hideQuestion");

        // Cleared here because a close is now going ahead, even if the range check below keeps the
        // panel open.
        shouldHideQuestionOnResume = false;

        // Runs on every close, whatever panel was open. If stored minimum height exceeds a set maximum,
        // a dialog shows and the panel stays open with showingQuestion still true.
        if (questions != null && questions.get(0).getAnswerList().get(1).getIntValue() > 0 && (questions.get(0).getAnswerList().get(0).getIntValue() > questions.get(0).getAnswerList().get(1).getIntValue())){
            DialogUtils.showMessageDialog(getActivity(), getString(R.string.min_height_message));
        }
        else{
            // The range is valid or has no upper limit, so the panel slides down by its own
            // height, the grid returns and the highlights are repainted.
            showingQuestion = false;

            if (mAboutHerLayout != null) {
                mAboutHerLayout.animate().translationY(mAboutHerLayout.getHeight()).start();
            }

            layoutButtons();
            refreshHighlights();
        }
    }

    /**
     * Fades all fifteen grid buttons to alpha 0 at their original position and makes them
     * unclickable. It then brings back only the button for tagView, above the panel, so that this
     * button alone can close it.
     */
    private void animateQuestionButton(int tagView){
        if (mBodyType == null) {
            return;
        }

        mBodyType.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mHeight.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mSalary.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mEducation.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mFaith.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mReligionAttitude.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mEthnicity.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mChildren.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mSmoking.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mMaritalStatus.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mDrink.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mEyeColor.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mHairColor.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mLanguages.animate().translationX(0).translationY(0).alpha(0.0f).start();
        mOccupation.animate().translationX(0).translationY(0).alpha(0.0f).start();

        mBodyType.setClickable(false);
        mHeight.setClickable(false);
        mSalary.setClickable(false);
        mEducation.setClickable(false);
        mFaith.setClickable(false);
        mReligionAttitude.setClickable(false);
        mEthnicity.setClickable(false);
        mChildren.setClickable(false);
        mSmoking.setClickable(false);
        mMaritalStatus.setClickable(false);
        mDrink.setClickable(false);
        mEyeColor.setClickable(false);
        mHairColor.setClickable(false);
        mLanguages.setClickable(false);
        mOccupation.setClickable(false);

        // The target offset is the sum of three margin dimensions and the body-type button height,
        // minus the blurred image height and 55 dp. The button is moved up when the image is
        // taller than the rest.
        int imageHeight = mBlurredImageView.getHeight();
        int posY = (int)getResources().getDimension(R.dimen.seek_button_margin_bottom)
                + (int)getResources().getDimension(R.dimen.onboarding_blue_top_margin) + mBodyType.getHeight()
                + (int)getResources().getDimension(R.dimen.standard_half_margin) - imageHeight - toDp(55);

        // Tag 11 has no case because it is only ever the second question of the children panel. An
        // unknown tag is logged, and every button stays hidden.
        switch (tagView){
            case 0:
                mHeight.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mHeight.setClickable(true);
                break;

            case 1:
                mBodyType.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mBodyType.setClickable(true);
                break;

            case 2:
                mEyeColor.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mEyeColor.setClickable(true);
                break;

            case 3:
                mHairColor.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mHairColor.setClickable(true);
                break;

            case 4:
                mEthnicity.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mEthnicity.setClickable(true);
                break;

            case 5:
                mFaith.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mFaith.setClickable(true);
                break;

            case 6:
                mEducation.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mEducation.setClickable(true);
                break;

            case 7:
                mLanguages.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mLanguages.setClickable(true);
                break;

            case 8:
                mSmoking.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mSmoking.setClickable(true);
                break;

            case 9:
                mDrink.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mDrink.setClickable(true);
                break;

            case 10:
                mChildren.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mChildren.setClickable(true);
                break;

            case 12:
                mMaritalStatus.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mMaritalStatus.setClickable(true);
                break;

            case 13:
                mSalary.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mSalary.setClickable(true);
                break;

            case 14:
                mOccupation.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mOccupation.setClickable(true);
                break;
            case 15:
                mReligionAttitude.animate().translationX(0).translationY(posY).alpha(1.0f).start();
                mReligionAttitude.setClickable(true);
                break;
            default:
                AppLogger.info(TAG, "updateTag: unknown tag = " + tagView);
                break;
        }
    }

    /**
     * Animates the buttons into two columns at -70 dp and +70 dp from their layout position,
     * scaled by screen density. The rows come from seven row dimensions. Afterwards all fifteen
     * buttons are clickable again.
     */
    private void layoutButtons(){
        int startX = toDp(-70);
        int startX1 = toDp(70);

        int posY = (int)getResources().getDimension(R.dimen.about_my_match_row1);
        int posY2 = (int)getResources().getDimension(R.dimen.about_my_match_row2);
        int posY3 = (int)getResources().getDimension(R.dimen.about_my_match_row3);

        int posY4 = (int)getResources().getDimension(R.dimen.about_my_match_row4);
        int posY5 = (int)getResources().getDimension(R.dimen.about_my_match_row5);
        int posY6 = (int)getResources().getDimension(R.dimen.about_my_match_row6);

        int posY7 = (int)getResources().getDimension(R.dimen.about_my_match_row7);

        // The dimensions above are read from resources and do not need the views, so only the
        // animations below depend on this check.
        if(mBodyType == null) {
            return;
        }

        // Must match the toggle in onCreateView, since each grid places only the buttons left
        // visible there.
        if (FeatureToggle.isReligionAttitudeEnabled()) {
            layoutButtonsGridAlt(startX, startX1, posY, posY2, posY3, posY4, posY5, posY6, posY7);
        } else {
            layoutButtonsGrid(startX, startX1, posY, posY2, posY3, posY4, posY5, posY6, posY7);
        }
        
        mBodyType.setClickable(true);
        mHeight.setClickable(true);
        mSalary.setClickable(true);
        mEducation.setClickable(true);
        mFaith.setClickable(true);
        mReligionAttitude.setClickable(true);
        mEthnicity.setClickable(true);
        mChildren.setClickable(true);
        mSmoking.setClickable(true);
        mMaritalStatus.setClickable(true);
        mDrink.setClickable(true);
        mEyeColor.setClickable(true);
        mHairColor.setClickable(true);
        mLanguages.setClickable(true);
        mOccupation.setClickable(true);
    }

    /**
     * Seven rows of two: smoking and drink share row four and five with children and marital
     * status, and occupation closes the last row beside languages.
     */
    private void layoutButtonsGrid(int startX, int startX1, int posY, int posY2, int posY3, int posY4, int posY5, int posY6, int posY7) {
        mBodyType.animate().translationX(startX).translationY(posY).alpha(1.0f).start();
        mHeight.animate().translationX(startX1).translationY(posY).alpha(1.0f).start();

        mSalary.animate().translationX(startX).translationY(posY2).alpha(1.0f).start();
        mEducation.animate().translationX(startX1).translationY(posY2).alpha(1.0f).start();

        mFaith.animate().translationX(startX).translationY(posY3).alpha(1.0f).start();
        mEthnicity.animate().translationX(startX1).translationY(posY3).alpha(1.0f).start();

        mChildren.animate().translationX(startX).translationY(posY4).alpha(1.0f).start();
        mSmoking.animate().translationX(startX1).translationY(posY4).alpha(1.0f).start();

        mMaritalStatus.animate().translationX(startX).translationY(posY5).alpha(1.0f).start();
        mDrink.animate().translationX(startX1).translationY(posY5).alpha(1.0f).start();

        mEyeColor.animate().translationX(startX).translationY(posY6).alpha(1.0f).start();
        mHairColor.animate().translationX(startX1).translationY(posY6).alpha(1.0f).start();

        mLanguages.animate().translationX(startX).translationY(posY7).alpha(1.0f).start();
        mOccupation.animate().translationX(startX1).translationY(posY7).alpha(1.0f).start();
    }

    // Grid used when religion attitude is shown in place of smoking and drink
    private void layoutButtonsGridAlt(int startX, int startX1, int posY, int posY2, int posY3, int posY4, int posY5, int posY6, int posY7) {
        mBodyType.animate().translationX(startX).translationY(posY).alpha(1.0f).start();
        mHeight.animate().translationX(startX1).translationY(posY).alpha(1.0f).start();

        mSalary.animate().translationX(startX).translationY(posY2).alpha(1.0f).start();
        mEducation.animate().translationX(startX1).translationY(posY2).alpha(1.0f).start();

        mFaith.animate().translationX(startX).translationY(posY3).alpha(1.0f).start();
        mReligionAttitude.animate().translationX(startX1).translationY(posY3).alpha(1.0f).start();

        mChildren.animate().translationX(startX).translationY(posY4).alpha(1.0f).start();
        mEthnicity.animate().translationX(startX1).translationY(posY4).alpha(1.0f).start();

        mMaritalStatus.animate().translationX(startX).translationY(posY5).alpha(1.0f).start();
        mOccupation.animate().translationX(startX1).translationY(posY5).alpha(1.0f).start();

        mEyeColor.animate().translationX(startX).translationY(posY6).alpha(1.0f).start();
        mHairColor.animate().translationX(startX1).translationY(posY6).alpha(1.0f).start();

        mLanguages.animate().translationX(startX).translationY(posY7).alpha(1.0f).start();
    }

    /**
     * Multiplies by the system display density, so the argument is in dp and the result in pixels.
     * For example, 50 at density 2.0 gives 100.
     */
    public int toDp(int pixel){
        return (int) (pixel * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Inflated without a parent. The layout params read in showQuestion come from addView, which
     * is why the margins are set only after the box is added.
     */
    private CheckBox createCheckBox(){
        return (CheckBox) inflater.inflate(R.layout.checkbox_view, null, false);
    }

    /**
     * Repaints every grid button from the stored answers. Religion attitude is included only when
     * its toggle is on, matching the button that onCreateView leaves visible.
     */
    private void refreshHighlights(){
        if (questions == null){
            AppLogger.debug(TAG, " updateTag Questions are not received yet.");
            return;
        }

        updateButtonBackground(0); // height
        updateButtonBackground(1); // body type
        updateButtonBackground(13); // salary
        updateButtonBackground(6); // education
        updateButtonBackground(5); // faith
        updateButtonBackground(4); // ethnicity
        updateButtonBackground(10); // has children
        updateButtonBackground(8); // smoking
        updateButtonBackground(12); // marital status
        updateButtonBackground(9); // drinking
        updateButtonBackground(2); // eye color
        updateButtonBackground(3); // hair color
        updateButtonBackground(7); // languages
        updateButtonBackground(14); // occupation

        if (FeatureToggle.isReligionAttitudeEnabled()) {
            updateButtonBackground(15); // religion attitude
        }
    }

    /**
     * Sets one button's background to the filled rounded-rectangle state list when the question
     * has a selected answer, and to the white one when it has none.
     */
    private void updateButtonBackground(int tag){
        boolean selected = false;
        Question question = getQuestion(tag);

        List<Answer> answers = question.getAnswerList();

        // The loop sets the flag for any selected answer and never clears it, so a single selected
        // answer is enough.
        for(Answer answer : answers){
            if (answer.isSelected()){
                selected = true;
            }
        }

        // Each tag maps to the same button as in animateQuestionButton. The children case also
        // counts the second children question.
        switch (tag){
            case 0:
                // Height is highlighted only by its length range, not by selected answers
                boolean hasHeight = question.getMaximumLength() > 0 || question.getMinimumLength() > 0;
                mHeight.setBackgroundResource( hasHeight ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 1:
                mBodyType.setBackgroundResource(selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 2:
                mEyeColor.setBackgroundResource( selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 3:
                mHairColor.setBackgroundResource(selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 4:
                mEthnicity.setBackgroundResource( selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 5:
                mFaith.setBackgroundResource( selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 6:
                mEducation.setBackgroundResource( selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 7:
                mLanguages.setBackgroundResource( selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 8:
                mSmoking.setBackgroundResource( selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 9:
                mDrink.setBackgroundResource( selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 10:
                // Read by list position 11 directly, not through getQuestion, so on regional sites
                // it does not go through the form-key lookup.
                List<Answer> hasChildren = questions.get(11).getAnswerList();

                for(Answer answer : hasChildren){
                    if (answer.isSelected()){
                        selected = true;
                    }
                }

                mChildren.setBackgroundResource( selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 12:
                mMaritalStatus.setBackgroundResource(selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 13:
                mSalary.setBackgroundResource(selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            case 14:
                mOccupation.setBackgroundResource(selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;
            case 15:
                mReligionAttitude.setBackgroundResource(selected ? R.drawable.state_list_rounded_rectangle :
                        R.drawable.state_list_white_rounded_rectangle);
                break;

            default:
                AppLogger.info(TAG, "updateTag: unknown tag = " + tag);
                break;
        }
    }

    /**
     * Relies on the hosting activity being an EditProfileActivity, as the other activity calls in
     * this fragment do.
     */
    private void submitProfile(){
        ((EditProfileActivity)getActivity()).saveAboutMe();
    }
}

/*
 * Shows a dialog where the user picks a lower and an upper seek height on an inverted
 * RangeSeekBar, and writes the choice to the OnboardingProfile in Realm as centimetres, feet and
 * inches. onCreate fixes the question's bounds in inches and a starting range, taken from the
 * stored seek height or, failing that, from the first two answers. onCreateView puts the thumbs at
 * that range, then lets a saved profile range that fits the bounds replace it. Each thumb move
 * recomputes a feet-and-inches pair and rewrites the save button's text. Saving stores those pairs
 * and reports the question's form key through the callback, while static hasCustomHeightRange
 * tells whether the profile holds a range other than the stored default.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.seek;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.NewOnboardingSeekHeightRealmObject;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.session.OnboardingStore;
import com.zentafen.matchlocal.flows.newonboarding.LocalizedString;
import com.zentafen.matchlocal.flows.newonboarding.SeekingPronouns;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingCallback;
import com.zentafen.matchlocal.flows.newonboarding.widget.RangeSeekBar;
import com.zentafen.matchlocal.flows.newonboarding.widget.RangeSeekBarListener;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.HeightUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class HeightDialogFragment extends NewOnboardingDialogFragment {

    public static final String TAG = com.zentafen.matchlocal.flows.newonboarding.profile.seek.HeightDialogFragment.class.getSimpleName();

    /**
     * Set by newInstance, or reloaded from the parent's Realm in onCreate after the fragment is
     * recreated.
     */
    private Question question;
    private OnboardingCallback callback;

    @BindView(R.id.questionHeader)
    TextView mQuestionView;
    @BindView(R.id.rangeBar)
    RangeSeekBar mRangeSeekBar;
    @BindView(R.id.saveButton)
    Button mSaveButton;

    /**
     * Each holds (feet, inches) from the last updateHeightLabel call for its thumb, and these
     * pairs are what saveProfile writes.
     */
    private Pair<Integer, Integer> lowerHeight;
    private Pair<Integer, Integer> upperHeight;
    /**
     * Starting range in inches; both stay 0 when no seek height is stored, until
     * applyDefaultHeightRange replaces them.
     */
    private int minHeightInches;
    private int maxHeightInches;
    /**
     * The question's bounds, read as inches by isInQuestionRange and by the thumb arithmetic.
     */
    private int minimumLength;
    private int maximumLength;

    private String lowerHeightLabel;
    private String upperHeightLabel;

    /**
     * Set only by onCreateView; saveProfile writes heights only when it is non-null.
     */
    private View rootView;

    /**
     * The question's id is also kept in the arguments, so an instance recreated by the framework
     * reads its question back from Realm in onCreate and takes the callback from its parent
     * FragmentSeekLanding.
     */
    public static HeightDialogFragment newInstance(Question question, OnboardingCallback callback) {
        HeightDialogFragment heightDialogFragment = new HeightDialogFragment();
        heightDialogFragment.question = question;
        heightDialogFragment.callback = callback;
        Bundle args = new Bundle();
        args.putInt("questionId", question.getQuestionId());
        heightDialogFragment.setArguments(args);
        return heightDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null question means newInstance ran on this instance; otherwise the fragment was
        // recreated, and the parent must be a FragmentSeekLanding for the cast and the lookup to
        // work.
        if (question == null) {
            FragmentSeekLanding seekLanding = (FragmentSeekLanding) getParentFragment();
            question = seekLanding.getRealm().where(Question.class).equalTo("questionId", getArguments().getInt("questionId")).findFirst();
            callback = seekLanding.answerListener;
        }

        minimumLength = question.getMinimumLength();
        maximumLength = question.getMaximumLength();

        AppLogger.debug(TAG, "Question.getMinimumLength(): " + minimumLength + " Question.getMaximumLength(): " + maximumLength);

        NewOnboardingSeekHeightRealmObject onboardingSeekHeight = OnboardingStore.getSeekHeight();
        if(onboardingSeekHeight != null) {
            minHeightInches = HeightUtils.cmToInches(onboardingSeekHeight.getMinHeightCm());
            maxHeightInches = HeightUtils.cmToInches(onboardingSeekHeight.getMaxheightCm());

            AppLogger.debug(TAG, "minHeightInches: " + minHeightInches + " maxHeightInches: " + maxHeightInches);
            AppLogger.debug(TAG, "minHeightCm: " +  onboardingSeekHeight.getMinHeightCm() + " maxHeightCm: " + onboardingSeekHeight.getMaxheightCm());
        }

        // Runs after the bounds are read, because it tests the defaults against them.
        applyDefaultHeightRange();

    }

    /**
     * Replaces an out-of-range default with an answer value parsed as an integer: answer 0 for the
     * lower end, answer 1 for the upper end, and either needs at least two answers. With bounds 48
     * to 84 and no stored seek height, both defaults are 0, so answers "60" and "72" give 60 to
     * 72; with fewer than two answers an out-of-range default is left as it is.
     */
    private void applyDefaultHeightRange() {

        if(!isInQuestionRange(minHeightInches)) {
            List<Answer> answerList = question.getAnswerList();
            boolean answersExist = answerList != null && answerList.size() > 1;
            if (answersExist) {
                Answer answer = answerList.get(0);
                minHeightInches = Integer.parseInt(answer.getAnswerValue());
                AppLogger.debug(TAG, "mDefaultLHeightInches " + minHeightInches + " answer = " + answer.getAnswerText());
            }
        }

        if(!isInQuestionRange(maxHeightInches)) {
            List<Answer> answerList = question.getAnswerList();
            boolean answersExist = answerList != null && answerList.size() > 1;
            if (answersExist) {
                Answer answer = answerList.get(1);
                maxHeightInches = Integer.parseInt(answer.getAnswerValue());
                AppLogger.debug(TAG, "mDefaultUHeightInches " + maxHeightInches + " answer = " + answer.getAnswerText());
            }
        }

        // The swap keeps lower below upper when the stored and answer values cross, for example 70
        // and 65 become 65 and 70.
        if(minHeightInches > maxHeightInches) {
            int temp = minHeightInches;
            minHeightInches = maxHeightInches;
            maxHeightInches = temp;
        }

        AppLogger.debug(TAG, "minHeightInches: " + minHeightInches + " maxHeightInches: " + maxHeightInches);
    }

    /**
     * Both ends are inclusive: with bounds 48 to 84, the values 48 and 84 pass, while 47 and 85
     * fail.
     */
    private boolean isInQuestionRange(int height) {
        boolean aboveLowerBounds = height >= minimumLength;
        boolean belowUpperBounds = height  <= maximumLength;

        return aboveLowerBounds && belowUpperBounds; //inches
    }

    /**
     * Converts the question's inch bounds to centimetres and passes only when the profile's lower
     * height is at least the minimum and its upper height lies between the minimum and the
     * maximum.
     */
    private boolean isHeightRangeValid() {
        boolean isValid;

        Realm realm = Realm.getDefaultInstance();
        OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        int minHeightInCm = HeightUtils.inchesToCm(minimumLength);
        int maxHeightInCm = HeightUtils.inchesToCm(maximumLength);

        boolean isAboveLowerBounds = profile.getlHeightCm() >= minHeightInCm;
        boolean isbelowUpperBounds = profile.getuHeightCm() <= maxHeightInCm;

        isValid = isAboveLowerBounds && profile.getuHeightCm() >= minHeightInCm && isbelowUpperBounds;

        realm.close();

        AppLogger.debug(TAG, "isHeightRangeValid: " + isValid);

        return isValid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The bound views are used right after this call, so inflateView must have bound them by
        // the time it returns.
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_seek_height);

        mQuestionView.setText(question.getQuestionText());

        // Thumbs and labels are set before the listener is attached, so these first values come
        // from the direct updateHeightLabel calls inside applyDefaultThumbs.
        applyDefaultThumbs(minHeightInches, maxHeightInches);

        mRangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBarListener() {
            @Override
            public void onValueChanged(RangeSeekBar mWidget, int thumbIndex, int thumbValue) {
                updateHeightLabel(thumbIndex, thumbValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar mWidget, int thumbIndex, int thumbValue) {
                //Do nothing
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar mWidget, int thumbIndex, int thumbValue) {
                //Do nothing
            }
        });

        styleButton(mSaveButton);

        // Runs last so that a valid saved range replaces the defaults set above.
        loadFromProfile();

        return rootView;
    }

    private void updateHeightLabel(int thumbIndex, int thumbValue) {

        AppLogger.debug(TAG, "index: " + thumbIndex + " newInches " + thumbValue);

        // Inverse of applyDefaultThumbs: with bounds 48 to 84 and a scale maximum of 36, thumb 24
        // gives 36 - 24 + 48 = 60 inches. The round trip holds only when getScaleRangeMax() equals
        // maximumLength - minimumLength.
        Pair<Integer, Integer> height = HeightUtils.inchesToFeetAndInches(mRangeSeekBar.getScaleRangeMax() - thumbValue + minimumLength );

        // The seek bar is inverted: thumb 0 holds the upper height, any other thumb the lower one
        if(thumbIndex != 0) {
            lowerHeight = height;
            lowerHeightLabel = mRangeSeekBar.formatLabel(height);
        } else {
            upperHeight = height;
            upperHeightLabel = mRangeSeekBar.formatLabel(height);
        }

        // The pronoun text is taken before realm.close, while the profile it comes from can still
        // be read.
        Realm realm = Realm.getDefaultInstance();
        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);
        LocalizedString seekingPronouns = SeekingPronouns.getPronounForProfile(onboardingProfile);
        String pronoun = seekingPronouns.getText(getContext());
        realm.close();

        // Both labels fill the format, so the text is complete once each thumb index has been
        // handled at least once, as applyDefaultThumbs does.
        mSaveButton.setText(String.format(getString(R.string.text_seek_height), pronoun, lowerHeightLabel, upperHeightLabel));
    }

    @OnClick(R.id.close_button)
    void onCloseDialog() {

        // Only regional sites treat closing as an answer and save; elsewhere the dialog closes
        // without writing to the profile.
        if (FeatureToggle.isAnyRegionalSite()) {
            TrackingManager.trackView("_New_Onboarding_Seek_Height_Answered");
            saveProfile();
        }

        dismiss();
    }

    @OnClick(R.id.saveButton)
    public void onSaveAndContinue() {
        TrackingManager.trackView("_New_Onboarding_Seek_Height_Answered");

        // Dismissal comes first; saveProfile then reads only this fragment's fields and the
        // default Realm.
        dismiss();
        saveProfile();
    }

    @Override
    protected void saveProfile() {
        super.saveProfile();
        Realm realm = Realm.getDefaultInstance();
        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);
        realm.beginTransaction();

            if(rootView != null) {
                AppLogger.debug(TAG, " saveProfile lowerHeight = " + lowerHeight + " upperHeight =" + upperHeight);

                // Centimetres are computed from the feet-and-inches pair rather than from the
                // thumb value, so all three stored forms describe the same height.
                onboardingProfile.setlHeightCm(HeightUtils.feetInchesToCm(lowerHeight.first, lowerHeight.second));
                onboardingProfile.setlHeightFt(lowerHeight.first);
                onboardingProfile.setlHeightIn(lowerHeight.second);
                onboardingProfile.setuHeightCm(HeightUtils.feetInchesToCm(upperHeight.first, upperHeight.second));
                onboardingProfile.setuHeightFt(upperHeight.first);
                onboardingProfile.setuHeightIn(upperHeight.second);

                callback.onResult(true, question.getFormKey());
            }

        realm.commitTransaction();
        realm.close();
    }


    @Override
    protected void loadFromProfile() {
        super.loadFromProfile();

        if(isHeightRangeValid()) {
            Realm realm = Realm.getDefaultInstance();
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

            int lHeightInInches = HeightUtils.cmToInches(profile.getlHeightCm());
            int uHeightInInches = HeightUtils.cmToInches(profile.getuHeightCm());

            AppLogger.debug(TAG, "lHeightInInches : "+ lHeightInInches + " uHeightInInches: " + uHeightInInches);

            applyDefaultThumbs(lHeightInInches, uHeightInInches);

            realm.close();
        }

    }

    /**
     * With maximumLength 84, a range of 60 to 72 gives lowerThumb 24 and upperThumb 12, stored as
     * [12, 24] so that index 0 is the upper height.
     */
    private void applyDefaultThumbs(int lHeightInches, int uHeightInches) {
        List<Integer> defaultValues = new ArrayList<>();

        // Thumb values are measured down from the maximum, so the upper height comes first
        int lowerThumb = maximumLength -  lHeightInches;
        int upperThumb = maximumLength - uHeightInches;

        defaultValues.add(upperThumb);
        defaultValues.add(lowerThumb);

        mRangeSeekBar.setDefaultThumbsValue(defaultValues);

        // Calling updateHeightLabel for both indexes sets lowerHeight, upperHeight and both labels
        // from the new thumbs.
        updateHeightLabel(0, defaultValues.get(0));
        updateHeightLabel(1, defaultValues.get(1));

    }

    /**
     * True only when the question is non-null, the profile's lower height is at least the question
     * minimum and its upper height at most the maximum, both converted to cm, and the range is not
     * the stored default seek height.
     */
    public static boolean hasCustomHeightRange(Question question) {

        boolean hasCustomHeightRange = false;

        if (question != null) {
            Realm realm = Realm.getDefaultInstance();
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

            if(profile != null) {
                int minHeightInCm = HeightUtils.inchesToCm(question.getMinimumLength());
                int maxHeightInCm = HeightUtils.inchesToCm(question.getMaximumLength());

                boolean isAboveLowerBounds = profile.getlHeightCm() >= minHeightInCm;

                boolean isBelowUpperBounds = profile.getuHeightCm() <= maxHeightInCm;

                // From here the variable holds the combined bounds test, not only the upper check.
                isBelowUpperBounds = isAboveLowerBounds && isBelowUpperBounds;

                hasCustomHeightRange = isBelowUpperBounds;

                if(hasCustomHeightRange && isDefaultHeightRange(profile)) {
                    hasCustomHeightRange = false;
                }
            }

            // The Realm is closed whether or not a profile came back; it is opened only when a
            // question is given.
            realm.close();
        }

        return hasCustomHeightRange;
    }

    // Checks whether the profile still holds the stored default seek height range
    private static boolean isDefaultHeightRange(OnboardingProfile profile) {
        // Compares exact centimetre values and returns false when no default seek height is
        // stored.
        boolean isDefaultHeightRange = false;
        NewOnboardingSeekHeightRealmObject newOnboardingSeekHeight = OnboardingStore.getSeekHeight();

        if(newOnboardingSeekHeight != null) {
            boolean isHeightInDefaultLowerBounds = profile.getlHeightCm() == newOnboardingSeekHeight.getMinHeightCm();
            boolean isHeightInDefaultUpperBounds = profile.getuHeightCm() == newOnboardingSeekHeight.getMaxheightCm();

            isDefaultHeightRange = isHeightInDefaultLowerBounds && isHeightInDefaultUpperBounds;
        }

        return isDefaultHeightRange;
    }

    @Override
    protected void trackViewed(boolean isFirstViewing) {
        // Only the first viewing is tracked, and it is tracked as an action rather than a view.
        if(isFirstViewing) {
            TrackingManager.trackAction("_New_Onboarding_Seek_Height_Viewed");
        }
    }
}

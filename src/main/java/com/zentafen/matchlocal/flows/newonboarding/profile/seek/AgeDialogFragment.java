/*
 * Dialog that picks the age range a user is seeking. It loads a Question from the caller or from
 * Realm, shows the range on a RangeSeekBar, and writes the chosen lower and upper ages into the
 * OnboardingProfile. The seek bar works in offsets from the question's minimumLength, which
 * setRangeThumbs and onRangeChanged convert both ways. The Realm opened in onAttach is shared by
 * onCreate, the save and load steps and the validity checks, and it is closed in onDetach. On
 * regional sites the capture maximum age shows with a "+" and is saved as the edition maximum.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.seek;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.flows.newonboarding.SeekingPronouns;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingCallback;
import com.zentafen.matchlocal.flows.newonboarding.widget.RangeSeekBar;
import com.zentafen.matchlocal.flows.newonboarding.widget.RangeSeekBarListener;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AgeDialogFragment extends NewOnboardingDialogFragment {

    @BindView(R.id.questionHeader)
    TextView mQuestionView;

    @BindView(R.id.rangeBar)
    RangeSeekBar mRangeSeekBar;

    @BindView(R.id.saveButton)
    Button mSaveButton;

    /**
     * Age bounds from the question; thumb offsets are measured from minimumLength.
     */
    private int minimumLength;
    private int maximumLength;
    /**
     * Selected ages in years, kept current by onRangeChanged and written by saveProfile.
     */
    private int mLAge;
    private int mUAge;
    private Question question;
    private OnboardingCallback answerListener;

    public static final String TAG = AgeDialogFragment.class.getSimpleName();
    /**
     * Stays null until onCreateView runs; saveProfile writes nothing while it is null.
     */
    private View rootView;
    /**
     * Set from the first two answers; both stay 0 when the question has fewer than two answers.
     */
    private int defaultLowerAge;
    private int defaultUpperAge;
    private Realm realm;


    /**
     * The question's id is also kept in the arguments, so an instance recreated by the framework
     * reads its question back from Realm in onCreate and takes the callback from its parent
     * FragmentSeekLanding.
     */
    public static AgeDialogFragment newInstance(Question question, OnboardingCallback callback) {
        AgeDialogFragment dialogFragment = new AgeDialogFragment();
        dialogFragment.question = question;
        dialogFragment.answerListener = callback;
        Bundle args = new Bundle();
        args.putInt("questionId", question.getQuestionId());
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * The Realm opened here is closed in onDetach(). Each getDefaultInstance needs one close.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        realm = Realm.getDefaultInstance();
    }


    @Override
    public void onDetach() {
        realm.close();
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null question means newInstance did not set the fields. This needs the realm from
        // onAttach and a FragmentSeekLanding parent, and the cast throws ClassCastException for
        // any other parent.
        if (question == null) {
            question = realm.where(Question.class).equalTo("questionId", getArguments().getInt("questionId")).findFirst();
            answerListener = ((FragmentSeekLanding) getParentFragment()).answerListener;
        }
        minimumLength = question.getMinimumLength();
        maximumLength = question.getMaximumLength();
        List<Answer> answerList = question.getAnswerList();
        // Integer.parseInt throws NumberFormatException if an answer value is not a plain integer.
        if (answerList != null && answerList.size() > 1) {
            defaultLowerAge = Integer.parseInt(answerList.get(0).getAnswerValue());
            defaultUpperAge = Integer.parseInt(answerList.get(1).getAnswerValue());
        }
        AppLogger.debug(TAG,"mLDefaultAge: "+defaultLowerAge+" mUDefaultAge: "+defaultUpperAge);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_seek_age);
        mQuestionView.setText(question.getQuestionText());
        // The defaults go on the bar first, and loadFromProfile below may replace them with the
        // stored range.
        setRangeThumbs(defaultLowerAge, defaultUpperAge);
        mRangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBarListener() {
            @Override
            public void onValueChanged(RangeSeekBar rangeSeekBar, int whichThumb, int value) {
                onRangeChanged(whichThumb, value);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, int lThumb, int uThumb) {
                //not needed for this case.
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, int lThumb, int uThumb) {

            }
        });
        styleButton(mSaveButton);
        // Runs after the listener is set and the button is styled, so its setRangeThumbs call also
        // updates the button text.
        loadFromProfile();
        return rootView;
    }

    @OnClick
    void onCloseDialog() {
        dismiss();
    }

    @OnClick
    public void onSaveAndContinue() {
        TrackingManager.trackView("_New_Onboarding_Seek_Age_Answered");
        saveProfile();
        dismiss();
    }

    @Override
    protected void saveProfile() {
        super.saveProfile();
        // Only saves once the view exists, because mLAge and mUAge get values only through
        // onRangeChanged.
        if (rootView != null) {
            AppLogger.debug(TAG, "saveProfile: mSelectedLAge= " + mLAge + " mSelectedUAge " + mUAge);
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);
            realm.beginTransaction();
            profile.setlAge(mLAge);
            profile.setuAge(mUAge);
            // The bar's top value is stored as the larger edition maximum, and loadFromProfile
            // maps any stored value at or above the capture maximum back to the capture maximum
            // for display.
            if (FeatureToggle.isAnyRegionalSite() && mUAge == getResources().getInteger(R.integer.maximum_age_profile_capture)) {
                profile.setuAge(getResources().getInteger(R.integer.maximum_age_profile_edition));
            }
            realm.commitTransaction();
            // Tells the landing screen that this form key now has an answer, so the age button
            // shows as selected.
            answerListener.onResult(true, question.getFormKey());
        }
    }

    /**
     * Loads the existing age range of the profile into the seek bar.
     */
    @Override
    protected void loadFromProfile() {
        super.loadFromProfile();
        // If the stored range fails the check, the bar keeps the question defaults and the
        // callback is not called.
        if (isAgeRangeValid()) {
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);
            int mUAge = profile.getuAge();
            if (FeatureToggle.isAnyRegionalSite() && profile.getuAge() >= getResources().getInteger(R.integer.maximum_age_profile_capture)) {
                mUAge = getResources().getInteger(R.integer.maximum_age_profile_capture);
            }
            setRangeThumbs(profile.getlAge(), mUAge);
            answerListener.onResult(true, question.getFormKey());
        }
    }

    private void setRangeThumbs(int lAge, int uAge) {
        // Ages become bar offsets. For example, minimumLength 18 with ages 25 and 40 gives offsets
        // 7 and 22.
        int newLAgeForConfig = lAge - minimumLength;
        int newUAgeForConfig = uAge - minimumLength;
        List<Integer> values = new ArrayList<>();
        values.add(newLAgeForConfig);
        values.add(newUAgeForConfig);
        mRangeSeekBar.setDefaultThumbsValue(values);
        // Calling onRangeChanged directly for thumb 0, then thumb 1, sets both ages and the button
        // text from the new offsets.
        onRangeChanged(0, values.get(0));
        onRangeChanged(1, values.get(1));
    }

    private void onRangeChanged(int whichThumb, int value) {
        AppLogger.debug(TAG, "index: " + whichThumb + " newInches " + value);
        // Thumb 0 is the lower age, and any other index is the upper age. Offset 7 with
        // minimumLength 18 gives 25.
        if (whichThumb == 0) {
            mLAge = minimumLength + value;
        } else {
            mUAge = minimumLength + value;
        }
        String pronoun = SeekingPronouns.getPronounForProfile(OnboardingProfileStore.getOrCreateOnboardingProfile(realm)).getText(getContext());
        // The "+" suffix appears only on regional sites when the upper age equals the capture
        // maximum.
        if (FeatureToggle.isAnyRegionalSite() && mUAge == getResources().getInteger(R.integer.maximum_age_profile_capture)) {
            mSaveButton.setText(String.format(getString(R.string.text_seek_age), pronoun, mLAge, mUAge) + "+");
        } else {
            mSaveButton.setText(String.format(getString(R.string.text_seek_age), pronoun, mLAge, mUAge));
        }
    }

    /**
     * Checks if an age answer is changed on the profile data using the provided question object.
     */
    public static boolean isAgeChanged(Question question) {
        // Returns false for a null question or one with fewer than two answers.
        boolean result = false;
        if (question != null) {
            // Being static, this opens its own Realm instance and closes it in finally, even if
            // parsing throws.
            Realm realm = Realm.getDefaultInstance();
            try {
                OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);
                List<Answer> answerList = question.getAnswerList();
                if (answerList != null && answerList.size() > 1) {
                    int lAge = Integer.parseInt(answerList.get(0).getAnswerValue());
                    int uAge = Integer.parseInt(answerList.get(1).getAnswerValue());
                    // True when either stored age differs from its default. For example, defaults
                    // 18/40 and profile 25/40 give true.
                    result = !(profile.getlAge() == lAge && profile.getuAge() == uAge);
                }
            } finally {
                realm.close();
            }

        }
        return result;
    }

    /**
     * Decides whether the stored range should be loaded into the bar. Non-regional example with
     * min 18, max 99 and defaults 18/99: a profile of 18/99 fails both tests and gives false,
     * while 20/99 passes the lower-age test and gives true.
     */
    private boolean isAgeRangeValid() {
        boolean result = true;
        OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);
        AppLogger.debug(TAG, "isAgeRangeValid: profile.getlAge()= " + profile.getlAge() + " mLAge " + minimumLength);
        AppLogger.debug(TAG, "isAgeRangeValid: profile.getuAge()= " + profile.getuAge() + " mUAge " + maximumLength);
        // The lower age counts when it is at least the minimum and not the default lower age; if
        // so, it overrides the upper-age result below.
        boolean isLessThanDefault = profile.getlAge() >= minimumLength && profile.getlAge() != defaultLowerAge;
        result = profile.getuAge() > minimumLength && profile.getuAge() < maximumLength && profile.getuAge() != defaultUpperAge;
        if (isLessThanDefault) {
            result = true;
        }
        // On regional sites both earlier results are replaced: the range counts when the upper age
        // is strictly inside the bounds or the lower age is at least the minimum, so 18/99 gives
        // true here.
        if (FeatureToggle.isAnyRegionalSite()) {
            boolean isAgeBetween = profile.getlAge() >= minimumLength;
            if ((profile.getuAge() > minimumLength && profile.getuAge() < maximumLength) || isAgeBetween) {
                result = true;
            } else {
                result = false;
            }
        }
        AppLogger.debug(TAG, "isAgeRangeValid: " + result);
        return result;
    }

    @Override
    public void trackViewed(boolean sendToServer) {
        // The view is only recorded when the caller asks for it to be sent.
        if (sendToServer) {
            TrackingManager.trackAction("_New_Onboarding_Seek_Age_Viewed");
        }
    }
}

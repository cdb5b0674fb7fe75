/*
 * Shows an onboarding step with a free-text essay field, a counter of characters still needed, a
 * save button and a skip link. onCreateView wires a text watcher and a touch listener, styles the
 * button, then restores any essay already held in the shared onboarding profile through
 * onSelectionCleared. Saving either persists the essay and asks the host activity to submit the
 * profile (via animateProgress, which calls onBeforeNavigate first) or just completes the step.
 * Skipping tracks the event and completes the step. The essay and a fixed headline string are
 * written to the profile inside one Realm transaction.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseFragment;
import com.zentafen.matchlocal.util.ColorStateListFactory;
import com.zentafen.matchlocal.util.StateDrawables;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

/**
 * Uses position, inflateView, getRealm, completeStep, navigateBack and getOnboardingActivity from
 * the onboarding base class it extends.
 */
public class AboutYourselfFragment extends OnboardingBaseFragment {

    @BindView(R.id.saveButton)
    Button mSaveButton;
    @BindView(R.id.charCount)
    TextView mTextCount;
    @BindView(R.id.essay)
    EditText mEssayEditText;
    @BindView(R.id.scrollAboutYourself)
    ScrollView mScrollViewAboutYourself;
    @BindView(R.id.skip)
    TextView mTextSkip;


    /**
     * Stays null until onCreateView runs, and onBeforeNavigate checks it so that it does nothing
     * before the bound views exist.
     */
    private View rootView;

    /**
     * Sets position directly on the field, without an arguments Bundle.
     */
    public static AboutYourselfFragment newInstance(int position) {
        AboutYourselfFragment fragment = new AboutYourselfFragment();
        fragment.position = position;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_aboutyourself);
        // Registered before onSelectionCleared runs, so restoring a saved essay also updates the
        // counter and the button state.
        mEssayEditText.addTextChangedListener(essayTextWatcher);
        // Lets the essay field scroll its own text inside the surrounding ScrollView.
        mEssayEditText.setOnTouchListener(essayTouchListener);
        styleWhiteButton(mSaveButton);
        // Starts unselected; the watcher switches it to selected once the trimmed text reaches the
        // minimum length.
        mSaveButton.setSelected(false);
        // Must come after the watcher is attached: setting the restored text fires onTextChanged,
        // which fills the counter and sets the button's selected state.
        onSelectionCleared();

        // Regional sites hide the counter; INVISIBLE keeps its space in the layout, so the other
        // views don't shift.
        if(FeatureToggle.isAnyRegionalSite()){
            mTextCount.setVisibility(View.INVISIBLE);
        }

        return rootView;
    }

    /**
     * Marked optional because the layout may have no back button; the binding attaches this
     * handler only when that view is found.
     */
    @OnClick @Optional
    public void onBackViewClicked() {
        navigateBack();
    }

    @OnClick
    void onSaveButtonClicked() {
        // Trimmed, so leading and trailing spaces don't count toward the length check below.
        String essayText = mEssayEditText.getText().toString().trim();

        ((InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(rootView.getWindowToken(), 0);

        // Submits when the trimmed essay has at least 20 characters, or on a regional site whose
        // profile-capture variant is 0, whatever the length. For example, "  hello  " trims to 5
        // characters, so a non-regional site goes to completeStep without submitting. This 20 is
        // fixed here and is separate from the resource minimum used by the counter.
        if ((essayText != null && essayText.length() >= 20 ) ||
                (FeatureToggle.isAnyRegionalSite()&& AbTestManager.getProfileCaptureVariant() == 0 )) {
            TrackingManager.trackView("_New_Onboarding_Seek_Essay_Save");
            animateProgress();
        }
        else {
            completeStep();
        }
    }

    @OnClick
    void onSkipButtonClicked() {
        TrackingManager.trackView("_New_Onboarding_Seek_Essay_NoAnswer");
        completeStep();
    }

    /**
     * Writes the current trimmed essay and the headline to the stored onboarding profile. It is
     * skipped when the view was never created, because the essay field would not be bound.
     */
    @Override
    protected void onBeforeNavigate() {
        super.onBeforeNavigate();
        if (rootView != null) {
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            String essay = mEssayEditText.getText().toString().trim();
            // Realm objects may only be changed inside a write transaction, so both setters sit
            // between begin and commit.
            getRealm().beginTransaction();
            profile.setEssayText(essay);
            // The headline is always the fixed string resource, not anything the user typed.
            profile.setHeadline(getString(R.string.headline_text));
            getRealm().commitTransaction();
        }
    }

    /**
     * Copies a stored essay back into the field and puts the cursor at its end. An empty or null
     * stored essay leaves the field as it is.
     */
    @Override
    protected void onSelectionCleared() {
        super.onSelectionCleared();
        OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        if (!TextUtils.isEmpty(profile.getEssayText())) {
            String essayText = profile.getEssayText();
            mEssayEditText.setText(essayText);
            mEssayEditText.setSelection(essayText.length());
        }
    }

    /**
     * Saves the essay first so the profile is current before the host activity is asked to submit.
     * If the fragment is not hosted by NewOnboardingActivity, the data is saved but nothing is
     * submitted.
     */
    private void animateProgress() {
        onBeforeNavigate();
        FragmentActivity activity = getActivity();

        if (activity instanceof NewOnboardingActivity)
            ((NewOnboardingActivity) activity).submitForApproval(101);
    }

    /**
     * Records a view-tracking action each time the step becomes visible.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            TrackingManager.trackAction("_New_Onboarding_Seek_Essay_Viewed");
        }
    }

    /**
     * On becoming visible, calls the host's noop(false); this is skipped when
     * getOnboardingActivity returns null.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if(visible) {
            NewOnboardingActivity onboardingActivity = getOnboardingActivity();
            if(onboardingActivity != null) {
                onboardingActivity.noop(false);
            }
        }
    }

    /**
     * Uses a white state background and white text for both the normal and disabled states.
     * View.setBackground exists only from API 16 (JELLY_BEAN), so older devices use
     * setBackgroundDrawable.
     */
    @Override
    protected void styleWhiteButton(Button button) {
        StateListDrawable background = StateDrawables.createWhiteStateDrawable(getContext());
        ColorStateList textColor = ColorStateListFactory.createSelectableColorsWithDisabled(getContext(), R.color.white, R.color.white);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            button.setBackgroundDrawable(background);
        else
            button.setBackground(background);
        button.setTextColor(textColor);
    }

    /**
     * While a finger is down, it stops the parent from intercepting the gesture, so the essay
     * field scrolls instead of the ScrollView; ACTION_UP releases this. ACTION_MASK strips the
     * pointer-index bits from the action. Returning false leaves normal touch handling to the
     * EditText.
     */
    private View.OnTouchListener essayTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        }
    };

    private TextWatcher essayTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // On regional sites, before each edit, scrolls the ScrollView to the skip link's
            // bottom edge plus the save button's height.
            if(FeatureToggle.isAnyRegionalSite()) {
                mScrollViewAboutYourself.scrollTo(0, mTextSkip.getBottom() + mSaveButton.getHeight());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The minimum is read from resources on every change. For example, with a minimum of
            // 20 and 12 trimmed characters, the counter shows 8 and the button stays unselected.
            // At 20 or more, the counter is cleared and the button is selected.
            int minChars = getResources().getInteger(R.integer.minimum_characters_about_yourself);
            String text = s.toString().trim();

            if (text != null) {
                int length = text.length();
                if (length < minChars) {
                    mTextCount.setText(String.valueOf(minChars - length));
                    mSaveButton.setSelected(false);
                } else {
                    mTextCount.setText("");
                    mSaveButton.setSelected(true);
                }
            }
        }
    };
}

package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.util.ColorStateListFactory;
import com.zentafen.matchlocal.util.KeyboardUtil;
import com.zentafen.matchlocal.util.StateDrawables;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

/**
 * Base for onboarding step fragments. position drives the progress bar and question selects what
 * saveNoAnswer writes. Every call into the host is guarded by an instanceof NewOnboardingActivity
 * check except computeProgress, so other hosts mostly get no-ops.
 */
public class OnboardingBaseFragment extends MatchFragment {
    private static final String TAG = OnboardingBaseFragment.class.getSimpleName();

    protected ProgressBar progressBar;
    protected int position;
    protected Question question;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        bindProgressBar(v);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Hook run first by both completeStep and navigateBack, before the keyboard is hidden or the
     * host is notified. It does nothing by default.
     */
    protected void onBeforeNavigate() {

    }

    protected void onSelectionCleared() {
    }

    /**
     * The order is hook, then keyboard, then host notification. A host that is not
     * NewOnboardingActivity only gets the keyboard hidden.
     */
    protected void completeStep() {
        onBeforeNavigate();
        KeyboardUtil.hideKeyboard(getActivity());

        FragmentActivity activity = getActivity();
        if (activity instanceof NewOnboardingActivity) {
            NewOnboardingActivity onboardingActivity = (NewOnboardingActivity) activity;
            onboardingActivity.onAppForeground();
        }
    }

    /**
     * The no-answer is written before completeStep, so it is already stored when the host is told
     * the step is done.
     */
    protected void skipQuestion() {
        saveNoAnswer();
        completeStep();
    }

    /**
     * Does nothing when question is null. Otherwise it writes 0 for the field named by the form
     * key, or "0" for the string fields ethnic and interests, inside one Realm transaction. Keys
     * match case-sensitively ("haskids" but "wantKids"). An unknown key still opens and commits an
     * empty transaction.
     */
    protected void saveNoAnswer() {

        if (question != null) {
            // The profile is fetched or created before the transaction is opened.
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            getRealm().beginTransaction();

            switch (question.getFormKey()) {
                // populate profile question's answer
                case "bodyType":
                    TrackingManager.trackView("_New_Onboarding_Self_Bodytype_NoAnswer");
                    onboardingProfile.setBodyType(0);
                    break;
                case "marital":
                    TrackingManager.trackView("_New_Onboarding_Self_RelationshipStatus_NoAnswer");
                    onboardingProfile.setMarital(0);
                    break;
                case "haskids":
                    TrackingManager.trackView("_New_Onboarding_Self_HaveKids_NoAnswer");
                    onboardingProfile.setHaveKids(0);
                    break;
                case "wantKids":
                    TrackingManager.trackView("_New_Onboarding_Self_Wantkids_NoAnswer");
                    onboardingProfile.setWantKids(0);
                    break;
                case "edu":
                    TrackingManager.trackView("_New_Onboarding_Self_Education_NoAnswer");
                    onboardingProfile.setEducation(0);
                    break;
                case "smoke":
                    TrackingManager.trackView("_New_Onboarding_Self_Smoke_NoAnswer");
                    onboardingProfile.setSmoke(0);
                    break;
                case "drink":
                    TrackingManager.trackView("_New_Onboarding_Self_Drink_NoAnswer");
                    onboardingProfile.setDrink(0);
                    break;
                case "ethnic":
                    TrackingManager.trackView("_New_Onboarding_Self_Ethnicity_NoAnswer");
                    onboardingProfile.setEthnic("0");
                    break;
                case "religion":
                    TrackingManager.trackView("_New_Onboarding_Self_Religion_NoAnswer");
                    onboardingProfile.setReligion(0);
                    break;
                case "income":
                    TrackingManager.trackView("_New_Onboarding_Self_Salary_NoAnswer");
                    onboardingProfile.setIncome(0);
                    break;
                case "interests":
                    TrackingManager.trackView("_New_Onboarding_Self_Interests_NoAnswer");
                    onboardingProfile.setInterests("0");
                    break;
                default:
                    break;
            }
            getRealm().commitTransaction();
        }
    }

    /**
     * Mirrors completeStep but calls onAppBackground and leaves the keyboard as it is.
     */
    protected void navigateBack() {
        onBeforeNavigate();

        FragmentActivity activity = getActivity();
        if (activity instanceof NewOnboardingActivity) {
            NewOnboardingActivity onboardingActivity = (NewOnboardingActivity) activity;
            // notify onboardingActivity
            onboardingActivity.onAppBackground();
        }
    }

    protected void styleWhiteButton(Button button) {
        StateListDrawable bg = StateDrawables.createDefaultStateDrawable(getContext());

        ColorStateList textColor = ColorStateListFactory.createSelectableColors(getContext(), R.color.white, R.color.white);

        // setBackground exists only from API 16 (Jelly Bean), so older devices use the deprecated
        // setter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackgroundDrawable(bg);
        } else {
            button.setBackground(bg);
        }
        button.setTextColor(textColor);
    }

    /**
     * The background is built from three colour resources, and the text uses primary for both of
     * its states.
     */
    protected void stylePrimaryButton(Button button) {
        StateListDrawable bg = StateDrawables.createStateDrawable(getContext(),
                new int[]{
                R.color.white,
                R.color.white,
                 R.color.white_50_percent
        });

        ColorStateList textColor = ColorStateListFactory.createSelectableColors(getContext(), R.color.primary, R.color.primary);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackgroundDrawable(bg);
        } else {
            button.setBackground(bg);
        }
        button.setTextColor(textColor);
    }

    /**
     * Returns null when detached or hosted by another activity, so callers must check.
     */
    public NewOnboardingActivity getOnboardingActivity() {
        if (getActivity() instanceof NewOnboardingActivity) {
            return (NewOnboardingActivity) getActivity();
        } else {
            return null;
        }
    }

    /**
     * Only records a timestamp under dialogId on the host. No page change happens here.
     */
    protected void navigateToStep(String dialogId) {
        FragmentActivity activity = getActivity();
        if (activity instanceof NewOnboardingActivity) {
            NewOnboardingActivity onboardingActivity = (NewOnboardingActivity) activity;
            onboardingActivity.saveTimestamp(dialogId);
        }
    }

    /**
     * With max 100 the progress is a percentage. It starts at the previous step's share so
     * animateProgress can run from there to this step.
     */
    protected void bindProgressBar(View parent) {
        if (parent != null) {
            progressBar = (ProgressBar) parent.findViewById(R.id.horizontalProgressBar);
            if (progressBar != null) {
                progressBar.setMax(100);
                progressBar.setProgress(computeProgress(position - 1));
            }
        }
    }

    /**
     * Integer percentage of pos over the host's getDialog(). For example, pos 3 with 8 gives 300 /
     * 8 = 37. A detached fragment or pos 0 gives 0. Otherwise the host must be
     * NewOnboardingActivity (the cast is unchecked) and getDialog() must be non-zero.
     */
    protected int computeProgress(int pos) {
        if (getActivity() == null) {
            return 0;
        }

        if (pos == 0) {
            return 0;
        }
        return pos * 100 / ((NewOnboardingActivity) getActivity()).getDialog();
    }

    /**
     * Runs from the previous step's share to this one's over 500 ms. Before Honeycomb it jumps
     * straight to the target. It does nothing if the view isn't bound yet.
     */
    private void animateProgress() {
        if (progressBar != null) {
            int from = computeProgress(position - 1);
            int to = computeProgress(position);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", from, to);
                animation.setDuration(500); // 0.5 second
                animation.setInterpolator(new DecelerateInterpolator());
                animation.start();
            } else {
                progressBar.setProgress(to);
            }
        }
    }

    /**
     * The animation runs only when the page becomes visible, but onVisibilityChanged gets both
     * true and false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            animateProgress();
        }
        onVisibilityChanged(isVisibleToUser);
    }

    /**
     * Hook for subclasses, called on every visibility hint change.
     */
    protected void onVisibilityChanged(boolean visible) {
    }

}

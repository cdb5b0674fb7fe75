/*
 * Decides whether to nudge the user toward a purchase for a profile and shows that nudge as a
 * dialog. shouldShow combines an A/B group check, a display limit, the current user's profile
 * status and the given status type. Only when all of those pass does it check the once-per-day
 * rule, which also records the day. show increments a stored display count and passes the profile
 * through the arguments bundle. The fragment reads the profile in onCreate and builds a gendered
 * description; its buttons either dismiss with tracking or open the purchase screen for that
 * profile.
 */
package com.zentafen.matchlocal.flows.tutorials;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.profile.addon.matchme.StatusType;
import com.zentafen.matchlocal.flows.subscription.matchme.MatchMePurchaseActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.CodePointUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.Calendar;
import java.util.Date;

public class MatchMeTutorialDialogFragment extends DialogFragment {
    public static final String TAG = MatchMeTutorialDialogFragment.class.getSimpleName();

    @BindView(R.id.description)
    TextView mDescriptionView;

    /**
     * Both values are filled from the arguments in onCreate, and isMale selects the description
     * wording.
     */
    private Profile profile = null;
    private boolean isMale;

    /**
     * The stored display count goes up on every call, before the dialog is shown. The profile
     * travels as a Serializable argument so it survives fragment recreation.
     */
    public static void show(FragmentManager fragmentManager, Profile profile) {
        AppPreferences.incrementMatchMeDisplayedTimes();
        DialogFragment dialog = new MatchMeTutorialDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.zentafen.intent.extra.user.PROFILE", profile);
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.SortTheme);

        // Loaded here because onCreateView needs isMale, and onCreate runs before it.
        loadProfileFromArguments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View layout = inflater.inflate(R.layout.fragment_match_me_tutorial, container);
        ButterKnife.bind(this, layout);

        mDescriptionView.setText(buildDescription());

        // Tracked as an action each time the view is created, while the dismiss and buy paths are
        // tracked as views.
        TrackingManager.trackAction("_MM_baseprofileview_MatchMeNudge_Viewed");

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return layout;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismiss();
        TrackingManager.trackView("_MM_baseprofileview_MatchMeNudge_Dismissed");
    }

    /**
     * The later button and the close button share this handler.
     */
    @OnClick({R.id.match_me_tutorial_check_out_later, R.id.close})
    public void onCheckItOutLater() {
        dismiss();
        TrackingManager.trackView("_MM_baseprofileview_MatchMeNudge_Dismissed");
    }

    @OnClick(R.id.match_me_tutorial_buy_now)
    public void onBuyNow() {
        dismiss();
        TrackingManager.trackView("_MM_baseprofileview_MatchMeNudge_ClickedBuy");
        // The dialog is dismissed first, then the purchase screen opens with the profile read from
        // the arguments.
        MatchMePurchaseActivity.start(getContext(), profile);
    }

    private void loadProfileFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            profile = (Profile) args.getSerializable("com.zentafen.intent.extra.user.PROFILE");
            // The gender is compared ignoring case.
            isMale = profile.getGender().equalsIgnoreCase("Male");
        }
    }

    private String buildDescription() {
        String intro = isMale ? getString(R.string.match_me_him_explanation) : getString(R.string.match_me_her_explanation);

        // Appends a space and the character built from a fixed code point after the gendered
        // intro.
        return new StringBuilder(intro)
                .append(" " + CodePointUtils.codePointToString(0x1F609))
                .toString();
    }

    @Override
    public void onDestroy() {
        // Pops the tracking view id once per fragment, whichever way the dialog was closed.
        TrackingManager.popViewId();
        super.onDestroy();
    }

    public static boolean shouldShow(StatusType statusType) {
        boolean isMatchMeGroup = AbTestManager.isMatchMe();
        // The display limit is checked only for users in the A/B group.
        boolean isProfileEligibleForMatchMe = isMatchMeGroup && !AppPreferences.isMatchMeDisplayLimitReached();

        final UserAccount currentUser = CurrentUser.getCurrentUser();
        boolean isProfileApproved = currentUser != null && "Approved".equals(currentUser.getProfileStatus());
        boolean isModifiedPending = currentUser != null && "ModifiedPending".equals(currentUser.getProfileStatus());
        // Eligibility survives only for Approved or ModifiedPending profiles. A null user fails
        // both checks.
        isProfileEligibleForMatchMe &= isProfileApproved || isModifiedPending;

        boolean isEligibleState = statusType == StatusType.ELIGIBLE;
        boolean shouldShowTutorial = isProfileEligibleForMatchMe && isEligibleState;
        // The && short-circuits, so hasShownToday, and its write to the stored day, runs only when
        // every other condition holds.
        return shouldShowTutorial && !hasShownToday();
    }

    /**
     * Compares today's day of year with the stored one. When they differ it stores today's day and
     * returns false, so within one day only the first call returns false. Example: stored 41 and
     * today 42 stores 42 and returns false, and the next call that day returns true.
     */
    private static boolean hasShownToday() {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int currentDay = cal.get(Calendar.DAY_OF_YEAR);

        int lastDisplayDay = AppPreferences.getProfileAddonDisplayDay();
        boolean hasShown = currentDay == lastDisplayDay;

        if (!hasShown) {
            AppPreferences.setProfileAddonDisplayDay(currentDay);
        }

        return hasShown;
    }
}

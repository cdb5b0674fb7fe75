/*
 * Shows a full-screen coaching dialog with the current day's tasks, a strip of seven day labels, a
 * completion percentage and a one-time tutorial overlay on top. onCreateView binds the views,
 * fills the screen through updateForDay, then shows or hides the overlay based on a stored welcome
 * flag. onResume plays a circular reveal of the background, which starts hidden. Rows call back
 * through onTaskClicked, which picks a destination by action code and closes the dialog.
 * updateForDay fills dayTaskIds and the row views, and setOverlayVisible walks both, so
 * updateForDay must run first.
 */
package com.zentafen.matchlocal.flows.search;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.myprofile.EditProfileActivity;
import com.zentafen.matchlocal.flows.myprofile.MyProfileActivity;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage;
import com.zentafen.matchlocal.flows.whoviewedme.WhoViewedMeEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.zentafen.matchlocal.widget.CoachingRowView;
import com.matchlatam.femmeapp.R;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CoachingDialogFragment extends DialogFragment implements CoachingRowView.TaskClickListener {

    /**
     * Log tag for every message this dialog writes.
     */
    public static final String TAG = CoachingDialogFragment.class.getSimpleName();

    @BindView(R.id.coaching_background)
    RelativeLayout mCoachingBackground;
    @BindView(R.id.coaching_profile_image)
    CircleImageView mCoachingProfileImage;
    @BindView(R.id.coaching_title)
    TextView mCoachingTitle;
    @BindView(R.id.coaching_title_2)
    TextView mCoachingTitle2;
    @BindView(R.id.coaching_day_scrollview)
    HorizontalScrollView mCoachingDayScrollView;
    @BindView(R.id.coaching_day_layout)
    LinearLayout mCoachingDayLayout;
    @BindView(R.id.coaching_horizontal_progress_bar)
    ProgressBar mCoachingHorizontalProgressBar;
    @BindView(R.id.coaching_progress_text)
    TextView mCoachingProgressText;
    @BindView(R.id.coaching_rows_layout)
    LinearLayout mCoachingRowsLayout;
    @BindView(R.id.coaching_done_layout)
    ViewGroup mCoachingDoneLayout;
    @BindView(R.id.overlay_background)
    View mOverlayBackground;
    @BindView(R.id.overlay_text_1)
    View mOverlayText1;
    @BindView(R.id.overlay_text_2)
    View mOverlayText2;
    @BindView(R.id.overlay_text_3)
    View mOverlayText3;
    @BindView(R.id.overlay_text_4)
    View mOverlayText4;
    @BindView(R.id.overlay_arrow_down)
    View mOverlayArrowDown;
    @BindView(R.id.overlay_arrow_up)
    View mOverlayArrowUp;
    @BindView(R.id.overlay_card_view)
    View mOverlayCardView;
    @BindView(R.id.overlay_progress_bar)
    ProgressBar mOverlayProgressBar;
    @BindView(R.id.overlay_progress_text)
    TextView mOverlayProgressText;
    @BindView(R.id.overlay_coaching_row)
    CoachingRowView mOverlayCoachingRow;
    @BindView(R.id.overlay_got_it)
    Button mOverlayGotIt;

    /**
     * Task ids of the day on screen, in row order: entry i matches child i of mCoachingRowsLayout,
     * and setOverlayVisible relies on that.
     */
    private List<Integer> dayTaskIds;
    /**
     * Day on screen, taken from CoachingManager.getCurrentDay() before each updateForDay call.
     */
    private int selectedDay;

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception while showing, such as a commit after the host has saved its state, is
        // logged and the dialog just doesn't appear, so the caller doesn't crash.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e(TAG, "Failed to show coaching dialog");
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless dialog style
        setStyle(2, R.style.AppTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard closed when the dialog window opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the window gets content, so this comes
        // before the inflate.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        final View view = inflater.inflate(R.layout.fragment_coaching_dialog, container);
        ButterKnife.bind(this, view);

        // The background starts hidden so that scheduleRevealAnimation sees it as not visible and
        // reveals it.
        mCoachingBackground.setVisibility(View.INVISIBLE);
        // A transparent window background (color 0) leaves only the layout itself drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // With no stored profile the thumbnail is skipped and the image view keeps its default
        // content.
        if (AppPreferences.getCurrentUserProfile() != null) {
            ImageUtils.loadThumbnail(AppPreferences.getCurrentUserProfile().getImageUrl(), mCoachingProfileImage, getActivity());
        }

        selectedDay = CoachingManager.getCurrentDay();
        updateForDay(selectedDay);

        // The tutorial overlay shows only while the welcome flag is unset, and setting the flag
        // right after means every later opening goes straight to the task list.
        setOverlayVisible(!CoachingManager.isDisplayedWelcome());
        CoachingManager.setDisplayedWelcome(true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, but scheduleRevealAnimation does nothing once the background
        // is visible, so the reveal plays once per created view unless it failed.
        scheduleRevealAnimation();
    }

    @Override
    public void onDestroy() {
        TrackingManager.popViewId();

        super.onDestroy();
    }

    /**
     * Defers the reveal by 300 ms, and only while the background is not yet visible.
     * playRevealAnimation reads measured sizes, so it runs from a posted task and not inline in
     * onResume. The Handler uses the looper of the calling main thread.
     */
    private void scheduleRevealAnimation() {
        if (mCoachingBackground.getVisibility() != View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playRevealAnimation();
                }
            }, 300);
        }
    }

    private void playRevealAnimation() {
        try {
            // The reveal circle is centered 44 dp from the right edge and 100 dp from the bottom.
            // For example, a 360×640 px view at density 1 gives a center of (316, 540).
            int cx = mCoachingBackground.getMeasuredWidth() - DisplayUtils.dpToPx(44);
            int cy = mCoachingBackground.getMeasuredHeight() - DisplayUtils.dpToPx(100);
            // The diagonal is at least the distance from any point in the view to its farthest
            // corner, so a circle of this radius covers the whole view wherever the center lies.
            float finalRadius = (float) Math.hypot(mCoachingBackground.getWidth(), mCoachingBackground.getHeight());

            SupportAnimator ra = ViewAnimationUtils.createCircularReveal(mCoachingBackground, cx, cy, 0, finalRadius);
            ra.setDuration(500);
            // The view becomes visible just before start so the growing circle is what reveals it.
            // If creating the animator throws, this line never runs, the background stays
            // invisible and the next onResume tries again.
            mCoachingBackground.setVisibility(View.VISIBLE);
            ra.start();
        } catch (IllegalStateException e) {
            AppLogger.info(TAG, "animationEnterReveal failed: " + e.getMessage());
        }
    }

    /**
     * Rebuilds the day strip, task rows, progress bar, percentage text and both headlines for the
     * given day. The overlay's progress bar, text and sample row get the same values, so the
     * tutorial matches the real screen.
     */
    private void updateForDay(final int day) {

        // Cleared first because this method can run more than once on the same views.
        mCoachingDayLayout.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils.dpToPx(16), 0, DisplayUtils.dpToPx(16), 0);

        // Seven labels are shown, starting three days back but never before day 1. Day 2 gives
        // days 1 to 7 with day 2 second, and day 5 gives days 2 to 8 with day 5 in the middle.
        int start = (day - 3) < 1 ? 1 : (day - 3);
        int end = start + 6;

        for (int i = start; i <= end; i++) {
            TextView textView = new TextView(this.getActivity());
            textView.setText(String.format(getString(R.string.coaching_day_x), i));
            textView.setTextColor(i == day ? Color.WHITE : getResources().getColor(R.color.coaching_inactive_day_color));
            textView.setLayoutParams(params);
            mCoachingDayLayout.addView(textView);
        }

        // Past day 3 the selected day sits in the middle of the window, so the strip is centered.
        // The cast requires the day layout's parent to be a FrameLayout.
        if (day > 3) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCoachingDayLayout.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            mCoachingDayLayout.setLayoutParams(layoutParams);
        }

        // Consuming every touch stops the user from scrolling the strip by hand.
        mCoachingDayScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mCoachingRowsLayout.removeAllViews();
        // Which tasks appear depends on the day and on the active and male flags from CurrentUser.
        dayTaskIds = CoachingManager.getCoachingRowTypes(day, CurrentUser.isUserActive(), CurrentUser.isUserMale());

        int completed = 0;
        for (int i = 0; i < dayTaskIds.size(); i++) {
            CoachingRowView coachingRowView = new CoachingRowView(getContext());
            coachingRowView.setData(this, dayTaskIds.get(i));
            // The first task also fills the overlay's sample row.
            if (i == 0) {
                mOverlayCoachingRow.setData(this, dayTaskIds.get(i));
            }

            if(CoachingManager.isTaskCompleted(getContext(), dayTaskIds.get(i))) {
                completed++;
            }
            mCoachingRowsLayout.addView(coachingRowView);
        }

        // The percent is an integer and truncated: 1 of 3 done gives 33 and 2 of 3 gives 66. A day
        // with no tasks counts as 0 instead of dividing by zero.
        int percent = dayTaskIds.size() > 0  ? (completed * 100) / dayTaskIds.size() : 0;
        mCoachingHorizontalProgressBar.setProgress(percent);
        mOverlayProgressBar.setProgress(percent);

        mCoachingProgressText.setText(percent + "%");
        mOverlayProgressText.setText(percent + "%");

        // At exactly 100 the task list gives way to the done layout, and the bar and its text fade
        // to 10% opacity.
        mCoachingRowsLayout.setVisibility(percent == 100 ? View.GONE : View.VISIBLE);
        mCoachingDoneLayout.setVisibility(percent == 100 ? View.VISIBLE : View.GONE);
        mCoachingHorizontalProgressBar.setAlpha(percent == 100 ? 0.1f : 1f);
        mCoachingProgressText.setAlpha(percent == 100 ? 0.1f : 1f);

        String handle = CurrentUser.getCurrentUser().getHandle();
        // Headline bands are 0, 1 to 25, 26 to 50, 51 to 75, and above 75. The last band also
        // sends the all-done tracking event, so 4 of 5 tasks (80) lands there while 3 of 4 (75)
        // does not.
        if (percent == 0) {
            mCoachingTitle.setText(String.format(getString(R.string.coaching_headline_0_percent), handle));
        } else if (percent <= 25) {
            mCoachingTitle.setText(getString(R.string.coaching_headline_25_percent));
        } else if (percent <= 50) {
            mCoachingTitle.setText(String.format(getString(R.string.coaching_headline_50_percent), handle));
        } else if (percent <= 75) {
            mCoachingTitle.setText(String.format(getString(R.string.coaching_headline_75_percent), handle));
        } else {
            mCoachingTitle.setText(getString(R.string.coaching_headline_100_percent));
            TrackingManager.trackEvent("_CoachingScreen_AllDone");
        }

        // Days 1 to 3 each have their own subtitle, and every later day shares one.
        if (day == 1) {
            mCoachingTitle2.setText(getString(R.string.coaching_subtitle_day_1));
        } else if (day == 2) {
            mCoachingTitle2.setText(getString(R.string.coaching_subtitle_day_2));
        } else if (day == 3) {
            mCoachingTitle2.setText(getString(R.string.coaching_subtitle_day_3));
        } else {
            mCoachingTitle2.setText(getString(R.string.coaching_subtitle_day_4_or_after));
        }

    }

    /**
     * Shows or hides all overlay views together and sends a tracking action for whichever screen
     * is now in front. Hiding also asks each row to track its status, walking dayTaskIds and the
     * row children together. Any failure there is logged, so the overlay still gets hidden.
     */
    private void setOverlayVisible(boolean visible) {
        if(visible) {
            TrackingManager.trackAction("_CoachingTutorialScreen");
        }
        else {
            // Track the status of each coaching row
            TrackingManager.trackAction("_CoachingScreen");
            try {
                for(int i = 0; i < dayTaskIds.size(); i++) {
                    ((CoachingRowView) mCoachingRowsLayout.getChildAt(i)).trackStatus();
                }
            } catch (Exception e) {
                AppLogger.info(TAG, "Failed to track coaching row task events");
            }
        }
        mOverlayBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayText1.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayText2.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayText3.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayText4.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayArrowDown.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayArrowUp.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayCardView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayProgressText.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayCoachingRow.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOverlayGotIt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * The close button goes through the same path as a cancel.
     */
    @OnClick(R.id.close_button)
    public void onCloseClicked() {
        cancelCoaching();
    }

    /**
     * Tracks the cancel, dismisses, then runs pending fragment transactions so the dialog is
     * removed before this returns.
     */
    private void cancelCoaching() {
        TrackingManager.trackView("_CoachingScreen_Cancel");
        dismiss();
        getActivity().getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * A cancel of the dialog, such as from the back key, is handled exactly like the close button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        cancelCoaching();
    }

    /**
     * Dismissing the tutorial switches to the task list, which also sends the per-row tracking in
     * setOverlayVisible.
     */
    @OnClick(R.id.overlay_got_it)
    public void onGotItClicked() {
        TrackingManager.trackView("_CoachingTutorial_GotIt");
        setOverlayVisible(false);
    }

    @OnClick(R.id.coaching_profile_image)
    public void onCoachingProfileImageClicked() {

        // Only runs in debug builds
        if ("release".toLowerCase().contains("debug")) {
            CoachingManager.moveFirstUseBackOneDay();
            CoachingManager.resetAllCoachingCounters();

            selectedDay = CoachingManager.getCurrentDay();
            updateForDay(selectedDay);
        }
    }

    @OnLongClick(R.id.coaching_profile_image)
    public boolean onCoachingProfileImageLongClick() {

        // Only runs in debug builds
        if ("release".toLowerCase().contains("debug")) {
            CoachingManager.resetFirstUseMillis();
            CoachingManager.resetAllCoachingCounters();
            dismiss();
        }

        // Returning true marks the long press as consumed.
        return true;
    }

    @Override
    public void onTaskClicked(int type, int action) {
        // Action codes 0–7 each choose a destination, and unknown codes are only logged. Every
        // branch ends with the same dismiss() call.
        if (action == 0) {
            EventBus.getDefault().post(new NavDestination("DISCOVER_SEARCH"));
        } else if (action == 1) {
            EventBus.getDefault().post(new NavDestination("DISCOVER_MATCHES"));
        } else if (action == 2) {
            // A user whose profile was never submitted goes back to onboarding. Everyone else
            // opens their profile in add-photo mode.
            final UserAccount currentUser = CurrentUser.getCurrentUser();
            if (currentUser != null && "NeverSubmitted".equals(currentUser
                    .getProfileStatus())) {
                OnboardingBitmapStorage.openOnboardingActivity(getContext());
            } else {
                MyProfileActivity.startWithAddPhoto(getContext(), CurrentUser.getCurrentUser().getUserId(), true);
            }
        } else if (action == 3) {
            EditProfileActivity.start(getContext(), CurrentUser.getUserAge());
        } else if (action == 4) {
            EditProfileActivity.start(getContext(), CurrentUser.getUserAge(), 2);
        } else if (action == 5) {
            // Actions 5 and 6 mark their task as done in CoachingManager before moving on.
            CoachingManager.setTopSpotDone(true);
            EventBus.getDefault().post(new WhoViewedMeEvent("_From_CoachingDialog"));
        } else if (action == 6) {
            CoachingManager.setRateCardDone(true);
            ((MatchActivity) getActivity()).openSubscription();
        } else if (action == 7) {
            EventBus.getDefault().post(new NavDestination("HOME"));
        } else {
            AppLogger.info(TAG, "TODO - handle onCoachingRowAction: " + type + ", " + action);
        }

        dismiss();
    }
}

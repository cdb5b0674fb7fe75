/*
 * Drives the header area of a list screen from an ActivationInfo. setTopSpot stores the state and
 * shows one of four headers: a running activation, finished results, items left, or the default.
 * While an activation is running, a one-second CountDownTimer writes the remaining time into the
 * time-remaining text, and the runnable given to setOnFinishListener runs when it ends. setViews
 * records a view count, saves positive counts in AppPreferences under the activation id, and
 * rewrites the count text, falling back to the saved count when the live one is zero.
 * onTopSpotButtonClick uses the same state and the user's profile status to decide where a tap
 * goes.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zentafen.android.networklib.model.ActivationInfo;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.events.TopSpotImpressionRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStartRequestEvent;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TopSpotStatusBar {

    public static final String TAG = TopSpotStatusBar.class.getSimpleName();

    /**
     * Last value stored by setTopSpot. It stays null until then, and also when the not-localized
     * toggle is on, so every check below treats null as having no activation.
     */
    ActivationInfo topSpot;
    /**
     * Last count given to setViews. updateViewResults replaces a zero here with the saved
     * last-known count.
     */
    private int views = 0;
    /**
     * Countdown position shared by setTime, tick and the timer callbacks. These fields are
     * distinct from the local minutes and seconds computed in startCountdown.
     */
    private int seconds;
    private int minutes;
    private CountDownTimer countDownTimer;
    private RecyclerView.Adapter adapter;
    private Activity activity;
    private Runnable onFinishListener;
    private android.view.View rootView;
    private boolean wasEmpty = false;

    private LinearLayout noDataLayout;
    private LinearLayout noDataCountLayout;
    private LinearLayout activeNoDataLayout;
    private LinearLayout recentNoDataLayout;

    private RelativeLayout listHeaderLayout;
    private RelativeLayout listHeaderCountLayout;
    private RelativeLayout activeListHeaderLayout;
    private RelativeLayout recentListHeaderLayout;

    private TextView numberOfViewsText;
    private TextView timeRemainingText;
    @BindView(R.id.viewCount)
    public TextView mViewCount;

    public TopSpotStatusBar(Activity activity, View rootView, UserAccount currentUser) {
        this.rootView = rootView;
        this.activity = activity;

        noDataLayout = (LinearLayout) rootView.findViewById(R.id.top_spot_no_data_layout);
        noDataCountLayout = (LinearLayout) rootView.findViewById(R.id.top_spot_no_data_count_layout);
        activeNoDataLayout = (LinearLayout) rootView.findViewById(R.id.top_spot_active_no_data_layout);
        recentNoDataLayout = (LinearLayout) rootView.findViewById(R.id.top_spot_recent_no_data_layout);

        listHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.top_spot_list_header_layout);
        listHeaderCountLayout = (RelativeLayout) rootView.findViewById(R.id.top_spot_list_header_count_layout);
        activeListHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.top_spot_active_list_header_layout);
        recentListHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.top_spot_recent_list_header_layout);
        // Looked up once here and again in showActiveHeader, so the countdown text is available
        // before and after the active header is shown.
        timeRemainingText = (TextView) rootView.findViewById(R.id.time_remaining);
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        this.adapter = adapter;
    }

    public CountDownTimer getCountDownTimer(){
        return countDownTimer;
    }

    public void setOnFinishListener(Runnable onFinishListener){
        this.onFinishListener = onFinishListener;
    }

    /**
     * For Approved or ModifiedPending users the checks run in the same order as showHeader. A
     * running activation opens the live screen, finished results open the post-purchase screen,
     * remaining free plus purchased items post a start request on the event bus, and otherwise the
     * purchase screen opens. With no topSpot set, the tap does nothing. FirstTimeSubmissionPending
     * users get an information alert, and a null user or any other status gets the needs-a-profile
     * alert.
     */
    public void onTopSpotButtonClick(UserAccount currentUser, String region) {
        if (currentUser != null && ("Approved".equals(currentUser.getProfileStatus()) || "ModifiedPending".equals(currentUser.getProfileStatus()))) {
            if (topSpot != null) {
                if (isRedeeming()) {
                    TrackingManager.trackView("_ViewsTopSpotRedeeming");
                    TopSpotLive.launch(activity);
                } else {
                    if (hasResults()) {
                        TrackingManager.trackView("_ViewsSeeTopSpotResults");
                        TopSpotPostPurchase.start(activity);
                    } else {
                        if (topSpot.getRemainingFree() + topSpot.getRemainingPurchased() > 0) {
                            TrackingManager.trackView("_ViewsTopSpotGoAgain");
                            EventBus.getDefault().post(new TopSpotStartRequestEvent());
                        } else {
                            TrackingManager.trackView("_ViewsTopSpotBuy");
                            // start the top spot purchase when there are no items available
                            TopSpotPurchaseView.start(activity, false, region);
                        }
                    }
                }
            }
        } else if (currentUser != null && "FirstTimeSubmissionPending".equals(currentUser.getProfileStatus())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.you_can_purchase_topspot_after_profile_approved))
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    //Do nothing
                }
            })
            .show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // On regional sites the alert has only an OK button. Otherwise the positive button
            // opens onboarding and the negative one only closes the alert.
            if (FeatureToggle.isAnyRegionalSite()) {
                builder.setMessage(activity.getString(R.string.topspot_you_need_profile))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Do nothing
                            }
                        })
                        .show();
            } else {
                builder.setMessage(activity.getString(R.string.topspot_you_need_profile))
                        .setPositiveButton(activity.getString(R.string.topspot_you_need_profile_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                OnboardingBitmapStorage.openOnboardingActivity(activity);
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.topspot_you_need_profile_later), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Do nothing
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * True only when a most recent activation exists and reports running. Every caller checks this
     * before hasResults, so a running activation always takes priority.
     */
    private boolean isRedeeming(){
        return topSpot != null && topSpot.getMostRecentActivation() != null
                && topSpot.getMostRecentActivation().isRunning();
    }

    /**
     * True when the most recent activation is both visible and has already run.
     */
    private boolean hasResults(){
        return topSpot != null && topSpot.getMostRecentActivation() != null
                && topSpot.getMostRecentActivation().isVisible() //Visible
                && topSpot.getMostRecentActivation().hasRun(); //Complete
    }

    /**
     * A count is saved only when it is positive and the activation has an id, so a later zero
     * never overwrites a saved count. Example: setViews(12) on activation A saves 12 under A. A
     * later setViews(0) leaves 12 saved, and updateViewResults then shows 12 and sets this.views
     * back to 12.
     */
    public void setViews(int views){
        this.views = views;
        if (topSpot != null && topSpot.getMostRecentActivation() != null
                && topSpot.getMostRecentActivation().getId() != null
                && this.views > 0) {
            AppPreferences.setTopSpotLastKnownCount(topSpot.getMostRecentActivation().getId(),
                    this.views);
        }
        updateViewResults(isAdapterEmpty());
    }

    public void setTopSpot(ActivationInfo topSpot) {
        AppLogger.error(TAG, "topspot set: " + topSpot);
        // With the not-localized toggle on, the headers and no-data layouts are hidden and the
        // argument is not stored, so earlier state, if any, stays in place.
        if (FeatureToggle.isNotLocalized()) {
            if (activeListHeaderLayout != null) hideListHeaders();
            if (noDataLayout != null) hideNoDataLayouts();
        } else {
            this.topSpot = topSpot;
            if (this.topSpot != null) {
                // An impression request is posted on every call where a finished activation with
                // results is set, not only the first.
                if (hasResults()) {
                    EventBus.getDefault().post(new TopSpotImpressionRequestEvent(true));
                }
                showHeader();
            }
        }
    }

    /**
     * Returns false when no adapter has been set, so a missing adapter counts as not empty.
     */
    private boolean isAdapterEmpty(){
        return adapter != null && adapter.getItemCount() == 0;
    }

    private void hideListHeaders(){
        activeListHeaderLayout.setVisibility(View.GONE);
        listHeaderLayout.setVisibility(View.GONE);
        listHeaderCountLayout.setVisibility(View.GONE);
        recentListHeaderLayout.setVisibility(View.GONE);
    }

    private void hideNoDataLayouts() {
        noDataLayout.setVisibility(View.GONE);
        noDataCountLayout.setVisibility(View.GONE);
        activeNoDataLayout.setVisibility(View.GONE);
        recentNoDataLayout.setVisibility(View.GONE);
    }

    private void showHeader(){
        int items = topSpot.getRemainingFree() + topSpot.getRemainingPurchased();
        // All four headers are hidden first, and each branch below makes exactly one visible
        // again.
        hideListHeaders();

        if(isRedeeming()){
            showActiveHeader();
            // If the ISO end date cannot be turned into a Date, startCountdown receives null and
            // starts no timer.
            startCountdown(DateUtils2.parseIsoDateMillis(topSpot.getMostRecentActivation().getEndDate()));
        } else if(hasResults()){
            showRecentHeader(views);
        } else if(items > 0){
            showCountHeader(items);
        } else {
            showDefaultHeader();
        }
    }

    private void showDefaultHeader() {
        listHeaderLayout.setVisibility(View.VISIBLE);
    }

    private void showCountHeader(int items) {
        listHeaderCountLayout.setVisibility(View.VISIBLE);
        TextView tv = (TextView) rootView.findViewById(R.id.top_spot_list_header_count_text);
        // The free plus purchased item count is formatted into the header string resource.
        tv.setText(activity.getString(R.string.top_spot_list_header_count_v1, items));
    }

    private void showActiveHeader() {
        activeListHeaderLayout.setVisibility(View.VISIBLE);
        timeRemainingText = (TextView) rootView.findViewById(R.id.time_remaining);

    }

    /**
     * Only the parameter, not the field, is replaced by the saved count when it is zero. Example:
     * views 0 with 7 saved shows the seven-views text, and the field stays 0.
     */
    private void showRecentHeader(int views){
        int lastKnownViews = getResultCount();

        if(views==0 && lastKnownViews != 0){
            views = lastKnownViews;
        }
        recentListHeaderLayout.setVisibility(View.VISIBLE);
        numberOfViewsText =(TextView) rootView.findViewById(R.id.top_spot_list_header_number_of_views);
        if(views > 0)
            numberOfViewsText.setText(activity.getString(R.string.top_spot_list_header_view_results,views));
        else
            numberOfViewsText.setText(activity.getString(R.string.top_spot_list_header_view_results_zero_v1));
    }

    /**
     * Uses the same text rule as showRecentHeader but writes the saved count back into the views
     * field. It changes text only, never header visibility.
     */
    private void updateViewResults(boolean isReadyToUpdate) {
        int lastKnownViews = getResultCount();

        if(views==0 && lastKnownViews != 0){
            views = lastKnownViews;
        }

        numberOfViewsText =(TextView) rootView.findViewById(R.id.top_spot_list_header_number_of_views);
        if(views > 0)
            numberOfViewsText.setText(activity.getString(R.string.top_spot_list_header_view_results,views));
        else
            numberOfViewsText.setText(activity.getString(R.string.top_spot_list_header_view_results_zero_v1));
    }

    /** Get count of people who've viewed this profile prior **/
    int getResultCount() {
        // Returns 0 when there is no activation or the activation has no id. Otherwise it returns
        // whatever count AppPreferences holds for that id.
        return topSpot != null && topSpot.getMostRecentActivation() != null
                && topSpot.getMostRecentActivation().getId() != null ? AppPreferences
                .getTopSpotLastKnownCount(topSpot.getMostRecentActivation().getId()) : 0;
    }

    /**
     * The remaining time is truncated to whole seconds and capped at 60:00. Example: an end date 2
     * min 5 s away gives minutes 2, seconds 5 and a 125000 ms timer. An end date 75 min 30 s away
     * gives 4530 s, which is capped to 60 minutes and 0 seconds.
     */
    private void startCountdown(Date endDate){
        if(endDate != null) {
            Date d = new Date();
            long diff = (endDate.getTime() - d.getTime()) / 1000;
            int minutes = (int) (diff / 60);
            int seconds = (int) (diff % 60);
            if(minutes >= 60) {
                minutes = 60; //cap it to 1 hour
                seconds = 0;
            }

            // Any earlier timer is cancelled so that only one timer updates the shared fields and
            // text.
            if (countDownTimer != null)
                countDownTimer.cancel();

            // Seeds the fields that tick counts down from.
            setTime(minutes,seconds);
            wasEmpty = isAdapterEmpty();
            // Ticks every 1000 ms. onTick steps the field counters itself instead of reading
            // millisUntilFinished.
            countDownTimer = new CountDownTimer(minutes * 60 * 1000 + seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Exceptions from a tick are printed and swallowed so they do not propagate
                    // out of the timer callback.
                    try {
                        tick();
                        updateTimeText(TopSpotStatusBar.this.minutes, TopSpotStatusBar.this.seconds);
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    // Shows (00:00) before the finish listener runs.
                    updateTimeText(0, 0);
                    if (onFinishListener != null){
                        onFinishListener.run();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Pads values below 10 with a leading zero: 5 becomes 05, and 42 stays 42.
     */
    private String formatTwoDigits(int digits){

        String timeDisplay = "";
        if(digits < 10) {
            timeDisplay += "0";
        }
        return timeDisplay + digits;
    }

    /**
     * When seconds drop below zero it borrows a minute, so 2:00 becomes 1:59. From 0:00 both
     * values wrap, giving 59:59.
     */
    private void tick(){
        seconds--;
        if(seconds < 0){
            seconds = 59;
            minutes--;
        }

        if(minutes < 0){
            minutes = 59;
        }
    }

    private void updateTimeText(int minutes, int seconds){

        // Minutes above 59 are shown as 59. The output has the form (04:07).
        if(minutes>59) {minutes=59;} // Set the maximum limit at 59 minutes
        String timeDisplay = "(";
        timeDisplay += formatTwoDigits(minutes) + ":";
        timeDisplay += formatTwoDigits(seconds) + ")";
        timeRemainingText.setText(timeDisplay);
    }

    /**
     * mViewCount is assigned only through the view binding, so this does nothing until that
     * binding has run or after it is cleared.
     */
    public void setViewCountText(String text) {
        if(text != null && mViewCount != null){
            mViewCount.setText(text);
        }

    }

    private void setTime(int min, int sec){
        this.minutes = min;
        this.seconds = sec;
    }

    /**
     * Matches the three non-default branches of showHeader: running, finished with results, or
     * items remaining.
     */
    public boolean isActive() {
        return isRedeeming() || hasResults()
                || (topSpot != null && topSpot.getRemainingFree() + topSpot.getRemainingPurchased() > 0);
    }
}

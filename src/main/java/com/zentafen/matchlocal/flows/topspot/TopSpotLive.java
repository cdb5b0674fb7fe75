/*
 * Shows a running top spot: a countdown to the activation's end date and a 5 by 6 grid of photos
 * of people whose impressions arrive from the server. Requests go out and responses come back as
 * EventBus events, and the three main-thread subscribers store the status or impressions before
 * handing off to onStatusUpdate, onInitialImpressionsUpdate or onImpressionsUpdate. The static
 * CountDownTimer calls tick once a second. Every tenth tick requests newer impressions, and odd
 * ticks move queued ones into the grid and raise the view count. When the timer ends, a dialog
 * offers starting again, buying, or leaving with result 26.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.ActivationInfo;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.TopSpotImpression;
import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.ProfileVisibilityRequestEvent;
import com.zentafen.matchlocal.events.TopSpotImpressionRequestEvent;
import com.zentafen.matchlocal.events.TopSpotImpressionResponseEvent;
import com.zentafen.matchlocal.events.TopSpotStartRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStartResponseEvent;
import com.zentafen.matchlocal.events.TopSpotStatusRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStatusResponseEvent;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.TopSpotImpressionStore;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleTransformation;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopSpotLive extends MatchActivity {

    private static final String logTag = TopSpotLive.class.getSimpleName();

    private TextView viewCountText;

    private TextView timeRemainingText;

    private int imageWidth;

    private int imageHeight;

    private Drawable fallbackAvatar;

    /**
     * Wall-clock millis of the last initial impression load; Long.MIN_VALUE means none since the
     * current activation started, which makes onInitialImpressionsUpdate queue everything instead
     * of showing it at once.
     */
    private long lastTimeViewed = Long.MIN_VALUE;

    /**
     * Number of impressions shown in the grid so far; queued ones are added back one by one in
     * showNextImpression.
     */
    private int viewCount;

    private AlertDialog endDialog;

    /**
     * How many of the four placeholder spaces are still in the grid's top row; addImpressionView
     * replaces one per new photo and refills the row when this reaches 0.
     */
    private int pendingShiftCount;

    /**
     * Set once a countdown starts and cleared only by resetTopSpot, so it stays true after onPause
     * cancels the timer; onResume reads it.
     */
    private boolean countdownActive;

    /**
     * Makes the undated initial impression request go out once per activation; resetTopSpot clears
     * it.
     */
    private boolean impressionsRequested;

    /**
     * Impressions received but not yet shown; tick drains it from the front.
     */
    private ArrayList<TopSpotImpression> pendingImpressions = new ArrayList<>();

    private Date impressionsDate = new Date();

    /**
     * Time the latest dated impression request was posted; the impression handler copies it into
     * impressionsDate when a dated response arrives.
     */
    private Date lastImpressionFetch;

    /**
     * Countdown digits kept by tick and setTime; hours are always started at 0.
     */
    private int hours;

    private int minutes;

    private int seconds;

    /**
     * tick increments before testing, so the first tick reaches 9 (odd, moves impressions) and the
     * second reaches 10 (first dated fetch).
     */
    private int tickCount = 8; // Want to make sure we hit single impression update on first second

    private GridLayout gridLayout;

    /**
     * Four of these five spaces pad the top grid row beside the newest photo; the same instances
     * are removed and re-added, never recreated after onCreate.
     */
    private ArrayList<Space> placeholderSpaces = new ArrayList<>(5);

    /**
     * True until the first initial impression response hides the progress indicator.
     */
    private boolean initialLoadPending = true;

    /**
     * Static, so one timer is shared by every instance of this screen; a new countdown and
     * resetTopSpot both cancel it first.
     */
    private static CountDownTimer countDownTimer;

    /**
     * Latest status from a status or start response; null until one arrives, and most handlers do
     * nothing without it.
     */
    private ActivationInfo topSpotStatus;

    private Profile currentProfile;

    /**
     * Starts this screen for a result with request code 27; a null activity is ignored.
     */
    public static void launch(Activity activity) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, TopSpotLive.class), 27);
        }
    }

    /**
     * Left-pads single digits for the mm:ss display: 5 gives 05, 42 stays 42.
     */
    private static String formatTwoDigits(int i) {
        return (i < 10 ? "0" : "") + i;
    }

    private void showPostPurchase() {
        startActivity(new Intent(this, TopSpotPostPurchase.class));
    }

    /**
     * On the positive button with a loaded profile, marks it visible locally and posts a
     * visibility request with value 1.
     */
    private DialogInterface.OnClickListener unhideListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (i == DialogInterface.BUTTON_POSITIVE && currentProfile != null) {
                //make visible, server call to change visibility
                TrackingManager.trackView("_UnhideProfile");
                currentProfile.setProfileVisibility(1);
                //call for update to visibility
                EventBus.getDefault().post(new ProfileVisibilityRequestEvent(
                        currentProfile.getUserId(), false, 1));
            }
        }
    };

    private DialogInterface.OnClickListener endDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            switch (i) {
                case DialogInterface.BUTTON_POSITIVE:

                    // With no status loaded, the positive button does nothing beyond closing the
                    // dialog.
                    if (topSpotStatus != null) {
                        // Example: 0 free and 2 purchased left starts again; 0 and 0 opens the
                        // purchase screen.
                        if (topSpotStatus.getRemainingFree() + topSpotStatus.getRemainingPurchased()
                                > 0) {  //if free or granted spots available, start top spot again
                            TrackingManager.trackView("_TopSpotModalGoAgain");
                            // The reset runs before the start request so that the start response's
                            // onStatusUpdate begins a fresh countdown on an empty grid and queue.
                            resetTopSpot();
                            EventBus.getDefault().post(new TopSpotStartRequestEvent());
                            lastTimeViewed = Long.MIN_VALUE;
                        } else //if not available, go to purchase flow
                        {
                            TrackingManager.trackView("_TopSpotModalBuy");
                            showPostPurchase();
                        }
                    }
                    break;

                // The negative button, and any other button, leaves the screen with result 26.
                default:
                    TrackingManager.trackView("_TopSpotModalSeeResults");
                    finishWithReview();
                    break;

            }
        }
    };

    /**
     * Writes the plural text only for 1 or more, so a count of 0 or a negative interim count
     * leaves the previous text, such as the loading message.
     */
    private void updateViewCount(int viewCount) {
        if (viewCount >= 1) {
            String viewsText = getResources().getQuantityString(R.plurals.numberOfPeople_v2, viewCount, viewCount);
            viewCountText.setText(viewsText);
        }
    }

    /**
     * Saves a positive view count under the current activation id; called from onPause.
     */
    void onAppForeground() {
        if (topSpotStatus != null && topSpotStatus.getMostRecentActivation() != null && topSpotStatus.getMostRecentActivation().getId() != null) {
            if (viewCount > 0) {
                AppPreferences
                        .setTopSpotLastKnownCount(topSpotStatus.getMostRecentActivation().getId(), viewCount);
            }
        }
    }

    /**
     * Advances the countdown one second with borrowing: 02:00 becomes 01:59, and 00:00 becomes
     * 59:59 because the hour underflow clamps hours to 0 and sets minutes to 59.
     */
    private void tick() {
        int numIncremental;

        seconds--;
        if (seconds < 0) {
            seconds = 59;
            minutes--;
        }
        if (minutes < 0) {
            minutes = 59;
            hours--;
        }
        if (hours < 0) {
            hours = 0;
            minutes = 59;
        }

        // Every 10 seconds, get new impressions
        if (++tickCount % 10 == 0) {
            // Stamped before posting so the response handler can record when this fetch began.
            lastImpressionFetch = new Date();

            // The next fetch starts 1000 ms after the date of the newest impression received so
            // far, which both impression handlers take from the first element of each response;
            // before any impression, from the start of the running top spot.
            long dateMillis = DateUtils2.parseIsoDateMillis(lastImpressionDate != null ? lastImpressionDate
                    : topSpotStatus.getMostRecentActivation().getStartDate()).getTime();
            Date lastImpressionDateAndTimePlusOneMilli = new Date(dateMillis + 1000);
            EventBus.getDefault().post(new TopSpotImpressionRequestEvent(lastImpressionDateAndTimePlusOneMilli));
        }
        // Every other tick, move impressions from the queue to the grid
        if (tickCount % 2 != 0) {
            // Show five impressions if the queue has filled up, otherwise just one
            numIncremental = pendingImpressions.size() < 5 ? 1 : 5;
            for (int i = 0; i < numIncremental; i++) {
                showNextImpression();
            }
        }
    }

    /**
     * Resets tickCount to 8 so each new countdown repeats the same schedule for its first and
     * second ticks.
     */
    private void setTime(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        tickCount = 8;
    }


    /**
     * Moves one queued impression to the grid and counts it; the count text is refreshed even when
     * the queue is empty.
     */
    void showNextImpression() {
        if (!pendingImpressions.isEmpty()) {
            addImpressionView(pendingImpressions.remove(0));
            viewCount++;
        }
        updateViewCount(viewCount);
    }

    /**
     * Replaces any running countdown with one ending at newEndDate, measured against the device
     * clock; a null date changes nothing.
     */
    void updateOrStartCountdown(Date newEndDate) {
        AppLogger.error(logTag, "updateOrStartCountdown()");
        if (newEndDate != null) {
            Date serverDate = new Date();

            //find total number of seconds until the date provided
            long totalSeconds = (newEndDate.getTime() - serverDate.getTime()) / 1000;

            int minutes = (int) (totalSeconds / 60);
            int seconds = (int) (totalSeconds % 60);

            // The countdown covers at most 59 min 59 s, and hours always start at 0. Example: 125
            // s left gives 2:05 and a 125000 ms timer; an exact 120 s gives 2:00 and a 120000 ms
            // timer. Only a capped time with zero seconds becomes 59:59.
            if (minutes > 59) {
                minutes = 59;
            }
            if (seconds == 0 && totalSeconds >= 3600) {
                seconds = 59;
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            setTime(0, minutes, seconds);

            // The duration is built from the clamped minutes and seconds and ticks every 1000 ms;
            // any exception inside a tick is printed instead of escaping the timer callback.
            countDownTimer = new CountDownTimer((minutes * 60 * 1000) + (seconds * 1000), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        tick();

                        showTimeRemaining(TopSpotLive.this.minutes, TopSpotLive.this.seconds);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    onCountdownFinished();
                }
            };
            countDownTimer.start();
            // Marks a countdown as started so onResume can tell an ended one from a fresh screen.
            countdownActive = true;
        }
    }

    void showTimeRemaining(int minutes, int seconds) {
        timeRemainingText.setText(formatTwoDigits(minutes) + ":" + formatTwoDigits(seconds));
    }

    /**
     * A running activation starts or restarts the countdown; one that has already run finishes
     * with result 26; any other activation state shows a not-active toast and finishes. A null
     * status or activation does nothing.
     */
    public void onStatusUpdate() {
        AppLogger.error(logTag, "1 onStatusUpdate: " + topSpotStatus);

        if (topSpotStatus != null && topSpotStatus.getMostRecentActivation() != null) {
            if (topSpotStatus != null && topSpotStatus.getMostRecentActivation() != null && topSpotStatus
                    .getMostRecentActivation().isRunning()) {
                if (topSpotStatus != null && topSpotStatus.getMostRecentActivation() != null) {
                    updateOrStartCountdown(
                            DateUtils2
                                    .parseIsoDateMillis(
                                            topSpotStatus.getMostRecentActivation().getEndDate()));
                }

                String endDateString = topSpotStatus.getMostRecentActivation().getEndDate();
                AppLogger.info(logTag, "onStatusUpdate - endDateString: " + endDateString);

                Date endDate = DateUtils2.parseIsoDateMillis(endDateString);
                Date todayDate = new Date();
                // An end date more than 90 minutes (5,400,000 ms) from the device clock in either
                // direction triggers a warning toast; the countdown has already been started
                // regardless.
                if (Math.abs(endDate.getTime() - todayDate.getTime()) > 90 * 60 * 1000) {
                    showInvalidTimeToast();
                }
            } else {
                if (topSpotStatus != null && topSpotStatus.getMostRecentActivation() != null && topSpotStatus
                        .getMostRecentActivation().hasRun()) {
                    setResult(26);
                    AppLogger.verbose(logTag, "not in an active topspot, finishing...");

                    finish();
                } else {
                    Toast
                            .makeText(this, getString(R.string.topspot_not_active_within),
                                    Toast.LENGTH_SHORT).show();
                    AppLogger.verbose(logTag, "status returned null, finishing...");

                    finish();
                }
            }
        }
    }

    /**
     * ISO date string of the first impression in the latest non-empty response; tick uses it as
     * the base of the next dated fetch.
     */
    private String lastImpressionDate = null;

    /**
     * The caller has already set viewCount to the response size. Impressions shown now keep that
     * count, while queued ones are subtracted and counted back as tick shows them.
     */
    void onInitialImpressionsUpdate(List<TopSpotImpression> topSpotImpressions) {
        AppLogger
                .error(logTag, "onInitialImpressionsUpdate: got back " + topSpotImpressions.size() +
                        ", sLastTimeLiveTopSpotViewed=" + lastTimeViewed);
        // Drops anything queued earlier, since this response is handled as the full list.
        pendingImpressions.clear();

        impressionsDate = new Date();

        if (topSpotImpressions != null && topSpotImpressions.size() > 0) {
            lastImpressionDate = topSpotImpressions.get(0).getImpressionDate();
        }

        if (initialLoadPending) {
            initialLoadPending = false;
            setProgressVisible(false);
        }
        if (topSpotStatus != null && topSpotStatus.getMostRecentActivation() != null) {
            Date startDate = DateUtils2.parseIsoDateMillis(topSpotStatus.getMostRecentActivation().getStartDate());
            if (startDate != null) {
                long mostRecentImpressionTime = startDate.getTime();
                // Shows impressions at once only when an initial load has already happened after
                // this activation started; otherwise everything is queued and trickles in through
                // tick.
                if (lastTimeViewed > mostRecentImpressionTime) {
                    // Example: 45 impressions show 30 now and queue 15, so viewCount ends at 45 -
                    // 15 = 30 and climbs back to 45 as the queue drains.
                    if (topSpotImpressions.size() > 30) {
                        // Show the first 30 right away and queue the rest
                        for (int i = 0; i < 30; i++) {
                            // remove(0) consumes the response list itself, so only the unshown
                            // tail is left for addAll.
                            addImpressionView(topSpotImpressions.remove(0));
                        }
                        pendingImpressions.addAll(topSpotImpressions);
                    } else {
                        int listSize = topSpotImpressions.size();
                        for (int i = 0; i < listSize; i++) {
                            addImpressionView(topSpotImpressions.remove(0));
                        }
                    }
                } else {
                    // Example: 12 impressions are all queued and viewCount drops from 12 to 0.
                    // updateViewCount then leaves the text unchanged until the first one is shown.
                    pendingImpressions.addAll(topSpotImpressions);
                }
            }
        }
        // Marks this load so that a later initial load for the same activation shows impressions
        // directly.
        lastTimeViewed = impressionsDate.getTime();
        // queued impressions are counted once they are shown
        viewCount -= pendingImpressions.size();
        updateViewCount(viewCount);
    }

    // Fetched from a live update
    void onImpressionsUpdate(List<TopSpotImpression> topSpotImpressions) {
        // Dated responses are only queued; counting happens when tick shows them.
        AppLogger.error(logTag, "onImpressionsUpdate: got back " + topSpotImpressions.size());

        if (topSpotImpressions != null && topSpotImpressions.size() > 0) {
            lastImpressionDate = topSpotImpressions.get(0).getImpressionDate();
        }
        pendingImpressions.addAll(topSpotImpressions);
    }

    /**
     * Called by the timer's onFinish, and by onResume when the activation stopped running while
     * this screen held a countdown.
     */
    void onCountdownFinished() {
        // The top spot has ended, so reset the "last viewed" time
        lastTimeViewed = Long.MIN_VALUE;

        showTimeRemaining(0, 0);
        showEndDialog();
    }

    /**
     * Builds a new dialog only when none is showing, so repeated finishes do not stack dialogs;
     * cancelling it also leaves with result 26.
     */
    void showEndDialog() {
        if (endDialog == null || !endDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.top_spot_has_ended));
            builder.setMessage(getString(R.string.what_would_you_like_to_do_next));

            builder.setPositiveButton(getString(R.string.go_again), endDialogListener);
            builder.setNegativeButton(getString(R.string.review_results), endDialogListener);
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    TopSpotLive.this.finishWithReview();
                }
            });

            endDialog = builder.create();

            // A RuntimeException from show is printed and ignored, leaving the screen open.
            try {
                endDialog.show();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    void showInvalidTimeToast() {
        Toast.makeText(this, getString(R.string.topspot_invalid_time_v1), Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the screen to its pre-load state. The timer is stopped, the counts, queue and shared
     * impression store are cleared, and the flags are set so the next onResume posts a new undated
     * impression request with the progress indicator.
     */
    void resetTopSpot() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        showTimeRemaining(0, 0);

        viewCount = 0;
        viewCountText.setText(getString(R.string.topspot_loading_you_in_v1));
        TopSpotImpressionStore.clearTopSpotImpressions();
        pendingImpressions.clear();
        lastTimeViewed = Long.MIN_VALUE;
        impressionsRequested = false;
        pendingShiftCount = 0;
        initialLoadPending = true;
        countdownActive = false;
        // Empties the grid; pendingShiftCount 0 makes the next photo re-insert the placeholder
        // spaces, which works because they were all removed here.
        if (gridLayout != null) {
            while (gridLayout.getChildCount() > 0) {
                gridLayout.removeViewAt(gridLayout.getChildCount() - 1);
            }
        }
    }

    /**
     * Result 26 is the code returned when leaving after an activation, whereas back sets no
     * result.
     */
    void finishWithReview() {
        setResult(26);
        finish();
    }

    /**
     * Fixed-size empty cell matching a photo's dimensions, used to pad the top row.
     */
    Space createPlaceholderSpace() {
        Space space = new Space(getApplicationContext());
        space.setMinimumWidth(imageWidth);
        space.setMinimumHeight(imageHeight);

        return space;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopSpotStatusResponseEvent statusResponseEvent) {
        AppLogger.error(logTag, "onEventMainThread(TopSpotStatusResponseEvent: ");
        // Only a non-null status replaces topSpotStatus; an empty response keeps the previous one
        // and does nothing.
        if (statusResponseEvent != null && statusResponseEvent.getStatus() != null) {
            topSpotStatus = statusResponseEvent.getStatus();
            onStatusUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopSpotStartResponseEvent startResponseEvent) {
        AppLogger.error(logTag, "onEventMainThread(TopSpotSTARTResponseEvent " + startResponseEvent);
        // A start response carries the new status in the same type, so it goes through the same
        // onStatusUpdate path.
        if (startResponseEvent != null && startResponseEvent.getStartResult() != null) {
            topSpotStatus = startResponseEvent.getStartResult();
            onStatusUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopSpotImpressionResponseEvent impressionResponseEvent) {
        // Hides the progress indicator for every response, including failed ones, which are
        // otherwise ignored.
        setProgressVisible(false);
        if (impressionResponseEvent.isSuccessful() && impressionResponseEvent.getImpressions() != null
                && impressionResponseEvent.getRequestEvent() != null && impressionResponseEvent
                .getRequestEvent() instanceof TopSpotImpressionRequestEvent) {
            List<TopSpotImpression> incomingImpressions = impressionResponseEvent.getImpressions();
            int numViews = incomingImpressions.size();
            Date lastTimeUpdated = DateUtils2
                    .parseIsoDate(((TopSpotImpressionRequestEvent) impressionResponseEvent
                            .getRequestEvent()).getDate());
            long requestedTime;
            // A request whose date parses is a live update from tick; one without a usable date is
            // the undated initial request from onResume.
            if (lastTimeUpdated != null) {
                requestedTime = lastTimeUpdated.getTime();
            } else {
                requestedTime = -1;
            }

            if (requestedTime != -1) {
                // Records the fetch time that tick stamped for this request.
                impressionsDate = lastImpressionFetch;
                if (!incomingImpressions.isEmpty()) {
                    onImpressionsUpdate(incomingImpressions);
                }
            } else {
                if (numViews != -1) {
                    // viewCount takes the full response size here; onInitialImpressionsUpdate then
                    // subtracts whatever it queues.
                    viewCount = numViews;
                }
                onInitialImpressionsUpdate(incomingImpressions);
            }
        }
    }


    /**
     * Inflates one circular photo cell, wires its click to the viewer's profile, and inserts it as
     * the newest cell at the top left of the grid.
     */
    void addImpressionView(final TopSpotImpression impression) {
        View view = getLayoutInflater().inflate(R.layout.topspot_impression, null);
        final ImageView profileImage = (ImageView) view.findViewById(R.id.profile_image);
        profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (view != null) {
            view.setMinimumWidth(imageWidth);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = imageWidth;
                view.setLayoutParams(layoutParams);
            }
        }

        String url = impression.getPhotoUrl();
        if (url != null) {
            url = ImageUtils.toThumbnailUrl(url);
        }

        AppLogger.error(logTag, "topspot: PhotoURL-" + url);

        profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Regional sites show the local avatar for missing or silhouette photos and fall back to
        // fallbackAvatar on load errors; other sites always load the URL, with a generic error
        // image.
        if (FeatureToggle.isAnyRegionalSite()) {
            if (url == null || url.contains("silhouettes/silhouette")) {
                Picasso.with(getApplicationContext())
                        .load(R.drawable.ic_avatar)
                        .placeholder(R.drawable.circle)
                        .fit()
                        .centerCrop()
                        .noFade()
                        .transform(new CircleTransformation())
                        .into(profileImage);
            } else {
                Picasso.with(getApplicationContext()).load(url)
                        .placeholder(R.drawable.circle)
                        .error(fallbackAvatar)
                        .fit()
                        .centerCrop()
                        .noFade()
                        .transform(new CircleTransformation())
                        .into(profileImage);
            }
        } else {
            Picasso.with(getApplicationContext()).load(url)
                    .placeholder(R.drawable.circle)
                    .error(R.drawable.no_img)
                    .fit()
                    .centerCrop()
                    .noFade()
                    .transform(new CircleTransformation())
                    .into(profileImage);
        }
        j.a(profileImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.error(logTag, "Viewing profile encId=" + impression.getEncryptedUserId() + ", photoUrl=" + impression.getPhotoUrl());
                // viewProfile tracks the page before opening the profile by its encrypted id.
                TopSpotLive.this.viewProfile(impression.getEncryptedUserId());
            }
        });

        // Trace from empty: A gives [A,S0,S1,S2,S3] with count 4. B removes index 4 (S3), giving
        // [B,A,S0,S1,S2]. After E the grid is [E,D,C,B,A] with count 0. F then takes the else
        // branch, giving [F,S0,S1,S2,S3,E,D,C,B,A], so earlier full rows shift down intact.
        if (pendingShiftCount > 0) {
            gridLayout.removeViewAt(4);
            gridLayout.addView(view, 0);
            pendingShiftCount--;
        } else {

            // Spaces are re-added only at count 0, when all four have left the grid, since a view
            // cannot be added while it still has a parent.
            gridLayout.addView(view, 0);

            for (int i = 1; i < 5; i++) {
                gridLayout.addView(placeholderSpaces.get(i - 1), i);
            }

            pendingShiftCount = 4;
        }

        // Remove any additional images
        while (gridLayout.getChildCount() > gridLayout.getColumnCount() * gridLayout.getRowCount()) {
            gridLayout.removeViewAt(gridLayout.getChildCount() - 1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithButterKnife(R.layout.topspot_live);

        if (getSupportActionBar() == null) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.match_toolbar);
            setSupportActionBar(toolbar);
        }
        setTitle(getString(R.string.top_spot));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        viewCountText = (TextView) findViewById(R.id.how_many_views);
        timeRemainingText = (TextView) findViewById(R.id.time_remaining);
        gridLayout = (GridLayout) findViewById(R.id.gridContainer);

        // Starts with a cleared shared impression store, count and queue.
        TopSpotImpressionStore.clearTopSpotImpressions();
        viewCount = 0;
        pendingImpressions.clear();
        countdownActive = false;

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen gives 1080 / 5 - 12 - 90 = 114 px wide cells that are
        // (int) 125.4 = 125 px high.
        imageWidth = (screenWidth / 5 - 12) - 90;
        imageHeight = (int) (1.1 * imageWidth);

        gridLayout.setColumnCount(5);
        gridLayout.setRowCount(6);

        AppLogger.error(logTag, "topspot size: screentWidth=" + screenWidth + ", imgWidth=" +
                imageWidth + ", imgHeight=" + imageHeight);

        // The list is an instance field, so the spaces are created only once per activity
        // instance.
        if (placeholderSpaces.isEmpty()) {
            pendingShiftCount = 0;
            for (int i = 0; i < 5; i++) {
                placeholderSpaces.add(createPlaceholderSpace());
            }
        }

        // fallbackAvatar is built, and used, only on regional sites; elsewhere it stays null.
        if (FeatureToggle.isAnyRegionalSite()) {
            try {
                Bitmap bitmap = Picasso.with(getApplicationContext())
                        .load(R.drawable.ic_avatar)
                        .fit()
                        .centerCrop()
                        .noFade()
                        .transform(new CircleTransformation())
                        .get();

                fallbackAvatar = new BitmapDrawable(getResources(), bitmap);

            } catch (Exception e) {

                // If the Picasso load throws, the avatar resource is decoded directly and made
                // circular instead.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(),
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_avatar));
                drawable.setCircular(true);
                fallbackAvatar = drawable;

            }
        }

        TrackingManager.trackAction("_TopSpotRedeemingPV");
    }


    @Override
    protected void onResume() {
        super.onResume();

        // A fresh status request, which restarts the countdown through onStatusUpdate, goes out in
        // every case but one. That case has impressions already requested, an activation that is
        // no longer running, and a timer that was started. It means the activation ended while
        // away, so the end dialog is shown instead.
        if (!impressionsRequested || topSpotStatus == null ||
                topSpotStatus.getMostRecentActivation() == null || topSpotStatus.getMostRecentActivation().isRunning() ||
                countDownTimer == null || !countdownActive) {
            // Restores the first-tick schedule for the countdown that the status response will
            // start.
            tickCount = 8;
            EventBus.getDefault().post(new TopSpotStatusRequestEvent());

            if (!impressionsRequested) {
                impressionsRequested = true;
                EventBus.getDefault().post(new TopSpotImpressionRequestEvent());
                if (initialLoadPending) {
                    setProgressVisible(true);
                }
            }
        } else

        {
            onCountdownFinished();
        }
    }

    public void viewProfile(String profileId) {
        TrackingManager.trackViewWithPageCode("_TopSpotLiveScreen_ProfileScreen", profileId);
        ProfileActivity.startProfileByEncryptedId(this, profileId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child result of 13 resets everything and asks for the status again, which restarts the
        // countdown if the activation is still running.
        if (resultCode == 13) {
            resetTopSpot();
            EventBus.getDefault().post(new TopSpotStatusRequestEvent());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The timer is cancelled while paused; onResume's status request rebuilds it from the end
        // date.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (endDialog != null) {
            try {
                endDialog.dismiss();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        // Persists the view count on every pause.
        onAppForeground();
    }


    @Override
    public void onBackPressed() {
        // Finishes without setting a result, unlike finishWithReview.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar's home arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}

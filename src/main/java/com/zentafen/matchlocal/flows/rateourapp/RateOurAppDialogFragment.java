/*
 * Shows the star-rating prompt and routes the user according to the stars chosen. onCreateDialog
 * inflates and binds the layout, logs a view action and installs a rating listener. The first
 * rating change locks the bar and stores the value. One second later, the dialog dismisses itself,
 * posts a tracking event on the default EventBus and opens either the positive or the negative
 * follow-up dialog. Every dismissal pops a view id from TrackingManager.
 */
package com.zentafen.matchlocal.flows.rateourapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.zentafen.android.networklib.model.NotificationTrackingRequest;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.KeyboardUtil;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class RateOurAppDialogFragment extends DialogFragment {
    public static final String TAG = RateOurAppDialogFragment.class.getSimpleName();
    @BindView(R.id.rating)
    RatingBar mRatingBar;

    /**
     * This holds whole stars from the bar: the listener writes it and the delayed runnable reads
     * it.
     */
    int rating;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_rate_our_app_dialog, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        TrackingManager.trackAction("_Apprating_Viewed");
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, final float rating1, boolean fromUser) {
                // Disabling the bar makes the first change the only one acted on, so a second tap
                // within the delay cannot schedule another dialog switch.
                ratingBar.setEnabled(false);
                    // The cast truncates the rating, so 3.5 stars becomes 3. The Handler below
                    // takes the current thread's looper, so run executes on the UI thread.
                    rating = (int) ratingBar.getRating();
                    // Give the user a moment to see the chosen stars before switching dialogs
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If an exception is thrown while tracking or building the next
                            // dialog, it is logged at info level with the rating and no follow-up
                            // dialog appears.
                            try {
                                dismiss();
                                ApplicationEventTrackingRequestEvent applicationEventTrackingRequestEvent =
                                new ApplicationEventTrackingRequestEvent("_RatingPopup");
                                NotificationTrackingRequest payload = new NotificationTrackingRequest();
                                payload.setUserId(CurrentUser.getUserAge());
                                payload.setRating(rating);
                                applicationEventTrackingRequestEvent.setPayload(payload);
                                EventBus.getDefault().post(applicationEventTrackingRequestEvent);

                                // Example: 4 or 5 stars go to the positive dialog. Anything from 0
                                // to 3, including 3.9 truncated to 3, goes to the negative one,
                                // which receives the rating.
                                if (rating >= 4) {
                                    TrackingManager.trackView("_Apprating_Higher");
                                    PositiveRatingDialogFragment dialogFragment = new
                                            PositiveRatingDialogFragment();
                                    dialogFragment.setCancelable(false);
                                    dialogFragment.show(getFragmentManager(), "PositiveRatingFragment");

                                } else {
                                    TrackingManager.trackView("_Apprating_Lower");
                                    NegativeRatingDialogFragment dialogFragment = NegativeRatingDialogFragment
                                            .newInstance(rating);
                                    dialogFragment.setCancelable(false);
                                    dialogFragment.show(getFragmentManager(), "NegativeRatingFragment");
                                }
                            } catch (Exception e) {
                                AppLogger.info(TAG, "Failed to show dialog after rating: " + rating);
                            }
                        }
                    }, 1000);
                }
        });

        KeyboardUtil.hideKeyboard(getActivity());
        return builder.create();
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal, including the one in the delayed runnable, before the
        // fragment's own dismissal handling.
        TrackingManager.popViewId();
        super.onDismiss(dialog);
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A failed show is logged and dropped, so maybeShowRatingDialog still reports the
            // dialog as shown.
            super.show(manager, tag);
        } catch (Exception e) {
            AppLogger.warn(TAG, "Failed to show dialog: " + e.getMessage());
        }
    }
}

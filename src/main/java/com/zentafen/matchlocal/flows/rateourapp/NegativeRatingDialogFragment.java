/*
 * Shows the follow-up dialog for a low rating, which offers to send feedback or to skip.
 * newInstance stores the rating in the arguments, and onCreateDialog inflates and binds the layout
 * and reads the rating back so that the send-feedback handler can pass it on. Both buttons dismiss
 * the dialog before doing anything else.
 */
package com.zentafen.matchlocal.flows.rateourapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

public class NegativeRatingDialogFragment extends DialogFragment {

    private static final String TAG = NegativeRatingDialogFragment.class.getSimpleName();
    private static final String KEY_RATING = "KEY_RATING";

    private int rating;

    /**
     * Arguments survive fragment recreation, so the rating is still present when onCreateDialog
     * runs again.
     */
    public static NegativeRatingDialogFragment newInstance(int rating) {
        NegativeRatingDialogFragment dialogFragment = new NegativeRatingDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_RATING, rating);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_negative_rating_dialog, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        rating = getArguments().getInt(KEY_RATING);

        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A failure from super.show, for instance after the host has saved its state, ends as a
        // warning log and is not rethrown to RateOurAppDialogFragment.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            AppLogger.warn(TAG, "Failed to show dialog: " + e.getMessage());
        }
    }

    @OnClick(R.id.negative_rating_send_feedback_button)
    public void onSendFeedBackClicked() {
        // The email feedback toggle picks the path. With it on, an email chooser starts. Otherwise
        // the feedback dialog opens with the stored rating. The cast throws ClassCastException
        // unless getActivity() is a MatchActivity.
        dismiss();
        if (FeatureToggle.isEmailFeedbackEnabled()) {
            RateOurAppHelper.sendFeedbackEmail(getActivity());
        } else {
            // The rating passed on is the value read in onCreateDialog. The feedback dialog
            // receives it through its own newInstance arguments.
            RateOurAppHelper.showNegativeFeedback((MatchActivity)getActivity(), rating);
        }
    }

    @OnClick(R.id.negative_rating_not_now_button)
    public void onNotNowClicked() {
        dismiss();
    }
}

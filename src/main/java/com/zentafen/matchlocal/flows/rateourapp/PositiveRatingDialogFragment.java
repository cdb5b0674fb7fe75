/*
 * Shows the dialog that follows a high rating and asks the user to rate in the store or skip.
 * onCreateDialog inflates and binds the layout. The store button dismisses the dialog, opens the
 * store listing and then shows the positive thank-you dialog, while not-now only dismisses.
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

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

public class PositiveRatingDialogFragment extends DialogFragment {


    private static final String TAG = PositiveRatingDialogFragment.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity() must be attached here, and the button handler later casts the same
        // activity to MatchActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_positive_rating_dialog, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from super.show are logged and dropped, so RateOurAppDialogFragment sees no
        // failure when it switches dialogs.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            AppLogger.warn(TAG, "Failed to show dialog: " + e.getMessage());
        }
    }

    @OnClick(R.id.lets_do_it_button)
    public void onLetsDoItClicked() {
        // The store page opens before the thank-you dialog. If startActivity throws because no app
        // handles the store link, the thank-you dialog never appears. The cast needs getActivity() to be a
        // MatchActivity.
        dismiss();
        RateOurAppHelper.openPlayStore(getActivity());
        RateOurAppHelper.showPositiveThankYou((MatchActivity)getActivity());
    }

    @OnClick(R.id.positive_rating_not_now_button)
    public void onNotNowClicked() {
        dismiss();
    }
}

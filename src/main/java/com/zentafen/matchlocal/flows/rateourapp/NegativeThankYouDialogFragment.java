/*
 * Shows the thank-you dialog that follows sent negative feedback, and its only button dismisses
 * it. onCreateDialog inflates the layout and binds it through ButterKnife so that the okay handler
 * is wired.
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

import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

public class NegativeThankYouDialogFragment extends DialogFragment {
    private static final String TAG = NegativeThankYouDialogFragment.class.getSimpleName();
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_negative_thank_you_dialog, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from super.show are logged as warnings and swallowed.
        // NegativeFeedbackDialogFragment calls show right after dismissing itself, so a failure
        // leaves no dialog on screen.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            AppLogger.warn(TAG, "Failed to show dialog: " + e.getMessage());
        }
    }
    @OnClick(R.id.roa_negative_thank_you_okay)
    public void onNegativeThankYouOkayClicked() {
        dismiss();
    }
}

/*
 * Shows the thank-you dialog that follows a tap on the store button after a high rating, and its
 * only button dismisses it. RateOurAppHelper.showPositiveThankYou creates it non-cancelable and
 * shows it under the public TAG.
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

public class PositiveThankYouDialogFragment extends DialogFragment {

    /**
     * This is public so the helper can use it as the fragment tag when it shows this dialog.
     */
    public static final String TAG = PositiveThankYouDialogFragment.class.getSimpleName();
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_positive_thank_you_dialog, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A show failure is logged as a warning instead of being thrown back to the rating
        // dialog's click handler.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            AppLogger.warn(TAG, "Failed to show dialog: " + e.getMessage());
        }
    }

    @OnClick(R.id.roa_thanks_okay)
    public void onThanksOkayClicked() {
        dismiss();
    }
}

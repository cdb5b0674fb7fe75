/*
 * Shows an alert dialog that lists two entries from a string array, with a cancel button. Tapping
 * the first entry opens the privacy-policy URL and tapping the second opens the terms-of-use URL.
 * Each tap closes this dialog and then sends an ACTION_VIEW intent for the URL. If no installed
 * app can handle that intent, a separate alert shows an error message instead.
 */
package com.zentafen.matchlocal.flows.newonboarding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.matchlatam.femmeapp.R;

public class PrivacyTermsDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.txt_tap_to_view))
            .setItems(R.array.privacy_and_terms, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the zero-based position of the tapped row in
                    // R.array.privacy_and_terms, so row 0 is the privacy policy and row 1 is the
                    // terms; any other index does nothing.
                    if (which == 0) {
                        openPrivacyPolicy();
                    } else if (which == 1) {
                        openTermsOfUse();
                    }
                }
            })
            .setPositiveButton(getResources().getString(R.string.cancel), null);
        return builder.create();
    }

    public void openPrivacyPolicy() {
        String url = getResources().getString(R.string.txt_privacy_url);
        openUrl(url);
    }

    public void openTermsOfUse() {
        String url = getResources().getString(R.string.txt_terms_of_use_url);
        openUrl(url);
    }

    private void openUrl(final String url) {
        // The fragment's dialog is closed before the viewer is launched, so it is already gone
        // when the user returns.
        dismiss();
        dismissIfVisible();
        try {
            // Uri.parse accepts the string without validating it; a URL that no app can open only
            // shows up as the exception below.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            showUrlError();
        }
    }

    void dismissIfVisible() {
        if (isVisible()) {
            dismissIfVisible();
        }
    }

    /**
     * Builds a new AlertDialog on the activity, not on this fragment, because this fragment's own
     * dialog has already been dismissed.
     */
    private void showUrlError() {
        String url = getString(R.string.url_err);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty("")) {
            builder.setTitle("");
        }
        builder.setMessage(url);
        builder.setPositiveButton(android.R.string.ok, null);
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(null);
        dialog.show();
    }
}

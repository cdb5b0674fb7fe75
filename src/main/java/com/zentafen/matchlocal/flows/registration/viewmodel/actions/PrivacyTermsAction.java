/*
 * Handles a registration screen's Continue button and its privacy and terms link. On Continue,
 * onClick2 from ContinueAction calls getEventName, which starts registration with the view model's
 * handle and error message before the event is tracked and the delegate runs. onTermsClick shows a
 * list dialog with privacy and terms entries. Each entry opens a URL from string resources in a
 * viewing intent, and an ActivityNotFoundException leads to an alert with the url_err text.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zentafen.matchlocal.flows.registration.viewmodel.RegistrationViewModel;
import com.matchlatam.femmeapp.R;

public class PrivacyTermsAction extends ContinueAction {
    private RegistrationViewModel viewModel;
    /**
     * Taken once from the view model's context in the constructor and used for every string and
     * array here.
     */
    private Resources resources;

    public PrivacyTermsAction(RegistrationViewModel viewModel) {
        super(viewModel);
        this.viewModel = viewModel;
        resources = this.viewModel.getContext().getResources();
    }

    // Tracking the Continue click also starts the registration
    @Override
    protected String getEventName() {
        // register runs every time getEventName is called, so each onClick2 issues a new
        // registration call.
        viewModel.register(viewModel.getHandle(), viewModel.getErrorMessage());
        return "_almostdone_ClickedContinue";
    }


    public void onTermsClick(View view) {
        try {
            showTermsChoices();
        } catch (ActivityNotFoundException e) {
            showUrlError();
        }
    }

    private void showUrlError() {
        final String errorMessage = resources.getString(R.string.url_err);
        AlertDialog.Builder builder = new AlertDialog.Builder(viewModel.getContext());
        if (!TextUtils.isEmpty("")) {
            builder.setTitle("");
        }
        builder.setMessage(errorMessage);
        builder.setPositiveButton(android.R.string.ok, null);
        AlertDialog errorAlert = builder.create();
        errorAlert.setOnDismissListener(null);
        errorAlert.show();
    }

    private void showTermsChoices() {
        AlertDialog.Builder builder = new AlertDialog.Builder(viewModel.getContext());
        builder.setTitle(resources.getString(R.string.txt_tap_to_view))
                .setItems(R.array.privacy_and_terms, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Indexes follow the order of the privacy_and_terms array: 0 opens the
                        // privacy URL, 1 the terms URL, and any other index does nothing.
                        if (which == 0) {
                            openPrivacy();
                        } else if (which == 1) {
                            openTerms();
                        }
                    }
                })
                .setPositiveButton(resources.getString(R.string.cancel), null);
        AlertDialog errorAlert = builder.create();
        errorAlert.setOnDismissListener(null);
        errorAlert.show();
    }

    public void openPrivacy() {
        openUrl(resources.getString(R.string.txt_privacy_url));
    }

    public void openTerms() {
        openUrl(resources.getString(R.string.txt_terms_of_use_url));
    }

    private void openUrl(String url) {
        try {
            // Uri.parse does not validate the string. If no installed app can view the resulting
            // URL, startActivity throws ActivityNotFoundException, which is caught below.
            Intent termsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            viewModel.getContext().startActivity(termsIntent);
        } catch (ActivityNotFoundException e) {
            showUrlError();
        }
    }
}

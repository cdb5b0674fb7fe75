/*
 * Handles a registration screen's Continue button and its terms link for a
 * SimpleRegistrationViewModel. On Continue, ContinueAction calls getEventName, which starts
 * registration with the handle and the session tracking key before tracking and the delegate run.
 * onTermsClick opens the terms URL from resources in a viewing intent. When no app can handle it,
 * an alert with the url_err text is shown instead.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zentafen.matchlocal.flows.registration.viewmodel.SimpleRegistrationViewModel;
import com.zentafen.matchlocal.membership.AppSession;
import com.matchlatam.femmeapp.R;

public class TermsAction extends ContinueAction {

    private SimpleRegistrationViewModel viewModel;
    private Resources resources;

    public TermsAction(SimpleRegistrationViewModel viewModel) {
        super(viewModel);
        this.viewModel = viewModel;
        resources = this.viewModel.getContext().getResources();
    }

    // Tracking the Continue click also starts the registration
    @Override
    protected String getEventName() {
        // The tracking key is fetched from AppSession on each call, not cached.
        viewModel.register(viewModel.getHandle(), getTrackingKey());
        return "_almostdone_ClickedContinue";
    }

    public void onTermsClick(View view) {
        try {
            Intent termsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.txt_terms_of_use_url)));
            viewModel.getContext().startActivity(termsIntent);
        } catch (ActivityNotFoundException e) {
            showUrlError();
        }
    }

    private String getTrackingKey() {
        return AppSession.getInstance().getTrackingKey(viewModel.getContext());
    }

    private void showUrlError() {
        // Shown when no installed activity can view the terms URL; its OK button only closes the
        // alert.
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
}

/*
 * Text watcher for LoginViewModel's email field: each edit is stored in the model and turns the
 * field green only for non-empty, valid addresses, then the form is revalidated.
 */
package com.zentafen.matchlocal.flows.login.viewmodel;

import android.text.TextUtils;

import com.matchlatam.femmeapp.R;

class EmailWatcher extends LoginViewModel.ValidatingTextWatcher {

    final LoginViewModel viewModel;

    EmailWatcher(LoginViewModel viewModel) {
        // The qualified super call is needed because ValidatingTextWatcher is an inner class that
        // must be tied to a LoginViewModel instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onValueChanged(String value) {

        viewModel.email = value;

        boolean isEmailValid = !TextUtils.isEmpty(viewModel.email) && viewModel.validator.isValidAddress(viewModel.email);
        viewModel.emailColor.set(isEmailValid ? R.color.green : R.color.me_dashboard_red);
    }
}

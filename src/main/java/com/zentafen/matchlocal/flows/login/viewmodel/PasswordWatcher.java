/*
 * Text watcher for LoginViewModel's password field: each edit is stored in the model and turns the
 * field green at four or more characters and red otherwise, then the form is revalidated.
 */
package com.zentafen.matchlocal.flows.login.viewmodel;

import com.matchlatam.femmeapp.R;

class PasswordWatcher extends LoginViewModel.ValidatingTextWatcher {

    final LoginViewModel viewModel;

    PasswordWatcher(LoginViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onValueChanged(String value) {

        viewModel.password = value;

        boolean hasError = viewModel.isLongEnough(viewModel.password, 4);
        viewModel.passwordColor.set(hasError ? R.color.green : R.color.me_dashboard_red);
    }
}

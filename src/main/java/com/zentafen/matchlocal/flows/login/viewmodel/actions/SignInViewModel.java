/*
 * Connects the three birth-date spinners (day, month and year) to a LoginViewModel so that the
 * SpinnerDialogAction base can use them. Each spinner hook switches on the spinner's resource id
 * and hands off to the matching getter or select method on the view model. The class also supplies
 * a fixed event name string to the base.
 */
package com.zentafen.matchlocal.flows.login.viewmodel.actions;

import android.support.v4.app.FragmentManager;

import com.zentafen.matchlocal.flows.login.viewmodel.LoginViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.SpinnerDialogAction;
import com.matchlatam.femmeapp.R;

public class SignInViewModel extends SpinnerDialogAction {

    /**
     * This field is typed as LoginViewModel so the hooks can call its birth-date methods. The same
     * object is also passed to the base constructor.
     */
    private LoginViewModel viewModel;

    public SignInViewModel(LoginViewModel viewModel, FragmentManager supportFragmentManager) {
        super(viewModel, supportFragmentManager);
        this.viewModel = viewModel;
    }

    @Override
    protected String getEventName() {
        return "_DOBandPassword_ClickedContinue";
    }

    @Override
    protected String getSelectedText(int spinnerId) {
        // Stays null for any spinner id other than the three date spinners.
        String selectedText = null;
        switch (spinnerId) {
            case R.id.dateSpinner:
                selectedText = viewModel.getBirthDay();
                break;
            case R.id.monthSpinner:
                selectedText = viewModel.getBirthMonth();
                break;
            case R.id.yearSpinner:
                selectedText = viewModel.getBirthYear();
                break;
        }
        return selectedText;
    }

    @Override
    protected String[] getItems(int spinnerId) {
        // Starts as an empty array so that an unknown spinner id yields no items instead of null.
        String[] items = new String[0];

        switch (spinnerId) {
            case R.id.dateSpinner:
                items = viewModel.getBirthDays();
                break;
            case R.id.monthSpinner:
                items = viewModel.getBirthMonths();
                break;
            case R.id.yearSpinner:
                items = viewModel.getBirthYears();
                break;
        }

        return items;
    }

    @Override
    protected void setSelection(int spinnerId, int position) {

        // The position goes unchanged to the spinner's select method. An unknown id is ignored
        // without error.
        switch (spinnerId) {
            case R.id.dateSpinner:
                viewModel.selectBirthDay(position);
                break;
            case R.id.monthSpinner:
                viewModel.selectBirthMonth(position);
                break;
            case R.id.yearSpinner:
                viewModel.selectBirthYear(position);
                break;
        }
    }
}

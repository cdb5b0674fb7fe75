/*
 * Maps the month, day and year spinners of a date-of-birth screen onto a BirthdayViewModel and
 * reports its own Continue event. SpinnerDialogAction passes the tapped view's id to
 * getSelectedText and getItems to build the choice dialog. After the pick delay, it passes the
 * same id and the chosen index to setSelection.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import android.support.v4.app.FragmentManager;

import com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayViewModel;
import com.matchlatam.femmeapp.R;

public class DobPasswordAction extends SpinnerDialogAction {

    /**
     * This is the same object handed to the superclass as the base model, held with its concrete
     * type for the date getters.
     */
    private BirthdayViewModel viewModel;

    public DobPasswordAction(BirthdayViewModel viewModel, FragmentManager fragmentManager) {
        super(viewModel, fragmentManager);
        this.viewModel = viewModel;
    }

    @Override
    protected String getEventName() {
        return "_DOBandPassword_ClickedContinue";
    }

    @Override
    protected String getSelectedText(int viewId) {
        String selectedText;
        switch (viewId) {
            case R.id.monthSpinner:
                selectedText = viewModel.getMonth();
                break;
            case R.id.dateSpinner:
                selectedText = viewModel.getDay();
                break;
            case R.id.yearSpinner:
                selectedText = viewModel.getYear();
                break;
            default:
                // Null for any id other than the three spinners.
                selectedText = null;
                break;
        }
        return selectedText;
    }

    @Override
    protected String[] getItems(int viewId) {
        String[] items;
        switch (viewId) {
            case R.id.monthSpinner:
                items = viewModel.getMonths();
                break;
            case R.id.dateSpinner:
                items = viewModel.getDays();
                break;
            case R.id.yearSpinner:
                items = viewModel.getYears();
                break;
            default:
                // Unknown ids produce an empty list rather than null.
                items = new String[]{};
                break;
        }
        return items;
    }

    @Override
    protected void setSelection(int viewId, int selectedIndex) {
        // Ids other than the three spinners are ignored, so no selection changes.
        switch (viewId) {
            case R.id.monthSpinner:
                viewModel.selectMonth(selectedIndex);
                break;
            case R.id.dateSpinner:
                viewModel.selectDay(selectedIndex);
                break;
            case R.id.yearSpinner:
                viewModel.selectYear(selectedIndex);
                break;
        }
    }
}

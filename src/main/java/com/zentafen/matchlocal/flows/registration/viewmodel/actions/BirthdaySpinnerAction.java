/*
 * Connects the month, day and year spinners of a birthday screen to a BirthdayGenderViewModel.
 * SpinnerDialogAction calls getItems and getSelectedText with the tapped view's id to fill the
 * choice dialog. After the pick settles, it calls setSelection with that id and the picked index.
 * All three methods switch on the same three ids, so each spinner's list, current text and
 * selector stay matched.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import android.support.v4.app.FragmentManager;

import com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel;
import com.matchlatam.femmeapp.R;

public class BirthdaySpinnerAction extends SpinnerDialogAction {

    /**
     * This is the same object passed to the superclass as base, kept with its concrete type so the
     * birthday getters and selectors can be called.
     */
    private BirthdayGenderViewModel viewModel;

    public BirthdaySpinnerAction(BirthdayGenderViewModel base, FragmentManager fragmentManager) {
        super(base, fragmentManager);
        viewModel = base;
    }



    @Override
    protected String[] getItems(int itemId) {
        String[] items;
        switch (itemId) {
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
                // Any other id gets an empty list, so the dialog opens with nothing to choose.
                items = new String[]{};
                break;
        }
        return items;
    }

    @Override
    protected String getSelectedText(int itemId) {
        String selectedText;
        switch (itemId) {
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
                // Null for any id that is not one of the three spinners.
                selectedText = null;
                break;
        }
        return selectedText;
    }

    @Override
    protected void setSelection(int itemId, int selectedIndex) {
        // Unmatched ids are ignored and nothing is selected. For example, index 3 picked on the
        // year spinner reaches selectYear(3).
        switch (itemId) {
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

    @Override
    protected String getEventName() {
        // onClick2 passes this name to the tracker on Continue, before the delegate runs.
        return "_SeeSinglesNearby_ClickedContinue";
    }
}

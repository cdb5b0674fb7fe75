/*
 * Drives a single gender choice dialog from a GenderSeekingViewModel. getItems and getSelectedText
 * ignore the view id and return the gender options and the current option. setSelection acts only
 * for the gender layout id.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import android.support.v4.app.FragmentManager;

import com.zentafen.matchlocal.flows.registration.viewmodel.GenderSeekingViewModel;
import com.matchlatam.femmeapp.R;

public class GenderSpinnerAction extends SpinnerDialogAction {

    private GenderSeekingViewModel viewModel;

    public GenderSpinnerAction(GenderSeekingViewModel viewModel, FragmentManager fragmentManager) {
        super(viewModel, fragmentManager);
        this.viewModel = viewModel;



    }

    @Override
    protected String getEventName() {
        return "_SeeSinglesNearby_ClickedContinue";
    }

    @Override
    protected void setSelection(int viewId, int selectedIndex) {
        // Only the gender layout id changes the selection; picks arriving under any other id are
        // ignored.
        switch (viewId) {
            case R.id.genderLayout:
                viewModel.selectGenderOption(selectedIndex);
                break;
        }
    }

    @Override
    protected String getSelectedText(int viewId) {
        return viewModel.getSelectedOption();
    }

    @Override
    protected String[] getItems(int viewId) {
        return viewModel.getGenderOptions();
    }
}

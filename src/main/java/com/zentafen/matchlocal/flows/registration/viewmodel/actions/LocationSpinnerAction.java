/*
 * Connects four choice views (gender, country, state and city) to a LocationViewModel through
 * SpinnerDialogAction. For a tapped view, the base class asks getItems for the list and
 * getSelectedText for the current choice. It later calls setSelection with the same id and the
 * picked index. All three switches cover the same four ids, so each view's list, text and selector
 * match.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import android.support.v4.app.FragmentManager;

import com.zentafen.matchlocal.flows.registration.viewmodel.LocationViewModel;
import com.matchlatam.femmeapp.R;

public class LocationSpinnerAction extends SpinnerDialogAction {

    /**
     * This is the same object as the base passed up to the superclass, kept with its concrete
     * type.
     */
    private LocationViewModel viewModel;

    public LocationSpinnerAction(LocationViewModel base, FragmentManager fragmentManager) {
        super(base, fragmentManager);
        viewModel = base;

    }

    @Override
    protected String[] getItems(int itemId) {
        String[] items;
        switch (itemId) {
            case R.id.genderLayout:
                items = viewModel.getGenderOptions();
                break;
            case R.id.countryLayout:
                items = viewModel.getCountryNames();
                break;
            case R.id.stateLayout:
                items = viewModel.getStateNames();
                break;
            case R.id.cityLayout:
                items = viewModel.getCityNames();
                break;
            default:
                // Any other id yields an empty list.
                items = new String[]{};
                break;
        }
        return items;
    }

    @Override
    protected String getSelectedText(int itemId) {
        String selectedText;
        switch (itemId) {
            case R.id.genderLayout:
                selectedText = viewModel.getSelectedGender();
                break;
            case R.id.countryLayout:
                selectedText = viewModel.getSelectedCountryName();
                break;
            case R.id.stateLayout:
                selectedText = viewModel.getSelectedStateName();
                break;
            case R.id.cityLayout:
                selectedText = viewModel.getSelectedCityName();
                break;
            default:
                // Null for ids outside the four views.
                selectedText = null;
                break;
        }
        return selectedText;
    }

    @Override
    protected void setSelection(int itemId, int selectedIndex) {
        // Unmatched ids leave the view model untouched. For example, a pick at index 1 on the
        // country layout becomes selectCountry(1).
        switch (itemId) {
            case R.id.genderLayout:
                viewModel.selectGender(selectedIndex);
                break;
            case R.id.countryLayout:
                viewModel.selectCountry(selectedIndex);
                break;
            case R.id.stateLayout:
                viewModel.selectState(selectedIndex);
                break;
            case R.id.cityLayout:
                viewModel.selectCity(selectedIndex);
                break;
        }
    }

    @Override
    protected String getEventName() {
        // onClick2 tracks this name before the delegate runs.
        return "_SeeSinglesNearby_ClickedContinue";
    }
}

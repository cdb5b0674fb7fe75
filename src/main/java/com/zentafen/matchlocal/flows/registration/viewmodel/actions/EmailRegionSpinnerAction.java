/*
 * Feeds country, state and city choices from an EmailRegionViewModel into the Latam spinner
 * dialog. LatamSpinnerDialogAction calls getItems and getSelectedText with the tapped layout's id
 * when it shows the dialog. After the delay, it calls setSelection with the picked index. All
 * three switch on the same three layout ids. getEventName is public here, which widens the
 * protected base method.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import android.support.v4.app.FragmentManager;

import com.zentafen.matchlocal.flows.registration.viewmodel.EmailRegionViewModel;
import com.matchlatam.femmeapp.R;

public class EmailRegionSpinnerAction extends LatamSpinnerDialogAction {

    /**
     * This is the same object as the superclass base, typed so the region getters and selectors
     * can be reached.
     */
    private EmailRegionViewModel viewModel;

    public EmailRegionSpinnerAction(EmailRegionViewModel base, FragmentManager fragmentManager) {
        super(base, fragmentManager);
        viewModel = base;
    }


    @Override
    protected String[] getItems(int itemId) {
        String[] items;
        switch (itemId) {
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
                // A layout id outside the three gives an empty list here and null selected text
                // below.
                items = new String[]{};
                break;
        }
        return items;
    }

    @Override
    protected String getSelectedText(int itemId) {
        String selectedText;
        switch (itemId) {
            case R.id.countryLayout:
                selectedText = viewModel.getCountryName();
                break;
            case R.id.stateLayout:
                selectedText = viewModel.getStateName();
                break;
            case R.id.cityLayout:
                selectedText = viewModel.getCityName();
                break;
            default:
                selectedText = null;
                break;
        }
        return selectedText;
    }

    @Override
    protected void setSelection(int itemId, int selectedIndex) {
        // This only forwards the index to the matching selector; any other id is ignored.
        switch (itemId) {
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
    public String getEventName() {
        return "_SeeSinglesNearby_ClickedContinue";
    }
}

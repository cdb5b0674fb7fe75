/*
 * Runs the registration step for location. bindViews creates a LocationViewModel, binds it to the
 * layout, wraps it in a LocationSpinnerAction bound as the layout's step model and registers that
 * action with the base form through setViewModel. Viewing the page reports the same tracking
 * action as the gender and email-region steps.
 */
package com.zentafen.matchlocal.flows.registration;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.databinding.PhoneStepBinding;
import com.zentafen.matchlocal.flows.registration.viewmodel.LocationViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.LocationSpinnerAction;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class RegionFragment extends ValidateFormFragment {

    private LocationViewModel viewModel;

    public static RegionFragment newInstance() {
        RegionFragment fragment = new RegionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflateBindingView(inflater, container, R.layout.fragment_signup_region);
    }

    @Override
    protected void trackViewed() {
        TrackingManager.trackAction("_SeeSinglesNearby_Viewed");
    }

    @Override
    protected void bindViews(final View root) {
        final PhoneStepBinding binding = DataBindingUtil.bind(root);

        ButtonStyler.styleButton(binding.nextButton);

        // Created before the action because the action is built around it.
        viewModel = new LocationViewModel(getContext());
        binding.setViewModel(viewModel);

        LocationSpinnerAction action = new LocationSpinnerAction(viewModel, getChildFragmentManager());
        binding.setStepModel(action);

        setViewModel(action);
    }
}

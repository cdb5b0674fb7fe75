/*
 * Runs the registration step for gender and seeking choices. bindViews creates a
 * GenderSeekingViewModel, binds it to the layout, wraps it in a GenderSpinnerAction bound as the
 * layout's actions and registers that action with the base form. showError routes a message into
 * the view model's seeking display.
 */
package com.zentafen.matchlocal.flows.registration;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.databinding.GenderPostalCodeBinding;
import com.zentafen.matchlocal.flows.registration.viewmodel.GenderSeekingViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.GenderSpinnerAction;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class GenderFragment extends ValidateFormFragment {

    private GenderSeekingViewModel viewModel;

    public GenderFragment() {
        // Required empty public constructor
    }

    public static GenderFragment newInstance() {
        GenderFragment fragment = new GenderFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflateBindingView(inflater, container, R.layout.fragment_signup_gender);
    }

    @Override
    protected void trackViewed() {
        // Reports the same action name as the region and email-region steps.
        TrackingManager.trackAction("_SeeSinglesNearby_Viewed");
    }

    @Override
    protected void bindViews(final View root) {
        final GenderPostalCodeBinding binding = DataBindingUtil.bind(root);

        ButtonStyler.styleButton(binding.submitButton);
        // The view model must exist before the action, which wraps it.
        viewModel = new GenderSeekingViewModel(getContext());
        binding.setViewModel(viewModel);

        GenderSpinnerAction action = new GenderSpinnerAction(viewModel, getChildFragmentManager());
        binding.setActions(action);

        setViewModel(action);
    }


    protected void showError(final String message) {
        // Errors are shown through the seeking display text, not a separate error view.
        viewModel.setSeekingDisplay(message);
    }

}

/*
 * Signup page that inflates the username layout and binds it to a SimpleRegistrationViewModel
 * wrapped in a TermsAction. ValidateFormFragment turns that action into the continue handler,
 * which runs the model's continue step and advances the pager.
 */
package com.zentafen.matchlocal.flows.registration;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.databinding.EmailStepBinding;
import com.zentafen.matchlocal.flows.registration.viewmodel.SimpleRegistrationViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.TermsAction;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class UsernameFragment extends ValidateFormFragment {
    private SimpleRegistrationViewModel viewModel;

    public static UsernameFragment newInstance() {
        return new UsernameFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBindingView(inflater, container, R.layout.fragment_signup_username);
    }

    /**
     * viewModel is created in bindViews during onCreateView, so this must only be called once the
     * page's view exists; otherwise it fails on null.
     */
    protected void showError(String errorMessage) {
        viewModel.setPassword(errorMessage);
    }

    @Override
    protected void trackViewed() {
        // Sent on each call that reports this page as visible.
        TrackingManager.trackAction("_almostdone_Viewed");
    }

    @Override
    protected void bindViews(View view) {
        EmailStepBinding binding = DataBindingUtil.bind(view);
        ButtonStyler.styleButton(binding.submitButton);

        viewModel = new SimpleRegistrationViewModel(getContext());
        // Snackbar messages from the model are shown on the page's root coordinator.
        viewModel.setSnackbarParent(binding.rootCoordinator);
        TermsAction viewModelObject = new TermsAction(viewModel);
        setViewModel(viewModelObject);

        binding.setViewModel(viewModel);
        binding.setEmailModel(viewModelObject);
    }
}

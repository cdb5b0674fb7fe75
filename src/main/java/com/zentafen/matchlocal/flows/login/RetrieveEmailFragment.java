/*
 * Screen for a retrieve-email form: it inflates its layout and records a tracking action. In
 * bindViews it styles the next button, creates a LoginViewModel and a SignInViewModel that wraps
 * it, and puts both into the layout's data binding. When the view model reports success, the
 * listener finishes the hosting activity and closes the screen.
 */
package com.zentafen.matchlocal.flows.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.appbase.MatchViewBindingFragment;
import com.zentafen.matchlocal.databinding.RegistrationFormBinding;
import com.zentafen.matchlocal.flows.login.viewmodel.LoginViewModel;
import com.zentafen.matchlocal.flows.login.viewmodel.actions.SignInViewModel;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class RetrieveEmailFragment extends MatchViewBindingFragment {

    public static RetrieveEmailFragment newInstance() {
        return new RetrieveEmailFragment();
    }

    private LoginViewModel viewModel;

    /**
     * Closing the host activity is the whole success path for this screen.
     */
    private LoginViewModel.OnSuccessListener listener = new LoginViewModel.OnSuccessListener() {
        @Override
        public void onSuccess() {
            getActivity().finish();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflateBindingView(inflater, container, R.layout.fragment_retrieve_email);
        TrackingManager.trackAction("_FORGOTEMAIL_VIEWED");
        return v;
    }

    @Override
    protected void bindViews(View rootView) {
        RegistrationFormBinding binding = DataBindingUtil.bind(rootView);

        ButtonStyler.styleButton(binding.nextButton);
        viewModel = new LoginViewModel(getContext());
        viewModel.setListener(listener);
        SignInViewModel loginViewModel = new SignInViewModel(viewModel, getChildFragmentManager());
        // Hands the view model to the base fragment's view lifecycle hook, so it follows this
        // fragment's view.
        setViewLifecycleListener(viewModel);
        binding.setLoginViewModel(viewModel);
        binding.setSignInViewModel(loginViewModel);

    }
}

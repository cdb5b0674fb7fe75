/*
 * Runs the email sign-up step and offers Facebook login as an alternative. bindViews builds an
 * EmailViewModel and an EmailSignUpAction, registers the action with the base form and binds both
 * to the layout. When the page is viewed and AbTestManager's local override is active, it asks the
 * hosting RegistrationActivity for saved credentials. That result comes back through
 * onSmartLockEvent on the main thread, where a selected credential's id fills the email. Facebook
 * login results return through onActivityResult to the view model's login helper.
 */
package com.zentafen.matchlocal.flows.registration;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appdynamics.eumagent.runtime.j;
import com.google.android.gms.auth.api.credentials.Credential;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.databinding.EmailRegistrationBinding;
import com.zentafen.matchlocal.flows.registration.viewmodel.EmailViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.EmailSignUpAction;
import com.zentafen.matchlocal.flows.smartlock.SmartLockCredentialState;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmailFragment extends ValidateFormFragment {

    public interface EmailCredentialsCallback {
        void onCredentials(final String emailText, final String firstName, final String lastName);
    }

    private EmailViewModel viewModel;

    public EmailFragment() {
        // Required empty public constructor
    }

    public static EmailFragment newInstance() {
        EmailFragment fragment = new EmailFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflateBindingView(inflater, container, R.layout.fragment_signup_email);
    }

    @Override
    protected void bindViews(final View root) {
        final EmailRegistrationBinding binding = DataBindingUtil.bind(root);

        ButtonStyler.styleButton(binding.continueButton);
        ButtonStyler.styleButton(binding.facebookButton);

        viewModel = new EmailViewModel(getContext());
        EmailSignUpAction action = new EmailSignUpAction(viewModel);


        //login com Facebook
        j.a(binding.facebookButton, new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                TrackingManager.trackView("_EmailSignUp_ClickedFacebook");
                // The fragment itself is handed to the helper; onActivityResult below forwards
                // results to the same helper so the login can complete.
                viewModel.getFacebookLoginHelper().logInWithFragment(EmailFragment.this);
            }
        });


        setViewModel(action);
        binding.setEmailViewModel(viewModel);
        binding.setActionsViewModel(action);
    }


    protected void showError(final String message) {
        TrackingManager.trackEvent("_Email_Error_Page");
        // The error message is written into the view model's email text rather than shown in a
        // separate view.
        viewModel.setEmailText(message);
    }

    @Override
    protected void trackViewed() {
        TrackingManager.trackAction("_EmailSignUp_Viewed");

        requestSavedEmail();
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Every request code is forwarded without filtering, and super is not called, so all
        // activity results reach only the login helper.
        viewModel.getFacebookLoginHelper().onActivityResult(requestCode, resultCode, data);
    }

    private void requestSavedEmail() {
        // Without the local override no saved-email request is made, and onSmartLockEvent receives
        // nothing from this page.
        if (AbTestManager.isLocalOverrideActive()) {
            final RegistrationActivity activity = (RegistrationActivity) getActivity();

            // A detached fragment returns null here, so the request is skipped.
            if (activity != null) {
                activity.getDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmartLockEvent(final SmartLockCredentialState smartLockState) {
        // Action 1 copies the chosen credential's id into the email, tagged as coming from Smart
        // Lock; action 2 only records the cancel; any other action is ignored.
        switch (smartLockState.getAction()) {
            case 1:
                TrackingManager.trackView("_SmartLock_Email_Selected");
                Credential credential = smartLockState.getCredential();
                viewModel.setEmail(credential.getId(), EmailViewModel.EmailFrom.EMAIL_SMART_LOCK);
                break;
            case 2:

                TrackingManager.trackView("_SmartLock_Email_Cancel");

                break;
            default:
                break;
        }
    }

}

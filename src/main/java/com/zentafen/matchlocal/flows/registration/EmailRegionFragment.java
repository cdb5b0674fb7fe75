/*
 * Runs a registration step that collects an email together with a region choice. bindViews builds
 * an EmailRegionViewModel and an EmailRegionSpinnerAction, registers the action with the base form
 * and binds both to the layout. When the email field loses focus, the current email is posted as
 * an EmailExistsRequestEvent on the default EventBus, so the check starts when the user leaves the
 * field rather than on submit. showError records a tracking event and writes the message into the
 * email text.
 */
package com.zentafen.matchlocal.flows.registration;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.databinding.EmailRegionBinding;
import com.zentafen.matchlocal.events.EmailExistsRequestEvent;
import com.zentafen.matchlocal.flows.registration.viewmodel.EmailRegionViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.EmailRegionSpinnerAction;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

public class EmailRegionFragment extends ValidateFormFragment {

    private EmailRegionViewModel viewModel;

    public static EmailRegionFragment newInstance() {
        EmailRegionFragment fragment = new EmailRegionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflateBindingView(inflater, container, R.layout.fragment_signup_email_region);
    }

    @Override
    protected void bindViews(final View root) {
        final EmailRegionBinding binding = DataBindingUtil.bind(root);

        ButtonStyler.styleButton(binding.submitButton);

        viewModel = new EmailRegionViewModel(getContext());
        final EmailRegionSpinnerAction action = new EmailRegionSpinnerAction(viewModel, getChildFragmentManager());

        // The event is posted only when focus is lost; it is sent again on every loss, even if the
        // email has not changed.
        j.a(binding.emailField, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    final String email = viewModel.getEmail();
                    EventBus.getDefault().post(new EmailExistsRequestEvent(email));
                }
            }
        });

        setViewModel(action);

        binding.setViewModel(viewModel);
        binding.setActions(action);
    }

    protected void showError(final String message) {
        TrackingManager.trackEvent("_Email_Error_Page");
        viewModel.setEmailText(message);
    }

    @Override
    protected void trackViewed() {
        // Uses the same tracking name as the gender and region steps, so this event alone does not
        // tell these pages apart.
        TrackingManager.trackAction("_SeeSinglesNearby_Viewed");
    }
}

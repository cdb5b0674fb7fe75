/*
 * Last regional signup page, holding the username and password inputs bound to a
 * RegistrationViewModel through a PrivacyTermsAction. It keeps the input in view by scrolling to
 * the hint label when the input gains focus, is tapped, or a layout pass finds the keyboard open.
 * It also handles Smart Lock credential results from the event bus and advances the pager for the
 * handled codes.
 */
package com.zentafen.matchlocal.flows.registration;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.databinding.BaseStepBinding;
import com.zentafen.matchlocal.flows.registration.viewmodel.RegistrationViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.PrivacyTermsAction;
import com.zentafen.matchlocal.flows.smartlock.SmartLockCredentialState;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsernamePasswordFragment extends ValidateFormFragment {
    private RegistrationViewModel viewModel;
    /**
     * These three are set in bindViews and read by the listeners below; they are null until the
     * view is created.
     */
    ScrollView scrollView;
    TextView errorView;
    Button button;

    public static UsernamePasswordFragment newInstance() {
        return new UsernamePasswordFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBindingView(inflater, container, R.layout.fragment_signup_username_password);
    }

    protected void showError(String errorMessage) {
        viewModel.setPassword(errorMessage);
    }

    @Override
    protected void trackViewed() {
        TrackingManager.trackAction("_almostdone_Viewed");
        TrackingManager.trackAction("_DOBandPassword_Viewed");
    }

    @Override
    protected void bindViews(final View view) {
        BaseStepBinding binding = DataBindingUtil.bind(view);
        ButtonStyler.styleButton(binding.submitButton);

        viewModel = new RegistrationViewModel(getContext());

        viewModel.setSnackbarParent(binding.rootCoordinator);
        PrivacyTermsAction viewModelObject = new PrivacyTermsAction(viewModel);
        scrollView = binding.scrollContainer;
        button = binding.submitButton;
        errorView = binding.hintLabel;
        j.a(binding.inputField, new View.OnFocusChangeListener() {
            // When the input gains focus, the scroll container moves to the vertical offset of the
            // hint label's bottom edge; losing focus does nothing.
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.scrollTo(0, errorView.getBottom());
                }
            }
        });
        j.a(binding.inputField, new View.OnClickListener() {
            // Taps scroll the same way, which also covers taps on an already focused field, where
            // no focus change fires.
            @Override
            public void onClick(View v) {
                scrollView.scrollTo(0, errorView.getBottom());
            }
        });
        // Runs on each global layout pass of the page's view tree, including the pass caused by
        // the keyboard opening. For example, a root height of 1920 and a visible bottom of 1100
        // give 820, above the 288 threshold, so it scrolls; a bottom of 1800 gives 120, and
        // nothing happens.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                Log.d("TAG:", "keypadHeight = " + keypadHeight);

                // 0.15 ratio is perhaps enough to determine keypad height.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    scrollView.scrollTo(0, errorView.getBottom());
                }
            }
        });

        setViewModel(viewModelObject);
        binding.setViewModel(viewModel);
        binding.setEmailModel(viewModelObject);
    }

    protected void showPasswordError(String errorMessage) {
        viewModel.setButtonText(errorMessage);
    }

    /**
     * Advances only when hosted by RegistrationActivity, which on regional sites validates the
     * location selections first.
     */
    protected void goToNextStep() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RegistrationActivity) {
            ((RegistrationActivity) activity).onAppBackground();
        }
    }

    /**
     * Delivered on the main thread, where the pager can be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmartLockEvent(SmartLockCredentialState credentialState) {
        // Codes 3, 4 and 5 each advance the pager; 3 and 4 also record saved or declined tracking,
        // and any other code is ignored so the page stays.
        switch (credentialState.getErrorCode()) {
            case 3:
                goToNextStep();
                TrackingManager.trackEvent("_SmartLock_Password_Saved");
                break;
            case 4:
                goToNextStep();
                TrackingManager.trackEvent("_SmartLock_Password_Declined");
                break;
            case 5:
                goToNextStep();
                break;

            default:
                break;
        }
    }
}

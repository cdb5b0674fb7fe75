/*
 * Runs the date-of-birth and password registration step. bindViews builds a BirthdayViewModel and
 * a DobPasswordAction around it, registers the action with the base form and binds both to the
 * layout. goToNextPage puts a default birthday behind a yes/no dialog unless the user already
 * confirmed or came through Facebook. When AbTestManager's local override is active, it asks the
 * activity to save a Smart Lock credential instead of advancing directly. The result arrives later
 * as an EventBus event on the main thread, and onSmartLockEvent then calls finishStep.
 */
package com.zentafen.matchlocal.flows.registration;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.credentials.Credential;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.databinding.PasswordBirthdayBinding;
import com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.DobPasswordAction;
import com.zentafen.matchlocal.flows.smartlock.SmartLockCredentialState;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BirthdayFragment extends ValidateFormFragment {

    private BirthdayViewModel viewModel;
    /**
     * Latches the user's confirmation of a default birthday; trackViewed clears it on each visit
     * and the dialog's buttons set or clear it.
     */
    private boolean retryRequested;

    public BirthdayFragment() {
        this.retryRequested = false;
    }

    public static BirthdayFragment newInstance() {
        return new BirthdayFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflateBindingView(inflater, container, R.layout.fragment_signup_birthday);
    }

    @Override
    protected void bindViews(final View root) {
        final PasswordBirthdayBinding binding = DataBindingUtil.bind(root);
        ButtonStyler.styleButton(binding.nextButton);
        viewModel = new BirthdayViewModel(getContext());

        DobPasswordAction dobPasswordAction = new DobPasswordAction(viewModel, getChildFragmentManager());

        setViewModel(dobPasswordAction);
        binding.setPasswordViewModel(viewModel);
        binding.setBirthdayViewModel(dobPasswordAction);
    }

    protected void showError(final String message) {
        viewModel.setHelperText(message);
    }

    public void showAgeError(final String message) {
        viewModel.showMinimumAgeError();
    }

    @Override
    protected void trackViewed() {
        retryRequested = false;
        viewModel.loadFacebookUser();
        TrackingManager.trackAction("_DOBandPassword_Viewed");
    }

    @Override
    protected void goToNextPage() {
        // The checks run in order: birthday confirmation first, then the override. Example: a
        // Facebook user with a default birthday while the override is active gets retryRequested
        // true, skips the dialog and reaches requestSmartLockSave rather than super.goToNextPage.
        retryRequested = retryRequested || viewModel.isFacebookUser();
        if (viewModel.isDefaultBirthday() && !retryRequested) {
            showBirthdayError();
        } else if (AbTestManager.isLocalOverrideActive()) {
            requestSmartLockSave();
        } else {
            super.goToNextPage();
        }
    }

    protected void finishStep() {
        final FragmentActivity activity = getActivity();

        // The instanceof check makes this a no-op when getActivity returns null or the host is a
        // different activity.
        if (activity instanceof RegistrationActivity) {
            ((RegistrationActivity) activity).onAppBackground();
        }
    }

    protected void requestSmartLockSave() {
        if (AbTestManager.isLocalOverrideActive()) {
            final RegistrationActivity activity = (RegistrationActivity) getActivity();
            // A detached fragment has no activity, so the save request is skipped.
            if (activity != null) {
                activity.saveCredential(
                        new Credential.Builder(getSavedEmail())
                                .setPassword(viewModel.getEmail())
                                .build()
                );
            }
        }
    }

    private String getSavedEmail() {
        // Each getDefaultInstance is paired with close so the Realm reference is released; the
        // email string is read before closing.
        Realm realm = Realm.getDefaultInstance();
        String email = OnboardingProfileStore.getOrCreateOnboardingProfile(realm).getEmail();
        realm.close();
        return email;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmartLockEvent(final SmartLockCredentialState smartLockState) {
        // Codes 3, 4 and 5 each finish the step, and 3 and 4 also record a tracking event; any
        // other code leaves the user on this page.
        switch (smartLockState.getErrorCode()) {
            case 3:
                finishStep();
                TrackingManager.trackEvent("_SmartLock_Password_Saved");
                break;
            case 4:
                finishStep();
                TrackingManager.trackEvent("_SmartLock_Password_Declined");
                break;
            case 5:
                finishStep();
                break;
            default:
                break;
        }
    }



    private void showBirthdayError() {
        DialogUtils.showDialogWithButtons(
                getContext(),
                getString(R.string.REGISTRATION_ERROR_DEFAULT_BIRTHDAY),
                null,
                R.string.roa_yes,
                R.string.roa_no,
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Yes" sets the flag and calls goToNextPage again, which then skips the
                        // birthday check; "No" clears the flag and the user stays on this page.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                retryRequested = true;
                                goToNextPage();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                retryRequested = false;
                                break;
                        }
                    }
                }
        );
    }
}

/*
 * Holds the email field shared by region-style registration pages: setupView prefills it from the
 * onboarding profile, validateEmail checks it and posts a capture event, and saveProfile writes it
 * back inside a Realm transaction.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.events.EmailCaptureRequestEvent;
import com.zentafen.matchlocal.util.EmailValidator;
import com.zentafen.matchlocal.util.KeyboardUtil;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

public class RegionFragmentBase extends RegistrationBaseFragment {
    @BindView(R.id.onboarding_email)
    EditText mEmailET;

    protected View rootView;
    /**
     * Created in setupView and dereferenced in validateEmail, so setupView must run before any
     * validation.
     */
    protected EmailValidator emailValidator;

    @Override
    public void saveProfile() {
        super.saveProfile();

        if(rootView != null) {
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            String email = mEmailET.getText().toString();

            getRealm().beginTransaction();
            onboardingProfile.setEmail(email);
            getRealm().commitTransaction();
        }
    }

    protected boolean validateEmail() {
        KeyboardUtil.hideKeyboard(getMatchActivity());

        String email = mEmailET.getText().toString();
        if (!emailValidator.isValid(email)) {
            showEmailError(getString(R.string.onboarding_error_email));
            return false;
        }

        // Only an email that passed validation reaches captureEmail, which additionally skips an
        // empty string.
        captureEmail(email);

        return true;
    }

    protected void  showEmailError(String error) {
        if(mEmailET != null) {
            mEmailET.setError(error);
            mEmailET.requestFocus();
            // The cursor goes to the end of the current text so the user can correct it right
            // away.
            mEmailET.setSelection(mEmailET.getText().length());
        }
    }

    protected void setupView() {
        emailValidator = new EmailValidator();
        if (mEmailET != null) {
            mEmailET.requestFocus();
            // A user returning to this page sees the email stored by an earlier saveProfile.
            mEmailET.setText(OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm()).getEmail());
            mEmailET.setSelection(mEmailET.getText().length());
        }
    }

    protected void captureEmail(final String email) {
        if(!TextUtils.isEmpty(email)) {
            EventBus.getDefault().post(new EmailCaptureRequestEvent(email));
        }
    }
}

/*
 * A registration step that collects a postal code on top of the base region step's email handling.
 * It prefills the code from the shared onboarding profile and saves it back on submit.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.matchlatam.femmeapp.R;

public class PostalCodeFragment extends RegionFragmentBase {

    @BindView(R.id.onboarding_postal_code)
    EditText mPostalCodeET;

    public static PostalCodeFragment newInstance() {
        PostalCodeFragment fragment = new PostalCodeFragment();
        return fragment;
    }

    /**
     * rootView is set before setupView runs, and saveProfile uses it to tell whether the view
     * exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_register_postalcode);
        setupView();
        return rootView;
    }

    /**
     * validateEmail runs first; only a valid email leads to the postal code check, and only a
     * valid code reaches submit.
     */
    @OnClick
    public void onContinueClicked() {
        String postalCode = mPostalCodeET.getText().toString();

        if (validateEmail()) {
            if (!emailValidator.isValidPostalCode(postalCode)) {
                showPostalCodeError(getString(R.string.onboarding_error_zip));
            } else {
                submit();
            }
        }
    }

    @Override
    public void saveProfile() {
        // Base profile data is saved first; the postal code is written in its own Realm
        // transaction, and only once the view has been created.
        super.saveProfile();

        if (rootView != null) {
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            String postalCode = mPostalCodeET.getText().toString();
            getRealm().beginTransaction();
            profile.setPostalCode(postalCode);
            getRealm().commitTransaction();
        }
    }

    /**
     * Shows the error inline, focuses the field and puts the cursor after the last character.
     */
    protected void showPostalCodeError(String error) {
        mPostalCodeET.setError(error);
        mPostalCodeET.requestFocus();
        mPostalCodeET.setSelection(mPostalCodeET.getText().length());
    }

    @Override
    protected void setupView() {
        super.setupView();

        // Prefills the field with whatever postal code the shared profile already holds.
        mPostalCodeET.setText(OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm()).getPostalCode());
    }

}

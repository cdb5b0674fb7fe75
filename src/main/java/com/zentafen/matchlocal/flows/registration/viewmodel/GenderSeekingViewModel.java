/*
 * Holds the signup choice of gender and sought gender, plus the postal code, and writes them to
 * the stored onboarding profile. Picking an option index records its label for display and maps
 * that index to fixed gender and seeking strings. The postal code arrives as changed text and is
 * checked by validate, which also recolors the field. save copies all three values into the
 * profile in a single Realm transaction.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableInt;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

public class GenderSeekingViewModel extends BaseViewModel {

    private String gender;
    private String seeking;
    private String postalCode;
    /**
     * Color resource id for the postal code field. It starts as primary and becomes green or red
     * after validate.
     */
    private ObservableInt textColor;
    private String seekingDisplay;
    private String selectedOption;
    private String[] genderOptions;

    public GenderSeekingViewModel(Context context) {
        super(context);
        textColor = new ObservableInt(R.color.primary);
        // Labels come from a string array, and index 0 is selected at once, so gender and seeking
        // are set before the constructor returns.
        genderOptions = context.getResources().getStringArray(R.array.signup_gender_seeking);
        selectGenderOption(0);
    }

    public String getGender() {
        return gender;
    }

    public String getSeeking() {
        return seeking;
    }

    public String getPostalCode() {
        return postalCode;
    }

    @Bindable
    public String getSeekingDisplay() {
        return seekingDisplay;
    }

    public void setSeekingDisplay(String seekingDisplay) {
        this.seekingDisplay = seekingDisplay;
        notifyPropertyChanged(9);
    }

    @Override
    protected void onTextChanged(String postalCode) {
        setPostalCodeValue(postalCode);
    }

    @Override
    protected void onTextCommitted(String errorMessage) {
        //NO-OP
    }

    /**
     * A postal code that passes FieldValidator turns the field green; a failing or missing one
     * turns it me_dashboard_red.
     */
    @Override
    protected boolean validate() {
        boolean isValid = FieldValidator.isValidPostalCode(getPostalCode());
        textColor.set(isValid ? R.color.green : R.color.me_dashboard_red);
        return isValid;
    }

    @Override
    public void save() {
        // Fetches or creates the profile in the default Realm, writes the three fields inside one
        // transaction, and closes the instance afterwards.
        Realm realm = Realm.getDefaultInstance();
        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        realm.beginTransaction();
        onboardingProfile.setGender(getGender());
        onboardingProfile.setSeeking(getSeeking());
        onboardingProfile.setPostalCode(getPostalCode());
        realm.commitTransaction();
        realm.close();
    }

    private void setGender(String gender) {
        this.gender = gender;
    }

    private void setSeeking(String seeking) {
        this.seeking = seeking;
    }

    private void setPostalCodeValue(String postalCode) {
        this.postalCode = postalCode;
    }

    public void selectGenderOption(int position) {
        // There is no bounds check here, so a position outside genderOptions throws
        // ArrayIndexOutOfBoundsException before any mapping runs.
        selectedOption = genderOptions[position];
        notifyPropertyChanged(11);
        applyGenderMapping(position);
    }

    /**
     * Maps the option index to fixed strings: 0 gives Male seeking Female, 1 Female seeking Male,
     * 2 Male seeking Male, and 3 Female seeking Female. Any other index, such as 5, falls back to
     * the index 0 pair.
     */
    private void applyGenderMapping(int position) {
        String gender;
        String seeking;
        switch (position) {
            case 0:
                gender = "Male";
                seeking = "Female";
                break;
            case 1:
                gender = "Female";
                seeking = "Male";
                break;
            case 2:
                gender = "Male";
                seeking = "Male";
                break;
            case 3:
                gender = "Female";
                seeking = "Female";
                break;
            default:
                gender = "Male";
                seeking = "Female";
        }
        setGender(gender);
        setSeeking(seeking);
    }

    @Bindable
    public String getSelectedOption() {
        return selectedOption;
    }

    public String[] getGenderOptions() {
        return genderOptions;
    }

    public ObservableInt getTextColor() {
        return textColor;
    }
}

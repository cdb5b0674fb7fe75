package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.matchlocal.flows.registration.EmailFragment;
import com.zentafen.matchlocal.flows.registration.FacebookLoginHelper;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

/**
 * Email step that accepts a typed address, one from SmartLock or one from Facebook, and remembers
 * which source supplied it.
 */
public class EmailViewModel extends BaseViewModel {

    public enum EmailFrom {
        EMAIL_FACEBOOK,
        EMAIL_SMART_LOCK,
        EMAIL_HAND_WRITTEN
    }

    private EmailFrom emailFrom = EmailFrom.EMAIL_HAND_WRITTEN;

    private String emailText;
    private String email;

    /**
     * Constructor for this class, taking a Context object to call super.
     *
     * @param context A valid Context object.
     */
    public EmailViewModel(Context context) {
        super(context);
    }

    /**
     * Facebook credentials set the email with the Facebook source and save the birthday. Saving
     * the birthday also hides the loading spinner.
     */
    private final FacebookLoginHelper facebookLoginHelper = new FacebookLoginHelper(new EmailFragment.EmailCredentialsCallback() {
        @Override
        public void onCredentials(String email, String birthDate, String gender) {
            EmailViewModel.this.setEmail(email, EmailFrom.EMAIL_FACEBOOK);

            EmailViewModel.this.saveFacebookBirthday(birthDate);
        }
    });


    // A spinner while loading Facebook profile data
    private ObservableInt spinnerVisibility = new ObservableInt(View.VISIBLE);

    /**
     * Gets the defined visibility for the spinner.
     * @return ObservableInt containing the defined visibility for the spinner
     */
    public ObservableInt getSpinnerVisibility() {
        return spinnerVisibility;
    }

    public void setSpinnerVisibility(int visibility) {
        spinnerVisibility.set(visibility);
    }

    // Property getter
    @Bindable
    public String getEmail() {
        return(email);
    }

    // Property getter
    @Bindable
    public String getEmailText() { return(emailText); }

    public void setEmailText(String e) {
        emailText = e;

        notifyPropertyChanged(5);

        setValid(false);
    }

    /**
     * Overriden method called on simple text change.
     *
     * @param newValue The new string value to commit.
     */
    @Override
    protected void onTextChanged(String newValue) {
        // Same rule as the region step. A typed email is always taken. A SmartLock or Facebook
        // email is replaced only by a different non-empty value, and only the SmartLock edit is
        // tracked.
        if ((EmailFrom.EMAIL_HAND_WRITTEN == emailFrom) ||
            ((!TextUtils.isEmpty(newValue) && !TextUtils.isEmpty(email) && !email.equals(newValue)))) {

            switch (emailFrom) { // If the initial value was provided by the System (e.g., SmartLock), performs actions accordingly (e.g., analytics tracking)
                case EMAIL_SMART_LOCK: // Email from SmartLock
                    TrackingManager.trackEvent("_SmartLock_Email_Edit");
                    break;
                default:
                    break;
            }

            emailFrom = EmailFrom.EMAIL_HAND_WRITTEN;

            // Persist the new value
            email = newValue;
        }
    }

    @Override
    protected void onTextCommitted(String newValue) { }

    /**
     * Sets the stored email and its source without changing emailText, so the typed text and the
     * stored value can differ.
     */
    public void setEmail(String email, EmailFrom emailFrom) {
        this.emailFrom = emailFrom;
        this.email = email;

        notifyPropertyChanged(4);
    }

    /**
     * Validates the email field.
     *
     * @return Whether the email is valid.
     */
    @Override
    protected boolean validate() {
        boolean isValid = fieldValidator.isValidEmail(getEmail());

        // Update label colors
        emailColor.set(isValid ? R.color.green : R.color.me_dashboard_red);

        return(isValid);
    }

    public FacebookLoginHelper getFacebookLoginHelper() {
        return facebookLoginHelper;
    }

    /**
     * The birthday string is stored exactly as given. The Facebook flag set here is what
     * BirthdayViewModel.loadFacebookUser reads later.
     */
    public void saveFacebookBirthday(final String birthday) {
        setSpinnerVisibility(View.INVISIBLE);

        final Realm realm = Realm.getDefaultInstance();
        final OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        realm.beginTransaction();
        profile.setBirthday(birthday);
        profile.setFacebookUser(true);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void save() {
        // Only the SmartLock source is reported. Facebook and typed emails are saved without
        // tracking.
        if (EmailFrom.EMAIL_SMART_LOCK == emailFrom) {
            TrackingManager.trackEvent("_SmartLock_Email_Used");
        }

        final Realm realm = Realm.getDefaultInstance();
        final OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        realm.beginTransaction();
        profile.setEmail(getEmail());
        realm.commitTransaction();
        realm.close();
    }

    private ObservableInt emailColor = new ObservableInt(R.color.primary);

    public ObservableInt getEmailColor() {
        return(emailColor);
    }

    public EmailFrom getEmailFrom() {
        return emailFrom;
    }
}

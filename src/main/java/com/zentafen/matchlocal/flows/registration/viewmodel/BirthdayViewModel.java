/*
 * Backs a registration step that collects a birthday from pickers together with an email address
 * from text input. When loadFacebookUser finds the profile's facebookUser flag set, the birthday
 * fields are hidden and validate and save skip the birthday. validate also recolors the email
 * label. save stores the birthday as "monthNumber/day/year" in the onboarding profile and then
 * always hands the email to AppSession tracking. The facebookUser flag stays false until
 * loadFacebookUser runs, so that call has to come before validate or save for the flag to apply.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.util.Calendar;

/**
 * Picker arrays and their default picks are set in the constructor through initialize, before any
 * select method can be used.
 */
public class BirthdayViewModel extends BaseViewModel {
    /**
     * Constructor for this class, taking a Context object to call super, and initializing data
     *
     * @param context A valid Context object.
     */
    public BirthdayViewModel(Context context) {
        super(context);

        initialize();
    }

    @Override
    protected void onTextChanged(String newValue) {
        // Every text change replaces the email field directly; validate and save read it from
        // there.
        email = newValue;
    }

    @Override
    protected void onTextCommitted(String newValue) {

    }

    /*===============
     * Visibility
     ==============*/
    private boolean facebookUser;

    // Birthday fields are hidden for Facebook users
    private ObservableInt fieldsVisibility = new ObservableInt(View.VISIBLE);

    /**
     * Stores the helper text and raises a change for binding property id 8 so the bound view
     * refreshes.
     */
    public void setHelperText(String helperText) {
        this.helperText = helperText;

        notifyPropertyChanged(8);
    }

    public ObservableInt getFieldsVisibility() {
        return fieldsVisibility;
    }

    /*===============
     * Data Binding
     ==============*/
    private int monthNumber;
    private String email;
    private String day;
    private String month;
    private String year;
    private String helperText;

    /**
     * monthNumber is the one-based index, for example index 0 gives 1 and index 11 gives 12; save
     * writes this number, not the month label.
     */
    public void selectMonth(int month) {
        this.month = months[month];
        this.monthNumber = month + 1;

        notifyPropertyChanged(6);
    }

    public void selectYear(int year) {
        this.year = years[year];

        notifyPropertyChanged(17);
    }

    public void selectDay(int day) {
        this.day = days[day];

        notifyPropertyChanged(3);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getYear() {
        return year;
    }

    @Bindable
    public String getMonth() {
        return month;
    }

    @Bindable
    public String getDay() {
        return day;
    }

    @Bindable
    public String getHelperText() {
        return helperText;
    }

    /**
     * Method used for enabling next button on each birthday change
     * @return boolean which decides when the next button should be enabled
     */
    @Override
    protected boolean validate() {
        // When facebookUser is true, the birthday checks pass without looking at the pickers.
        // Otherwise day, month and year must all be non-empty. The email must be non-empty in
        // every case: facebookUser true with email "" gives false, and with email "a" gives true.
        boolean isMonthValid = facebookUser ||  !TextUtils.isEmpty(day);
        boolean isDayValid = facebookUser || (!TextUtils.isEmpty(month) && isMonthValid);
        boolean isYearValid = facebookUser || (!TextUtils.isEmpty(year) && isDayValid);
        boolean isEmailValid = (!TextUtils.isEmpty(email) && isYearValid);

        // The label turns green as soon as the email is non-empty; no format check is made here.
        emailColor.set(!TextUtils.isEmpty(email) ? R.color.green : R.color.me_dashboard_red);

        return isEmailValid;
    }

    @Override
    public void save() {
        if (!facebookUser) {
            StringBuilder date = new StringBuilder();

            // For example, month index 2, day "15" and year "1991" are saved as "3/15/1991".
            date.append(monthNumber).append("/").append(day).append("/").append(year);

            final Realm realm = Realm.getDefaultInstance();
            final OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

            realm.beginTransaction();
            profile.setBirthday(date.toString());
            realm.commitTransaction();
            realm.close();
        }

        // Runs whether or not the birthday was saved.
        trackEmail();
    }

    /**
     * Reads the flag from the stored profile, closes the Realm, then hides or shows the birthday
     * fields to match.
     */
    public void loadFacebookUser() {
        final Realm realm = Realm.getDefaultInstance();
        final OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        facebookUser = profile.isFacebookUser();
        realm.close();

        updateFieldsVisibility(facebookUser);
    }

    public void showMinimumAgeError() {
        final AlertDialog.Builder errorDialogBuilder =
                new AlertDialog.Builder((getContext()));

        String title = "";

        if (!TextUtils.isEmpty(title)) {
            errorDialogBuilder.setTitle(title);
        }

        // The message comes from a string resource; the OK button has a null listener, so pressing
        // it only closes the dialog.
        errorDialogBuilder.setMessage(R.string.minimum_age_error_message_display);
        errorDialogBuilder.setPositiveButton(android.R.string.ok, null);

        final AlertDialog errorDialog = errorDialogBuilder.create();

        errorDialog.setOnDismissListener(null);
        errorDialog.show();
    }

    /*===========
      * Tracking
     !===========*/

    private void trackEmail() {
        AppSession.getInstance().trackEmail(getContext(), email);
    }

    /*===========
     * Visibility
     !===========*/

    private void updateFieldsVisibility(boolean facebookUser) {
        // GONE removes the birthday fields from the layout for facebookUser, and VISIBLE shows
        // them otherwise.
        fieldsVisibility.set(facebookUser ? View.GONE : View.VISIBLE);
    }

    private ObservableInt emailColor = new ObservableInt(R.color.primary);

    public ObservableInt getEmailColor() {
        return emailColor;
    }

    /*===========
     * Pickers
     !===========*/
    public String[] getMonths() {
        return months;
    }

    public String[] getDays() {
        return days;
    }

    public String[] getYears() {
        return years;
    }

    private String[] days;
    private String[] months;
    private String[] years;

    private void initialize() {
        // Months come from the birthday_months array; the first entry is the default, with
        // monthNumber 1 to match.
        this.months = getContext().getResources().getStringArray(R.array.birthday_months);
        this.month = months[0];
        this.monthNumber = 1;

        initYears();
        initDays();
    }

    private void initDays() {
        this.days = new String[31];

        for (int day = 0; day < 31; day++) {
            this.days[day] = String.valueOf(day + 1);
        }

        this.day = days[0];
    }

    private void initYears() {
        this.years = new String[100];

        Calendar calendar = Calendar.getInstance();

        int currentYear = calendar.get(Calendar.YEAR);
        // Index 0 holds currentYear - 99 and index 99 holds currentYear; unlike the gender screen,
        // the default year is always "1991".
        int initYear = currentYear - years.length + 1;

        for (int index = 0, year = initYear; year <= currentYear; index++, year++) {
            years[index] = String.valueOf(year);
        }

        // Set the default selected year
        year = "1991";
    }

    public boolean isDefaultBirthday() {
        // True only while the year is "1991" and the month and day are still the first entries of
        // their arrays.
        return (year.equals("1991") && month.equals(months[0]) && day.equals(days[0]));
    }

    public boolean isFacebookUser() {
        return facebookUser;
    }
}

/*
 * Backs the registration step where the user picks a gender pairing and a birthday from month, day
 * and year pickers. The constructor sets the default gender pairing, fills the picker arrays and
 * their default picks, then computes the initial valid state, in that order. The select methods
 * move the chosen picker entries into the day, month and year fields. validate only checks that
 * those fields are non-empty. save writes gender, seeking and a "month/day/year" string to the
 * onboarding profile in one Realm transaction. isDefaultBirthday reports whether the pickers still
 * hold the defaults set at construction.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.util.Calendar;

/**
 * View model for the registration step holding birthday pickers and gender selection.
 */

public class BirthdayGenderViewModel extends BaseViewModel {

    /**
     * Constructor for this class, taking a Context object to call super, and initializing data
     *
     * @param context A valid Context object.
     */
    public BirthdayGenderViewModel(Context context) {
        // The order matters: validate reads month, day and year, so initPickerData must run before
        // setValid(validate()) or all three would still be null.
        super(context);

        // Set first gender option only
        selectGender(0);

        // Set pickers data
        initPickerData();

        // Validate the binding fields
        setValid(validate());
    }

    /**
     * Typed text is ignored here because every value on this step comes from pickers or the gender
     * choice.
     */
    @Override
    protected void onTextChanged(String newValue) {

    }

    @Override
    protected void onTextCommitted(String newValue) {

    }

    /*===============
     * Visibility
     ==============*/
    private ObservableInt primaryVisibility = new ObservableInt(View.GONE);

    /**
     * Both visibility values start as View.GONE until a caller sets them.
     */
    public ObservableInt getPrimaryVisibility() {
        return primaryVisibility;
    }

    public void setPrimaryVisibility(int visibility) {
        this.primaryVisibility.set(visibility);
    }

    private ObservableInt secondaryVisibility = new ObservableInt(View.GONE);

    public ObservableInt getSecondaryVisibility() {
        return secondaryVisibility;
    }

    public void setSecondaryVisibility(int visibility) {
        this.secondaryVisibility.set(visibility);
    }

    /*===============
     * Text Binding
     ==============*/
    private ObservableBoolean genderEnabled = new ObservableBoolean();

    /**
     * Each enabled flag is an ObservableBoolean starting at false, so bound controls start
     * disabled until the matching setter is called.
     */
    public ObservableBoolean getGenderEnabled() {
        return genderEnabled;
    }

    public void setGenderEnabled(boolean enabled) {
        genderEnabled.set(enabled);
    }

    private ObservableBoolean seekingEnabled = new ObservableBoolean();

    public ObservableBoolean getSeekingEnabled() {
        return seekingEnabled;
    }

    public void setSeekingEnabled(boolean enabled) {
        seekingEnabled.set(enabled);
    }

    private ObservableBoolean birthdayEnabled = new ObservableBoolean();

    public ObservableBoolean getBirthdayEnabled() {
        return birthdayEnabled;
    }

    public void setBirthdayEnabled(boolean enabled) {
        birthdayEnabled.set(enabled);
    }

    private ObservableBoolean nextEnabled = new ObservableBoolean();

    public ObservableBoolean getNextEnabled() {
        return nextEnabled;
    }

    public void setNextEnabled(boolean enabled) {
        this.nextEnabled.set(enabled);
    }

    /*===============
     * Data Binding
     ==============*/
    private String gender;
    private String seeking;

    /**
     * Raises a change for binding property id 11, then maps the option index to the gender and
     * seeking strings through applyGenderOption.
     */
    public void selectGender(int genderOption) {
        notifyPropertyChanged(11);

        // Apply gender option on object level
        applyGenderOption(genderOption);
    }

    public String getGender() {
        return gender;
    }

    public String getSeeking() {
        return seeking;
    }

    /**
     * setGender and setSeeking are private, so gender and seeking only change through
     * applyGenderOption.
     */
    private void setGender(String genderValue) {
        this.gender = genderValue;
    }

    private void setSeeking(String seekingValue) {
        this.seeking = seekingValue;
    }

    /*===============
     * Pickers
     ==============*/
    private String day;
    private String month;
    private String year;

    private String[] days;
    private String[] months;
    private String[] years;

    /**
     * The argument is an index into months, so it must lie in 0..months.length-1, or an
     * ArrayIndexOutOfBoundsException is thrown; selectYear and selectDay have the same rule for
     * their arrays.
     */
    public void selectMonth(int month) {
        this.month = months[month];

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

    /**
     * Method used for enabling next button on each birthday change
     *
     * @return boolean which decides when the next button should be enabled
     */
    @Override
    protected boolean validate() {
        // Each check builds on the previous one, so the result is true only when month, day and
        // year are all non-empty; for example, month "Jan", day "" and year "1991" gives false.
        boolean isMonthValid = !TextUtils.isEmpty(month);
        boolean isDayValid = !TextUtils.isEmpty(day) && isMonthValid;
        boolean isYearValid = !TextUtils.isEmpty(year) && isDayValid;

        return isYearValid;
    }

    /**
     * Saves gender, seeking and birthday to the onboarding profile.
     */
    @Override
    public void save() {
        // The birthday is saved as "month/day/year", using the picker strings as they are, not
        // month numbers.
        StringBuilder date = new StringBuilder();

        // In the localized flow the month field itself is replaced by its normalized lowercase
        // form, so getMonth returns that form after save.
        if (FeatureToggle.isLocalizedFlow()) {
            month = normalizeMonth(month);
        }

        // For example, month "Dez", day "5" and year "1991" in the localized flow give
        // "dec/5/1991".
        date.append(month).append("/").append(day).append("/").append(year);

        // All three profile setters run inside one transaction, and the Realm instance is closed
        // only after the commit.
        final Realm realm = Realm.getDefaultInstance();
        final OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        realm.beginTransaction();
        profile.setGender(getGender());
        profile.setSeeking(getSeeking());
        profile.setBirthday(date.toString());

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Maps Portuguese and Spanish month abbreviations to their English form.
     */
    public String normalizeMonth(String month) {
        // The month must not be null, because toLowerCase is called on it. Any input is
        // lowercased, and only the listed abbreviations are remapped: "Dez" becomes "dec", while
        // "Jan" becomes "jan".
        String monthnumber = month.toLowerCase();
        switch (month.toLowerCase()) {
            case "set":
                monthnumber = "sep";
                break;
            case "dez":
                monthnumber = "dec";
                break;
            case "ago":
                monthnumber = "aug";
                break;
            case "abr":
                monthnumber = "apr";
                break;
            case "fev":
                monthnumber = "feb";
                break;
            case "mai":
                monthnumber = "may";
                break;
            case "out":
                monthnumber = "oct";
                break;
            case "ene":
                monthnumber = "jan";
                break;
            // "mayo" and "sept" are full or longer forms that are mapped to the same three-letter
            // forms as the short cases.
            case "mayo":
                monthnumber = "may";
                break;
            case "dic":
                monthnumber = "dec";
                break;
            case "sept":
                monthnumber = "sep";
                break;
            default:
                break;
        }
        return monthnumber;
    }

    /**
     * Apply gender options data structure on the object layer
     *
     * @param genderOption value to set user's gender and match preferences gender
     */
    private void applyGenderOption(int genderOption) {
        // Option table: 0 gives Male seeking Female, 1 gives Female seeking Male, 2 gives Male
        // seeking Male, and 3 gives Female seeking Female.
        String boyLabel = "Male";
        String girlLabel = "Female";

        String userGender = boyLabel;
        String matchGender = girlLabel;

        switch (genderOption) {
            case 0:
                userGender = boyLabel;
                matchGender = girlLabel;
                break;
            case 1:
                userGender = girlLabel;
                matchGender = boyLabel;
                break;
            case 2:
                userGender = boyLabel;
                matchGender = boyLabel;
                break;
            case 3:
                userGender = girlLabel;
                matchGender = girlLabel;
                break;
            // Any other index leaves the initial pair, so it behaves like option 0.
            default:
                break;
        }

        // Applying the selection in the object layer
        this.setGender(userGender);
        this.setSeeking(matchGender);
    }

    /**
     * Opens the default Realm, gets or creates the onboarding profile through
     * OnboardingProfileStore, and closes the Realm again without reading any profile fields.
     */
    public void loadProfile() {
        final Realm realm = Realm.getDefaultInstance();
        final OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);
        realm.close();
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

    /**
     * months is loaded first because the default month is months[0]; years and days are filled
     * after it.
     */
    private void initPickerData() {
        this.months = getContext().getResources().getStringArray(R.array.basic_data_months);
        this.month = months[0];

        initYears();
        initDays();
    }

    private void initDays() {
        // The day list always has 31 entries, "1" to "31", whatever month is selected; the default
        // day is "1".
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
        // With 100 slots, initYear is currentYear - 99, so index 0 holds currentYear - 99 and
        // index 99 holds currentYear. The default year of "1970" or "1991" is only a picker
        // position when it falls in that range.
        int initYear = currentYear - years.length + 1;

        for (int index = 0, year = initYear; year <= currentYear; index++, year++) {
            years[index] = String.valueOf(year);
        }

        // Set the default selected year
        year = FeatureToggle.isOlderDefaultYearEnabled() || FeatureToggle.isAltSiteByCountryEnabled() ? "1970" : "1991";
    }

    /**
     * Display an error dialog to the user with the text specified.
     *
     * @param error     The error to display in the dialog.
     */
    public void showErrorDialog(String error) {
        // Builds a dialog that shows the given text and a single OK button.
        final AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(getContext());

        String title = "";

        if (!TextUtils.isEmpty(title)) {
            errorDialogBuilder.setTitle(title);
        }

        errorDialogBuilder.setMessage(error);
        // A null listener on the positive button means pressing OK only closes the dialog.
        errorDialogBuilder.setPositiveButton(android.R.string.ok, null);

        final AlertDialog errorDialog = errorDialogBuilder.create();

        errorDialog.setOnDismissListener(null);
        errorDialog.show();
    }

    /**
     * Returns true when year, month and day still equal the defaults set in initPickerData and
     * initYears.
     */
    public boolean isDefaultBirthday() {
        boolean isValid = true;

        if(FeatureToggle.isLocalizedFlow()) {
            String yearNow = "1991";

            // The year compared here depends on the older-year and alt-site toggles, as in initYears.
            if (FeatureToggle.isOlderDefaultYearEnabled() || FeatureToggle.isAltSiteByCountryEnabled()) {
                yearNow = "1970";
            }
            // The month field is overwritten with its normalized form here, and months[0] is
            // normalized too, so the two sides are compared in the same lowercase form.
            month  = normalizeMonth(month);
            isValid = year.equals(yearNow) && month.equals(normalizeMonth(months[0])) && day.equals(days[0]);
        } else {
            // Outside the localized flow the raw month string is compared with months[0], and the
            // expected year follows the same toggle rule as initYears.
            isValid = year.equals(FeatureToggle.isOlderDefaultYearEnabled() || FeatureToggle.isAltSiteByCountryEnabled() ? "1970" : "1991") && month.equals(months[0]) && day.equals(days[0]);
        }
        return isValid;
    }

    private boolean facebookUser;

    public boolean isFacebookUser() {
        return facebookUser;
    }
}

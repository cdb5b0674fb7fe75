package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Region;
import com.zentafen.android.networklib.model.response.ValidationResult;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteDetail;
import com.zentafen.matchlocal.events.CitiesRequestEvent;
import com.zentafen.matchlocal.events.CitiesResponseEvent;
import com.zentafen.matchlocal.events.CountriesRequestEvent;
import com.zentafen.matchlocal.events.CountriesResponseEvent;
import com.zentafen.matchlocal.events.EmailExistsRequestEvent;
import com.zentafen.matchlocal.events.EmailExistsResponseEvent;
import com.zentafen.matchlocal.events.StatesRequestEvent;
import com.zentafen.matchlocal.events.StatesResponseEvent;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.util.MatchPromptUtils;
import com.zentafen.matchlocal.util.RegionSorter;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Email step that also drives the country, state and city selectors. Each level is fetched over
 * the EventBus only after its parent is chosen.
 */
public class EmailRegionViewModel extends BaseViewModel {

    public enum EmailFrom {
        EMAIL_SMART_LOCK,
        EMAIL_HAND_WRITTEN
    }

    /**
     * Tracks whether the current email came from SmartLock or was typed. It decides whether edits
     * and saves are reported to tracking.
     */
    private EmailFrom emailFrom = EmailFrom.EMAIL_HAND_WRITTEN;

    private String emailText;
    private String email;

    /**
     * Constructor for this class, taking a Context object to call super. Also requests the country list.
     *
     * @param context A valid Context object.
     */
    public EmailRegionViewModel(Context context) {
        super(context);

        // Request the country list
        EventBus.getDefault().post(new CountriesRequestEvent());
    }

    /*************************************************************
     * EMAIL
     *************************************************************/

    // Property getter
    @Bindable
    public String getEmail() {
        return(email);
    }

    // Property getter
    @Bindable
    public String getEmailText() { return(emailText); }

    /**
     * Sets only the displayed text, not the stored email. The step is always marked invalid
     * afterwards, so it has to validate again.
     */
    public void setEmailText(String e) {
        emailText = e;

        notifyPropertyChanged(5);

        setValid(false);
    }

    // Selectors
    private Region[] countries;
    private Region[] states;
    private Region[] cities;

    private Region selectedCountry;
    private Region selectedState;
    private Region selectedCity;

    // Visibility
    private ObservableInt cityVisibility = new ObservableInt(View.GONE);
    private ObservableInt stateVisibility = new ObservableInt(View.GONE);

    /**
     * Called when the user selects a country. Notifies the UI thread that the selected country
     * has changed and requests states, if any, or hides state and city spinners.
     *
     * @param selectedEntry Zero-based index number of selected country.
     */
    public void selectCountry(int selectedEntry) {
       // Out-of-range or negative indexes, or a list that has not loaded yet, are ignored without
       // any change.
       if (countries != null && countries.length > selectedEntry && selectedEntry >= 0 ) {
            selectedCountry = countries[selectedEntry];

           // These branches are exclusive. The first toggle that is on picks the site from the
           // country's ISO code.
           if(FeatureToggle.isSiteByCountryEnabled()) {
               SiteDetail.setCurrentByCountry(selectedCountry.getIso2());
           } else if(FeatureToggle.isAltSiteByCountryEnabled()) {
               SiteDetail.setCurrentAltByCountry(selectedCountry.getIso2());
           } else {
               // With neither site toggle on, the selected entry itself is rewritten in place.
               // Whatever index was picked, its code becomes 31, and that is the code save() later
               // stores.
               selectedCountry.setAbbreviation("BRA");
               selectedCountry.setCode(31);
               selectedCountry.setIso2("BR");
               selectedCountry.setName("Brasil");
           }

            notifyPropertyChanged(2);

            // Countries without sub-regions hide both lower spinners. Otherwise states are
            // requested using the country code.
            if (selectedCountry.hasSubRegions()) {
                EventBus.getDefault().post(new StatesRequestEvent(selectedCountry.getCode()));

                stateVisibility.set(View.VISIBLE);
            } else {
                stateVisibility.set(View.GONE);
                cityVisibility.set(View.GONE);
            }

            // Any earlier state and city selection is dropped whenever the country changes.
            clearStates();
            clearCities();
       }
    }

    /**
     * Called when the user selects a state. Notifies the UI thread that the selected state
     * has changed and requests cities, if any, or hides the city spinner.
     *
     * @param selectedEntry Zero-based index number of selected state.
     */
    public void selectState(int selectedEntry) {
        // Same bounds rule as selectCountry. States only exist after a country was chosen, so
        // selectedCountry is set here.
        if ( states != null && states.length > selectedEntry && selectedEntry >= 0  )
        {
            selectedState = states[selectedEntry];

            notifyPropertyChanged(12);

            if (selectedState.hasSubRegions()) {
                EventBus.getDefault().post(
                        new CitiesRequestEvent(selectedCountry.getCode(), selectedState.getCode()));

                cityVisibility.set(View.VISIBLE);
            } else {
                cityVisibility.set(View.GONE);
            }

            clearCities();

            // Picking a state triggers the duplicate-email check, as long as an email has been
            // entered.
            checkEmailExists();
        }
    }

    /**
     * Indexes out of range are ignored, but the email check below still runs in every case.
     */
    public void selectCity(int selectedEntry) {
        if ( cities != null && cities.length > selectedEntry && selectedEntry >= 0  )
        {
            selectedCity = cities[selectedEntry];

            notifyPropertyChanged(1);
        }

        checkEmailExists();
    }

    private void clearStates() {
        selectedState = null;
        states = null;

        notifyPropertyChanged(12);
    }

    private void clearCities() {
        selectedCity = null;
        cities = null;

        notifyPropertyChanged(1);
    }

    /**
     * Gets the defined visibility for the state spinner, GONE by default.
     *
     * @return ObservableInt containing the defined visibility for the state spinner.
     */
    public ObservableInt getStateVisibility() {
        return(stateVisibility);
    }

    /**
     * Gets the defined visibility for the city spinner, GONE by default.
     *
     * @return ObservableInt containing the defined visibility for the city spinner.
     */
    public ObservableInt getCityVisibility() {
        return(cityVisibility);
    }

    /**
     * Property getter, gets the name of the currently selected country.
     *
     * @return The name of the currently selected country or a placeholder label.
     */
    @Bindable
    public String getCountryName() {
        return((selectedCountry != null)
                ? selectedCountry.getName()
                : getContext().getResources().getString(R.string.txt_label_country_null));
    }

    /**
     * Property getter, gets the name of the currently selected city.
     *
     * @return The name of the currently selected city or a placeholder label.
     */
    @Bindable
    public String getCityName() {
        return((selectedCity != null)
                ? selectedCity.getName()
                : getContext().getResources().getString(R.string.txt_label_city_null));
    }

    /**
     * Property getter, gets the name of the currently selected state.
     *
     * @return The name of the currently selected state or a placeholder label.
     */
    @Bindable
    public String getStateName() {
        return((selectedState != null)
                ? selectedState.getName()
            : getContext().getResources().getString(R.string.txt_label_state_null));
    }

    /**
     * Overriden method called on simple text change.
     *
     * @param newValue The new string value to commit.
     */
    @Override
    protected void onTextChanged(String newValue) {
        // A typed email is always taken. An email from the system is replaced only by a non-empty
        // value that differs from it. This keeps the first echo of the same value into the field,
        // or an empty one, from counting as an edit.
        if ((EmailFrom.EMAIL_HAND_WRITTEN == emailFrom) ||
                ((!TextUtils.isEmpty(newValue) && !TextUtils.isEmpty(email) && !email.equals(newValue)))) {

            switch (emailFrom) { // If the initial value was provided by the System (e.g., SmartLock), performs actions accordingly (e.g., analytics tracking)
                case EMAIL_SMART_LOCK: // Email from SmartLock
                    TrackingManager.trackEvent("_SmartLock_Email_Edit");
                    break;
                default:
                    break;
            }

            // After the first real edit the source becomes typed, so the SmartLock edit event
            // fires at most once.
            emailFrom = EmailFrom.EMAIL_HAND_WRITTEN;

            // Persist the new value
            email = newValue;
        }
    }

    @Override
    protected void onTextCommitted(String newValue) {

    }

    /**
     * Nothing is sent for a null or empty email.
     */
    public void checkEmailExists(){
        if(!TextUtils.isEmpty(email)) {
            EventBus.getDefault().post(new EmailExistsRequestEvent(email));
        }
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

    @Override
    public void save() {
        // Only the SmartLock source is reported here; typed emails are saved without tracking.
        if (EmailFrom.EMAIL_SMART_LOCK == emailFrom) {
            TrackingManager.trackEvent("_SmartLock_Email_Used");
        }

        final Realm realm = Realm.getDefaultInstance();
        final OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        // Email and regions are written in one transaction. A region that is null is left
        // untouched, so a value saved earlier stays in the profile.
        realm.beginTransaction();
        profile.setEmail(getEmail());

            if (null != selectedCountry) {
                profile.setCountry(selectedCountry.getCode());
            }

            if (null != selectedState) {
                profile.setStateCode(selectedState.getCode());
            }

            if (null != selectedCity) {
                profile.setCityCode(selectedCity.getCode());
            }
        realm.commitTransaction();
        realm.close();
    }

    private ObservableInt emailColor = new ObservableInt(R.color.primary);

    public ObservableInt getEmailColor() {
        return(emailColor);
    }

    public String[] getCountryNames(){
        return toNameArray(countries);
    }

    public String[] getCityNames(){
        return toNameArray(cities);
    }

    public String[] getStateNames(){
        return toNameArray(states);
    }

    /**
     * The blocks below run in sequence, not as alternatives. With several toggles on, each later
     * list replaces the earlier one and selects again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CountriesResponseEvent event) {
        if (event.isSuccess()) {
            List<Region> regions = event.getCountries();

            // Puts the device locale's country first, so selectCountry(0) picks it by default.
            RegionSorter.moveCountryToTop(Locale.getDefault().getCountry(), regions);

            countries = regions.toArray(new Region[regions.size()]);

            selectCountry(0);
        }

        if (FeatureToggle.isSupportedCountriesEnabled()) {
            List<Region> regions = RegionSorter.filterSupportedCountries(event.getCountries());
            countries = regions.toArray(new Region[regions.size()]);

            selectCountry(0);
        }

        if (FeatureToggle.isSupportedCountriesPresetEnabled()) {
            List<Region> regions = RegionSorter.filterSupportedCountries(event.getCountries());
            countries = regions.toArray(new Region[regions.size()]);

            // Presets the tenth entry. If the filtered list has fewer than 10 countries, the call
            // is ignored and nothing is selected.
            selectCountry(9);
        }

        // The list is replaced here and the first entry is selected again, so selectedCountry
        // always refers to an entry of the current list.
        if (FeatureToggle.isAltSiteByCountryEnabled()) {
            List<Region> regions = RegionSorter.filterPriorityCountries(event.getCountries());
            countries = regions.toArray(new Region[regions.size()]);

            selectCountry(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EmailExistsResponseEvent event) {
        ValidationResult result = (ValidationResult) event.getResponse().body();
        // Only the localized flow reacts. A response with errors means the email is taken, so the
        // field is cleared, the dialog is shown and the step stays invalid.
        if (FeatureToggle.isLocalizedFlow()) {
            if (event.hasNoErrors()) {
                Log.i("CHECKMAIL", "RESPOSTA SEM ERROS:" + result.getErrorText() + " " + result.getPayload() + "  [" + result.toString() + "]");
            } else {
                MatchPromptUtils.showEmailExistsDialog(getContext());
                setEmailText(null);
                Log.i("CHECKMAIL", "RESPOSTA COM ERROS:" + result.getErrorText() + " " + result.getPayload());
                setValid(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StatesResponseEvent event) {
        // A null region list keeps the previous states; it does not clear them.
        if ( null != event.getRegions() )
        {
            List<Region> regions = event.getRegions();

            states = regions.toArray(new Region[regions.size()]);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CitiesResponseEvent event) {
        // A null city list keeps the previous cities.
        if ( null != event.getCities() )
        {
            List<Region> regions = event.getCities();

            Region allOption = new Region();

            // The first entry is taken before the sort, because the sort moves it. When the toggle
            // below is on it is moved back to the top. For example, [All, Rio, Acre] becomes [All,
            // Acre, Rio].
            if (regions.size() > 0) {
                // Keep the original first entry before sorting
                allOption = regions.get(0);

                // Sorting the cities by name
                Collections.sort(regions, new Comparator<Region>() {
                    @Override
                    public int compare(Region left, Region right) {
                        // The order is case-sensitive String order and is not locale-aware. A city
                        // with a null name throws here. The sort also changes the event's own list
                        // in place.
                        return left.getName().compareTo(right.getName());
                    }
                });
            }

            // For an empty list with the toggle on, a blank new Region becomes the only entry.
            if (FeatureToggle.isTopCityEntryEnabled() || FeatureToggle.isDefaultCityEntryEnabled()) {
                // Put the original first entry back at the top
                regions.remove(allOption);
                regions.add(0,allOption);
            }

            cities = regions.toArray(new Region[regions.size()]);
        }
    }

    /**
     * Returns null for null input, so the spinners can tell a list that has not loaded from an
     * empty one. The order is kept index for index.
     */
    private String[] toNameArray(Region[] regions){

        String[] namesArray = null;

        if(regions != null) {
            namesArray = new String[regions.length];

            for(int regionIndex = 0; regionIndex < regions.length; regionIndex++) {
                namesArray[regionIndex] = regions[regionIndex].getName();
            }
        }

        return namesArray;
    }

}

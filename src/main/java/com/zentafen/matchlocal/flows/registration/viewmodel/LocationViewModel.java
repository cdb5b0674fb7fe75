/*
 * Drives the country, state and city pickers of signup together with a gender choice, and stores
 * the picks in the onboarding profile. Construction asks for countries over EventBus, and each
 * response handler fills its array and selects index 0. Selecting a region that has sub-regions
 * requests the next level and shows that picker, so one country response can cascade into a
 * default state and city. Selecting a higher level clears the lower ones, and save writes
 * whichever regions are still selected.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableInt;
import android.view.View;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Region;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.events.CitiesRequestEvent;
import com.zentafen.matchlocal.events.CitiesResponseEvent;
import com.zentafen.matchlocal.events.CountriesRequestEvent;
import com.zentafen.matchlocal.events.CountriesResponseEvent;
import com.zentafen.matchlocal.events.StatesRequestEvent;
import com.zentafen.matchlocal.events.StatesResponseEvent;
import com.zentafen.matchlocal.util.RegionSorter;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationViewModel extends BaseViewModel {

    private String gender;
    private String seeking;
    /**
     * Each region array stays null until its response arrives, and becomes null again when
     * cleared. The select methods and toNameArray treat null as nothing to pick.
     */
    private Region[] countries;
    private Region[] states;
    private Region[] cities;
    private Region selectedCountry;
    private Region selectedState;
    private Region selectedCity;
    /**
     * Visibility values, View.GONE or View.VISIBLE, for the state and city pickers. Both start
     * hidden.
     */
    private ObservableInt cityVisibility;
    private ObservableInt stateVisibility;
    private String selectedGender;
    private String[] genderOptions;

    public LocationViewModel(Context context) {
        super(context);
        cityVisibility = new ObservableInt(View.GONE);
        stateVisibility = new ObservableInt(View.GONE);
        genderOptions = context.getResources().getStringArray(R.array.signup_gender_seeking);
        selectGender(0);
        // option 0's mapping is applied even when no gender options are available
        applyGenderMapping(0);
        // Countries are requested as soon as the view model exists, and the reply is handled by
        // the CountriesResponseEvent subscriber below.
        EventBus.getDefault().post(new CountriesRequestEvent());
    }

    public void selectCountry(int position) {
        // Missing or out-of-range input is ignored instead of thrown: with 3 countries, position 3
        // or -1 returns without changing anything.
        if (countries == null || countries.length <= position || position < 0) {
            return;
        }

        selectedCountry = countries[position];
        notifyPropertyChanged(2);
        // A country with sub-regions asks for its states and shows the state picker. A country
        // without them hides both lower pickers, so only the country is saved.
        if (selectedCountry.hasSubRegions()) {
            EventBus.getDefault().post(new StatesRequestEvent(selectedCountry.getCode()));
            stateVisibility.set(View.VISIBLE);
        } else {
            stateVisibility.set(View.GONE);
            cityVisibility.set(View.GONE);
        }

        // Clearing drops any state and city picked under the previous country and notifies the
        // bindings that their names are gone.
        clearStates();
        clearCities();
    }

    /**
     * Bounds-checked like the region selectors. A valid index updates the shown label and then the
     * gender and seeking strings.
     */
    public void selectGender(int position) {
        if (genderOptions == null || genderOptions.length <= position || position < 0) {
            return;
        }
        selectedGender = genderOptions[position];
        notifyPropertyChanged(11);
        applyGenderMapping(position);
    }

    public void selectState(int position) {
        if (states == null || states.length <= position || position < 0) {
            return;
        }
        selectedState = states[position];
        notifyPropertyChanged(12);

        if (selectedState.hasSubRegions()) {
            // The city request needs both codes, so it relies on selectedCountry being set, which
            // holds when the states came from the request that selectCountry posted.
            EventBus.getDefault().post(new CitiesRequestEvent(selectedCountry.getCode(), selectedState.getCode()));
            cityVisibility.set(View.VISIBLE);
        } else {
            cityVisibility.set(View.GONE);
        }

        // Any earlier city choice is dropped whenever the state changes.
        clearCities();
    }

    public void selectCity(int position) {
        if (cities == null || cities.length <= position || position < 0) {
            return;
        }

        selectedCity = cities[position];
        notifyPropertyChanged(1);
    }

    @Override
    protected void onTextChanged(String postalcode) {
        //NO-OP
    }

    @Override
    protected void onTextCommitted(String errorMessage) {
        //NO-OP
    }

    /**
     * Resets both the list and the pick, and notifies bindings so the displayed state name clears.
     */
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

    public ObservableInt getStateVisibility() {
        return stateVisibility;
    }

    public ObservableInt getCityVisibility() {
        return cityVisibility;
    }

    @Bindable
    public String getSelectedCountryName() {
        // Returns null while nothing is selected, so the bound view shows no name.
        return selectedCountry != null ? selectedCountry.getName() : null;
    }

    @Bindable
    public String getSelectedCityName() {
        return selectedCity != null ? selectedCity.getName() : null;
    }

    @Bindable
    public String getSelectedStateName() {
        return selectedState != null ? selectedState.getName() : null;
    }

    public String getGender() {
        return gender;
    }

    public String getSeeking() {
        return seeking;
    }

    @Override
    protected boolean validate() {
        // This step never blocks progress, because every pick has a default or may stay unset.
        return true;
    }

    @Override
    public void save() {
        // Gender and seeking are always written. Country, state and city are written only when
        // selected, so an unselected level leaves the profile's earlier value in place.
        Realm realm = Realm.getDefaultInstance();
        OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(realm);

        realm.beginTransaction();
        onboardingProfile.setGender(getGender());
        onboardingProfile.setSeeking(getSeeking());
        if (selectedCountry != null) {
            onboardingProfile.setCountry(selectedCountry.getCode());
        }
        if (selectedState != null) {
            onboardingProfile.setStateCode(selectedState.getCode());
        }
        if (selectedCity != null) {
            onboardingProfile.setCityCode(selectedCity.getCode());
        }
        realm.commitTransaction();
        realm.close();
    }

    private void setGender(String gender) {
        this.gender = gender;
    }

    private void setSeeking(String seeking) {
        this.seeking = seeking;
    }

    /**
     * Uses the same index order as the gender picker: 0 Male/Female, 1 Female/Male, 2 Male/Male, 3
     * Female/Female, and any other index Male/Female.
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

    public String[] getCountryNames() {
        return toNameArray(countries);
    }

    public String[] getCityNames() {
        return toNameArray(cities);
    }

    public String[] getStateNames() {
        return toNameArray(states);
    }

    public String[] getGenderOptions() {
        return genderOptions;
    }

    @Bindable
    public String getSelectedGender() {
        return selectedGender;
    }

    /**
     * POSTING mode runs this on the thread that posted the response. Failed responses are ignored.
     * On success, RegionSorter reorders the list around the device locale's country code before it
     * is stored, and index 0 is selected, which can cascade into state and city requests.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CountriesResponseEvent event) {
        if(event.isSuccess()) {
            List<Region> countriesList = event.getCountries();
            RegionSorter.moveCountryToTop(Locale.getDefault().getCountry(), countriesList);
            countries = countriesList.toArray(new Region[countriesList.size()]);
            selectCountry(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StatesResponseEvent event) {
        // Only a null list is ignored. An empty list becomes an empty array, and selectState(0)
        // then returns without picking anything.
        if (event.getRegions() != null) {
            List<Region> statesList = event.getRegions();
            states = statesList.toArray(new Region[statesList.size()]);
            selectState(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CitiesResponseEvent event) {
        // Follows the same pattern for cities: the first city becomes the default pick.
        if (event.getCities() != null) {
            List<Region> citiesList = event.getCities();
            cities = citiesList.toArray(new Region[citiesList.size()]);
            selectCity(0);
        }
    }

    /**
     * Returns null for a null array rather than an empty one. Regions named A and B give {A, B},
     * in the same order.
     */
    private String[] toNameArray(Region[] regionArray) {
        String[] names = null;
        if (regionArray != null) {
            names = new String[regionArray.length];
            for (int i = 0; i < regionArray.length; i++) {
                names[i] = regionArray[i].getName();
            }
        }
        return names;
    }
}

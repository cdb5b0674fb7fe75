/*
 * Collects the registration email and a country, state and city location, loading each level from
 * responses that arrive on the event bus. A countries response fills the country spinner and
 * selects a default country. Picking a country posts a states request when that country has
 * subregions, and picking a state posts a cities request the same way, so each level's response
 * follows a choice at the level above. The state and city handlers preselect codes already stored
 * in the shared onboarding profile, and saveProfile writes the chosen values back to that profile
 * inside a Realm transaction.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;
import android.widget.Spinner;

import butterknife.OnClick;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Region;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteDetail;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.events.CitiesRequestEvent;
import com.zentafen.matchlocal.events.CitiesResponseEvent;
import com.zentafen.matchlocal.events.CountriesResponseEvent;
import com.zentafen.matchlocal.events.StatesRequestEvent;
import com.zentafen.matchlocal.events.StatesResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.util.KeyboardUtil;
import com.zentafen.matchlocal.util.RegionSorter;
import com.matchlatam.femmeapp.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Region step driven by feature toggles. It picks a default country, chains country, state and
 * city requests over the event bus, and needs a valid email, a country and each visible state or city
 * before it submits.
 */
public class FeatureToggleRegionFragment extends RegionFragment {
    private static final String TAG = FeatureToggleRegionFragment.class.getSimpleName();

    public static FeatureToggleRegionFragment newInstance() {
        FeatureToggleRegionFragment fragment = new FeatureToggleRegionFragment();
        return fragment;
    }

    /**
     * Runs synchronously on the thread that posted the response. A null country list leaves the
     * spinner untouched. The listener is attached before the default country is selected, so that
     * selection also reaches it and can start the states request.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    @Override
    public void onMessageEvent(CountriesResponseEvent event) {

        if (event.getCountries() != null) {
            AppLogger.debug(TAG, "onEvent: CountriesResponseEvent");

            List<Region> countries = RegionSorter.filterSupportedCountries(event.getCountries());
            Region defreg = findDefaultRegion(countries);

            RegionsAdapter adapter = new RegionsAdapter(countries, getContext());
            mSpinnerCountries.setAdapter(adapter);

            // Hidden spinners are skipped by the checks in onContinueClicked, so hiding state and
            // city here is what lets a country without subregions pass validation.
            mSpinnerCountries.setOnItemSelectedListener(new RegionSpinnerListener(countries) {
                @Override
                public void onRegionSelected(Region region) {
                    if (region.hasSubRegions()) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new StatesRequestEvent(region.getCode()));
                        mSpinnerStates.setVisibility(View.VISIBLE);
                    } else {
                        AppLogger.debug(TAG, "No subregions for " + region.getName());
                        mSpinnerStates.setVisibility(View.GONE);
                        mSpinnerCities.setVisibility(View.GONE);
                    }

                    // The site detail is switched by the country's ISO2 code only under these
                    // toggles; if toggles from both checks are on, both calls run.
                    if (FeatureToggle.isMatchLatam())
                        SiteDetail.setCurrentByCountry(region.getIso2());

                    if (FeatureToggle.isOurtimeLatam() || FeatureToggle.isOurtimeLatamMx())
                        SiteDetail.setCurrentAltByCountry(region.getIso2());
                }
            });


            // The country is selected by ISO2 code here, while findDefaultRegion matches countries
            // on the abbreviation field.
            selectCountry(defreg.getIso2());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StatesResponseEvent event) {
        if (event.getRegions() != null) {
            AppLogger.debug(TAG, "onEvent: StatesResponseEvent");

            // The originating request travels with the response; its state id is captured here and
            // forwarded with each cities request that the listener below posts.
            final int stateId = ((StatesRequestEvent) event.getRequest()).getStateId();
            final List<Region> states = event.getRegions();
            final RegionsAdapter adapter = new RegionsHintAdapter(states, 2, getContext());
            mSpinnerStates.setAdapter(adapter);

            // Restores a previously saved state code, but only if the new list contains it.
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            selectSpinnerItem(profile.getStateCode(), adapter, mSpinnerStates);

            mSpinnerStates.setOnItemSelectedListener(new RegionSpinnerListener(states) {
                @Override
                public void onRegionSelected(Region region) {
                    if (region.hasSubRegions()) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CitiesRequestEvent(stateId, region.getCode()));
                        mSpinnerCities.setVisibility(View.VISIBLE);
                    } else {
                        AppLogger.debug(TAG, "No subregions for " + region.getName());
                        mSpinnerCities.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @Override
    public void onMessageEvent(CitiesResponseEvent event) {
        if (event.getCities() != null) {
            AppLogger.debug(TAG, "onEvent: CitiesResponseEvent");
            List<Region> cities = event.getCities();
            RegionsAdapter adapter = new RegionsHintAdapter(cities, 3, getContext());
            mSpinnerCities.setAdapter(adapter);
            OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            // Restores a saved city code in the same way as the state restore above.
            selectSpinnerItem(profile.getCityCode(), adapter, mSpinnerCities);
        }
    }


    /**
     * Checks run in order and only the first failure is shown: email, then country, then state
     * only while its spinner is visible, then city only while visible. A region with a null name
     * counts as no selection, the same as a null item. Only when every check passes is submit
     * called.
     */
    @OnClick
    @Override
    public void onContinueClicked() {
        KeyboardUtil.hideKeyboard(getActivity());
        final String email = mEmailET.getText().toString();
        Region countryRegion = getSelectedRegion(mSpinnerCountries);
        Region stateRegion = getSelectedRegion(mSpinnerStates);
        Region cityRegion = getSelectedRegion(mSpinnerCities);

        if (!emailValidator.isValidEmail(email)) {
            final String invalidEmailError = getString(R.string.onboarding_error_email);
            showEmailError(invalidEmailError);
        }
        else if (countryRegion == null || (countryRegion != null && countryRegion.getName() == null)) {
            DialogUtils.showMessageDialog(getContext(), getString(R.string.select_your_country));
        } else if (mSpinnerStates.getVisibility() == View.VISIBLE && (stateRegion == null || (stateRegion != null && stateRegion.getName() == null))) {
            DialogUtils.showMessageDialog(getContext(), getString(R.string.select_your_state));
        } else if (mSpinnerCities.getVisibility() == View.VISIBLE && (cityRegion == null || (cityRegion != null && cityRegion.getName() == null))) {
            DialogUtils.showMessageDialog(getContext(), getString(R.string.select_your_city));
        } else {
            submit();
        }
    }

    @Override
    public void saveProfile() {
        // Base fields are saved first; the email and the three spinner values then go into one
        // Realm transaction on the shared profile.
        super.saveProfile();

        OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        final String email = mEmailET.getText().toString();
        getRealm().beginTransaction();
        profile.setEmail(email);
        profile.setCountry(getSpinnerValue(mSpinnerCountries));
        profile.setStateCode(getSpinnerValue(mSpinnerStates));
        profile.setCityCode(getSpinnerValue(mSpinnerCities));
        getRealm().commitTransaction();
    }


    /**
     * Later toggles override earlier ones: with matchLatam and ourtimeLatamMx both on, the first
     * line gives ARG and the third replaces it with MEX. With no toggle on, BRA stays. The list
     * must hold at least one country, because an unmatched code falls back to get(0), which throws
     * on an empty list.
     */
    private Region findDefaultRegion(List<Region> countries) {
        // The default country depends on the enabled feature toggles
        String defaultCountryCode = FeatureToggle.isMatchLatam() ? "ARG" : "BRA";

        defaultCountryCode = FeatureToggle.isOurtimeLatam() ? "ARG" : defaultCountryCode;
        defaultCountryCode = FeatureToggle.isOurtimeLatamMx() ? "MEX" : FeatureToggle.isMatchLatino() ? "USA" : defaultCountryCode;

        for (Region country : countries) {
            if (defaultCountryCode.equals(country.getAbbreviation())) {
                return country;
            }
        }

        // If no match, select the first entry
        return countries.get(0);
    }


    /**
     * Used for both the state and the city restore; findPosition signals an absent code with a
     * negative position.
     */
    private void selectSpinnerItem(int code, RegionsAdapter adapter, Spinner spinner) {
        // If the code is not found, the current selection is kept
        final int pos = adapter.findPosition(code);
        if (pos >= 0) {
            spinner.setSelection(pos);
        }
    }

    /**
     * The null check lets this run while the view is not bound. Otherwise it shows the error
     * inline, focuses the field and moves the cursor after the last character, so typing continues
     * at the end.
     */
    @Override
    protected void showEmailError(String error) {
        if (mEmailET != null) {
            mEmailET.setError(error);
            mEmailET.requestFocus();
            mEmailET.setSelection(mEmailET.getText().length());
        }
    }

    /**
     * The city spinner starts visible only when the profile already holds a city code above zero.
     * A code of 0 hides it, so the city check in onContinueClicked is skipped until a state with
     * subregions shows the spinner again.
     */
    @Override
    protected void setupView() {
        super.setupView();

        OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
        int cityCode = profile.getCityCode();

        if (cityCode > 0)
            mSpinnerCities.setVisibility(View.VISIBLE);
        else
            mSpinnerCities.setVisibility(View.GONE);
    }


    /**
     * Returns null when the spinner has no selection; the cast expects adapters that hold Region
     * items.
     */
    private Region getSelectedRegion(Spinner spinner) {
        return (Region) spinner.getSelectedItem();
    }

}

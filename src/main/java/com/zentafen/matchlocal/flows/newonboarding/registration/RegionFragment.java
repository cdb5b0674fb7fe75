/*
 * Builds the registration page that collects an email plus a country, state and city from three
 * cascading spinners. Data moves through EventBus: onFragmentReady asks for countries, the
 * countries response fills the first spinner, choosing a country with sub-regions asks for its
 * states, and choosing a state asks for its cities. The states and cities handlers also reselect
 * any code already stored in the onboarding profile. On Continue the email is validated first,
 * then saveProfile writes the email and the selected codes before the pager advances.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Region;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.events.CitiesRequestEvent;
import com.zentafen.matchlocal.events.CitiesResponseEvent;
import com.zentafen.matchlocal.events.CountriesRequestEvent;
import com.zentafen.matchlocal.events.CountriesResponseEvent;
import com.zentafen.matchlocal.events.StatesRequestEvent;
import com.zentafen.matchlocal.events.StatesResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.RegionSorter;
import com.matchlatam.femmeapp.R;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegionFragment extends RegionFragmentBase {
    private static final String TAG = RegionFragment.class.getSimpleName();
    @BindView(R.id.spinner_countries)
    Spinner mSpinnerCountries;

    @BindView(R.id.spinner_states)
    Spinner mSpinnerStates;

    @BindView(R.id.spinner_cities)
    Spinner mSpinnerCities;

    public static RegionFragment newInstance() {
        return new RegionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_register_region);
        // On these sites the country spinner is hidden but still gets its adapter and listener in
        // the countries response handler, so its selection still decides which states are
        // requested.
        if(FeatureToggle.isAnyCoreSite() || FeatureToggle.isMatchLatino()) {
            mSpinnerCountries.setVisibility(View.GONE);
        }
        // setupView creates the email validator and prefills the email, so it has to run before
        // onContinueClicked can be reached; onFragmentReady then starts the countries request.
        setupView();
        onFragmentReady();
        return rootView;
    }

    @Override
    public void onFragmentReady() {
        super.onFragmentReady();
        // Countries are requested for every site code except 1, matching RegistrationActivity,
        // which uses PostalCodeFragment rather than a region fragment for site code 1.
        if(SiteUtils.getSiteCode() != 1) {
            EventBus.getDefault().post(new CountriesRequestEvent());
        }
    }

    @OnClick(R.id.buttonContinue)
    public void onContinueClicked() {
        // An invalid email blocks submission, and a valid one is also posted as an email capture
        // event before the profile is saved and the pager moves on.
        if(validateEmail()) {
            submit();
        }
    }

    @Override
    public void saveProfile() {
        super.saveProfile();

        // rootView stays null until onCreateView runs, so nothing is written before the spinners
        // are bound; the email was already stored by super in its own transaction.
        if(rootView != null) {
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());

            getRealm().beginTransaction();
            // Each value is the selected Region's code, or 0 when a spinner has no selection, for
            // example when no states were ever loaded.
            onboardingProfile.setCountry(getSpinnerValue(mSpinnerCountries));
            onboardingProfile.setStateCode(getSpinnerValue(mSpinnerStates));
            onboardingProfile.setCityCode(getSpinnerValue(mSpinnerCities));
            getRealm().commitTransaction();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @SuppressWarnings("unused")
    public void onMessageEvent(CountriesResponseEvent event) {
        if(!event.isSuccess()) {
            return;
        }

        List<Region> regions = event.getCountries();
        // The default locale's country code is used, and the same list instance is then given to
        // both the adapter and RegionSpinnerListener.
        RegionSorter.moveCountryToTop(Locale.getDefault().getCountry(), regions);

        RegionsAdapter regionsAdapter = new RegionsAdapter(regions, getContext());
        mSpinnerCountries.setAdapter(regionsAdapter);
        mSpinnerCountries.setOnItemSelectedListener(new RegionSpinnerListener(regions) {
            @Override
            public void onRegionSelected(Region selectedRegion) {
                if(selectedRegion.hasSubRegions()) {
                    EventBus.getDefault().post(new StatesRequestEvent(selectedRegion.getCode()));
                    mSpinnerStates.setVisibility(View.VISIBLE);
                } else {
                    AppLogger.debug(TAG, "No subregions for " + selectedRegion.getName());
                    mSpinnerStates.setVisibility(View.GONE);
                    mSpinnerCities.setVisibility(View.GONE);
                }
            }
        });

        // On core sites the hidden spinner is preset to the entry whose ISO2 code is "BR", after
        // the listener above has been attached.
        if (FeatureToggle.isAnyCoreSite()){
            selectCountry("BR");
        }
    }

    /**
     * Needs the countries adapter to be set already; it scans by ISO2 code, selects the first
     * match and stops, and leaves the selection unchanged when nothing matches.
     */
    protected void selectCountry(String countryCode) {
        RegionsAdapter regionsAdapter = (RegionsAdapter) mSpinnerCountries.getAdapter();
        for(int i = 0; i < regionsAdapter.getCount(); i++) {
            if(regionsAdapter.getRegion(i).getIso2().equals(countryCode)){
                mSpinnerCountries.setSelection(i, true);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @SuppressWarnings("unused")
    public void onMessageEvent(final StatesResponseEvent event) {
        if (event.getRegions() == null) {
            return;
        }

        AppLogger.debug(TAG, "onEvent: StatesResponseEvent");
        // This id comes from the StatesRequestEvent that produced the response and is passed into
        // every cities request made from this state spinner.
        final int stateId = ((StatesRequestEvent) event.getRequest()).getStateId();
        final List<Region> regions = event.getRegions();
        RegionsAdapter regionsAdapter = new RegionsAdapter(event.getRegions(), getContext());
        mSpinnerStates.setAdapter(regionsAdapter);
        // Restores the state code saved earlier; when that code is not in the new list,
        // findPosition returns -1 and the spinner keeps its default selection.
        selectSpinnerItem(OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm()).getStateCode(), regionsAdapter, mSpinnerStates);
        mSpinnerStates.setOnItemSelectedListener(new RegionSpinnerListener(regions) {
            @Override
            public void onRegionSelected(Region selectedRegion) {
                if (selectedRegion.hasSubRegions()) {
                    EventBus.getDefault().post(new CitiesRequestEvent(stateId, selectedRegion.getCode()));
                    mSpinnerCities.setVisibility(View.VISIBLE);
                } else {
                    AppLogger.debug(TAG, "No subregions for " + selectedRegion.getName());
                    mSpinnerCities.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @SuppressWarnings("unused")
    public void onMessageEvent(CitiesResponseEvent event) {
        if (event.getCities() == null) {
            return;
        }

        AppLogger.debug(TAG, "onEvent: CitiesResponseEvent");
        List<Region> regions = event.getCities();
        RegionsAdapter regionsAdapter = new RegionsAdapter(regions, getContext());
        mSpinnerCities.setAdapter(regionsAdapter);
        selectSpinnerItem(OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm()).getCityCode(), regionsAdapter, mSpinnerCities);
    }

    /**
     * Example: with codes [5, 8, 13], code 8 gives position 1 and that item is selected, while
     * code 0 or any absent code gives -1 and nothing changes.
     */
    private void selectSpinnerItem(int code, RegionsAdapter regionsAdapter, Spinner spinner) {
        int position = regionsAdapter.findPosition(code);

        if (position >= 0) {
            spinner.setSelection(position);
        }
    }

    /**
     * 0 stands for no selection, as when the spinner never received an adapter.
     */
    protected int getSpinnerValue(Spinner spinner) {
        Region selectedRegion = (Region) spinner.getSelectedItem();
        return selectedRegion != null ? selectedRegion.getCode() : 0;
    }
}

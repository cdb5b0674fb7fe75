/*
 * Hosts the step-by-step signup as pages of a view pager and routes server errors back to the page
 * that owns the failing field. There are two page sets. On a regional site they are email, basic
 * data and username-password; otherwise a gender or region page, then email, birthday and
 * username. Pages move forward through onAppBackground, which on regional sites first checks the
 * location selections, and Back moves one step back. Creation also tracks the start, posts a
 * session request, asks for location permission and copies a stored postal code into the
 * onboarding profile.
 */
package com.zentafen.matchlocal.flows.registration;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zentafen.android.networklib.model.MatchLocation;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.session.LocationStore;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.events.GoogleApiEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.events.TextEvent;
import com.zentafen.matchlocal.flows.newonboarding.CustomViewPager;
import com.zentafen.matchlocal.flows.newonboarding.FragmentListPagerAdapter;
import com.zentafen.matchlocal.flows.smartlock.SmartLockActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.DialogUtils;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import net.singular.sdk.Singular;

import org.greenrobot.eventbus.EventBus;

public class RegistrationActivity extends SmartLockActivity {
    private static final String TAG = RegistrationActivity.class.getSimpleName();
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Starts the flow as a new activity from any context; no extras are passed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RegistrationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, so this must run before setupPages, which uses mViewPager.
        setContentViewWithButterKnife(R.layout.activity_registration_redesign);
        trackEvent("reg_start");
        EventBus.getDefault().post(new SessionRequestEvent());
        setupPages();
        requestLocationPermission();
        saveUserPostalCode();
    }

    @Override
    public void onBackPressed() {
        // Back walks the pager one page toward the first; only on page 0 does Back fall through to
        // the superclass handling.
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onAppForeground() {
    }

    @Override
    public void showUserError(TextEvent textEvent) {
        // The cast assumes setupPages installed a FragmentListPagerAdapter; the indexes below
        // match the page order chosen there.
        FragmentListPagerAdapter fragmentAdapter = (FragmentListPagerAdapter) mViewPager.getAdapter();
        AppLogger.debug(TAG, "handleUserError: " + textEvent.getText());
        String errorMessage = textEvent.getText();
        // Indexes in this branch follow the regional set: 0 email region, 1 basic data, 2 username
        // and password.
        if (FeatureToggle.isAnyRegionalSite()) {
            if (isEmailError(errorMessage)) {
                showEmailRegionError(errorMessage, fragmentAdapter.getItem(0));
            } else if (isUsernameError(errorMessage)) {
                showUsernamePasswordError(errorMessage, fragmentAdapter.getItem(2));
            } else if (isPasswordError(errorMessage)) {
                showPasswordError(errorMessage, fragmentAdapter.getItem(2));
            } else if (isBirthdayBasicDataError(errorMessage)) {
                showBasicDataError(errorMessage, fragmentAdapter.getItem(1));
            } else if (isBirthdayError(errorMessage)) {
                showBasicDataError(errorMessage, fragmentAdapter.getItem(1));
            } else if (!errorMessage.equals(getString(R.string.profile_hidden))) {
                if (errorMessage.equals("ERROR")) {
                    mViewPager.setCurrentItem(0);
                    saveTimestamp(getString(R.string.registration_failed_region_support));
                } else {
                    saveTimestamp(errorMessage);
                }
            }
        } else if (isZipError(errorMessage)) {
            // showGenderError forwards the message only when page 0 is a GenderFragment; with a
            // region first page it just switches to that page.
            showGenderError(errorMessage, fragmentAdapter.getItem(0));
        } else if (isEmailError(errorMessage)) {
            showEmailError(errorMessage, fragmentAdapter.getItem(1));
        } else if (isUsernameError(errorMessage)) {
            showUsernameError(errorMessage, fragmentAdapter.getItem(3));
        } else if (isPasswordError(errorMessage)) {
            showBirthdayError(errorMessage, fragmentAdapter.getItem(2));
        } else if (isBirthdayError(errorMessage)) {
            showBirthdayMinAgeError(errorMessage, fragmentAdapter.getItem(2));
        } else if (!errorMessage.equals(getString(R.string.profile_hidden))) {
            if (errorMessage.equals("ERROR")) {
                mViewPager.setCurrentItem(0);
                saveTimestamp(getString(R.string.registration_failed_region_support));
            } else {
                saveTimestamp(errorMessage);
            }
        }
    }

    /**
     * Advances one page; on regional sites the move happens only after the location selections
     * pass validation. Pages call this when their step completes.
     */
    public void onAppBackground() {
        if (FeatureToggle.isAnyRegionalSite()) {
            validateLocationSpinners();
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Checks country, then state, then city against their placeholder labels. The first one still
     * showing its placeholder gets a prompt dialog and the page stays; for example, a chosen
     * country with the state placeholder shows the select-state prompt.
     */
    private void validateLocationSpinners() {
        boolean allValid = true;
        // The spinners are found through the pager rather than a page fragment, which works
        // because setupPages keeps all pages alive. The focus requests run in sequence and leave
        // focus on the city spinner, the last one asked.
        TextView countrySpinner = (TextView) mViewPager.findViewById(R.id.countrySpinner);
        countrySpinner.requestFocus();
        TextView stateSpinner = (TextView) mViewPager.findViewById(R.id.stateSpinner);
        stateSpinner.requestFocus();
        TextView citySpinner = (TextView) mViewPager.findViewById(R.id.citySpinner);
        citySpinner.requestFocus();

        String countryNull = getString(R.string.txt_label_country_null);
        String stateNull = getString(R.string.txt_label_state_null);
        String cityNull = getString(R.string.txt_label_city_null);
        if (countrySpinner.getText().equals(countryNull)) {
            allValid = false;
            DialogUtils
                    .showMessageDialog(mViewPager.getContext(), mViewPager.getContext().getResources().getString(R.string.select_your_country));
        } else if (stateSpinner.getText().equals(stateNull)) {
            allValid = false;
            DialogUtils
                    .showMessageDialog(mViewPager.getContext(), mViewPager.getContext().getResources().getString(R.string.select_your_state));
        } else if (citySpinner.getText().equals(cityNull)) {
            allValid = false;
            DialogUtils
                    .showMessageDialog(mViewPager.getContext(), mViewPager.getContext().getResources().getString(R.string.select_your_city));
        }
        if (allValid) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Shows the message as a short snackbar on the coordinator layout; a null or empty message
     * shows nothing.
     */
    public void saveTimestamp(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            Snackbar.make(mCoordinatorLayout, errorMessage, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * An offscreen limit equal to the page count keeps all pages and their views alive.
     * showUserError and validateLocationSpinners rely on this when they look up page fragments by
     * index and views by id.
     */
    private void setupPages() {
        List<Fragment> fragments = new ArrayList<>();

        if (FeatureToggle.isAnyRegionalSite())  {
            fragments.add(0, EmailRegionFragment.newInstance());
            fragments.add(1, BasicDataFragment.newInstance());
            fragments.add(2, UsernamePasswordFragment.newInstance());
            FragmentListPagerAdapter adapterViewPager = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(adapterViewPager);
            mViewPager.setOffscreenPageLimit(fragments.size());
            mViewPager.setPagingEnabled(false);
        } else {
            // Site code 1 starts with gender; any other site starts with region.
            if (SiteUtils.getSiteCode() == 1) {
                fragments.add(0, GenderFragment.newInstance());
            } else {
                fragments.add(0, RegionFragment.newInstance());
            }
            fragments.add(1, EmailFragment.newInstance());
            fragments.add(2, BirthdayFragment.newInstance());
            fragments.add(3, UsernameFragment.newInstance());
            FragmentListPagerAdapter adapterViewPager = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(adapterViewPager);
            mViewPager.setOffscreenPageLimit(fragments.size());
            mViewPager.setPagingEnabled(false);
        }
    }

    /**
     * If the permission is already held, a GoogleApiEvent is posted right away; otherwise the
     * request uses code 3 and passes the deny-warning string.
     */
    private void requestLocationPermission() {
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            eventBus.post(new GoogleApiEvent());
        } else {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 3,
                    getString(R.string.location_deny_permission_warning_message));
        }
    }

    /**
     * Copies the postal code of the stored location, if there is one, into the onboarding profile.
     * The setter runs between beginTransaction and commitTransaction so the change is committed as
     * one Realm write. With no stored location nothing is written.
     */
    private void saveUserPostalCode() {
        MatchLocation matchLocation = LocationStore.getMatchLocation(getRealm());
        if (matchLocation != null) {
            String postalCode = matchLocation.getPostalCode();
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            getRealm().beginTransaction();
            onboardingProfile.setPostalCode(postalCode);
            getRealm().commitTransaction();
            getRealm().close();
        }
    }

    private void trackEvent(String eventName) {
        Singular.trackEvent(eventName);
    }

    /**
     * Case-sensitive, so "Zip code" would not match.
     */
    private boolean isZipError(String errorMessage) {
        return errorMessage.contains("zip");
    }

    private boolean isEmailError(String errorMessage) {
        return errorMessage.contains("email") || errorMessage.contains("e-mail") || errorMessage.contains("correo");
    }

    /**
     * The literal "Username" test is case-sensitive, but the resource check lowercases both sides,
     * so any casing of the localized word matches.
     */
    private boolean isUsernameError(String errorMessage) {
        return errorMessage.contains("Username") ||
                errorMessage.toLowerCase().contains(getString(R.string.username).toLowerCase()) ||
                errorMessage.contains("apodo");
    }

    private boolean isPasswordError(String errorMessage) {
        return errorMessage.contains("Password") ||
                errorMessage.toLowerCase().contains(getString(R.string.password).toLowerCase());
    }

    /**
     * Besides the fixed words, this matches the localized minimum-age snippet, so an age-limit
     * message is routed to the birthday page.
     */
    private boolean isBirthdayError(String errorMessage) {
        return errorMessage.contains("birthday") ||
                errorMessage.contains(getString(R.string.minimum_age_error_message_snippet)) ||
                errorMessage.contains("edad");
    }

    private boolean isBirthdayBasicDataError(String errorMessage) {
        return errorMessage.contains(getResources().getString(R.string.birthday_word_basic_data));
    }

    /**
     * Each show helper switches to its page first, then passes the message only if the fragment
     * there has the expected type, so a type mismatch just shows the page.
     */
    private void showGenderError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(0);
        if (fragment instanceof GenderFragment) {
            ((GenderFragment) fragment).showError(errorMessage);
        }
    }

    private void showEmailError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(1);
        if (fragment instanceof EmailFragment) {
            ((EmailFragment) fragment).showError(errorMessage);
        }
    }

    private void showUsernameError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(3);
        if (fragment instanceof UsernameFragment) {
            ((UsernameFragment) fragment).showError(errorMessage);
        }
    }

    private void showBirthdayError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(2);
        if (fragment instanceof BirthdayFragment) {
            ((BirthdayFragment) fragment).showError(errorMessage);
        }
    }

    private void showBirthdayMinAgeError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(2);
        if (fragment instanceof BirthdayFragment) {
            ((BirthdayFragment) fragment).showAgeError(errorMessage);
        }
    }

    private void showBasicDataError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(1);
        if (fragment instanceof BasicDataFragment) {
            ((BasicDataFragment) fragment).showError(errorMessage);
        }
    }

    /**
     * The username field is looked up through the pager and focused, which requires the
     * username-password page's view to exist.
     */
    private void showUsernamePasswordError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(2);
        EditText username = (EditText) mViewPager.findViewById(R.id.username);
        username.requestFocus();
        if (fragment instanceof UsernamePasswordFragment) {
            ((UsernamePasswordFragment) fragment).showError(errorMessage);
        }
    }

    private void showPasswordError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(2);
        if (fragment instanceof UsernamePasswordFragment) {
            ((UsernamePasswordFragment) fragment).showPasswordError(errorMessage);
        }
    }

    /**
     * Same pattern for the email field on the first regional page.
     */
    private void showEmailRegionError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(0);
        EditText email = (EditText) mViewPager.findViewById(R.id.email);
        email.requestFocus();
        if (fragment instanceof EmailRegionFragment) {
            ((EmailRegionFragment) fragment).showError(errorMessage);
        }
    }
}

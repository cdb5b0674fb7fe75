/*
 * Runs a three-page registration pager: page 0 collects location, page 1 holds GenderFragment and
 * page 2 RegistrationFragment. onCreate sets the branded window background, posts a session
 * request, builds the pages, asks for location permission and copies a stored postal code into the
 * onboarding profile. Fragments advance the pager through onAppForeground after saving, and back
 * presses step backwards. Error text arriving in showUserError is matched by keywords and routed
 * to the page and field it concerns, otherwise shown in a snackbar.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.zentafen.android.networklib.model.MatchLocation;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.LocationStore;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.events.GoogleApiEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.events.TextEvent;
import com.zentafen.matchlocal.flows.newonboarding.CustomViewPager;
import com.zentafen.matchlocal.flows.newonboarding.FragmentListPagerAdapter;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.BitmapDecoder;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import net.singular.sdk.Singular;

import org.greenrobot.eventbus.EventBus;

public class RegistrationActivity extends MatchActivity {
    private static final String TAG = RegistrationActivity.class.getSimpleName();

    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Page index i is reported as page i + 1, so index 2 becomes "_Registration_Page_3".
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int i) {
            trackPage(i + 1);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen first because onAppBackground and onBackPressed use mViewPager.
        setContentViewWithButterKnife(R.layout.activity_registration);
        trackEvent("reg_start");
        trackSessionStart();
        EventBus.getDefault().post(new SessionRequestEvent());
        // The page listener is attached only later in onAppBackground and reacts to page changes,
        // so the first page is tracked explicitly here.
        trackPage(1);
        onAppBackground();
        getDialog();
        loadUserLocation();
    }

    @Override
    public void onBackPressed() {
        // Back moves to the previous page; only on page 0 does the default back handling run.
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showUserError(TextEvent textEvent) {
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) mViewPager.getAdapter();
        AppLogger.debug(TAG, "handleUserError: " + textEvent.getText());
        String message = textEvent.getText();

        // Checks run in a fixed order and the first match wins: for "Invalid email or zip"
        // isZipError matches first and page 0 gets a postal code error.
        if (isZipError(message)) {
            showZipError(message, adapter.getItem(0));
        } else if (isEmailError(message)) {
            showEmailFieldError(message, adapter.getItem(0));
        } else if (isUsernameError(message)) {
            showUsernameError(message, adapter.getItem(2));
        } else if (isPasswordError(message)) {
            showPasswordError(message, adapter.getItem(2));
        } else if (isAgeError(message)) {
            showAgeError(message, adapter.getItem(1));
        } else if (!message.equals(getString(R.string.profile_hidden))) {
            if (message.equals("ERROR")) {
                mViewPager.setCurrentItem(0);
                saveTimestamp(getString(R.string.registration_failed_region_support));
            } else {
                saveTimestamp(message);
            }
        }
    }

    /**
     * Advances one page; called from RegistrationBaseFragment.submit after the current page has
     * saved its data.
     */
    public void onAppForeground() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    public void saveTimestamp(String timestamp) {
        // Empty or null text shows no snackbar.
        if (!TextUtils.isEmpty(timestamp)) {
            Snackbar.make(mCoordinatorLayout, timestamp, Snackbar.LENGTH_SHORT).show();
        }
    }

    private void onAppBackground() {
        List<Fragment> fragments = new ArrayList();

        // Site code 1 gets PostalCodeFragment; other sites get FeatureToggleRegionFragment on
        // regional sites and RegionFragment elsewhere.
        if (SiteUtils.getSiteCode() != 1) {
            fragments.add(0, FeatureToggle.isAnyRegionalSite() ? FeatureToggleRegionFragment.newInstance() : RegionFragment.newInstance());
        } else {
            fragments.add(0, PostalCodeFragment.newInstance());
        }

        // These positions fix the indexes showUserError relies on: 0 location, 1 gender, 2
        // credentials.
        fragments.add(1, GenderFragment.newInstance());
        fragments.add(2, RegistrationFragment.newInstance());

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setPagingEnabled(false);
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void trackSessionStart() {
        Resources resources = getResources();
        // Decodes bg_branding and sets it as the whole window background.
        Bitmap originalBitmap = BitmapDecoder.decodeWithRetry(resources, R.drawable.bg_branding);
        BitmapDrawable scaledDrawable = new BitmapDrawable(resources, originalBitmap);
        getWindow().setBackgroundDrawable(scaledDrawable);
    }

    private void getDialog() {

        // With fine location already granted a GoogleApiEvent is posted at once; otherwise
        // permission is requested with request code 3 and the
        // location_deny_permission_warning_message text.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            eventBus.post(new GoogleApiEvent());
        } else {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 3, getString(R.string.location_deny_permission_warning_message));
        }
    }

    private void loadUserLocation() {
        MatchLocation matchLocation = LocationStore.getMatchLocation(getRealm());

        // Without a stored MatchLocation the profile's postal code is left as is; otherwise it is
        // replaced by whatever getPostalCode returns.
        if (matchLocation != null) {
            String postalCode = matchLocation.getPostalCode();
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            getRealm().beginTransaction();
            onboardingProfile.setPostalCode(postalCode);
            getRealm().commitTransaction();
        }
    }

    private void trackEvent(String event) {
        Singular.trackEvent(event);
    }

    private void trackPage(int pageNumber) {
        TrackingManager.trackAction("_Registration_Page_" + pageNumber);
    }

    private boolean isZipError(String message) {
        return message.contains("zip");
    }

    private boolean isEmailError(String message) {
        // Matching is case-sensitive, so "Email" with a capital E does not match any of the three
        // words.
        return message.contains("email") || message.contains("e-mail") || message.contains("correo");
    }

    private boolean isUsernameError(String message) {
        // The literal words are matched case-sensitively, while the localized username string is
        // compared in lower case on both sides.
        return message.contains("Username") ||
                message.toLowerCase().contains(getString(R.string.username).toLowerCase()) ||
                message.contains("apodo");
    }

    private boolean isPasswordError(String message) {
        return message.contains("Password") ||
                message.toLowerCase().contains(getString(R.string.password).toLowerCase());
    }

    private boolean isAgeError(String message) {
        // All three checks are case-sensitive, including the localized minimum-age snippet.
        return message.contains("birthday") ||
                message.contains(getString(R.string.minimum_age_error_message_snippet)) ||
                message.contains("edad");
    }

    private void showZipError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(0);

        // When page 0 is a region fragment, only the page changes and no field error is shown.
        if (fragment instanceof PostalCodeFragment) {
            ((PostalCodeFragment) fragment).showPostalCodeError(errorMessage);
        }
    }

    private void showEmailFieldError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(0);
        // Applies to any RegionFragmentBase subclass on page 0, such as RegionFragment.
        if (fragment instanceof RegionFragmentBase) {
            ((RegionFragmentBase) fragment).showEmailError(errorMessage);
        }
    }

    private void showUsernameError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(2);
        if (fragment instanceof RegistrationFragment) {
            ((RegistrationFragment) fragment).showUsernameError(errorMessage);
        }
    }

    private void showPasswordError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(2);
        if (fragment instanceof RegistrationFragment) {
            ((RegistrationFragment) fragment).showPasswordError(errorMessage);
        }
    }

    private void showAgeError(String errorMessage, Fragment fragment) {
        mViewPager.setCurrentItem(1);
        if (fragment instanceof GenderFragment) {
            ((GenderFragment) fragment).showMinimumAgeError(errorMessage);
        }
    }
}

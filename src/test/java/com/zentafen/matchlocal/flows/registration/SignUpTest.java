package com.zentafen.matchlocal.flows.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.databinding.BaseStepBinding;
import com.zentafen.matchlocal.databinding.EmailRegionBinding;
import com.zentafen.matchlocal.databinding.RegistrationBaseBinding;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.login.LoginActivity;
import com.zentafen.matchlocal.flows.newonboarding.FragmentListPagerAdapter;
import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.subscribers.LoginSessionHandler;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Sign-up, variant A, from the branding screen's sign-up button through the email and
 * region, basic data and username pages: the account is made on the backend stand-in, the user
 * logged in and sent to the onboarding; signed out, the account logs in through the login screen,
 * where a wrong password is refused. Then what each page refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private TestBackend tb;
    private ActivityController<RegistrationActivity> controller;
    private RegistrationActivity registration;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        ActivityController<BrandingActivity> branding = Robolectric.buildActivity(BrandingActivity.class).setup();
        branding.get().findViewById(R.id.btn_signup).performClick();
        branding.pause().stop();
        controller = Robolectric.buildActivity(RegistrationActivity.class, started(branding.get(), RegistrationActivity.class)).setup();
        registration = controller.get();
        // the countries come from the backend and the first one is preselected
        TestBackend.await(() -> "Country".equals(((TextView) registration.findViewById(R.id.countrySpinner)).getText().toString()) ? null : true);
    }

    @After
    public void tearDown() {
        if (!registration.isDestroyed()) {
            controller.pause().stop().destroy(); // the pages leave the bus
        }
        tb.stop();
    }

    @Test
    public void signsUpThroughThePagesAndIsLoggedIn() throws Exception {
        EmailRegionBinding email = page(0);
        email.emailField.setText("nina@example.com");
        pick(email.getRoot().findViewById(R.id.stateLayout), 0);
        pick(email.getRoot().findViewById(R.id.cityLayout), 1);
        email.submitButton.performClick();
        assertEquals(1, ((ViewPager) registration.findViewById(R.id.view_pager)).getCurrentItem());
        RegistrationBaseBinding basicData = page(1);
        pick(basicData.getRoot().findViewById(R.id.dateSpinner), 4);
        basicData.skipButton.performClick();
        submitUsername("nina", "secret9");

        TestBackend.await(() -> started(registration, NewOnboardingActivity.class));
        assertEquals("nina", CurrentUser.getCurrentUser().getHandle());

        // the login pipeline has done with the sign-up's login (it drops a login while one is pending)
        String userId = String.valueOf(CurrentUser.getCurrentUser().getUserId());
        TestBackend.await(() -> userId.equals(AppPreferences.getPreviousUserId()) ? true : null);
        assertTrue(registration.isFinishing());
        controller.pause().stop().destroy();
        LoginSessionHandler.signOut(registration);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(registration, LoginActivity.class)).setup().get();
        assertNull(started(login, LandingActivity.class));
        logIn(login, "nina@example.com", "wrong-password");
        TestBackend.await(() -> "The email or password is not correct".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertNull(started(login, LandingActivity.class));
        logIn(login, "nina@example.com", "secret9");
        TestBackend.await(() -> started(login, LandingActivity.class));
    }

    @Test
    public void eachPageRefusesWhatItsCodeRefuses() throws Exception {
        tb.backend.addAccount("ana@example.com", "ana", "secret1");
        EmailRegionBinding email = page(0);
        email.emailField.setText("nina@example");
        assertFalse(email.submitButton.isEnabled());

        // a registered email: picking the region checks it
        email.emailField.setText("ana@example.com");
        pick(email.getRoot().findViewById(R.id.stateLayout), 0);
        TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.clickRecovery));
        assertFalse(email.submitButton.isEnabled());

        email.emailField.setText("nina@example.com");
        email.submitButton.performClick();
        assertEquals(registration.getString(R.string.select_your_city), message());

        // under age: the backend refuses and the basic data page shows why
        pick(email.getRoot().findViewById(R.id.cityLayout), 0);
        email.submitButton.performClick();
        RegistrationBaseBinding basicData = page(1);
        pick(basicData.getRoot().findViewById(R.id.yearSpinner), 99);
        basicData.skipButton.performClick();
        submitUsername("nina", "secret9");
        TestBackend.await(() -> ((ViewPager) registration.findViewById(R.id.view_pager)).getCurrentItem() == 1 ? true : null);
        assertTrue(message().contains(registration.getString(R.string.minimum_age_error_message_snippet)));
        assertNull(started(registration, NewOnboardingActivity.class));
    }

    private void submitUsername(String handle, String password) {
        BaseStepBinding username = page(2);
        username.inputField.setText(handle);
        username.passwordField.setText(password);
        username.submitButton.performClick();
    }

    private <T extends ViewDataBinding> T page(int index) {
        ViewPager pager = registration.findViewById(R.id.view_pager);
        return DataBindingUtil.getBinding(((FragmentListPagerAdapter) pager.getAdapter()).getItem(index).getView());
    }

    /** Opens a page's picker dialog, picks an item and lets the pick's delay pass. */
    private static void pick(View spinner, int index) throws Exception {
        TestBackend.await(() -> {
            spinner.performClick();
            TestBackend.idle();
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            if (list == null || list.getAdapter() == null || list.getAdapter().getCount() <= index) { // not loaded yet
                ShadowDialog.getLatestDialog().dismiss();
                return null;
            }
            list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
            return true;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login_with_email_password).performClick();
        TestBackend.idle();
    }

    private static String message() {
        TestBackend.idle();
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** The next started activity of this class; others (such as the permission request) are passed over. */
    private static Intent started(Activity activity, Class<?> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}

package com.zentafen.matchlocal.flows.newonboarding.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.facebook.internal.FacebookInitProvider;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.model.Region;
import com.zentafen.matchlocal.events.CitiesRequestEvent;
import com.zentafen.matchlocal.events.CitiesResponseEvent;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.newonboarding.FragmentListPagerAdapter;
import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Sign-up, variant B: the region and email, birthday and username pages of
 * newonboarding's RegistrationActivity; the account is made on the backend stand-in and the user
 * logged in and sent to the onboarding. Then what each page refuses, with the code's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpVariantBTest {

    private TestBackend tb;
    private ActivityController<RegistrationActivity> controller;
    private RegistrationActivity registration;
    private final CitiesRequests cities = new CitiesRequests();

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        EventBus.getDefault().register(cities);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        // the branding screen's sign-up starts this variant when AbTestManager.isEnabledByDefault() is off
        ActivityController<BrandingActivity> branding = Robolectric.buildActivity(BrandingActivity.class).setup();
        RegistrationActivity.start(branding.get());
        branding.pause().stop();
        Intent started = shadowOf(branding.get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(RegistrationActivity.class, started).setup();
        registration = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(cities);
        tb.stop();
    }

    @Test
    public void signsUpThroughThePagesAndIsLoggedIn() throws Exception {
        ((EditText) page(0).findViewById(R.id.onboarding_email)).setText("lia@example.com");
        select(page(0).findViewById(R.id.spinner_states), 1);
        select(page(0).findViewById(R.id.spinner_cities), 1);
        click(0, R.id.buttonContinue);
        assertEquals(1, pager().getCurrentItem());

        ((DatePicker) page(1).findViewById(R.id.birthdayDatePicker)).updateDate(1990, 4, 5);
        click(1, R.id.buttonContinue);
        assertEquals(2, pager().getCurrentItem());

        ((EditText) page(2).findViewById(R.id.editUsername)).setText("lia");
        ((EditText) page(2).findViewById(R.id.editPassword)).setText("secret7");
        click(2, R.id.buttonViewSingles);

        TestBackend.await(() -> startedNext(NewOnboardingActivity.class));
        assertEquals("lia", CurrentUser.getCurrentUser().getHandle());
        assertEquals("lia", tb.logIn("lia@example.com", "secret7").get("Handle").getAsString());
    }

    @Test
    public void eachPageRefusesWhatItsCodeRefuses() throws Exception {
        EditText email = page(0).findViewById(R.id.onboarding_email);
        email.setText("lia@example");
        click(0, R.id.buttonContinue);
        assertEquals(registration.getString(R.string.onboarding_error_email), String.valueOf(email.getError()));

        email.setText("lia@example.com");
        select(page(0).findViewById(R.id.spinner_states), 0);
        click(0, R.id.buttonContinue);
        assertEquals(registration.getString(R.string.select_your_state), message());
        assertEquals(0, pager().getCurrentItem());

        select(page(0).findViewById(R.id.spinner_states), 1);
        select(page(0).findViewById(R.id.spinner_cities), 1);
        click(0, R.id.buttonContinue);
        ((DatePicker) page(1).findViewById(R.id.birthdayDatePicker)).updateDate(2020, 4, 5);
        click(1, R.id.buttonContinue);

        EditText username = page(2).findViewById(R.id.editUsername);
        click(2, R.id.buttonViewSingles);
        assertEquals(registration.getString(R.string.onboarding_error_username), String.valueOf(username.getError()));

        // under age: the backend refuses and the birthday page shows the code's message
        username.setText("lia");
        ((EditText) page(2).findViewById(R.id.editPassword)).setText("secret7");
        click(2, R.id.buttonViewSingles);
        TestBackend.await(() -> pager().getCurrentItem() == 1 ? true : null);
        assertEquals(registration.getString(R.string.minimum_age_error_message_display), message());
        assertNull(startedNext(NewOnboardingActivity.class));
    }

    private View page(int index) {
        return ((FragmentListPagerAdapter) pager().getAdapter()).getItem(index).getView();
    }

    private ViewPager pager() {
        return registration.findViewById(R.id.view_pager);
    }

    private void click(int page, int id) {
        page(page).findViewById(id).performClick();
        TestBackend.idle();
    }

    /** Waits for the spinner's list to come from the backend, and every cities request to be answered, and selects an item. */
    private void select(Spinner spinner, int position) throws Exception {
        // the spinners tell their listeners of a selection when they are laid out: let frames pass;
        // the lists are Brasil's (the default country), whose first state and city are São Paulo.
        // A state pick asks for its cities twice (at the pick and at the next layout), and each
        // answer replaces the city list: a city picked before the last answer would be lost.
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return spinner.getAdapter() != null && spinner.getAdapter().getCount() > position
                    && cities.unanswered.isEmpty()
                    && "São Paulo".equals(((Region) spinner.getAdapter().getItem(1)).getName()) ? true : null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The cities requests posted and not yet answered (answers come on the main looper, as the page gets them). */
    public static class CitiesRequests {
        final List<Object> unanswered = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(CitiesRequestEvent event) {
            unanswered.add(event);
        }

        @Subscribe
        public void onMessageEvent(CitiesResponseEvent event) {
            unanswered.remove(event.getRequest());
        }
    }

    private static String message() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private Intent startedNext(Class<?> type) {
        Intent started = shadowOf(registration).getNextStartedActivity();
        while (started != null && (started.getComponent() == null || !type.getName().equals(started.getComponent().getClassName()))) {
            started = shadowOf(registration).getNextStartedActivity();
        }
        return started;
    }
}

package com.zentafen.matchlocal.flows.registration.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.matchlocal.session.OnboardingProfileStore;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.UUID;

/**
 * The gender and postal code step of sign-up variant A (fragment_signup_gender): the typed postal
 * code is checked on each change, and Continue saves the chosen option to the onboarding profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenderSeekingViewModelTest {

    private GenderSeekingViewModel viewModel;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID() + ".realm").build());
        viewModel = new GenderSeekingViewModel(RuntimeEnvironment.getApplication());
    }

    @Test
    public void continueIsEnabledOnlyForAValidPostalCode() {
        type("1000");
        assertFalse(viewModel.getEnabled().get());
        type("10001");
        assertTrue(viewModel.getEnabled().get());
        type("");
        assertFalse(viewModel.getEnabled().get());
    }

    @Test
    public void continueSavesTheChosenGenderSeekingAndPostalCode() {
        viewModel.selectGenderOption(3);
        type("10001");

        viewModel.onContinue();

        OnboardingProfile profile = OnboardingProfileStore.getOrCreateOnboardingProfile(Realm.getDefaultInstance());
        assertEquals("Female", profile.getGender());
        assertEquals("Female", profile.getSeeking());
        assertEquals("10001", profile.getPostalCode());
    }

    private void type(String text) {
        viewModel.getTextWatcher().afterTextChanged(new SpannableStringBuilder(text));
    }
}

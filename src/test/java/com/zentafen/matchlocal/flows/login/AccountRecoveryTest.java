package com.zentafen.matchlocal.flows.login;

import static com.zentafen.matchlocal.flows.login.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.app.AlertDialog;
import android.view.View;

import com.facebook.internal.FacebookInitProvider;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.databinding.EmailEntryBinding;
import com.zentafen.matchlocal.databinding.RegistrationFormBinding;
import com.zentafen.matchlocal.events.RetrievePasswordResponseEvent;
import com.zentafen.matchlocal.flows.help.HelpActivity;
import com.zentafen.matchlocal.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * Recovering the account from the login screen against the backend stand-in: a password reset,
 * the forgotten-email form and the help page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class AccountRecoveryTest {

    private Backend backend;
    private RetrievePasswordResponseEvent resetAnswer;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start().backend;
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        backend.addAccount("ana@example.com", "ana", "secret1");
    }

    @After
    public void stopBackend() {
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RetrievePasswordResponseEvent event) {
        resetAnswer = event;
    }

    @Test
    public void resetsAForgottenPasswordFromTheLoginScreen() {
        EventBus.getDefault().register(this);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_forgotten_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(login).getNextStartedActivity();
        RetrievePasswordActivity reset = Robolectric.buildActivity(RetrievePasswordActivity.class, next).setup().get();
        EmailEntryBinding form = DataBindingUtil.getBinding(fragmentView(reset));

        form.emailField.setText("ana@example");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.continueButton.isEnabled());

        form.emailField.setText("ana@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        form.continueButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(reset.isFinishing());
        assertTrue(await(() -> resetAnswer).isSuccess());
    }

    @Test
    public void theForgottenEmailFormFindsTheAccount() throws Exception {
        // signed up with the birthday the form starts at (month 1, day 1, 1985)
        okhttp3.Response signUp = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("https://" + backend.getHost() + "/rest/user/json/sitecode=1/LogPageCode=false")
                .post(new okhttp3.FormBody.Builder().add("handle", "bea").add("password", "secret2")
                        .add("email", "bea@example.com").add("gender", "2").add("seeking", "1")
                        .add("bday", "1/1/1985").add("postal", "10001").build()).build()).execute();
        signUp.close();
        RetrieveEmailActivity retrieve = Robolectric.buildActivity(RetrieveEmailActivity.class).setup().get();
        RegistrationFormBinding form = DataBindingUtil.getBinding(fragmentView(retrieve));

        form.postalCodeField.setText("bea");
        form.emailField.setText("bea@example.com");
        form.passwordField.setText("secret2");
        shadowOf(Looper.getMainLooper()).idle();
        form.nextButton.performClick();

        await(() -> retrieve.isFinishing() || form.promptText.getVisibility() == View.VISIBLE ? true : null);
        assertTrue(retrieve.isFinishing());
    }

    @Test
    public void theForgottenEmailFormShowsItsMessageWhenNoAccountMatches() {
        RetrieveEmailActivity retrieve = Robolectric.buildActivity(RetrieveEmailActivity.class).setup().get();
        RegistrationFormBinding form = DataBindingUtil.getBinding(fragmentView(retrieve));

        form.postalCodeField.setText("ana");
        form.emailField.setText("ana@example.com");
        form.passwordField.setText("not-her-password");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.nextButton.isEnabled());
        form.nextButton.performClick();

        await(() -> form.promptText.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(retrieve.getString(R.string.text_retrieve_email_error), form.promptText.getText().toString());
        assertFalse(retrieve.isFinishing());
    }

    @Test
    public void helpShowsTheTermsPageWhenNoUserIsSignedIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.helpnologin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();

        assertEquals(help.getString(R.string.terms_and_conditions_url),
                shadowOf((android.webkit.WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static View fragmentView(android.support.v4.app.FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment.getView();
    }
}

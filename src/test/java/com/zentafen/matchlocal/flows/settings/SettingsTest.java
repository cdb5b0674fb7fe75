package com.zentafen.matchlocal.flows.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.login.LoginActivity;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Settings: the hub saves the profile visibility on the server and signs out; the password
 * change refuses a wrong current password and a mismatch with the code's own messages and changes
 * it on the server; the safety tips and the guarantee pages open.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private TestBackend tb;
    private JsonObject ana;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        // the manifest's provider that starts the Facebook SDK (sign-out clears its token)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
        AppSession.getInstance().saveCredentials(RuntimeEnvironment.getApplication(), "ana@example.com", "secret1");
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void hubSavesTheVisibilityOnTheServerAndSignsOut() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RadioButton visible = settings.findViewById(R.id.visible_radio_button);
        // the server's visibility (1, visible) checks its radio; the profile's answer adds the listener
        TestBackend.await(() -> visible.isChecked()
                && ReflectionHelpers.getField(settings.mVisibilityRadioGroup, "mOnCheckedChangeListener") != null ? true : null);

        assertFalse("private mode is for its subscribers", settings.mPrivateRadioButton.isEnabled());

        settings.findViewById(R.id.hidden_radio_button).performClick();
        TestBackend.await(() -> tb.get(ana, "/api/usersettings").get("profileVisibility").getAsInt() == 0 ? true : null);

        // this regional site's legal links in place of the guarantee: safety tips opens its page
        ((ViewGroup) settings.findViewById(R.id.match_guarantee_container)).getChildAt(1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(settings.getString(R.string.safety_tips_url), shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.buttonSignOut).performClick();
        TestBackend.idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(CurrentUser.getCurrentUser());
    }

    @Test
    public void passwordChangeRefusesAWrongOrMismatchedEntryAndChangesItOnTheServer() throws Exception {
        ChangePasswordSettingsActivity screen = Robolectric.buildActivity(ChangePasswordSettingsActivity.class).setup().get();
        // the confirmation tells itself apart from the current and the new password
        assertEquals(screen.getString(R.string.settings_confirm_new_password), String.valueOf(screen.mConfirmNewPassword.getHint()));

        fill(screen, "wrong1", "newpass", "newpass");
        assertEquals(screen.getString(R.string.modal_password_current_invalid), lastDialogMessage());
        assertEquals("", screen.mCurrentPassword.getText().toString());

        fill(screen, "secret1", "newpass", "other");
        assertEquals(screen.getString(R.string.modal_password_new_invalid), lastDialogMessage());
        assertEquals("secret1", screen.mCurrentPassword.getText().toString());

        fill(screen, "secret1", "newpass", "newpass");
        TestBackend.await(() -> screen.isFinishing() ? true : null);
        assertEquals("newpass", AppSession.getInstance().getCredentials(screen).getPassword());
        assertEquals("ana", tb.logIn("ana@example.com", "newpass").get("Handle").getAsString());
    }

    @Test
    public void guaranteePageIsTheMembersOnTheBackend() throws Exception {
        MatchGuaranteeActivity guarantee = Robolectric.buildActivity(MatchGuaranteeActivity.class).setup().get();
        String page = shadowOf(guarantee.mWebView).getLastLoadedUrl();
        String path = page.substring(page.indexOf(tb.backend.getHost()) + tb.backend.getHost().length());
        assertTrue(page, page.startsWith("https://" + tb.backend.getHost() + "/guarantee/progress.aspx?MobileToken="));
        assertEquals(200, tb.call(ana, "GET", path, null));
    }

    private static void fill(ChangePasswordSettingsActivity screen, String current, String next, String confirm) {
        screen.mCurrentPassword.setText(current);
        screen.mTextNewPassword.setText(next);
        screen.mConfirmNewPassword.setText(confirm);
        screen.findViewById(R.id.submit_change_password).performClick();
        TestBackend.idle();
    }

    private static String lastDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }
}

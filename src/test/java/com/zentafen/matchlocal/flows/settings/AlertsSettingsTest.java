package com.zentafen.matchlocal.flows.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Alerts: the email and SMS alerts with the mobile number, and the push preferences, each
 * saved on the server from its settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsSettingsTest {

    private TestBackend tb;
    private JsonObject ana;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void smsAlertsKeepTheMobileNumberOnTheServerAndInTheApp() throws Exception {
        TextAlertsSettingsActivity alerts = Robolectric.buildActivity(TextAlertsSettingsActivity.class).setup().get();
        alerts.findViewById(R.id.winks).performClick();
        alerts.mEditMobileNumber.setText("5511999990000");
        alerts.onOptionsItemSelected(new RoboMenuItem(0));
        TestBackend.await(() -> alerts.isFinishing() ? true : null);

        JsonObject account = tb.logIn("ana@example.com", "secret1");
        assertEquals("5511999990000", account.get("Mobile").getAsString());
        assertTrue(account.get("SmsAlerts").getAsBoolean());
        // the app's own account too, so the screen shows them when opened again
        assertEquals("5511999990000", CurrentUser.getCurrentUser().getMobile());
        assertTrue(CurrentUser.getCurrentUser().isSmsAlerts());
    }

    @Test
    public void pushPreferencesSaveTheMaskOfTheKindsLeftOn() throws Exception {
        NotificationSettingsActivity prefs = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        // every kind on at first: the server's mask checks each switch
        SwitchCompat messages = TestBackend.await(() -> {
            View row = prefs.adapter == null ? null : row(prefs, 1);
            SwitchCompat toggle = row == null ? null : (SwitchCompat) row.findViewById(R.id.notification_switch);
            return toggle != null && toggle.isChecked() ? toggle : null;
        });

        messages.performClick();
        prefs.onOptionsItemSelected(new RoboMenuItem(0));
        TestBackend.await(() -> prefs.isFinishing() ? true : null);
        int mask = tb.get(ana, "/rest/mobilepushnotifications?data=mask").getAsJsonObject("Payload")
                .get("notificationmask").getAsInt();
        assertEquals(255 - 2, mask);
    }

    private static View row(NotificationSettingsActivity prefs, int position) {
        prefs.mNotificationsListView.measure(0, 0);
        prefs.mNotificationsListView.layout(0, 0, 480, 2000);
        return prefs.mNotificationsListView.getChildAt(position);
    }
}

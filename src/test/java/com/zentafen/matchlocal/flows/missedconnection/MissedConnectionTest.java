package com.zentafen.matchlocal.flows.missedconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.flows.browse.SingleFragmentActivity;
import com.zentafen.matchlocal.flows.missedconnection.setting.SettingActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Missed connections against the backend stand-in: ana turns them on from the Discover
 * tab's page, which opts her in on the server, and her feed then shows bob, who crossed her path;
 * turning them off in their settings screen asks first, then opts her out, and leaves no daily reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class MissedConnectionTest {

    /** The Discover tab's page in an activity of the app's single-fragment kind. */
    public static class Host extends SingleFragmentActivity {
        @Override
        protected MatchFragment onAppForeground() {
            return new MissedConnectionFragment();
        }
    }

    private TestBackend tb;
    private JsonObject ana;

    @Before
    public void bobCrossedPaths() throws Exception {
        tb = TestBackend.start();
        JsonObject bob = tb.addMember("bob@example.com", "bob", "secret2");
        assertEquals(204, tb.call(bob, "PATCH", "/api/usersettings", optIn(true)));
        assertEquals(200, tb.call(bob, "POST", "/rest/location", new FormBody.Builder()
                .add("latitude", "40.7").add("longitude", "-74.0").build()));
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stop() {
        tb.stop();
    }

    @Test
    public void turningMissedConnectionsOnShowsWhoCrossedMyPath() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MissedConnectionFragment page = (MissedConnectionFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Switch toggle = TestBackend.await(() -> (Switch) page.getView().findViewById(R.id.enable_missed_connection));
        toggle.setChecked(true);
        TestBackend.await(() -> optedIn() ? true : null);

        page.onFragmentReady();
        RecyclerView feed = TestBackend.await(() -> (RecyclerView) page.getView().findViewById(R.id.recyclerView));
        // the page is laid out as a whole, so the feed's rows get the height its layout leaves them
        View whole = page.getView();
        TextView name = TestBackend.await(() -> {
            whole.requestLayout();
            whole.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            whole.layout(0, 0, 480, 800);
            return feed.getChildCount() > 0 ? (TextView) feed.getChildAt(0).findViewById(R.id.name_and_age) : null;
        });
        assertEquals("bob,  30", name.getText().toString());
        assertTrue(feed.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void turningThemOffInSettingsAsksFirstThenOptsOut() throws Exception {
        assertEquals(204, tb.call(ana, "PATCH", "/api/usersettings", optIn(true)));
        AppPreferences.setMissedConnectionEnrolled(true);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        ((Switch) settings.get().findViewById(R.id.enable_missed_connection)).setChecked(false);

        settings.get().onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertFalse(settings.get().isFinishing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestBackend.await(() -> optedIn() ? null : true);
        assertTrue(settings.get().isFinishing());
        assertFalse(AppPreferences.isMissedConnectionEnrolled());
    }

    @Test
    public void optingOutLeavesNoDailyReminder() throws Exception {
        tb.backend.setAbTest("android.flyby.localnotification", "test1");
        AbTestManager.saveAbTests(MatchApiClient.getInstance().getLoginApi().getAbTest().execute().body().toAbTestResult());
        MissedConnectionFragment.updateLocationState(true);
        MissedConnectionFragment.updateLocationState(false);
        assertNull(shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    private boolean optedIn() throws Exception {
        return tb.get(ana, "/api/usersettings").get("optInForFlyBy").getAsBoolean();
    }

    private static RequestBody optIn(boolean on) {
        return RequestBody.create(MediaType.parse("application/json"),
                "[{\"op\":\"replace\",\"path\":\"/optInForFlyBy\",\"value\":" + on + "}]");
    }
}

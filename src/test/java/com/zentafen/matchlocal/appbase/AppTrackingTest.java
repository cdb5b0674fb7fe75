package com.zentafen.matchlocal.appbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.zentafen.matchlocal.events.ApplicationVisitTrackingRequestEvent;
import com.zentafen.matchlocal.events.DeviceTrackingRequestEvent;
import com.zentafen.matchlocal.events.ResponseEvent;
import com.zentafen.matchlocal.events.TrackUserActivityPutRequestEvent;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.pushnotifications.ResponseRecorder;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Tracking: the app coming to the foreground sends the device's record, going to the
 * background sends the visit; the photo cropper's rotations are tracked as views.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTrackingTest {

    private TestBackend tb;
    private ResponseRecorder responses;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        TestBackend.signInApp(tb.addMember("ana@example.com", "ana", "secret1"));
        responses = ResponseRecorder.register();
    }

    @After
    public void tearDown() {
        responses.unregister();
        tb.stop();
    }

    @Test
    public void theServerGetsTheDeviceOnForegroundAndTheVisitOnBackground() throws Exception {
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class).setup();
        assertTrue(responses.await(DeviceTrackingRequestEvent.class,
                e -> e.getDeviceInfo() != null).isSuccess());

        landing.pause().stop();
        ResponseEvent visit = responses.await(ApplicationVisitTrackingRequestEvent.class);
        assertTrue(visit.isSuccess());
        assertEquals("1", visit.getResponse().body());
    }

    @Test
    public void theCroppersRotationsAreTracked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent("com.soundcloud.android.crop.ROTATE_LEFT_EVENT"));
        context.sendBroadcast(new Intent("com.soundcloud.android.crop.ROTATE_RIGHT_EVENT"));
        for (String rotation : new String[] {"_Cropper_Rotate_Left", "_Cropper_Rotate_Right"}) {
            assertTrue(responses.await(TrackUserActivityPutRequestEvent.class,
                    e -> e.getEventName().endsWith(rotation)).isSuccess());
        }
    }
}

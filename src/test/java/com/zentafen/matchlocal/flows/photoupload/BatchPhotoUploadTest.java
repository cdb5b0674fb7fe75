package com.zentafen.matchlocal.flows.photoupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.widget.ListView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.matchlocal.flows.myprofile.MyProfileActivity;
import com.zentafen.matchlocal.flows.myprofile.PhotoUploadTest;
import com.zentafen.matchlocal.services.PhotoUploadService;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * The batch photo upload: photos picked together in the multi-photo picker go through the
 * editor and the background upload service, and all reach the server as gallery photos without a
 * caption.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchPhotoUploadTest {

    private TestBackend tb;
    private JsonObject ana;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        // the manifest's provider that starts the Facebook SDK (Robolectric starts no providers)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        tb.backend.setAbTest("android.multiphotoupload.march", "test1");
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
        AbTestManager.saveAbTests(MatchApiClient.getInstance().getLoginApi().getAbTest().execute().body().toAbTestResult());
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void pickedPhotosAreUploadedInTheBackground() throws Exception {
        MyProfileActivity mine = PhotoUploadTest.openMyProfile(ana);

        mine.findViewById(R.id.addPhotoFab).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.uploadList)).performItemClick(2);
        ShadowActivity.IntentForResult pick = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<Uri> chosen = new ArrayList<>();
        chosen.add(Uri.fromFile(PhotoUploadTest.jpeg(new File(mine.getCacheDir(), "one.jpg"))));
        chosen.add(Uri.fromFile(PhotoUploadTest.jpeg(new File(mine.getCacheDir(), "two.jpg"))));
        shadowOf(mine).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("image_uris", chosen));

        BatchPhotoUploadEditorActivity editor = Robolectric.buildActivity(BatchPhotoUploadEditorActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        editor.getSupportActionBar().getCustomView().findViewById(R.id.done).performClick();
        Intent upload = shadowOf(editor).getNextStartedService();
        Robolectric.buildService(PhotoUploadService.class, upload).create().startCommand(0, 1);

        JsonArray photos = TestBackend.await(() -> PhotoUploadTest.photos(tb, ana).size() == 2 ? PhotoUploadTest.photos(tb, ana) : null);
        for (JsonElement photo : photos) { // from the gallery, with no caption
            assertEquals("default", photo.getAsJsonObject().get("Source").getAsString());
            assertFalse(photo.getAsJsonObject().getAsJsonObject("PhotoCaption").has("Text"));
        }
    }
}

package com.zentafen.matchlocal.flows.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.soundcloud.android.crop.CropImageActivity;
import com.zentafen.matchlocal.flows.photogallery.GalleryActivity;
import com.zentafen.matchlocal.flows.photogallery.UploadPhotoWithCaptionDialogFragment;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Uploading a profile photo from my profile: chosen in the gallery, cropped square, sent
 * with a caption; the photo reaches the server once, which serves its bytes, and shows in the profile,
 * and its caption (quotation marks and all) in the gallery.
 * A photo from the camera takes the same crop.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    private TestBackend tb;
    private JsonObject ana;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        // the manifest's provider that starts the Facebook SDK (Robolectric starts no providers)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void aPhotoFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        MyProfileActivity mine = openMyProfile(ana);

        mine.findViewById(R.id.addPhotoFab).performClick();
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.uploadList);
        shadowOf(sources).performItemClick(2); // Facebook, camera, gallery
        ShadowActivity.IntentForResult pick = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File chosen = jpeg(new File(mine.getCacheDir(), "chosen.jpg"));
        shadowOf(mine).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        cropAndSend(mine);

        JsonArray photos = TestBackend.await(() -> photos().size() == 1 ? photos() : null);
        byte[] sent = Files.readAllBytes(new File(mine.getCacheDir(), "profile.jpg").toPath());
        try (Response served = new OkHttpClient().newCall(new Request.Builder()
                .url(photos.get(0).getAsJsonObject().get("PhotoUrl").getAsString()).build()).execute()) {
            assertEquals(200, served.code());
            assertTrue(java.util.Arrays.equals(sent, served.body().bytes()));
        }
        TestBackend.await(() -> mine.mPhotosViewPager.getAdapter() != null && mine.mPhotosViewPager.getAdapter().getCount() == 1 ? true : null);

        // the caption typed at upload shows in the gallery
        mine.findViewById(R.id.profileImage).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                TestBackend.await(() -> shadowOf(mine).getNextStartedActivity())).setup().get();
        TextView caption = TestBackend.await(() -> (TextView) gallery.findViewById(R.id.tvCaption));
        assertEquals("Me at \"the lake\"", caption.getText().toString());
        assertEquals(1, photos().size());
    }

    /** Answers the square crop as the cropper does, then sends the photo from the caption dialog. */
    private static void cropAndSend(MyProfileActivity mine) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(1, crop.intent.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.intent.getIntExtra("aspect_y", 0));

        // The cropper writes the square photo where it was asked to and answers with that place.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(output.getPath()));
        shadowOf(mine).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        TestBackend.idle();
        UploadPhotoWithCaptionDialogFragment caption = (UploadPhotoWithCaptionDialogFragment) mine.getSupportFragmentManager()
                .findFragmentByTag(UploadPhotoWithCaptionDialogFragment.class.getSimpleName());
        ((EditText) caption.getView().findViewById(R.id.compose_photo_caption)).setText("Me at \"the lake\"");
        caption.getView().findViewById(R.id.send_photo_caption_button).performClick();
    }

    @Test
    public void aPhotoFromTheCameraIsCroppedAndUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyProfileActivity mine = openMyProfile(ana);

        mine.findViewById(R.id.addPhotoFab).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.uploadList)).performItemClick(1);
        ShadowActivity.IntentForResult camera = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera app saves the picture under the name the app gave it.
        Uri target = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(Environment.getExternalStorageDirectory(), target.getLastPathSegment()));
        shadowOf(mine).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        cropAndSend(mine);

        TestBackend.await(() -> photos().size() == 1 ? true : null);
    }

    /** Opens my profile as the Me tab does. */
    public static MyProfileActivity openMyProfile(JsonObject ana) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyProfileActivity.start(from, ana.get("UserId").getAsInt());
        MyProfileActivity mine = Robolectric.buildActivity(MyProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        return mine;
    }

    private JsonArray photos() throws Exception {
        return photos(tb, ana);
    }

    public static JsonArray photos(TestBackend tb, JsonObject ana) throws Exception {
        return tb.get(ana, "/rest/photo/userid=" + ana.get("EncryptedUserId").getAsString()
                + "/userId2=0/withlikedata=1/includecounts=true/approvedonlycaptions=false/sitecode=1").getAsJsonArray("Payload");
    }

    public static File jpeg(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

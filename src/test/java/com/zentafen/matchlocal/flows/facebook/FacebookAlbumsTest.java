package com.zentafen.matchlocal.flows.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.FacebookSignInStandIn;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.soundcloud.android.crop.CropImageActivity;
import com.zentafen.matchlocal.flows.myprofile.MyProfileActivity;
import com.zentafen.matchlocal.flows.myprofile.PhotoUploadTest;
import com.zentafen.matchlocal.flows.photogallery.UploadPhotoWithCaptionDialogFragment;
import com.zentafen.matchlocal.testing.HostTunnel;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * A profile photo from the member's Facebook albums: from my profile's photo sources,
 * Facebook signs in, the album picker lists the albums that the Graph API (its host tunnelled to the
 * backend stand-in) gives, an album's photo is chosen, and the photo, cropped, reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGraphRequest.class, instrumentedPackages = "com.facebook")
public class FacebookAlbumsTest {

    private TestBackend tb;
    private HostTunnel graph;
    private JsonObject ana;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        graph = HostTunnel.route("graph.facebook.com", tb.backend::getPort).trusting(tb.backend.getTrustStorePath());
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the sources are offered where there is a camera
    }

    @After
    public void tearDown() throws Exception {
        graph.close();
        tb.stop();
    }

    @Test
    public void aPhotoFromAFacebookAlbumBecomesAProfilePhoto() throws Exception {
        MyProfileActivity mine = PhotoUploadTest.openMyProfile(ana);
        mine.findViewById(R.id.addPhotoFab).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.uploadList)).performItemClick(0);
        ShadowActivity.IntentForResult signIn = shadowOf(mine).getNextStartedActivityForResult();
        shadowOf(mine).receiveResult(signIn.intent, Activity.RESULT_OK,
                FacebookSignInStandIn.signIn("100004711", "public_profile", "email", "user_photos"));

        ShadowActivity.IntentForResult albumsIntent = TestBackend.await(() -> started(mine, FacebookPhotoAlbumsActivity.class.getName()));
        FacebookPhotoAlbumsActivity albums = Robolectric.buildActivity(FacebookPhotoAlbumsActivity.class, albumsIntent.intent).setup().get();
        ListView albumList = albums.findViewById(R.id.albumList);
        TestBackend.await(() -> albumList.getAdapter() != null && albumList.getAdapter().getCount() == 2 ? true : null);
        assertTrue(albumList.getTop() >= albums.findViewById(R.id.match_toolbar).getBottom()); // not under the toolbar
        shadowOf(albumList).performItemClick(0); // "Trips (2)"

        ShadowActivity.IntentForResult photosIntent = shadowOf(albums).getNextStartedActivityForResult();
        FacebookAlbumPhotosActivity photos = Robolectric.buildActivity(FacebookAlbumPhotosActivity.class, photosIntent.intent).setup().get();
        GridView grid = TestBackend.await(() -> {
            GridView shown = photos.findViewById(R.id.gridView);
            return shown.getAdapter() != null && shown.getAdapter().getCount() == 2 && shown.getChildCount() == 2 ? shown : null;
        });
        shadowOf(grid).performItemClick(1);
        photos.findViewById(R.id.done).performClick();
        assertEquals("1012", shadowOf(photos).getResultIntent().getStringExtra("photoId"));
        shadowOf(albums).receiveResult(photosIntent.intent, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        shadowOf(mine).receiveResult(albumsIntent.intent, Activity.RESULT_OK, shadowOf(albums).getResultIntent());

        // The photo from Facebook (60x60) is given to the cropper, which answers it as its square crop.
        // Picasso hands the photo over in batches a moment apart: the clock moves on while waiting.
        ShadowActivity.IntentForResult crop = TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return started(mine, CropImageActivity.class.getName());
        });
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(crop.intent.getData().getPath(), size);
        assertEquals(60, size.outWidth);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(Paths.get(crop.intent.getData().getPath()), Paths.get(output.getPath()));
        shadowOf(mine).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        TestBackend.idle();
        UploadPhotoWithCaptionDialogFragment caption = (UploadPhotoWithCaptionDialogFragment) mine.getSupportFragmentManager()
                .findFragmentByTag(UploadPhotoWithCaptionDialogFragment.class.getSimpleName());
        ((EditText) caption.getView().findViewById(R.id.compose_photo_caption)).setText("From my trips");
        caption.getView().findViewById(R.id.send_photo_caption_button).performClick();

        TestBackend.await(() -> PhotoUploadTest.photos(tb, ana).size() == 1 ? true : null);
    }

    /** The next screen of this class started for a result, passing over the others. */
    private static ShadowActivity.IntentForResult started(Activity from, String screen) {
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null && screen.equals(next.intent.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}

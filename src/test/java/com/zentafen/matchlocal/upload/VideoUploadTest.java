package com.zentafen.matchlocal.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.StoryItem;
import com.zentafen.matchlocal.flows.matchstories.VideoEditorActivity;
import com.zentafen.matchlocal.flows.matchstories.VideoPreviewActivity;
import com.zentafen.matchlocal.flows.matchstories.VoiceNudgeDialog;
import com.zentafen.matchlocal.flows.myprofile.MyProfileActivity;
import com.zentafen.matchlocal.flows.myprofile.PhotoUploadTest;
import com.zentafen.matchlocal.flows.tutorials.matchstories.MatchStoriesTutorialActivity;
import com.zentafen.matchlocal.flows.tutorials.matchstories.StoryTutorialHelper;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.testing.TestBackend;
import com.zentafen.matchlocal.video.clips.VideoClip;
import com.zentafen.matchlocal.widget.CustomSquareFrameLayout;
import com.zentafen.matchlocal.widget.CustomSquareImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stories: the story editor opens from my profile, through its tutorial, on the device's
 * photos; two chosen ones show below its toolbar and play in the preview, and a voice recorded on one
 * plays from its small tile's play control; publishing through the
 * app's uploader against the backend stand-in: the upload request,
 * the PUT of the video and the confirmation make the story show on the member's profile, whose
 * stories button deletes it right after publishing, and a video that can't be read ends in the
 * failure callback.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {

    private TestBackend backend;
    private JsonObject user;
    private String encryptedUserId;

    @Before
    public void signIn() throws Exception {
        backend = TestBackend.start();
        user = backend.addMember("ana@example.com", "ana", "secret1");
        encryptedUserId = user.get("EncryptedUserId").getAsString();
        MatchApiClient.getInstance().setAuthToken(user.get("AuthToken").getAsString());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void uploadedStoryShowsOnTheProfileAndIsDeletedFromTheStoriesButtonRightAway() throws Exception {
        File video = File.createTempFile("story", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});

        // published as the preview screen does: the time of the upload kept, then the upload
        StoryTutorialHelper.saveLastUploadTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis());
        assertEquals("success", upload(video.getPath()));

        StoryItem story = profile().getUserStories().getItems().get(0);
        assertTrue(story.getUrl(), story.getUrl().endsWith(".mp4"));

        // my profile lists the story, and its stories button deletes it
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        backend.backend.setAbTest("android.matchstories.v1", "test1");
        AbTestManager.saveAbTests(MatchApiClient.getInstance().getLoginApi().getAbTest().execute().body().toAbTestResult());
        TestBackend.signInApp(user);
        MyProfileActivity mine = PhotoUploadTest.openMyProfile(user);
        TestBackend.await(() -> mine.findViewById(R.id.her_match_stories));
        mine.findViewById(R.id.match_stories_fab).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(mine.getString(R.string.ms_you_have_video_dialog_desc), shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> profile().getUserStories().getItems().isEmpty() ? true : null);
    }

    private Profile profile() throws Exception {
        return MatchApiClient.getInstance().getPhotoApi()
                .getUserProfileByEncryptedId(encryptedUserId).execute().body().getProfiles().get(0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theStoryEditorOpensOnTheDevicesPhotosNumbersTheChosenOneAndPreviewsTwo() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        final String photo = PhotoUploadTest.jpeg(File.createTempFile("photo", ".jpg")).getPath();
        final String photo2 = PhotoUploadTest.jpeg(File.createTempFile("photo", ".jpg")).getPath();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() { // the device's gallery
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor images = new MatrixCursor(columns);
                images.addRow(new Object[] {photo, 1, 0, 1L});
                images.addRow(new Object[] {photo2, 1, 0, 2L});
                return images;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String where, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        TestBackend.signInApp(user);
        MyProfileActivity mine = PhotoUploadTest.openMyProfile(user);
        // the stories button acts once my profile has loaded (it shows my name)
        TestBackend.await(() -> "ana".contentEquals(((TextView) mine.findViewById(R.id.txtProfileHandle)).getText()) ? true : null);
        mine.findViewById(R.id.match_stories_fab).performClick();
        MatchStoriesTutorialActivity tutorial = Robolectric.buildActivity(MatchStoriesTutorialActivity.class,
                TestBackend.await(() -> shadowOf(mine).getNextStartedActivity())).setup().get();
        tutorial.findViewById(R.id.btn_match_stories_GotIt).performClick();
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class,
                shadowOf(tutorial).getNextStartedActivityForResult().intent).setup().get();

        Button next = editor.findViewById(R.id.next_button);
        assertEquals(editor.getString(R.string.next_select), next.getText().toString());
        assertFalse(next.isEnabled());
        View gallery = editor.findViewById(R.id.gallery_fragment_container);
        CustomSquareImageView thumbnail = TestBackend.await(() -> gallery.findViewById(R.id.thumbnail_image));
        thumbnail.performClick();
        TestBackend.idle();
        CustomSquareFrameLayout cell = (CustomSquareFrameLayout) thumbnail.getParent();
        assertEquals("1", ((TextView) cell.findViewById(R.id.positionText)).getText().toString());

        // a second photo, Next back to the editor (its slide below the toolbar), Next without a voice to the preview
        ViewGroup photos = (ViewGroup) cell.getParent();
        photos.getChildAt(photos.indexOfChild(cell) + 1).findViewById(R.id.thumbnail_image).performClick();
        TestBackend.idle();
        next.performClick();
        TestBackend.idle();
        int[] image = new int[2];
        int[] toolbar = new int[2];
        editor.findViewById(R.id.videoImageView).getLocationInWindow(image);
        editor.findViewById(R.id.toolbar).getLocationInWindow(toolbar);
        assertTrue(image[1] >= toolbar[1] + editor.findViewById(R.id.toolbar).getHeight());
        next.performClick();
        TestBackend.idle();
        ((VoiceNudgeDialog) editor.getSupportFragmentManager().findFragmentByTag(VoiceNudgeDialog.TAG))
                .getDialog().findViewById(R.id.noThanks).performClick();
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        TestBackend.idle();
        ImageView play = preview.findViewById(R.id.playImageImage);
        assertTrue(play.getWidth() > 0 && play.getHeight() > 0);
        play.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(((SeekBar) preview.findViewById(R.id.seekBar)).getProgress() > 0);

        // back in the editor, a voice recorded with the mic (the device's player and metadata stand-ins told the
        // clip lasts 3 s) shows the selected tile's play control, one of several small tiles; its tap plays the voice
        shadowOf(editor.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        editor.findViewById(R.id.micProgressButton).performClick();
        for (VideoClip clip : editor.getVideoPlayer().getClips()) {
            if (clip.getPath() != null) {
                ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
            }
        }
        editor.findViewById(R.id.micProgressButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ViewGroup strip = editor.findViewById(R.id.media_selector_fragment_container).findViewById(R.id.photos_recycler_view);
        View playControl = null;
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertTrue(strip.getChildAt(i).getWidth() * 3 <= strip.getWidth());
            View control = strip.getChildAt(i).findViewById(R.id.storiesPlayControl);
            playControl = control.isShown() ? control : playControl;
        }
        Rect seen = new Rect();
        assertTrue(playControl.getGlobalVisibleRect(seen) && seen.height() == playControl.getHeight() && seen.width() > 0);
        playControl.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(((SeekBar) editor.findViewById(R.id.seekBar)).getProgress() > 0);
    }

    @Test
    public void aVideoThatCannotBeReadReportsFailure() throws Exception {
        assertEquals("failure", upload(new File("/no/such/story.mp4").getPath()));
    }

    @Test
    public void aRefusedUploadLinkReportsFailure() throws Exception {
        File video = File.createTempFile("story", ".mp4");
        MatchApiClient.getInstance().setAuthToken("expired");
        assertEquals("failure", upload(video.getPath()));
    }

    /** Runs the upload, letting the main looper deliver Retrofit's callbacks, until one arrives. */
    private static String upload(String path) throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        new VideoUpload(path).setListener(new VideoUpload.UploadCallback() {
            @Override
            public void onSuccess() {
                result.set("success");
            }

            @Override
            public void onFailure() {
                result.set("failure");
            }
        });
        return TestBackend.await(result::get);
    }
}

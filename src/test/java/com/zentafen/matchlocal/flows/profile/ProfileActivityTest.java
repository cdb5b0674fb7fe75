package com.zentafen.matchlocal.flows.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.matchlocal.flows.subscription.matchme.MatchMePurchaseActivity;
import com.zentafen.matchlocal.flows.tutorials.MatchMeTutorialDialogFragment;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.testing.TestBackend;
import com.zentafen.matchlocal.upload.VideoUpload;
import com.zentafen.android.videoplayer.FullScreenPlayerActivity;
import com.zentafen.android.videoplayer.MatchVideoView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Another member's profile (job D1) opened as the app opens it: the member's details and photo
 * show, the Match Me add-on card comes with its tutorial and leads to its purchase, and a report
 * reaches the server; the member's story plays full screen (job D7).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private TestBackend tb;
    private JsonObject ana;
    private JsonObject bob;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        tb.backend.setAbTest("android.matchme", "test1");
        tb.backend.setAbTest("android.matchstories.v1", "test1");
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        bob = tb.addMember("bob@example.com", "bob", "secret2");
        assertEquals(200, tb.call(bob, "POST", "/api/my/photo", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", "p.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[] {1, 2}))
                .build()));
        TestBackend.signInApp(bob);
        publishStory(); // as Bob
        TestBackend.signInApp(ana);
        AbTestManager.saveAbTests(MatchApiClient.getInstance().getLoginApi().getAbTest().execute().body().toAbTestResult());
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void profileShowsItsAddOnCardAndTheMemberCanBeReported() throws Exception {
        // Ana's profile is approved (the stand-in has no reviewer: the app holds the status a sign-in brings)
        ana.addProperty("ProfileStatus", "Approved");
        TestBackend.signInApp(ana);
        ProfileActivity profile = openBobsProfile();

        assertEquals("bob", ((TextView) profile.findViewById(R.id.profileHandleText)).getText().toString());
        assertEquals(1, profile.mPhotosViewPager.getAdapter().getCount());
        // Bob is eligible for Match Me: its tutorial comes with the card
        DialogFragment tutorial = (DialogFragment) profile.getSupportFragmentManager()
                .findFragmentByTag(MatchMeTutorialDialogFragment.TAG);
        assertTrue(tutorial != null && tutorial.getDialog().isShowing());
        tutorial.getView().findViewById(R.id.match_me_tutorial_check_out_later).performClick();

        View matchMe = profile.mProfileAddOnView.getChildAt(0);
        matchMe.performClick();
        matchMe.performClick();
        assertEquals(MatchMePurchaseActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        shadowOf(profile).clickMenuItem(R.id.menu_report_profile);
        Intent toReport = shadowOf(profile).getNextStartedActivityForResult().intent;
        ReportConcernActivity report = Robolectric.buildActivity(ReportConcernActivity.class, toReport).setup().get();
        assertEquals("bob", ((TextView) report.findViewById(R.id.username)).getText().toString());
        report.findViewById(R.id.rac_abusive_button).performClick();
        assertTrue(!report.mSubmitButton.isEnabled());
        ((EditText) report.findViewById(R.id.rac_add_details_abuse)).setText("rude messages");
        report.mSubmitButton.performClick();

        AlertDialog confirmation = TestBackend.await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(confirmation.isShowing());
    }

    @Test
    public void theMembersStoryPlaysFullScreen() throws Exception {
        ProfileActivity profile = openBobsProfile();

        MatchVideoView story = profile.findViewById(R.id.matchVideoPlayer);
        story.findViewById(R.id.exo_fullScreen).performClick();
        Intent full = shadowOf(profile).getNextStartedActivity();
        assertEquals(FullScreenPlayerActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("video_url").endsWith(".mp4"));

        FullScreenPlayerActivity player = Robolectric.buildActivity(FullScreenPlayerActivity.class, full).setup().get();
        assertTrue(!player.isFinishing());
        player.findViewById(R.id.exoExitButton).performClick();
        assertTrue(player.isFinishing());
    }

    /** Opens Bob's profile as the app does, and waits for his photos. */
    private ProfileActivity openBobsProfile() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileActivity.startProfileByEncryptedId(from, bob.get("EncryptedUserId").getAsString());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> profile.mPhotosViewPager.getAdapter() != null ? true : null);
        return profile;
    }

    /** Publishes a story for the signed-in member through the app's uploader. */
    private static void publishStory() throws Exception {
        File video = File.createTempFile("story", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        AtomicBoolean done = new AtomicBoolean();
        new VideoUpload(video.getPath()).setListener(new VideoUpload.UploadCallback() {
            @Override
            public void onSuccess() {
                done.set(true);
            }

            @Override
            public void onFailure() {
            }
        });
        TestBackend.await(() -> done.get() ? true : null);
    }
}

package com.zentafen.matchlocal.flows.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

import okhttp3.FormBody;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Another member's profile opened as the app opens it: the member's details (where they
 * live, whom they seek, their About me, their bucket list) and photo show, "More like this" offers others than them, the
 * Match Me add-on card comes with its tutorial and leads to its purchase, their interests offer the
 * interests message, and a report reaches the server; the member's story plays full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private static final String ESSAY = "I teach music at the high school and spend my weekends hiking with my dog. "
            + "I am looking for someone who likes long walks, good coffee and live jazz now and then.";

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
        // their onboarding answers, as the app sends them: the interests chosen, the ages Bob seeks, his About me,
        // his relationship status (widowed) and the body types (slim, average) and smoking (occasionally) he seeks
        assertEquals(200, tb.call(bob, "PUT", "/rest/profilewizard/submitforapproval=true/LogPageCode=false/sitecode=1",
                new FormBody.Builder().add("interests", "341, 343").add("lage", "28").add("uage", "38").add("intro", ESSAY)
                        .add("marital", "36").add("seekBodyType", "1, 3").add("seekSmoke", "26").build()));
        assertEquals(200, tb.call(bob, "POST", "/api/selfattributes", RequestBody.create(MediaType.parse("application/json"),
                "{\"attributeType\":2001,\"answerIds\":[101,999,202,303]}"))); // his bucket list, one id unknown
        assertEquals(200, tb.call(ana, "PUT", "/rest/profilewizard/submitforapproval=true/LogPageCode=false/sitecode=1",
                new FormBody.Builder().add("interests", "343").build()));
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
        // Ana's submitted profile is approved by the server's moderation: her sign-in brings the status
        TestBackend.signInApp(TestBackend.await(() -> {
            JsonObject login = tb.logIn("ana@example.com", "secret1");
            return "Approved".equals(login.get("ProfileStatus").getAsString()) ? login : null;
        }));
        tb.addMember("cleo@example.com", "cleo", "secret3");
        ProfileActivity profile = openBobsProfile();

        assertEquals("bob", ((TextView) profile.findViewById(R.id.profileHandleText)).getText().toString());
        assertEquals(1, profile.mPhotosViewPager.getAdapter().getCount());
        assertEquals("2+1", ((ViewGroup) profile.findViewById(R.id.bucket_list_short_list)).getChildCount() + "+"
                + ((ViewGroup) profile.findViewById(R.id.bucket_list_extended_list)).getChildCount()); // his bucket list, the third under More
        // where Bob lives, and whom he seeks (as his sign-up and onboarding gave them)
        assertEquals("30, United States", profile.mProfileAgeCity.getText().toString());
        assertEquals(profile.getString(R.string.female) + " 28-38 " + profile.getString(R.string.profile_looking_years_old)
                + " United States", ((TextView) profile.mProfileAboutMyDateView.findViewById(R.id.profile_row_value)).getText().toString());
        // his answers in their words; what he left unanswered has no preference
        assertEquals("Widowed", ((TextView) profile.mProfileAboutMeView.findViewById(R.id.profile_row_value)).getText().toString());
        List<String> seeks = rowValues(profile.mProfileAboutMyDateView, new ArrayList<>());
        assertEquals(Arrays.asList("Slim, Average", "Smokes occasionally"), seeks.subList(1, 3));
        String noPreference = seeks.get(seeks.size() - 1);
        assertTrue(noPreference, noPreference.startsWith(profile.getString(R.string.no_preferences) + "Drinking, Education")
                && !noPreference.contains("Body type") && !noPreference.contains("Smoking"));
        // "More like this" offers the other members: Cleo, not Bob himself
        assertEquals(1, TestBackend.await(() -> profile.mMoreLikeThisRecyclerView.getAdapter()).getItemCount());
        // his About me shows; a tap on it expands or collapses it
        assertEquals(ESSAY, profile.mDescription.getText().toString());
        profile.mDescription.performClick();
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

        AlertDialog confirmation = TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(confirmation.isShowing());
    }

    @Test
    public void theMembersInterestsOfferTheInterestsMessage() throws Exception {
        ProfileActivity profile = openBobsProfile();

        View interests = profile.mProfileInterestsView.findViewById(R.id.interestsContainer);
        assertEquals(View.VISIBLE, interests.getVisibility());
        RecyclerView list = profile.mProfileInterestsView.findViewById(R.id.interests_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 200);
        assertEquals(2, list.getAdapter().getItemCount());
        // their names show, and the one Ana shares with Bob (343, camping) makes the shared-interest sentence
        assertEquals("Camping", ((TextView) list.getChildAt(0).findViewById(R.id.interests_text)).getText().toString());
        assertEquals("Business networking", ((TextView) list.getChildAt(1).findViewById(R.id.interests_text)).getText().toString());
        assertEquals(profile.getString(R.string.you_both_enjoy_one, "Camping"),
                ((TextView) profile.mProfileInterestsView.findViewById(R.id.interestsDescription)).getText().toString());

        list.getChildAt(0).performClick();
        TestBackend.idle();
        assertTrue(profile.getSupportFragmentManager().findFragmentByTag("InterestsMessageDialogWithFAB") instanceof InterestsMessageDialogWithFAB);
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

    /** The values of the profile rows under a view, in order. */
    private static List<String> rowValues(View view, List<String> values) {
        if (view.getId() == R.id.profile_row_value) {
            values.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rowValues(((ViewGroup) view).getChildAt(i), values);
            }
        }
        return values;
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

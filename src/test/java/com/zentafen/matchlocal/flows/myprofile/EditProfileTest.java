package com.zentafen.matchlocal.flows.myprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing my profile: an answer chosen in the edit-profile survey and saved is read back
 * from the server; a headline and essay typed "in detail" and saved reach the server and the essay
 * shows on my profile; an essay answer typed in the Me tab's "tell us more about you" editor is saved
 * on leaving the screen and read back in my profile.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private TestBackend tb;
    private JsonObject ana;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
        // my own profile as the app keeps it (the daily matches tab stores it on each load)
        AppPreferences.setCurrentUserProfile(MatchApiClient.getInstance().getPhotoApi()
                .getUserProfileById(ana.get("UserId").getAsInt()).execute().body().getProfiles().get(0));
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void aChosenSurveyAnswerIsSavedAndReadBackFromTheServer() throws Exception {
        // her match's relationship status as onboarding sent it: two answers
        assertEquals(200, tb.call(ana, "PUT", "/rest/profilewizard/submitforapproval=false/LogPageCode=false/sitecode=1",
                new FormBody.Builder().add("seekMarital", "35, 36").build()));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity.start(from, ana.get("UserId").getAsInt());
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> editor.hasAllSurveyData() ? true : null);
        TestBackend.idle();

        AboutMeFragment aboutMe = (AboutMeFragment) editor.getSupportFragmentManager().getFragments().get(0);
        ExpandableListView questions = aboutMe.getView().findViewById(R.id.expandable_list);
        questions.expandGroup(0);
        questions.performItemClick(questions, 1, questions.getItemIdAtPosition(1)); // the relationship question
        Dialog answers = ShadowDialog.getLatestDialog();
        answers.findViewById(35).performClick(); // "Divorced"
        answers.findViewById(R.id.close_button).performClick();
        aboutMe.getView().findViewById(R.id.save_button).performClick();

        TestBackend.await(() -> {
            JsonObject marital = tb.get(ana, "/rest/editprofilesurvey/userid=" + ana.get("UserId").getAsInt() + "/sitecode=1")
                    .getAsJsonObject("Payload").getAsJsonArray("Groups").get(0).getAsJsonObject().getAsJsonArray("Sections")
                    .get(0).getAsJsonObject().getAsJsonArray("Questions").get(0).getAsJsonObject();
            return marital.getAsJsonArray("Answers").get(1).getAsJsonObject().get("Selected").getAsBoolean() ? true : null;
        });
        // Save shows "Saved" at once, the server's answer the second toast
        assertEquals("Updated: Your answers about you were saved",
                TestBackend.await(() -> ShadowToast.shownToastCount() > 1 ? ShadowToast.getTextOfLatestToast() : null));

        // about my match: a question opens under its title, the onboarding answers ticked
        AboutMyMatchFragment match = (AboutMyMatchFragment) editor.getSupportFragmentManager().getFragments().get(1);
        match.getView().findViewById(R.id.marital_status).performClick();
        TestBackend.idle(); // the click's debouncer takes taps again (its flag is shared by the next test)
        assertEquals("Relationship status", ((TextView) match.getView().findViewById(R.id.about_her_question_text)).getText().toString());
        ViewGroup ticks = match.getView().findViewById(R.id.about_her_checkbox_layout);
        for (int i = 0; i < ticks.getChildCount(); i++) {
            CheckBox tick = (CheckBox) ticks.getChildAt(i);
            assertEquals(tick.getText().toString(), i == 1 || i == 2, tick.isChecked()); // Divorced, Widowed
        }
        assertEquals(4, ticks.getChildCount());

        // the height panel opens with her range; a changed range is saved and comes back with the survey
        match.getView().findViewById(R.id.close_button).performClick();
        TestBackend.idle();
        match.getView().findViewById(R.id.height).performClick();
        TestBackend.idle();
        ViewGroup bars = match.getView().findViewById(R.id.about_her_seekbar_layout);
        assertEquals("1.52 m", ((TextView) bars.getChildAt(0).findViewById(R.id.seek_bar_value)).getText().toString());
        ((SeekBar) bars.getChildAt(1).findViewById(R.id.seek_bar)).setProgress(45);
        match.getView().findViewById(R.id.save_button).performClick();
        TestBackend.await(() -> tb.get(ana, "/rest/editprofilesurvey/userid=" + ana.get("UserId").getAsInt() + "/sitecode=1")
                .getAsJsonObject("Payload").getAsJsonArray("Groups").get(1).getAsJsonObject().getAsJsonArray("Sections").get(0)
                .getAsJsonObject().getAsJsonArray("Questions").get(0).toString().contains("\"Value\":\"185\"") ? true : null);
    }

    @Test
    public void aTypedHeadlineAndEssayAreSavedAndTheEssayShowsOnMyProfile() throws Exception {
        String essay = "I teach music at the high school and spend my weekends hiking with my dog. "
                + "I am looking for someone who likes long walks, good coffee and live jazz now and then.";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity.start(from, ana.get("UserId").getAsInt());
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> editor.hasAllSurveyData() ? true : null);
        TestBackend.idle();

        View inDetail = editor.getSupportFragmentManager().getFragments().get(2).getView();
        ((EditText) inDetail.findViewById(R.id.headline)).setText("Music and mountains");
        ((EditText) inDetail.findViewById(R.id.essay)).setText(essay);
        inDetail.findViewById(R.id.save_button).performClick();

        JsonArray saved = TestBackend.await(() -> {
            JsonArray questions = tb.get(ana, "/rest/editprofilesurvey/userid=" + ana.get("UserId").getAsInt() + "/sitecode=1")
                    .getAsJsonObject("Payload").getAsJsonArray("Groups").get(2).getAsJsonObject().getAsJsonArray("Sections")
                    .get(0).getAsJsonObject().getAsJsonArray("Questions");
            return questions.get(1).getAsJsonObject().getAsJsonArray("Answers").get(0).getAsJsonObject()
                    .get("Value").getAsString().isEmpty() ? null : questions;
        });
        assertEquals("Music and mountains", saved.get(0).getAsJsonObject().getAsJsonArray("Answers").get(0).getAsJsonObject().get("Value").getAsString());
        assertEquals(essay, saved.get(1).getAsJsonObject().getAsJsonArray("Answers").get(0).getAsJsonObject().get("Value").getAsString());

        // the manifest's provider that starts the Facebook SDK, which my profile uses (Robolectric starts no providers)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        MyProfileActivity.start(from, ana.get("UserId").getAsInt());
        MyProfileActivity mine = Robolectric.buildActivity(MyProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> essay.equals(mine.mDescription.getText().toString()) ? true : null);
    }

    @Test
    public void anEditedEssayIsSavedAndReadBackFromTheServer() throws Exception {
        // the "for fun" row opens the editor with its attribute type
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTellUsMoreAboutYouActivity.class)
                .putExtra("KEY_ATTRIBUTE_TYPE", 40);
        EditTellUsMoreAboutYouActivity editor = Robolectric.buildActivity(EditTellUsMoreAboutYouActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.tell_us_more_about_you_edit_text)).setText("Salsa on Fridays");
        editor.onBackPressed();

        String forFun = TestBackend.await(() -> {
            String text = tb.get(ana, "/api/android/user/" + ana.get("UserId").getAsInt() + "/profile")
                    .getAsJsonArray("Payload").get(0).getAsJsonObject().get("ForFun").getAsString();
            return text.isEmpty() ? null : text;
        });
        assertEquals("Salsa on Fridays", forFun);
        assertEquals("Salsa on Fridays", AppPreferences.getCurrentUserProfile().getForFun());
    }
}

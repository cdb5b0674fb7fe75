package com.zentafen.matchlocal.flows.newonboarding.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.newonboarding.FragmentListPagerAdapter;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Building the profile after sign-up (job B3): NewOnboardingActivity loads its survey from the
 * backend stand-in, builds a page per question, the answers go to the server, and the last page
 * opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewOnboardingTest {

    private TestBackend tb;
    private JsonObject member;
    private ActivityController<NewOnboardingActivity> controller;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        member = tb.addMember("rosa@example.com", "rosa", "secret5");
        TestBackend.signInApp(member);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        tb.stop();
    }

    @Test
    public void pagesSaveTheAnswersAndEndOnTheMainScreen() throws Exception {
        controller = Robolectric.buildActivity(NewOnboardingActivity.class).setup();
        NewOnboardingActivity onboarding = controller.get();
        TestBackend.await(() -> pager(onboarding).getAdapter());
        // welcome, photo, the survey's marital status, seeking, essay landing and helper, wow, subscribe
        assertEquals(8, pager(onboarding).getAdapter().getCount());

        click(onboarding, 0, R.id.continue_button);
        click(onboarding, 1, R.id.skip);
        TestBackend.await(() -> {
            frames();
            return findText(page(onboarding, 2), "Divorced");
        }).performClick();
        frames();
        // the seek page's questions open with their answers (the picked ones go with the profile),
        // the height range at the survey's bounds
        pick(onboarding, R.id.education, "Bachelor's degree");
        pick(onboarding, R.id.body_type, "Slim", "Average");
        click(onboarding, 3, R.id.height);
        String height = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.saveButton)).getText().toString();
        assertTrue(height, height.endsWith(" between 5'0\" and 6'0\""));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        click(onboarding, 3, R.id.saveButton);
        click(onboarding, 4, R.id.saveButton);
        // the essay helper's suggestions show their topics
        assertTrue(TestBackend.await(() -> findText(page(onboarding, 5), "Outdoors")).getHeight() > 0);
        click(onboarding, 5, R.id.saveButton);
        String essay = ((TextView) page(onboarding, 5).findViewById(R.id.essayMessageResult)).getText().toString();
        // the answers go with the submission; the wow page is passed for lack of profiles
        TestBackend.await(() -> pager(onboarding).getCurrentItem() == 7 ? true : null);
        JsonObject saved = tb.get(member, "/api/usersettings");
        assertEquals("35", saved.get("profile.marital").getAsString());
        assertEquals("20", saved.get("profile.seekEducation").getAsString());
        assertEquals("1, 3", saved.get("profile.seekBodyType").getAsString());
        // the seek ages the survey gives for the member's age
        assertEquals(String.valueOf(Math.max(18, member.get("Age").getAsInt() - 5)), saved.get("profile.lage").getAsString());
        assertTrue(essay.endsWith("."));
        assertEquals(essay, saved.get("profile.intro").getAsString());
        // the submission asks for approval
        assertNotEquals("NeverSubmitted", tb.logIn("rosa@example.com", "secret5").get("ProfileStatus").getAsString());

        click(onboarding, 7, R.id.skip);
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void click(NewOnboardingActivity onboarding, int page, int id) throws Exception {
        TestBackend.await(() -> pager(onboarding).getCurrentItem() == page ? true : null);
        page(onboarding, page).findViewById(id).performClick();
        frames();
    }

    /** Picks the answers of a seek page's question in its dialog and saves them. */
    private static void pick(NewOnboardingActivity onboarding, int question, String... answers) throws Exception {
        click(onboarding, 3, question);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String answer : answers) {
            ((View) findText(dialog.getWindow().getDecorView(), answer).getParent()).performClick();
            frames();
        }
        dialog.findViewById(R.id.saveButton).performClick();
    }

    private static View page(NewOnboardingActivity onboarding, int index) {
        return ((FragmentListPagerAdapter) pager(onboarding).getAdapter()).getItem(index).getView();
    }

    private static ViewPager pager(NewOnboardingActivity onboarding) {
        return onboarding.findViewById(R.id.view_pager);
    }

    /** Lets layout frames and the pages' short delays pass. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

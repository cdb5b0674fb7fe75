package com.zentafen.matchlocal.flows.newonboarding.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.newonboarding.FragmentListPagerAdapter;
import com.zentafen.matchlocal.flows.newonboarding.profile.essay.EssayHelperLatamFragment;
import com.zentafen.matchlocal.flows.newonboarding.profile.seek.FragmentSeekLanding;
import com.zentafen.matchlocal.session.OnboardingStore;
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
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Building the profile after sign-up: NewOnboardingActivity loads its survey from the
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
        // welcome, photo, twelve pages about her, seeking, headline, essay landing and helper, wow, subscribe
        assertEquals(20, pager(onboarding).getAdapter().getCount());

        click(onboarding, 0, R.id.continue_button);
        click(onboarding, 1, R.id.skip);
        // back tapped before a pick's short delay has passed goes back one page and no further (one main-loop turn
        // lets the buttons take taps again)
        at(onboarding, 2);
        findText(page(onboarding, 2), "Divorced").performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        page(onboarding, 2).findViewById(R.id.backbutton).performClick();
        frames();
        assertEquals(1, pager(onboarding).getCurrentItem());
        click(onboarding, 1, R.id.skip);
        // a pick on each single-choice page, a height, the second value on each wheel, two ethnicities (Save waits
        // for one), two interests
        tap(onboarding, 2, 0, "Divorced");
        click(onboarding, 3, R.id.heightButton);
        String[] picks = {"Athletic", "Has kids at home", "Wants kids", "Doesn't smoke", "Drinks socially"};
        for (int page = 4; page < 9; page++) {
            tap(onboarding, page, 0, picks[page - 4]);
        }
        for (int page = 9; page < 12; page++) {
            click(onboarding, page, R.id.pickerDown);
            ListView wheel = page(onboarding, page).findViewById(R.id.wheelPickerListView);
            wheel.performItemClick(wheel.getChildAt(3), 3, 3);
        }
        at(onboarding, 12);
        assertFalse(page(onboarding, 12).findViewById(R.id.saveButton).isEnabled());
        tap(onboarding, 12, 1, "Latino", "Asian");
        click(onboarding, 12, R.id.saveButton);
        tap(onboarding, 13, 0, "Camping", "Travel");
        click(onboarding, 13, R.id.saveButton);
        // the seek page's questions open with their answers (the picked ones go with the profile),
        // the height range around her own height
        pick(onboarding, R.id.education, "Bachelor's degree");
        pick(onboarding, R.id.body_type, "Slim", "Average");
        click(onboarding, 14, R.id.height);
        String height = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.saveButton)).getText().toString();
        assertTrue(height, height.endsWith(" between 4'10\" and 5'10\""));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        click(onboarding, 14, R.id.saveButton);
        // the headline page's save sends the profile and passes the essay pages; the wow page passes itself for
        // lack of profiles
        at(onboarding, 15);
        ((TextView) page(onboarding, 15).findViewById(R.id.essay)).setText("Teacher who loves salsa");
        click(onboarding, 15, R.id.saveButton);
        at(onboarding, 19);
        JsonObject saved = tb.get(member, "/api/usersettings");
        assertEquals("163|2|35|58|31|25|29|19|290|159|13, 16|343, 361|Teacher who loves salsa|Nice to meet you",
                Stream.of("height", "bodyType", "marital", "haskids", "wantKids", "smoke", "drink", "edu", "religion", "income",
                        "ethnic", "interests", "intro", "headline").map(key -> saved.get("profile." + key).getAsString()).collect(Collectors.joining("|")));
        assertEquals("20", saved.get("profile.seekEducation").getAsString());
        assertEquals("1, 3", saved.get("profile.seekBodyType").getAsString());
        // the seek ages the survey gives for the member's age
        assertEquals(String.valueOf(Math.max(18, member.get("Age").getAsInt() - 5)), saved.get("profile.lage").getAsString());
        // the submission asks for approval
        assertNotEquals("NeverSubmitted", tb.logIn("rosa@example.com", "secret5").get("ProfileStatus").getAsString());

        click(onboarding, 19, R.id.skip);
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theEssayHelperRebuiltByTheSystemKeepsItsSuggestions() throws Exception {
        controller = Robolectric.buildActivity(NewOnboardingActivity.class).setup();
        TestBackend.await(() -> pager(controller.get()).getAdapter());
        pager(controller.get()).setCurrentItem(17);
        frames();
        controller.recreate();
        frames();
        Fragment helper = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EssayHelperLatamFragment).findFirst().get();
        String essay = ((TextView) helper.getView().findViewById(R.id.essayMessageResult)).getText().toString();
        // the next test starts afresh: at the first page, with a survey of its own
        pager(controller.get()).setCurrentItem(0);
        OnboardingStore.clearOnboardingData();
        assertNotEquals("", essay);
    }

    @Test
    public void theSeekDialogsRebuiltByTheSystemKeepTheirQuestions() throws Exception {
        controller = Robolectric.buildActivity(NewOnboardingActivity.class).setup();
        TestBackend.await(() -> pager(controller.get()).getAdapter());
        pager(controller.get()).setCurrentItem(14);
        frames();
        click(controller.get(), 14, R.id.age);
        click(controller.get(), 14, R.id.height);
        click(controller.get(), 14, R.id.education);
        controller.recreate();
        frames();
        Fragment seek = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentSeekLanding).findFirst().get();
        List<String> questions = new ArrayList<>();
        for (Fragment dialog : new ArrayList<>(seek.getChildFragmentManager().getFragments())) {
            Dialog shown = ((DialogFragment) dialog).getDialog();
            questions.add(((TextView) shown.findViewById(R.id.questionHeader)).getText().toString());
            shown.findViewById(R.id.saveButton).performClick();
            frames();
        }
        boolean saved = seek.getChildFragmentManager().getFragments().isEmpty() && seek.getView().findViewById(R.id.age).isSelected()
                && seek.getView().findViewById(R.id.height).isSelected();
        // the rebuilt page itself opens a dialog with its question
        seek.getView().findViewById(R.id.age).performClick();
        frames();
        Dialog age = ShadowDialog.getLatestDialog();
        questions.add(((TextView) age.findViewById(R.id.questionHeader)).getText().toString());
        age.findViewById(R.id.saveButton).performClick();
        frames();
        // the next test starts afresh: at the first page, with a survey of its own
        pager(controller.get()).setCurrentItem(0);
        OnboardingStore.clearOnboardingData();
        assertEquals(4, questions.stream().filter(q -> !q.isEmpty()).count());
        assertTrue(saved);
    }

    private static void click(NewOnboardingActivity onboarding, int page, int id) throws Exception {
        at(onboarding, page);
        page(onboarding, page).findViewById(id).performClick();
        frames();
    }

    private static void at(NewOnboardingActivity onboarding, int page) throws Exception {
        TestBackend.await(() -> pager(onboarding).getCurrentItem() == page ? true : null);
    }

    /** Taps the answers of a page, each its text (depth 0) or the row holding it (depth 1). */
    private static void tap(NewOnboardingActivity onboarding, int page, int depth, String... answers) throws Exception {
        at(onboarding, page);
        for (String answer : answers) {
            View text = findText(page(onboarding, page), answer);
            (depth == 0 ? text : (View) text.getParent()).performClick();
            frames();
        }
    }

    /** Picks the answers of a seek page's question in its dialog and saves them. */
    private static void pick(NewOnboardingActivity onboarding, int question, String... answers) throws Exception {
        click(onboarding, 14, question);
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

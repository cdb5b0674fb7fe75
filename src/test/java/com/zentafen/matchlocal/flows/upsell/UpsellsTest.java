package com.zentafen.matchlocal.flows.upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UpsellData;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.resubwow.ResubDialogFragment;
import com.zentafen.matchlocal.flows.settings.PrivateModeSettingsActivity;
import com.zentafen.matchlocal.flows.subscription.MatchTalkPurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.PrivateModePurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.matchme.MatchMePurchaseActivity;
import com.zentafen.matchlocal.flows.tutorials.MatchMeTutorialDialogFragment;
import com.zentafen.matchlocal.flows.tutorials.MatchPhoneTutorialDialogFragment;
import com.zentafen.matchlocal.flows.tutorials.PrivateModeTutorialDialogFragment;
import com.zentafen.matchlocal.session.UpsellStore;
import com.zentafen.matchlocal.testing.TestBackend;
import com.zentafen.matchlocal.util.MatchPromptUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Upsells: a subscriber's start brings the renewal upsell, whose terms are accepted on the
 * server; a lapsed member (her last visit twenty days ago, as her login says) is offered
 * re-subscribe picks at the start, each with the member's name, age, place and photo, which send the
 * chosen members as yes ratings; each feature
 * tutorial opens its purchase screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UpsellsTest {

    private TestBackend tb;
    private JsonObject ana;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void aSubscriberGetsTheRenewalUpsellAtTheStartAndItsTermsAreAcceptedOnTheServer() throws Exception {
        tb.backend.setPaid("ana@example.com", true);
        TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
        BrandingActivity branding = Robolectric.buildActivity(BrandingActivity.class).setup().get();
        // the start goes on to Landing first, whichever of its answers comes back last
        TestBackend.await(() -> shadowOf(branding).getNextStartedActivity());
        UpsellData offer = TestBackend.await(() -> UpsellStore.isUpsellEligible()
                ? UpsellStore.getUpsellData(Realm.getDefaultInstance()) : null);
        assertEquals(Integer.valueOf(6), offer.getUpsellMonths());
        assertEquals(25.0, offer.getUpsellPercentageDiscount(), 0);

        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        MatchPromptUtils.openRenewalTac(search);
        RenewalTACActivity terms = Robolectric.buildActivity(RenewalTACActivity.class,
                started(search, RenewalTACActivity.class)).setup().get();
        terms.findViewById(R.id.renewal_tac_accept).performClick();
        TestBackend.await(() -> terms.isFinishing() ? true : null);
        assertEquals(terms.getString(R.string.renewal_tac_applied), ShadowToast.getTextOfLatestToast());
        assertFalse(tb.get(ana, "/api/subscription/discount/renewal/upsell").get("isEligible").getAsBoolean());
    }

    @Test
    public void aLapsedMemberIsOfferedPicksAtTheStartThatAreSentAsYesRatings() throws Exception {
        assertEquals(200, tb.call(ana, "POST", "/rest/user/json/sitecode=1/LogPageCode=false", new FormBody.Builder()
                .add("email", "bea@example.com").add("password", "secret2").add("handle", "bea").add("gender", "2")
                .add("seeking", "1").add("bday", LocalDate.now().minusYears(30).minusDays(1).toString())
                .add("postal", "Springfield").build()));
        assertEquals(200, tb.call(tb.logIn("bea@example.com", "secret2"), "POST", "/api/my/photo", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("photo", "bea.png", RequestBody.create(MediaType.parse("image/png"), png(3, 5)))
                .build()));
        tb.backend.setAbTest("android.resubwow", "test1");
        // ana last came twenty days ago: her login brings that date
        tb.backend.setLastLogin("ana@example.com", 20);
        TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
        BrandingActivity branding = Robolectric.buildActivity(BrandingActivity.class).setup().get();
        Intent toLanding = TestBackend.await(() -> shadowOf(branding).getNextStartedActivity());
        ActivityController<LandingActivity> opened = Robolectric.buildActivity(LandingActivity.class, toLanding).setup();
        LandingActivity landing = opened.get();
        DialogFragment offer = TestBackend.await(() ->
                (DialogFragment) landing.getSupportFragmentManager().findFragmentByTag(ResubDialogFragment.TAG));
        // each pick shows the member's name, and her age and place
        ViewGroup pick = TestBackend.await(() ->
                (ViewGroup) ((RecyclerView) offer.getView().findViewById(R.id.wowRecyclerView)).getChildAt(0));
        assertEquals(Arrays.asList("bea", "30, Springfield"), texts(pick, new ArrayList<>()));
        // bea signed in just now: her pick shows the online mark
        assertEquals(View.VISIBLE, ((ViewGroup) pick.getChildAt(0)).getChildAt(1).getVisibility());
        // and her photo (3 x 5) as the server keeps it, which Picasso hands over a moment later
        ImageView photo = (ImageView) ((ViewGroup) pick.getChildAt(0)).getChildAt(0);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() == 3
                    && photo.getDrawable().getIntrinsicHeight() == 5 ? true : null;
        });
        offer.getView().findViewById(R.id.btn_continue).performClick();

        JsonObject ratedYes = TestBackend.await(() -> {
            JsonObject list = tb.get(ana, "/rest/daily5slim/picktype=Z/page=1/LogPageCode=1/sitecode=8");
            return list.getAsJsonArray("Payload").size() > 0 ? list : null;
        });
        assertEquals("bea", ratedYes.getAsJsonArray("Payload").get(0).getAsJsonObject().get("Handle").getAsString());
        // closed, so its screens leave the bus before the next test's come
        opened.pause().stop().destroy();
    }

    @Test
    public void privateModeAndEachFeatureTutorialOpenTheirPurchaseScreens() throws Exception {
        PrivateModeSettingsActivity host = Robolectric.buildActivity(PrivateModeSettingsActivity.class).setup().get();
        FragmentManager fragments = host.getSupportFragmentManager();
        host.findViewById(R.id.settings_private_mode_activate).performClick();
        started(host, PrivateModePurchaseActivity.class);

        new PrivateModeTutorialDialogFragment().show(fragments, PrivateModeTutorialDialogFragment.TAG);
        dialog(fragments, PrivateModeTutorialDialogFragment.TAG).getView().findViewById(R.id.private_mode_tutorial_buy_now).performClick();
        started(host, PrivateModePurchaseActivity.class);

        MatchPhoneTutorialDialogFragment.display(fragments);
        dialog(fragments, MatchPhoneTutorialDialogFragment.TAG).getView().findViewById(R.id.match_phone_tutorial_buy_now).performClick();
        started(host, MatchTalkPurchaseActivity.class);

        Profile bea = new Gson().fromJson("{\"Handle\":\"bea\",\"Gender\":\"Female\",\"EncryptedUserId\":\"b1\"}", Profile.class);
        MatchMeTutorialDialogFragment.show(fragments, bea);
        dialog(fragments, MatchMeTutorialDialogFragment.TAG).getView().findViewById(R.id.match_me_tutorial_buy_now).performClick();
        started(host, MatchMePurchaseActivity.class);
    }

    /** A PNG image of this size. */
    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The texts a view shows, in layout order. */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static DialogFragment dialog(FragmentManager fragments, String tag) {
        TestBackend.idle();
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag(tag);
        assertNotNull(tag + " not shown", dialog);
        return dialog;
    }

    /** The next activity started from this one, which must open the screen. */
    private static Intent started(Activity from, Class<?> screen) {
        TestBackend.idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}

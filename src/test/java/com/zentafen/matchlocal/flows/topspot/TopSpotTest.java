package com.zentafen.matchlocal.flows.topspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.model.TopSpotImpression;
import com.zentafen.matchlocal.events.TopSpotStartRequestEvent;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.time.Duration;

/**
 * Top spot against the backend stand-in: a started top spot shows, on its live screen,
 * the members who were shown ana at the top of their search; buying another one opens the billing
 * service's page for her, which takes no payment, so none is added. A member shown her top spot
 * after the live screen opened appears there too; the results screen shows each viewer's photo.
 */
@RunWith(RobolectricTestRunner.class)
public class TopSpotTest {

    private TestBackend tb;
    private JsonObject ana;
    private ActivityController<TopSpotLive> live;

    @Before
    public void signIn() throws Exception {
        tb = TestBackend.start();
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
    }

    @After
    public void stop() {
        if (live != null) {
            // the member leaves the live screen (its countdown is shared)
            live.pause().stop().destroy();
        }
        tb.stop();
    }

    @Test
    public void theLiveScreenShowsWhoSawMyTopSpot() throws Exception {
        // the status bar's "go" when a free top spot is left
        EventBus.getDefault().post(new TopSpotStartRequestEvent());
        TestBackend.await(() -> status().getAsJsonObject("mostRecentActivation") != null ? true : null);
        JsonObject bob = tb.addMember("bob@example.com", "bob", "secret2");
        assertEquals(1, tb.get(bob, "/rest/profile/sitecode=1").getAsJsonArray("Payload").size());

        live = Robolectric.buildActivity(TopSpotLive.class).setup();
        TextView views = live.get().findViewById(R.id.how_many_views);
        String onePerson = live.get().getResources().getQuantityString(R.plurals.numberOfPeople_v2, 1, 1);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return onePerson.equals(views.getText().toString()) ? views : null;
        });
        assertEquals(0, status().get("remainingFree").getAsInt());
    }

    @Test
    public void aViewerAfterTheLiveScreenOpenedShowsUpThere() throws Exception {
        EventBus.getDefault().post(new TopSpotStartRequestEvent());
        TestBackend.await(() -> status().getAsJsonObject("mostRecentActivation") != null ? true : null);
        live = Robolectric.buildActivity(TopSpotLive.class).setup();
        TextView remaining = live.get().findViewById(R.id.time_remaining);
        TestBackend.await(() -> remaining.length() > 0 ? remaining : null);
        Thread.sleep(1000);

        JsonObject bob = tb.addMember("bob@example.com", "bob", "secret2");
        tb.get(bob, "/rest/profile/sitecode=1");
        GridLayout seen = live.get().findViewById(R.id.gridContainer);
        // the screen asks for newer impressions every ten seconds
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return seen.getChildCount() > 0 ? seen : null;
        });
    }

    @Test
    public void theResultsShowWhoSawMyTopSpotWithTheirPhoto() throws Exception {
        EventBus.getDefault().post(new TopSpotStartRequestEvent());
        TestBackend.await(() -> status().getAsJsonObject("mostRecentActivation") != null ? true : null);
        JsonObject bob = tb.addMember("bob@example.com", "bob", "secret2");
        assertEquals(200, tb.call(bob, "POST", "/api/my/photo", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", "p.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[] {1, 2}))
                .build()));
        tb.get(bob, "/rest/profile/sitecode=1");
        String bobsPhoto = tb.get(bob, "/api/android/user/" + bob.get("EncryptedUserId").getAsString() + "/profile")
                .getAsJsonArray("Payload").get(0).getAsJsonObject().get("ImageUrl").getAsString();

        // the results screen, as the live screen's "see results" opens it
        GridView seen = Robolectric.buildActivity(TopSpotPostPurchase.class).setup().get().findViewById(R.id.gridview);
        TopSpotImpression bobSaw = TestBackend.await(() -> seen.getAdapter() != null && seen.getAdapter().getCount() == 1
                ? (TopSpotImpression) seen.getAdapter().getItem(0) : null);
        assertEquals(bobsPhoto, bobSaw.getPhotoUrl());
        assertNotNull(seen.getAdapter().getView(0, null, seen));
    }

    @Test
    public void buyingOneOpensTheBillingPageAndAddsNoneUnpaid() throws Exception {
        assertEquals(200, tb.call(ana, "POST", "/api/topspot/status", new FormBody.Builder().build()));
        ActivityController<TopSpotPurchaseView> purchase = Robolectric.buildActivity(TopSpotPurchaseView.class,
                new Intent(RuntimeEnvironment.getApplication(), TopSpotPurchaseView.class).putExtra("over24hours", false)).setup();

        // the page of the billing service's host (the app leaves out any port)
        URI page = URI.create(shadowOf((WebView) purchase.get().findViewById(R.id.match_web_view)).getLastLoadedUrl());
        assertEquals(tb.backend.getHost().split(":")[0], page.getHost());
        assertEquals("/subscribe/offers/topspotratecardmobile/", page.getPath());
        assertEquals("MobileToken=" + ana.get("AuthToken").getAsString(), page.getRawQuery());

        // the device's back key
        purchase.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        purchase.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(657, shadowOf(purchase.get()).getResultCode());
        assertEquals(0, status().get("remainingPurchased").getAsInt());
    }

    private JsonObject status() throws Exception {
        return tb.get(ana, "/api/topspot/status");
    }
}

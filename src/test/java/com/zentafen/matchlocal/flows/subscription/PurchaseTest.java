package com.zentafen.matchlocal.flows.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.matchlocal.flows.subscription.matchme.MatchMePurchaseActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Buying: the rate card and each add-on's purchase page open on the billing pages of the
 * backend, which take no payment; the receipt check after a purchase page leaves an unpaid member
 * unsubscribed, and only an account set paid comes back subscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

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
    public void rateCardTakesNoPaymentAndTheReceiptCheckKeepsAnUnpaidMemberUnsubscribed() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SubscriptionManager.startSubscriptionPurchase(caller);
        Intent open = shadowOf(caller).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("upgrade", false));

        SubscriptionActivity card = Robolectric.buildActivity(SubscriptionActivity.class, open).setup().get();
        String page = servedPage(card);
        assertTrue(page, page.contains("/upgrade/platinum/?") && page.contains("MobileToken=" + ana.get("AuthToken").getAsString()));

        confirmPurchase(card);
        TestBackend.await(() -> card.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertFalse(CurrentUser.isUserActive());

        tb.backend.setPaid("ana@example.com", true);
        SubscriptionActivity again = Robolectric.buildActivity(SubscriptionActivity.class, open).setup().get();
        confirmPurchase(again);
        TestBackend.await(() -> again.isFinishing() ? true : null);
        assertTrue(CurrentUser.isUserActive());
    }

    @Test
    public void eachAddOnOpensItsPurchasePageOnTheBackend() throws Exception {
        Class<?>[] addOns = {RFFPurchaseActivity.class, PrivateModePurchaseActivity.class, ProfileProPurchaseActivity.class,
                MatchTalkPurchaseActivity.class, UpgradeSixMonthsActivity.class};
        for (Class<?> addOn : addOns) { // each on the host (and port) of the member's FreeTrialLink
            servedPage(Robolectric.buildActivity(addOn.asSubclass(Activity.class)).setup().get());
        }
        Profile bea = new Profile();
        ReflectionHelpers.setField(bea, "encryptedUserId", "bea-id");
        Intent matchMe = new Intent(RuntimeEnvironment.getApplication(), MatchMePurchaseActivity.class)
                .putExtra("com.zentafen.intent.extra.user.PROFILE", bea);
        // MatchMe's page is on the site URL, which has no entry for the custom host (environment 6)
        MatchMePurchaseActivity screen = Robolectric.buildActivity(MatchMePurchaseActivity.class, matchMe).setup().get();
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.rateWebView)).getLastLoadedUrl().endsWith(
                "/subscribe/addon/index/matchMe/?otherUserId=bea-id&mobileToken=" + ana.get("AuthToken").getAsString()));
    }

    /** The URL that the screen's web view loaded: on the backend, and a page it serves to this member. */
    private String servedPage(Activity screen) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(R.id.rateWebView)).getLastLoadedUrl();
        String origin = "https://" + tb.backend.getHost();
        assertTrue(screen.getClass().getSimpleName() + ": " + url, url.startsWith(origin + "/"));
        assertEquals(url, 200, tb.call(ana, "GET", url.substring(origin.length()), null));
        return url;
    }

    /** The billing page's confirmation (its URL holds the member's id), then the member's home page. */
    private void confirmPurchase(SubscriptionActivity card) {
        WebView web = card.mWebView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        String origin = "https://" + tb.backend.getHost();
        client.onPageStarted(web, origin + "/subscribe/purchaseconfirm.aspx?trxid=1&uid=" + CurrentUser.getUserId(), null);
        TestBackend.idle();
        client.onPageStarted(web, origin + "/mymatch/index", null);
    }
}

package com.zentafen.matchlocal.flows.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.discount.SubscriptionDiscountDialog;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.flows.subscription.UpgradeLatAmSubscriptionFragment;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Offers from the app's start: the server's discount (promo 1217, 25 %) shows once a day
 * and opens the rate card with its promo; the promo pop-up shows the product rates' discount; the
 * regional upgrade nag comes on the fourth launch and opens the upgrade rate card.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    private TestBackend tb;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        tb.backend.addAccount("ana@example.com", "ana", "secret1");
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void theServersDiscountShowsOnceADayAndOpensTheRateCardWithItsPromo() throws Exception {
        tb.backend.setAbTest("android.discount.dialog", "test1");
        // a start of the app signed in: its A/B tests, then the discount that one of them asks for
        TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
        LandingActivity landing = openApp();
        SubscriptionDiscountDialog offer = (SubscriptionDiscountDialog) shown(landing, SubscriptionDiscountDialog.TAG);
        assertEquals(landing.getString(R.string.sub_discount_text1, 25),
                ((TextView) offer.getView().findViewById(R.id.sub_discount_text)).getText().toString());
        assertNull("the first launch is no fourth", shown(landing, UpgradeLatAmSubscriptionFragment.LOG_TAG));

        offer.getView().findViewById(R.id.getDiscountNow).performClick();
        Intent rateCard = started(landing, SubscriptionActivity.class);
        assertEquals("1217", rateCard.getStringExtra("promoid"));

        assertNull(shown(openApp(), SubscriptionDiscountDialog.TAG));
    }

    @Test
    public void thePromoPopUpShowsTheRatesDiscount() throws Exception {
        TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
        // the first start asks for the member's features, which lead a non-subscriber to the promo's rates
        assertNull(shown(openApp(), PromoFragment.TAG));
        TestBackend.await(() -> AppPreferences.getProductRatesDiscountPercentage() == 25 ? true : null);

        LandingActivity landing = openApp();
        DialogFragment promo = shown(landing, PromoFragment.TAG);
        assertEquals(landing.getString(R.string.online_discount_percentage, 25),
                ((TextView) promo.getDialog().findViewById(R.id.percent_value)).getText().toString());
        promo.getDialog().findViewById(R.id.btnSubscribe).performClick();
        started(landing, SubscriptionActivity.class);
        assertTrue(AppPreferences.hasDisplayedPromoBanner());
    }

    @Test
    public void theUpgradeNagComesOnTheFourthLaunch() throws Exception {
        for (int launch = 1; launch <= 3; launch++) {
            Robolectric.buildActivity(BrandingActivity.class).setup();
        }
        LandingActivity landing = openApp();
        DialogFragment nag = shown(landing, UpgradeLatAmSubscriptionFragment.LOG_TAG);
        nag.getDialog().findViewById(R.id.btnUpgrade).performClick();
        assertTrue(started(landing, SubscriptionActivity.class).getBooleanExtra("upgrade", false));
    }

    /** Opens the app at the branding screen with the stored login and follows it to Landing. */
    private LandingActivity openApp() throws Exception {
        AppSession.getInstance().saveCredentials(RuntimeEnvironment.getApplication(), "ana@example.com", "secret1");
        BrandingActivity branding = Robolectric.buildActivity(BrandingActivity.class).setup().get();
        Intent toLanding = TestBackend.await(() -> find(branding, LandingActivity.class));
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, toLanding).setup().get();
        TestBackend.idle();
        return landing;
    }

    private static DialogFragment shown(LandingActivity landing, String tag) {
        TestBackend.idle();
        return (DialogFragment) landing.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Intent started(Activity from, Class<?> screen) {
        TestBackend.idle();
        Intent intent = find(from, screen);
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return intent;
    }

    /** The first activity started from this one that opens the screen (skipping others). */
    private static Intent find(Activity from, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}

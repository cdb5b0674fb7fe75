package com.zentafen.matchlocal.flows.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.DataPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The discount rule: the stored promo 10110 is half off, and a subscribed member gets no
 * discount whatever promo is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountPromoHelperTest {

    @Test
    public void promo10110IsHalfOffAndASubscriberGetsNoDiscount() {
        CurrentUser.saveCurrentUser(new Gson().fromJson("{\"UserId\":7,\"IsSubscribed\":false}", UserAccount.class));
        // stored for this member, as the discount offer's answer is
        DataPreferences.getInstance(RuntimeEnvironment.getApplication()).setString("sub.discount.promo", "10110");
        assertTrue(DiscountPromoHelper.isDiscountEligible());
        assertEquals(50, DiscountPromoHelper.getDiscountPercent());

        CurrentUser.saveCurrentUser(new Gson().fromJson("{\"UserId\":7,\"IsSubscribed\":true}", UserAccount.class));
        assertFalse(DiscountPromoHelper.isDiscountEligible());
        assertEquals(0, DiscountPromoHelper.getDiscountPercent());
    }
}

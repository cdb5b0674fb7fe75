package com.zentafen.matchlocal.flows.subscription;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The regional rate card URL: on this regional app a site whose template has the token
 * alone (site code 3) gets the token in MobileToken, not the base URL.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionUrlsTest {

    @Test
    public void tokenOnlyTemplateGetsTheTokenOnARegionalSite() {
        assertEquals("https://jp.subscriptions.example/subscribe/subscribe.aspx?lid=2&wt.ac=header&MobileToken=tok",
                SubscriptionUrls.buildSubscriptionUrl(3, "tok"));
    }
}

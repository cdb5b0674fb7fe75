/*
 * Reads and stores A/B test assignments in the default Realm. saveAbTests strips excluded test
 * names from a server result, replaces any stored AbTest and AbTestResult rows with it in one
 * transaction, then posts a RushHourPlaceholder on the default EventBus. Each lookup opens the
 * default Realm, finds a test by name through findAbTest, reads it and closes the Realm. isInTest
 * reduces the match to its in-test flag, and getVariantIndex maps its variant name to a number
 * from 0 to 3. Most accessors are static synchronized and share the class lock with saveAbTests,
 * so a save and a lookup here do not interleave. A separate experiment switch lives in shared
 * preferences.
 */
package com.zentafen.matchlocal.session;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zentafen.android.networklib.model.AbTest;
import com.zentafen.android.networklib.model.response.AbTestResult;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.flows.rushhour.RushHourPlaceholder;
import com.zentafen.matchlocal.logging.AppLogger;

import io.realm.Realm;
import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AbTestManager {

    private static final String logTag = AbTestManager.class.getSimpleName();
    /**
     * Names that saveAbTests drops before storing. Lookups for these names never match, so they
     * report not-in-test or variant 0. Matching uses exact string equality.
     */
    private static final ArrayList<String> excludedTestNames = new ArrayList<>();
    static {
        excludedTestNames.add( "android.subwall" );
        excludedTestNames.add( "android.facebook.photoupload" );
        excludedTestNames.add( "android.postprofileratecard.v2" );
        excludedTestNames.add( "android.profilefab" );
        excludedTestNames.add( "android.profiles.morelikethis" );
        excludedTestNames.add( "android.photolikefromsearch" );
        excludedTestNames.add( "android.onboarding" );
        excludedTestNames.add( "android.onboarding.v1" );
        excludedTestNames.add( "android.menu.variants" );
        excludedTestNames.add( "android.user.nudge" );
        excludedTestNames.add( "android.chance.cbsa" );
        excludedTestNames.add( "android.communication.starters" );
        excludedTestNames.add( "android.new.wow" );
        excludedTestNames.add( "android.search.sort.plus.landing.experience" );
        excludedTestNames.add( "android.communication.screen" );
        excludedTestNames.add( "android.onboarding.plus.wow" );
        excludedTestNames.add( "android.sharelove" );
        excludedTestNames.add( "android.wowtutorial" );
        excludedTestNames.add( "android.facebook.photoupload2" );
        excludedTestNames.add( "android.multiphotoupload" );
        excludedTestNames.add( "android.vday" );
        excludedTestNames.add( "android.vday.icons" );
        excludedTestNames.add( "android.add.video" );
        excludedTestNames.add( "android.me.redesign" );
        excludedTestNames.add( "android.multiphotoupload.v2" );
        excludedTestNames.add( "android.nativebackend.dark" );
        excludedTestNames.add( "android.nativebackend.dark.na" );
        excludedTestNames.add( "android.onboarding.redesign.v2" );
        excludedTestNames.add( "android.me.redesign.march" );
        excludedTestNames.add( "android.coaching" );
        excludedTestNames.add( "android.onboarding.redesign.may" );
        excludedTestNames.add( "android.nativebackend.appeventtrack" );
        excludedTestNames.add( "android.inbox" );
    }

    /**
     * Public mutable flag that only isLocalOverrideActive reads. It has an effect only while
     * FeatureToggle.isAlwaysFalse() returns false.
     */
    public static boolean localOverride = false;

    /**
     * Returns 0 to 3 for the subscription message test, using the mapping in getVariantIndex.
     */
    public static synchronized int getSubscriptionMessageVariant() {
        return getVariantIndex( "android.subscription.message" );
    }

    /**
     * Returns 0 when the test is missing, not in test, has an empty variant name or is named
     * control. Names test1, test2 and test3 give 1, 2 and 3, and any other name is logged and
     * gives 0. For example, in-test true with test2 gives 2, while in-test false with test2 gives
     * 0.
     */
    private static synchronized int getVariantIndex(String abTestName) {
        int abTestVariant = 0;
        Realm realm = Realm.getDefaultInstance();
        AbTest abTest = findAbTest(realm, abTestName);
        if (abTest != null) {
            // Empty and control names fail this check before the name comparisons, so control maps
            // to 0 without a log line.
            if ( abTest.getmIsInTest() && !TextUtils.isEmpty(abTest.getmVariantName())
                    && !abTest.getmVariantName().equals("control") ) {
                if ( abTest.getmVariantName().equals( "test1" ) ) {
                    abTestVariant = 1;
                } else if ( abTest.getmVariantName().equals( "test2" ) ) {
                    abTestVariant = 2;
                } else if ( abTest.getmVariantName().equals( "test3" ) ) {
                    abTestVariant = 3;
                } else {
                    AppLogger.info( logTag, "getAbTestVariant: unknown variant: " + abTest.getmName() + ", " + abTest.getmVariantName());
                }
            }
        }
        // Closed only after abTest has been read, because a managed Realm object cannot be read
        // once its instance closes.
        realm.close();
        return abTestVariant;
    }

    /**
     * True only when a stored test with exactly this name has its in-test flag set. The variant
     * name is not checked, so a control assignment still counts as in test.
     */
    private static boolean isInTest(String abTestName) {
        Realm realm = Realm.getDefaultInstance();
        AbTest abTest = findAbTest(realm, abTestName);
        // The flag is copied into a local before close, for the same managed-object reason as in
        // getVariantIndex.
        boolean in = abTest != null && abTest.getmIsInTest();
        realm.close();
        return in;
    }

    /**
     * Any regional site turns this on whatever the test assignment. Otherwise the
     * facebookupload.v2 test decides, and short-circuiting skips the Realm read on regional sites.
     */
    public synchronized static boolean isFacebookUploadV2Enabled() {
        boolean isUploadV2OverriedRegionallyEnabled = FeatureToggle.isAnyRegionalSite();
        return isUploadV2OverriedRegionallyEnabled || isInTest( "android.facebookupload.v2" );
    }

    public synchronized static boolean isMultiPhotoUploadMarch() {
        return isInTest( "android.multiphotoupload.march" );
    }
    public synchronized static boolean isCoachingMay() {
        return isInTest( "android.coaching.may" );
    }

    /**
     * Site code 1 is checked first, so other sites never open Realm for this flag.
     */
    public synchronized static boolean isTopSpotRevenue() {
        return SiteUtils.getSiteCode() == 1 && isInTest( "android.topspot.revenue" );
    }

    /**
     * Forced off whenever FeatureToggle.isAlwaysFalse() is true. Otherwise a regional site or the
     * flyby test turns it on.
     */
    public synchronized static boolean isFlybyCbsa() {
        return !FeatureToggle.isAlwaysFalse() && (FeatureToggle.isAnyRegionalSite() || isInTest("android.flyby.cbsa"));
    }

    /**
     * Uses the same gating as isFlybyCbsa, with the mc interstitial test in place of the flyby
     * test.
     */
    public synchronized static boolean isMcInterstitial() {
        return !FeatureToggle.isAlwaysFalse() && (FeatureToggle.isAnyRegionalSite() || isInTest("android.mc.interstitial"));
    }

    public synchronized static boolean isFlybyLocalNotification() {
        return isInTest("android.flyby.localnotification");
    }

    public synchronized static boolean isPrivateModePurchase() {
        return isInTest("android.private.mode.purchase");
    }

    public synchronized static boolean isDisableSubwall() {
        return isInTest("android.disable.activities.subwall");
    }

    /**
     * Shares its test name with isPrivateModePurchase. That method reports enrollment, while this
     * one reports the variant, which is 0 for control or an unknown name.
     */
    public synchronized static int getPrivateModePurchaseVariant() {
        return getVariantIndex("android.private.mode.purchase");
    }

    public synchronized static int getResubwowVariant() {
        return getVariantIndex("android.resubwow");
    }

    public synchronized static int getProfileCaptureVariant() {
        return getVariantIndex("android.flow.profilecapture");
    }

    /**
     * Outside regional sites this is 0 without a Realm read. On regional sites the interested cta
     * variant decides.
     */
    public synchronized static int getInterestedCtaVariant() {
        return FeatureToggle.isAnyRegionalSite() ? getVariantIndex("android.interested.cta") : 0;
    }

    public synchronized static boolean isCloseTheLoop() {
        return isInTest("android.closetheloop");
    }

    public synchronized static boolean isProfilePro() {
        return isInTest("android.profile.pro");
    }

    public synchronized static boolean isRushHour() {
        return isInTest("android.rush.hour");
    }

    public synchronized static boolean isRushHourLocalPush() {
        return isInTest("android.rushhour.local.push");
    }

    public synchronized static boolean isDiscountDialog() {
        return isInTest("android.discount.dialog");
    }

    public synchronized static boolean isUncoveredMessages() {
        return isInTest("android.uncovered.messages");
    }

    public synchronized static boolean isTopSpotCta() {
        return isInTest("android.topspot.cta");
    }

    /**
     * True only for variants test1 to test3. Unlike isInTest, a control or unknown variant gives
     * false here even when the user is in the test.
     */
    public synchronized static boolean hasHomeModulesV2() {
        return getVariantIndex("android.home.modules.v2") != 0;
    }

    public synchronized static boolean isPriceOverrideMemberUpgrade() {
        return isInTest("android.priceoverridememberupgrade");
    }

    /**
     * Both conditions are needed: site code one first, then the bucket list test.
     */
    public synchronized static boolean isBucketList() {
        return SiteUtils.isSiteCodeOne() && isInTest("android.bucketlist");
    }

    /**
     * Returns false in every case, independent of the stored tests.
     */
    public synchronized static boolean isNeverEnabled() {
        return false;
    }

    public synchronized static boolean isMatchMusic() { return isInTest("android.matchmusic"); }

    public synchronized static boolean isMatchMe() { return isInTest("android.matchme"); }

    public synchronized static boolean isAppRating4054() {
        return isInTest("android.apprating.4054");
    }

    /**
     * Needs both the matchstories.v1 assignment and Android 5.0 (API 21, LOLLIPOP) or later.
     */
    public static synchronized boolean isMatchStories() {
        return (isInTest("android.matchstories.v1") && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP));
    }

    public static synchronized boolean isLatamInterstitialPrivacy() {
        return isInTest("android.latam.interstitialprivacy");
    }

    public static synchronized boolean isLatamUnder30YearsComp() {
        return isInTest("android.latam.under30years.comp");
    }

    public static synchronized boolean isLatamUnder30Survey() {
        return  isInTest("android.latam.under30survey");
    }

    /**
     * Alias of isLatamUnder30Survey, so the two always agree.
     */
    public static synchronized boolean isSurveyEnabled() {
        return isLatamUnder30Survey();
    }

    /**
     * Alias of isProfilePro, so the two always agree.
     */
    public static synchronized boolean isProfileProEnabled() {
        return isProfilePro();
    }

    /**
     * The missed-connection (fly-by) feature.
     */
    public static synchronized boolean isMissedConnectionEnabled() {
        // Delegates to isFlybyCbsa, so the same toggle and regional rules apply.
        return isFlybyCbsa();
    }

    /**
     * Site code one is required before the matchphone test is consulted.
     */
    public static synchronized boolean isMatchPhone() {
        return SiteUtils.isSiteCodeOne() && isInTest("android.matchphone");
    }


    /**
     * Scans the list of the first stored AbTestResult in order and returns the first entry whose
     * name equals abTestName, or null. A missing name is logged at debug level, and no stored
     * result is logged at info level. The returned object is tied to the given realm, so callers
     * must read it before closing that realm.
     */
    private static synchronized AbTest findAbTest(Realm realm, String abTestName) {
        AbTest abTest = null;
        AbTestResult result = realm.where(AbTestResult.class).findFirst();

        if (result != null) {
            RealmList<AbTest> abTests = result.getmABTestList();
            for( AbTest test : abTests) {
                if (test.getmName().equals(abTestName)) {
                    abTest = test;
                    break;
                }
            }
            if( abTest == null )
                AppLogger.debug( logTag, "AB Test not found: " + abTestName );
        }else {
            AppLogger.info(logTag, "No AB Tests not found: " + abTestName);
        }
        return abTest;
    }

    /**
     * Changes the passed result's list in place. It then deletes all AbTest and AbTestResult rows
     * and copies in this result within one transaction, leaving only this result stored.
     */
    public synchronized static void saveAbTests(AbTestResult abTestResult) {
        // Drop excluded AB tests before saving.
        RealmList<AbTest> abTests = abTestResult.getmABTestList();
        // Walks from the end so a removal does not shift entries not yet visited. For example,
        // with [a, android.inbox, b], index 2 keeps b, index 1 removes android.inbox and index 0
        // keeps a.
        for( int i = abTests.size() - 1; i >= 0; --i ) {
            AbTest abTest = abTests.get( i );
            if( excludedTestNames.contains( abTest.getmName() ) ) {
                abTests.remove( abTest );
            }
        }

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Both classes are cleared because deleting the parent results alone does not remove their
        // nested AbTest rows.
        realm.delete(AbTest.class);
        realm.delete(AbTestResult.class);
        realm.copyToRealm(abTestResult);
        realm.commitTransaction();
        realm.close();

        // Posted only after commit and close, so a subscriber that queries tests reads the new
        // rows.
        EventBus.getDefault().post( new RushHourPlaceholder() );
    }

    /**
     * Returns the first stored result or null. The result is a live object tied to the caller's
     * realm, which the caller keeps open and later closes.
     */
    public static AbTestResult getAbTestResult(Realm realm) {
        AbTestResult result = realm.where(AbTestResult.class).findFirst();

        return result;
    }

    /**
     * Reads the abtest_experiment preference. It returns false when the preference is absent or
     * when reading throws.
     */
    public static boolean isExperimentEnabled(Context context) {
        boolean isEnabled = false;
        try {
            isEnabled = SharedPrefsManager.getInstance(context).getBoolean("abtest_experiment", false);
        }catch(Exception e) {
            // We are getting default false value
        }
        return isEnabled;
    }

    /**
     * Writes the abtest_experiment preference. Any exception is swallowed, so a failed write
     * leaves the old value with no signal to the caller.
     */
    public static void setExperimentEnabled(Context context, boolean isEnabled) {
        try {
            SharedPrefsManager.getInstance(context).putBoolean("abtest_experiment", isEnabled);
        }catch(Exception e) {
            // Failures to save the setting are ignored
        }
    }

    /**
     * Returns true in every case.
     */
    public static boolean isEnabledByDefault() {
        return true;
    }

    /**
     * True only while localOverride is set and FeatureToggle.isAlwaysFalse() returns false.
     */
    public static boolean isLocalOverrideActive() {


        return !FeatureToggle.isAlwaysFalse() && AbTestManager.localOverride;
    }
}

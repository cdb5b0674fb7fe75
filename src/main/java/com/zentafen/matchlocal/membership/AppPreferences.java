/*
 * Keeps the app's persisted client state in one private SharedPreferences file: flags, counters,
 * day markers, timestamps and server responses cached as JSON. init must run first to open the
 * file; every accessor then reads or writes through getPreferences. All setters except
 * setBooleanPreference use apply, so a write is visible to later reads in this process at once and
 * reaches disk in the background. Model objects round-trip through one shared Gson instance, and
 * an empty string stands for an absent object. A few methods turn stored values into decisions,
 * such as launch-count thresholds, the once-a-day upgrade dialog, the photo upload window and the
 * version check that resets the launch counter.
 */
package com.zentafen.matchlocal.membership;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zentafen.android.networklib.model.FeatureStatus;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.UserSettings;
import com.zentafen.android.networklib.model.UserStories;
import com.zentafen.android.networklib.model.ProductOffer;
import com.zentafen.android.networklib.model.response.MyFeaturesResult;
import com.zentafen.android.networklib.model.response.SubscriptionConfirmationResponse;
import com.zentafen.android.networklib.model.response.SubscriptionStatusResponse;
import com.zentafen.android.networklib.model.response.WrappedItemsResponse;
import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppPreferences {

    /**
     * Log tag passed to every AppLogger call in this class, so all of its messages can be filtered
     * together.
     */
    public final static String TAG = AppPreferences.class.getSimpleName();
    /**
     * Single store shared by every static accessor. It stays null until init runs, so any accessor
     * called before init throws NullPointerException when it dereferences getPreferences().
     */
    private static SharedPreferences prefs;

    /**
     * One Gson with default settings serializes and parses every cached model object. Reusing it
     * keeps the field mapping the same for writes and later reads of each JSON key.
     */
    private static Gson gson = new GsonBuilder().create();

    /**
     * Opens the private preferences file by its fixed name. A later call points the field at the
     * same file name, so values written earlier stay readable.
     */
    public static void init(Context context) {
        prefs = context.getSharedPreferences("com.zentafen.mobile.preferences", Context
                .MODE_PRIVATE);
    }

    /**
     * Count kept for the missed-connection flow. It is 0 until setMissedConnectionResults first
     * stores a value.
     */
    public static int getMissedConnectionResults() {
        int result = AppPreferences.getPreferences()
                .getInt("com.zentafen.matchlocal.flows.missedconnection.results", 0);
        AppLogger.debug(TAG, "getMissedConnectionResults: " + result);
        return result;
    }

    public static void setMissedConnectionResults(int result) {
        AppLogger.debug(TAG, "setMissedConnectionResults: " + result);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.matchlocal.flows.missedconnection.results", result);
        editor.apply();
    }

    /**
     * The launch threshold depends on whether the current user is active: active users qualify
     * from the second counted launch, others from the fourth. Example: a stored counter of 3 gives
     * true for an active user and false otherwise. checkAppVersion zeroes the counter when the
     * version name changes, so the count starts again after each update.
     */
    public static boolean hasEnoughLaunches() {
        if (CurrentUser.isUserActive()) {
            return getAppLaunchCounter() >= 2;
        } else {
            return getAppLaunchCounter() >= 4;
        }
    }

    /**
     * Only ever writes true. No method in this class writes this key back to false, so once saved,
     * hasLocationAccess returns true until the file is cleared.
     */
    public static void saveLocationAccess() {
        AppLogger.debug(TAG, "saveLocationAccess: ");
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.matchlocal.flows.missedconnection.last_known_location", true);
        editor.apply();
    }

    /**
     * Default false: before saveLocationAccess runs, location access is reported as missing.
     */
    public static boolean hasLocationAccess() {
        boolean result = AppPreferences.getPreferences()
                .getBoolean("com.zentafen.matchlocal.flows.missedconnection.last_known_location", false);
        AppLogger.debug(TAG, "hasLocationAccess: " + result);
        return result;
    }

    /**
     * Default false, so the interstitial counts as unseen until markBucketListInterstitialViewed
     * runs. That method only writes true, so the flag cannot be reset here.
     */
    public static boolean isBucketListInterstitialViewed() {
        return AppPreferences.getPreferences().getBoolean(
                "com.zentafen.app.bucket.list.interstitial.viewed", false);
    }

    public static void markBucketListInterstitialViewed() {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.app.bucket.list.interstitial.viewed", true);
        editor.apply();
    }

    /**
     * Same one-way pattern as the interstitial flag: default false, and the mark method below only
     * ever sets it to true.
     */
    public static boolean isBucketListDoneDialogViewed() {
        return AppPreferences.getPreferences().getBoolean(
                "com.zentafen.app.bucket.list.done.dialog.viewed", false);
    }

    public static void markBucketListDoneDialogViewed() {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.app.bucket.list.done.dialog.viewed", true);
        editor.apply();
    }

    /**
     * The setter and isMissedConnectionEnrolled must use exactly the same key string. If one key
     * is renamed without the other, reads fall back to the false default.
     */
    public static void setMissedConnectionEnrolled(boolean value) {
        AppLogger.debug(TAG, "enrollUserForMissedConnection: " + value);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.matchlocal.flows.missedconnection.settings.flyby.statuss", value);
        editor.apply();
    }

    /**
     * Default false: a user counts as not enrolled until setMissedConnectionEnrolled(true) is
     * stored.
     */
    public static boolean isMissedConnectionEnrolled() {
        boolean isEnrolledForMissedConnection = AppPreferences.getPreferences()
                .getBoolean("com.zentafen.matchlocal.flows.missedconnection.settings.flyby.statuss", false);
        AppLogger.debug(TAG, "enrolledForMissedConnection: " + isEnrolledForMissedConnection);
        return isEnrolledForMissedConnection;
    }

    /**
     * Stores whatever flag is passed, so the warning can be marked unshown again by passing false.
     */
    public static void setFemmeWarningShown(boolean value) {
        AppLogger.debug(TAG, "hasShowedFemmeWarning: " + value);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.modal.femmewarningmodal", value);
        editor.apply();
    }

    public static boolean isFemmeWarningShown() {
        boolean hasShownFemmeWarning = AppPreferences.getPreferences()
                .getBoolean("com.zentafen.modal.femmewarningmodal", false);
        AppLogger.debug(TAG, "hasShowedFemmeWarning: " + hasShownFemmeWarning);
        return hasShownFemmeWarning;
    }

    /**
     * Granted and denied are kept under separate keys. Both start false and are written
     * independently, and neither setter clears the other, so callers decide which combination
     * wins.
     */
    public static void setLocationPermissionGranted(boolean value) {
        AppLogger.debug(TAG, "setLocationPermissionResult: " + value);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.matchlocal.flows.missedconnection.locationPermissionGranted", value);
        editor.apply();
    }

    public static boolean isLocationPermissionGranted() {
        boolean permissionGranted = AppPreferences.getPreferences()
                .getBoolean("com.zentafen.matchlocal.flows.missedconnection.locationPermissionGranted", false);
        AppLogger.debug(TAG, "isLocationPermissionGranted: " + permissionGranted);
        return permissionGranted;
    }

    /**
     * Counterpart of setLocationPermissionGranted. Writing true here leaves the granted key
     * untouched.
     */
    public static void setLocationPermissionDenied(boolean value) {
        AppLogger.debug(TAG, "setLocationPermissionDeniedForMissedConnection: " + value);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.matchlocal.flows.missedconnection.locationPermissionDenied", value);
        editor.apply();
    }

    public static boolean isLocationPermissionDenied() {
        boolean permissionDenied = AppPreferences.getPreferences()
                .getBoolean("com.zentafen.matchlocal.flows.missedconnection.locationPermissionDenied", false);
        AppLogger.debug(TAG, "isLocationPermissionDeniedForMissedConnection: " + permissionDenied);
        return permissionDenied;
    }

    /**
     * Plain flag with no logging. isFromOnboarding reads it with default false.
     */
    public static void setFromOnboarding(boolean v) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.app.from.onboarding", v);
        editor.apply();
    }

    public static boolean isFromOnboarding() {
        return AppPreferences.getPreferences().getBoolean("com.zentafen.app.from.onboarding", false);
    }

    /**
     * Default 1 when no visibility was ever stored.
     */
    public static int getUserVisibility() {
        int result = AppPreferences.getPreferences()
                .getInt("com.zentafen.app.current.user.visibility", 1);
        AppLogger.debug(TAG, "getUserVisibility: " + result);
        return result;
    }

    public static void setUserVisibility(int visibility) {
        AppLogger.debug(TAG, "setCurrentUserVisibility: " + visibility);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.current.user.visibility", visibility);
        editor.apply();
    }

    /**
     * Write only. No getter in this class reads this key.
     */
    public static void setPhotoUploadPushEnabled(boolean v) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.matchlocal.pushnotifications.photoupload", v);
        editor.apply();
    }

    /**
     * Only site code 3 reads the stored flag, which defaults to false. For every other site the
     * method returns true without reading preferences.
     */
    public static boolean isAgeVerified() {
        return (SiteUtils.getSiteCode() == 3) ?
                AppPreferences.getPreferences().getBoolean("com.zentafen.app.age.verification", false) : true;
    }

    /**
     * The stored value only has an effect on site code 3, since isAgeVerified ignores it
     * elsewhere.
     */
    public static void setAgeVerified(boolean isVerified) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.app.age.verification", isVerified);
        editor.apply();
    }

    /**
     * The log shows only whether a token is present, never its value. Storing null through
     * putString removes the key, and the getter then returns its null default.
     */
    public static void setGcmToken(String gcmToken) {
        AppLogger.debug(TAG, "saveGcmToken: " + (gcmToken != null ? "[set]" : "null"));
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("KEY_GCM_TOKEN", gcmToken);
        editor.apply();
    }

    /**
     * Null when no token has been stored or after null was stored.
     */
    public static String getGcmToken() {
        String result = AppPreferences.getPreferences().getString("KEY_GCM_TOKEN", null);
        AppLogger.debug(TAG, "getGcmToken: " + (result != null ? "[set]" : "null"));
        return result;
    }

    /**
     * Unlike the token methods, the URL is logged in full.
     */
    public static void setMatchMusicUrl(String url) {
        AppLogger.debug(TAG, "setMatchMusicUrl: " + url);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("com.zentafen.app.music.url", url);
        editor.apply();
    }

    public static String getMatchMusicUrl() {
        String result = AppPreferences.getPreferences().getString("com.zentafen.app.music.url", null);
        AppLogger.debug(TAG, "getMatchMusicUrl: " + result);
        return result;
    }

    /**
     * Default true, so music is treated as live until setMatchMusicLive(false) is stored.
     */
    public static boolean isMatchMusicLive() {
        boolean result = AppPreferences.getPreferences().getBoolean("com.zentafen.app.music.live", true);
        AppLogger.debug(TAG, "isMatchMusicLive: " + result);
        return result;
    }

    public static void setMatchMusicLive(boolean value) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.app.music.live", value);
        editor.apply();
    }

    /**
     * getCustomIpOrHost returns the string exactly as stored, or null when nothing is stored.
     */
    public static void setCustomIpOrHost(String ipOrHost) {
        AppLogger.debug(TAG, "saveCustomIPOrHost: " + ipOrHost);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("com.zentafen.app.custom.ip.or.host", ipOrHost);
        editor.apply();
    }

    public static String getCustomIpOrHost() {
        String result = AppPreferences.getPreferences().getString("com.zentafen.app.custom.ip.or.host", null);
        AppLogger.debug(TAG, "getCustomIPOrHost: " + result);
        return result;
    }

    /**
     * The empty default, which is also what setSearchFilter(null) writes, yields null. A stored
     * string that Gson cannot parse is logged as a warning and also yields null, so callers see a
     * single "no filter" case.
     */
    public static UserSettings getSearchFilter() {
        String json = getPreferences().getString("com.zentafen.app.search.filter", "");
        UserSettings settings = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                settings = gson.fromJson(json, UserSettings.class);
            } catch (Exception e) {
                AppLogger.warn(TAG, "getSearchFilter failed because: " + e.getMessage());
            }
        }
        return settings;
    }

    /**
     * Null is stored as the empty string instead of removing the key. getSearchFilter treats empty
     * and missing the same way.
     */
    public static void setSearchFilter(UserSettings searchFilter) {
        if (searchFilter == null) {
            getPreferences().edit().putString("com.zentafen.app.search.filter", "").apply();
        } else {
            getPreferences().edit().putString("com.zentafen.app.search.filter",
                                              gson.toJson(searchFilter)).apply();
        }
    }

    /**
     * Null when no username has been stored.
     */
    public static String getSearchFilterUsername() {
        return getPreferences().getString("com.zentafen.app.search.filter.username", null);
    }

    public static void setSearchFilterUsername(String username) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("com.zentafen.app.search.filter.username", username);
        editor.apply();
    }

    /**
     * Null when no call id has been stored.
     */
    public static String getMissedConnectionCallId() {
        return getPreferences().getString("com.zentafen.app.missed.connection.call.id", null);
    }

    public static void setMissedConnectionCallId(String callId) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("com.zentafen.app.missed.connection.call.id", callId);
        editor.apply();
    }

    /**
     * Same empty-means-null rule as getSearchFilter, but a parse error is not caught here and
     * reaches the caller.
     */
    public static WrappedItemsResponse getProductRates() {
        String json = getPreferences().getString("com.zentafen.app.product.rates", "");
        WrappedItemsResponse wrappedItemsResponse = null;
        if (!TextUtils.isEmpty(json)) {
            wrappedItemsResponse = gson.fromJson(json, WrappedItemsResponse.class);
        }
        return wrappedItemsResponse;
    }

    /**
     * Null clears the cache by writing the empty string. After that, getProductRates and the three
     * discount readers below see no rates.
     */
    public static void setProductRates(WrappedItemsResponse value) {
        if (value == null) {
            getPreferences().edit().putString("com.zentafen.app.product.rates", "").apply();
        } else {
            getPreferences().edit().putString("com.zentafen.app.product.rates", gson.toJson(value)).apply();
        }
    }

    /**
     * Reads the first cached item as a ProductOffer and scales its discount fraction to a whole
     * percent, truncating toward zero: 0.25 gives 25 and 0.259 also gives 25. With no cached rates
     * the result is 0. An empty list, a first item of another type or a missing discount price
     * throws inside the try and also gives 0.
     */
    public static int getProductRatesDiscountPercentage() {
        final WrappedItemsResponse wrappedProductItemsResponse = getProductRates();
        int discount = 0;
        if (wrappedProductItemsResponse != null) {
            try {
                final ProductOffer offer =
                        (ProductOffer) wrappedProductItemsResponse.getItems().get(0);
                discount = (int) (offer.getDiscountPrice().getPercent() * 100);
            } catch (Exception ex) {
                AppLogger.info(TAG, "getProductRatesDiscountPercentage failed: " + ex.getMessage());
            }
        }
        return discount;
    }

    /**
     * Both the default and any read failure, for example a non-string value under this key, give
     * the empty string.
     */
    public static String getDiscountRuleId() {
        String ruleId = "";
        try {
            ruleId = getPreferences().getString("com.zentafen.app.discount.rule.id", "");
        } catch (Exception ex) {
            AppLogger.info(TAG, "getDiscountRuleId failed: " +  ex.getMessage());
        }
        return ruleId;
    }

    public static void setDiscountRuleId(String discountRuleId) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("com.zentafen.app.discount.rule.id", discountRuleId);
        editor.apply();
    }

    /**
     * Returns the initial amount of the first cached offer's base price. With nothing cached,
     * getProductRates returns null and the call on it throws inside the try, so the result is 0,
     * as for any other failure.
     */
    public static double getProductRatesDiscountRate() {
        final WrappedItemsResponse wrappedProductItemsResponse = getProductRates();
        double discount = 0;
        try {
            final ProductOffer offer =
                    (ProductOffer) wrappedProductItemsResponse.getItems().get(0);
            discount = offer.getBasePrice().getInitialAmount();
        } catch (Exception ex) {
            AppLogger.info(TAG, "getProductRatesDiscountPercentage failed: " + ex.getMessage());
        }
        return discount;
    }

    /**
     * Paired with hasDisplayedPromoBanner, which defaults to false.
     */
    public static void setDisplayedPromoBanner(boolean displayed) {
        AppLogger.debug(TAG, "setDisplayedPromoBanner: " + displayed);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.app.displayed.promo.banner", displayed);
        editor.apply();
    }

    /**
     * Same path as above, but takes the initial amount of the discount price. Any failure,
     * including no cached rates, leaves 0.
     */
    public static double getProductRatesDiscountValue() {
        final WrappedItemsResponse wrappedProductItemsResponse = getProductRates();
        double discount = 0;
        try {
            final ProductOffer offer =
                    (ProductOffer) wrappedProductItemsResponse.getItems().get(0);
            discount = offer.getDiscountPrice().getInitialAmount();
        } catch (Exception ex) {
            AppLogger.info(TAG, "getProductRatesDiscountPercentage failed: " + ex.getMessage());
        }
        return discount;
    }

    /**
     * Empty or missing JSON yields null. Parse errors are not caught here.
     */
    public static Profile getCurrentUserProfile() {
        String json = getPreferences().getString("com.zentafen.app.current.user.profile", "");
        Profile profile = null;
        if (!TextUtils.isEmpty(json)) {
            profile = gson.fromJson(json, Profile.class);
        }
        return profile;
    }

    /**
     * Null is stored as the empty string, so a later getCurrentUserProfile returns null.
     */
    public static void setCurrentUserProfile(Profile profile) {
        if (profile == null) {
            getPreferences().edit().putString("com.zentafen.app.current.user.profile", "").apply();
        } else {
            getPreferences().edit().putString("com.zentafen.app.current.user.profile", gson.toJson
                    (profile)).apply();
        }
    }

    /**
     * Starts a 24-hour window that wasPhotoUploadedWithinDay checks.
     */
    public static void markPhotoUploaded() {
        setLastPhotoUploadTime(System.currentTimeMillis());
    }

    /**
     * Storing 0 puts the last upload at the epoch, so the 24-hour check fails for any current
     * clock.
     */
    public static void clearPhotoUploadTime() {
        setLastPhotoUploadTime(0);
    }

    /**
     * Allowed when an upload was marked in the last 24 hours, or when the cached profile has an
     * image URL that does not contain "man80". With a null profile or null image URL, only the
     * time check decides.
     */
    public static boolean isPhotoUploadAllowed() {
        final Profile profile = getCurrentUserProfile();
        return wasPhotoUploadedWithinDay() || (profile != null &&
                        (profile.getImageUrl() != null && !profile.getImageUrl().contains("man80")));
    }

    /**
     * 86400000 ms is 24 hours. Example: an upload stored at T gives true at T + 23 h and false at
     * T + 25 h. With the default of 0 it is false.
     */
    private static boolean wasPhotoUploadedWithinDay() {
        long now = System.currentTimeMillis();
        return now <= getLastPhotoUploadTime() + 86400000L;
    }

    private static void setLastPhotoUploadTime(long timeMillis) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putLong("com.zentafen.app.last.photo.upload.time.millis", timeMillis);
        editor.apply();
    }

    private static long getLastPhotoUploadTime() {
        return AppPreferences.getPreferences().getLong("com.zentafen.app.last.photo.upload.time.millis", 0);
    }

    /**
     * Records the current time for the 10-second window checked by wasReauthenticatedRecently.
     */
    public static void markReauthenticated() {
        setLastReauthTime(System.currentTimeMillis());
    }

    /**
     * Strict 10-second window: marked at T, a check at T + 9.5 s is true and at T + 10 s is false.
     * With nothing stored (0), the difference is the whole epoch time, so the result is false.
     */
    public static boolean wasReauthenticatedRecently() {
        long now = System.currentTimeMillis();
        return (now - getLastReauthTime()) < 10000L;
    }

    private static void setLastReauthTime(long timeMillis) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putLong("com.zentafen.app.last.reauth.time.millis", timeMillis);
        editor.apply();
    }

    private static long getLastReauthTime() {
        return AppPreferences.getPreferences().getLong("com.zentafen.app.last.reauth.time.millis", 0);
    }

    /**
     * Checks and records in one call. It returns true at most once per 24 hours, and only while
     * the stored count is below Constants.FLAGS_DIALOGS_COUNT_TILL_STOP_DISPLAYING. A true result
     * stores now and increments the count, so a second call right after returns false. On the very
     * first call, the stored time and count of 0 pass both checks.
     */
    public static boolean tryShowUpgradeSixMonthDialog() {
        boolean shouldDisplay = false;
        long now = System.currentTimeMillis();
        if (getUpgradeSixMonthDialogCount() < Constants.FLAGS_DIALOGS_COUNT_TILL_STOP_DISPLAYING &&
            now >= getLastUpgradeSixMonthDialogTime() + 86400000L) {

            // Both values are written before returning true, so the time gate and the count
            // already hold for the next call.
            setLastUpgradeSixMonthDialogTime(now);
            setUpgradeSixMonthDialogCount(getUpgradeSixMonthDialogCount() + 1);
            shouldDisplay = true;
        }
        return shouldDisplay;
    }

    private static void setLastUpgradeSixMonthDialogTime(long timeMillis) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putLong("com.zentafen.app.last.upgrade.six.month.dialog.displayed.millis", timeMillis);
        editor.apply();
    }

    private static long getLastUpgradeSixMonthDialogTime() {
        return AppPreferences.getPreferences().getLong("com.zentafen.app.last.upgrade.six.month.dialog.displayed.millis", 0);
    }

    private static void setUpgradeSixMonthDialogCount(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.last.upgrade.six.month.dialog.displayed.times", count);
        editor.apply();
    }

    private static int getUpgradeSixMonthDialogCount() {
        return AppPreferences.getPreferences().getInt("com.zentafen.app.last.upgrade.six.month.dialog.displayed.times", 0);
    }

    /**
     * Synchronized on the class lock, which is shared with setCurrentUser and the two TopSpot
     * purchase methods, so these do not interleave with each other. The other accessors take no
     * lock.
     */
    public static synchronized UserAccount getCurrentUser() {
        String json = getPreferences().getString("com.zentafen.app.current.user", "");
        UserAccount userAccount = null;
        if (!TextUtils.isEmpty(json)) {
            userAccount = gson.fromJson(json, UserAccount.class);
        }
        return userAccount;
    }

    /**
     * Null writes the empty string, so getCurrentUser then returns null.
     */
    public static synchronized void setCurrentUser(UserAccount account) {
        if (account == null) {
            getPreferences().edit().putString("com.zentafen.app.current.user", "").apply();
        } else {
            getPreferences().edit().putString("com.zentafen.app.current.user", gson.toJson(account)).apply();
        }
    }

    /**
     * Empty or missing JSON yields null. Parse errors reach the caller.
     */
    public static FeatureStatus getProPurchasesStatus() {
        String json = getPreferences().getString("com.zentafen.app.profile.pro.purchases.status", "");
        FeatureStatus status = null;
        if (!TextUtils.isEmpty(json)) {
            status = gson.fromJson(json, FeatureStatus.class);
        }
        return status;
    }

    /**
     * Null is stored as the empty string, which makes isProPurchased false.
     */
    public static void setProPurchasesStatus(FeatureStatus proStatus) {
        if (proStatus == null) {
            getPreferences().edit().putString("com.zentafen.app.profile.pro.purchases.status", "").apply();
        } else {
            getPreferences().edit().putString("com.zentafen.app.profile.pro.purchases.status",
                                              gson.toJson(proStatus)).apply();
        }
    }

    /**
     * False both when no status is cached and when the cached status is not enabled.
     */
    public static boolean isProPurchased() {
        FeatureStatus status = getProPurchasesStatus();
        return status != null && status.isEnabled();
    }

    /**
     * Reads the cached profile, sets its private-mode subscriber flag and writes the whole profile
     * back as JSON, replacing the stored copy.
     */
    public static void setProfileFlag(final boolean flagSet) {
        final Profile profile = AppPreferences.getCurrentUserProfile();
        profile.setIsViewerPrivateModeSubscriber(flagSet);
        AppPreferences.setCurrentUserProfile(profile);
    }

    /**
     * False when no profile is cached, otherwise the profile's private-mode subscriber flag.
     */
    public static boolean isProfileFlagSet() {
        final Profile profile = AppPreferences.getCurrentUserProfile();
        return (profile != null && profile.isViewerPrivateModeSubscriber());
    }

    /**
     * Null until checkAppVersion stores a version name for the first time.
     */
    public static String getLastVersionName() {
        String result = AppPreferences.getPreferences().getString(
                "com.zentafen.app.last.version.name", null);
        AppLogger.debug(TAG, "getLastVersionName: " + result);
        return result;
    }

    public static void setLastVersionName(String versionName) {
        AppLogger.debug(TAG, "setLastVersionName: " + versionName);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("com.zentafen.app.last.version.name", versionName);
        editor.apply();
    }

    /**
     * Number of launches counted since the last version change, default 0.
     */
    public static int getAppLaunchCounter() {
        int result = AppPreferences.getPreferences().getInt(
                "com.zentafen.app.launch.counter", 0);
        AppLogger.debug(TAG, "getAppLaunchCounter: " + result);
        return result;
    }


    /**
     * Reads the flag written by setDisplayedPromoBanner.
     */
    public static boolean hasDisplayedPromoBanner() {
        boolean result = AppPreferences.getPreferences().getBoolean(
                "com.zentafen.app.displayed.promo.banner", false);
        AppLogger.debug(TAG, "hasAlreadyDisplayedPromoBanner: " + result);
        return result;
    }

    /**
     * Also used by checkAppVersion to zero the counter when the version name changes.
     */
    public static void setAppLaunchCounter(int counter) {
        AppLogger.debug(TAG, "setAppLaunchCounter: " + counter);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.launch.counter", counter);
        editor.apply();
    }

    /**
     * The version check runs before the increment. On the first launch of a new version the
     * counter is reset to 0 and then raised to 1; otherwise it goes, for example, from 3 to 4. The
     * increment reads the stored value and writes it back plus one.
     */
    public static void recordAppLaunch(MatchActivity context) {
        AppPreferences.checkAppVersion(context);
        setAppLaunchCounter(getAppLaunchCounter() + 1);
    }

    /**
     * Counter with default 0. incrementRatingDialog4054Counter raises it by one.
     */
    public static int getRatingDialog4054Counter() {
        int result = AppPreferences.getPreferences().getInt(
                "com.zentafen.app.rating4054.counter", 0);
        AppLogger.debug(TAG, "getRatingDialog4054Counter: " + result);
        return result;
    }

    public static void setRatingDialog4054Counter(int counter) {
        AppLogger.debug(TAG, "setRatingDialog4054Counter: " + counter);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.rating4054.counter", counter);
        editor.apply();
    }

    /**
     * Reads the stored count and writes it back plus one: 0 becomes 1 on the first call.
     */
    public static void incrementRatingDialog4054Counter() {
        setRatingDialog4054Counter(getRatingDialog4054Counter() + 1);
    }

    /**
     * Default false, so the dialog is not requested on resume until the setter stores true.
     */
    public static boolean shouldDisplayRating4054DialogOnResume() {
        boolean result = AppPreferences.getPreferences().getBoolean(
                "com.zentafen.should.display.rating4054.dialog.on.resume", false);
        AppLogger.debug(TAG, "shouldDisplayRating4054DialogOnResume: " + result);
        return result;
    }

    public static void setShouldDisplayRating4054DialogOnResume(boolean value) {
        AppLogger.debug(TAG, "setShouldDisplayRating4054DialogOnResume: " + value);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.should.display.rating4054.dialog.on.resume", value);
        editor.apply();
    }

    /**
     * Default false. Nothing in this class resets it when the version changes; only the setter
     * changes it.
     */
    public static boolean hasDisplayedRating4054DialogForThisAppVersion() {
        boolean result = AppPreferences.getPreferences().getBoolean(
                "com.zentafen.has.displayed.rating4054.dialog.for.this.app.version", false);
        AppLogger.debug(TAG, "hasDusplayedRating4054DialogForThisAppVersion: " + result);
        return result;
    }

    public static void setHasDisplayedRating4054DialogForThisAppVersion(boolean value) {
        AppLogger.debug(TAG, "setHasDisplayedRating4054DialogForThisAppVersion: " + value);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.has.displayed.rating4054.dialog.for.this.app.version", value);
        editor.apply();
    }

    /**
     * Compares version names as exact strings, and a null stored name on the first run counts as a
     * change. On a change it stores the new name and zeroes the launch counter. If the package
     * lookup throws, the stack trace is printed and nothing is stored.
     */
    private static void checkAppVersion(Context context) {
        try {
            // Resets the launch counter whenever the installed version name changes.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            String lastVersionName = getLastVersionName();

            //If there's a new version name, reset the launch counter
            if (lastVersionName == null || !lastVersionName.equals(versionName)) {
                AppLogger.debug(TAG, "New version name: " + versionName + " -----> reset app launch counter");
                // Search filters saved by version 17.01.00 are discarded
                if ("17.01.00".equals(lastVersionName)) {
                    // setSearchFilter(null) writes the empty string, so getSearchFilter returns
                    // null afterwards.
                    setSearchFilter(null);
                }
                // Storing the new name makes later launches of this version match, so the counter
                // keeps counting instead of being reset again.
                setLastVersionName(versionName);
                setAppLaunchCounter(0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /****************************/
    /*           TopSpot         */
    /****************************/
    public static void setTopSpotLastKnownCount(String period, int counter) {
        // Each period gets its own key, "com.zentafen.app.topspot.counter_" plus the period. A null
        // or empty period writes nothing.
        if (period == null || period.length() < 1) return;

        AppLogger.debug(TAG, "setTopSpotLastKnownCount: " + counter);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.topspot.counter_" + period, counter);
        editor.apply();
    }


    /**
     * A null or empty period returns 0 without reading. Otherwise it reads the key built as in the
     * setter, for example period "week" reads "com.zentafen.app.topspot.counter_week", with
     * default 0.
     */
    public static int getTopSpotLastKnownCount(String period) {
        int result = 0;
        if (period != null && period.length() > 0) {
            result = AppPreferences.getPreferences().getInt("com.zentafen.app.topspot.counter_" +  period, 0);
        }
        AppLogger.debug(TAG, "TopSpotLastKnownCount: " + result);
        return result;
    }
    /**************************/


    public static void setSeekKidsPreferences(String haveKids, String wantKids) {
        // Both keys get the current user's age as a suffix: age 30 writes
        // "com.zentafen.app.search.seek.have.kids30". Values saved at one age are not read back
        // once CurrentUser reports a different age. Both puts share one editor, so they are
        // applied together.
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        int age = CurrentUser.getUserAge();
        editor.putString("com.zentafen.app.search.seek.have.kids" + String.valueOf(age), haveKids);
        editor.putString("com.zentafen.app.search.seek.want.kids" + String.valueOf(age), wantKids);
        editor.apply();
    }

    /**
     * Returns a two-entry map keyed by the unsuffixed key names. Each value comes from the
     * age-suffixed key, or "" when that key is absent.
     */
    public static Map<String, String> getSeekKidsPreferences() {
        Map<String, String> kids = new HashMap<>();
        SharedPreferences prefs = getPreferences();
        int age = CurrentUser.getUserAge();

        kids.put("com.zentafen.app.search.seek.have.kids",
                prefs.getString("com.zentafen.app.search.seek.have.kids" + String.valueOf(age), ""));
        kids.put("com.zentafen.app.search.seek.want.kids",
                prefs.getString("com.zentafen.app.search.seek.want.kids" + String.valueOf(age), ""));
        return kids;
    }

    /**
     * Default 0 when no time has been stored.
     */
    public static long getCommunicationStartersTime() {
        return AppPreferences.getPreferences().getLong("com.zentafen.app.communication.starters.time", 0);
    }

    public static void setCommunicationStartersTime(long time) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putLong("com.zentafen.app.communication.starters.time", time);
        editor.apply();
    }

    // The date is stored one second later than the given one
    public static void setNewestFirstMutualInteractionDate(String date) {
        // The shifted string from DateUtils2 is what is stored and what the getter returns, not
        // the string passed in.
        String modifiedDate = DateUtils2.addMillisToDate(date, 1000L);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("com.zentafen.app.newest.first.mutual.interaction.date", modifiedDate);
        editor.apply();
    }

    /**
     * Null until setNewestFirstMutualInteractionDate has run.
     */
    public static String getNewestFirstMutualInteractionDate() {
        return AppPreferences.getPreferences().getString("com.zentafen.app.newest.first.mutual.interaction.date", null);
    }

    /**
     * Writes the id, then removes the user stories from the cached profile and saves the profile
     * again. When no profile is cached, only the id is written.
     */
    public static void setDeletedVideoId(String videoId) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("com.zentafen.app.deleted.video.id", videoId);
        editor.apply();
        // Null is for removal of story
        final Profile profile = AppPreferences.getCurrentUserProfile();
        if (profile != null) {
            profile.setUserStories((UserStories) null);
            AppPreferences.setCurrentUserProfile(profile);
        }
    }

    public static String getDeletedVideoId() {
        return AppPreferences.getPreferences().getString("com.zentafen.app.deleted.video.id", null);
    }

    /**
     * Stored as an int and widened to long on return.
     */
    public static long getCloseTheLoopCelebrationItemsCount() {
        return AppPreferences.getPreferences().getInt("com.zentafen.app.number.of.close.the.loop.celebration.items", 0);
    }

    public static void setCloseTheLoopCelebrationItemsCount(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.number.of.close.the.loop.celebration.items", count);
        editor.apply();
    }

    /**
     * Default 0 before any day has been stored.
     */
    public static int getSubscriptionDiscountDisplayDay() {
        return AppPreferences.getPreferences().getInt("com.zentafen.app.day.when.subscription.discount.was.displayed", 0);
    }

    public static void setSubscriptionDiscountDisplayDay(int dayOfYear) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.day.when.subscription.discount.was.displayed", dayOfYear);
        editor.apply();
    }

    /**
     * Default 0 before any day has been stored. The displayed-times count is kept separately
     * below.
     */
    public static int getMissedConnectionDisplayDay() {
        return AppPreferences.getPreferences().getInt("com.zentafen.app.day.when.missed.connection.was.displayed.today", 0);
    }

    public static void setMissedConnectionDisplayDay(int dayOfYear) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.day.when.missed.connection.was.displayed.today", dayOfYear);
        editor.apply();
    }

    public static int getMissedConnectionDisplayedTimes() {
        return AppPreferences.getPreferences().getInt("com.zentafen.app.day.when.missed.connection.was.displayed.times", 0);
    }

    public static void setMissedConnectionDisplayedTimes(int displayedTimes) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.day.when.missed.connection.was.displayed.times", displayedTimes);
        editor.apply();
    }

    /**
     * Reads the stored count and writes it back plus one.
     */
    public static void incrementMissedConnectionDisplayedTimes() {
        setMissedConnectionDisplayedTimes(getMissedConnectionDisplayedTimes() + 1);
    }

    /**
     * Private: other classes change the count only through incrementMatchMeDisplayedTimes.
     */
    private static int getMatchMeDisplayedTimes() {
        return AppPreferences.getPreferences().getInt("com.zentafen.app.day.when.matchme.was.displayed.times", 0);
    }

    /**
     * Strictly greater than 2: false after 0, 1 or 2 increments, true from the third.
     */
    public static boolean isMatchMeDisplayLimitReached() {
        return getMatchMeDisplayedTimes() > 2;
    }

    private static void setMatchMeDisplayedTimes(int displayedTimes) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.day.when.matchme.was.displayed.times", displayedTimes);
        editor.apply();
    }

    /**
     * Private: other classes change the count only through incrementMatchPhoneDisplayedTimes.
     */
    private static int getMatchPhoneDisplayedTimes() {
        return AppPreferences.getPreferences().getInt("com.zentafen.app.day.when.matchphone.was.displayed.times", 0);
    }

    /**
     * True from the first increment on.
     */
    public static boolean hasMatchPhoneBeenDisplayed() {
        return getMatchPhoneDisplayedTimes() > 0;
    }

    private static void setMatchPhoneDisplayedTimes(int displayedTimes) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.day.when.matchphone.was.displayed.times", displayedTimes);
        editor.apply();
    }
    /**
     * Default 0 when read before any write.
     */
    public static void setProfileAddonDisplayDay(int day) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.day.when.profile.addon.was.displayed", day);
        editor.apply();
    }

    public static int getProfileAddonDisplayDay() {
        return AppPreferences.getPreferences().getInt("com.zentafen.app.day.when.profile.addon.was.displayed", 0);
    }

    /**
     * Reads the stored count and writes it back plus one.
     */
    public static void incrementMatchMeDisplayedTimes() {
        setMatchMeDisplayedTimes(getMatchMeDisplayedTimes() + 1);
    }

    public static void incrementMatchPhoneDisplayedTimes() {
        setMatchPhoneDisplayedTimes(getMatchPhoneDisplayedTimes() + 1);
    }

    /**
     * Default 0 before any day has been stored.
     */
    public static int getStoryInterstitialDisplayDay() {
        return AppPreferences.getPreferences().getInt("com.zentafen.app.day.when.story.interstitial.was.displayed", 0);
    }

    public static void setStoryInterstitialDisplayDay(int dayOfYear) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.day.when.story.interstitial.was.displayed", dayOfYear);
        editor.apply();
    }

    public static int getStoryInterstitialDisplayCount() {
        return AppPreferences.getPreferences().getInt("com.zentafen.app.story.interstitial.display.count", 0);
    }

    public static void setStoryInterstitialDisplayCount(int displayCount) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.story.interstitial.display.count", displayCount);
        editor.apply();
    }

    /**
     * Reads the stored count and writes it back plus one.
     */
    public static void incrementStoryInterstitialDisplayCount() {
        setStoryInterstitialDisplayCount(getStoryInterstitialDisplayCount() + 1);
    }

    /**
     * Generic access with a caller-supplied full key, so it can read any key used above. Default
     * 0. Reading a key stored with another type throws ClassCastException.
     */
    public static int getIntPreference(String property) {
        return getPreferences().getInt(property, 0);
    }

    /**
     * Can overwrite any key, including those the typed accessors use.
     */
    public static void setIntPreference(String property, int value) {
        getPreferences().edit().putInt(property, value).apply();
    }

    /**
     * Whether a toast confirms a photo like. On unless turned off.
     */
    public static boolean isLikeToastEnabled() {
        return getBooleanPreference("com.zentafen.app.like.toast.enabled", true);
    }

    /**
     * Generic boolean read with the caller's default, used by isLikeToastEnabled.
     */
    public static boolean getBooleanPreference(String property, boolean defaultVal) {
        return getPreferences().getBoolean(property, defaultVal);
    }

    /**
     * commit writes synchronously on the calling thread, and its success result is dropped. The
     * other setters use apply.
     */
    public static void setBooleanPreference(String property, boolean value) {
        getPreferences().edit().putBoolean(property, value).commit();
    }

    /**
     * Every accessor goes through here. It returns the field set by init, or null before init.
     */
    private static SharedPreferences getPreferences() {
        return AppPreferences.prefs;
    }

    /**
     * Removes every key that starts with the TopSpot counter prefix, whatever the period, with one
     * apply per key. "com.zentafen.app.topspot.purchased" does not start with that prefix and is
     * kept.
     */
    public static void clearTopSpotCounters() {
        // Reads all stored entries, then removes the matching keys one by one.
        Map<String, ?> prefsMap = getPreferences().getAll();

        if (prefsMap != null) {
            for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
                if (entry != null && entry.getKey() != null) {
                    String property = entry.getKey();
                    if (property.startsWith("com.zentafen.app.topspot.counter_")) {
                        try {
                            // Each removal uses its own editor and apply. An exception on one key
                            // is swallowed, so the loop goes on to the rest.
                            getPreferences().edit().remove(property).apply();
                        } catch (Exception e) {
                            //Ignore
                        }
                    }
                }
            }
        }
    }

    /**
     * Paired with hasDisplayedUpgradeBanner, which defaults to false.
     */
    public static void setDisplayedUpgradeBanner(boolean displayed) {
        AppLogger.debug(TAG, "setDisplayedUpgradeBanner: " + displayed);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.app.displayed.upgrade.banner", displayed);
        editor.apply();
    }

    public static boolean hasDisplayedUpgradeBanner() {
        boolean result = AppPreferences.getPreferences().getBoolean(
                "com.zentafen.app.displayed.upgrade.banner", false);
        AppLogger.debug(TAG, "hasAlreadyDisplayedUpgradeBanner: " + result);
        return result;
    }

    /**
     * Null is stored as the empty string, so getSubscriptionStatus returns null afterwards.
     */
    public static void setSubscriptionStatus(SubscriptionStatusResponse status) {
        if (status == null) {
            getPreferences().edit().putString("com.zentafen.app.subscription.status", "").apply();
        } else {
            getPreferences().edit().putString("com.zentafen.app.subscription.status",
                                              gson.toJson(status)).apply();
        }
    }

    /**
     * Empty or missing JSON yields null. Parse errors reach the caller.
     */
    public static SubscriptionStatusResponse getSubscriptionStatus() {
        String json = getPreferences().getString("com.zentafen.app.subscription.status", "");
        SubscriptionStatusResponse subscriptionStatusResponse = null;
        if (!TextUtils.isEmpty(json)) {
            subscriptionStatusResponse = gson.fromJson(json, SubscriptionStatusResponse.class);
        }
        return subscriptionStatusResponse;
    }

    /**
     * Empty or missing JSON yields null. Parse errors reach the caller.
     */
    public static MyFeaturesResult getProfileFeatures() {
        String json = getPreferences().getString("com.zentafen.app.profile.features", "");
        MyFeaturesResult myFeaturesResult = null;
        if (!TextUtils.isEmpty(json)) {
            myFeaturesResult = gson.fromJson(json, MyFeaturesResult.class);
        }
        return myFeaturesResult;
    }

    /**
     * Null is stored as the empty string, which reads back as null.
     */
    public static void setProfileFeatures(MyFeaturesResult features) {
        if (features == null) {
            getPreferences().edit().putString("com.zentafen.app.profile.features", "").apply();
        } else {
            getPreferences().edit().putString("com.zentafen.app.profile.features",
                                              gson.toJson(features)).apply();
        }
    }

    /**
     * Has no null branch, unlike the other JSON setters: the value always goes through
     * gson.toJson.
     */
    public static void setSubscriptionReceipt(SubscriptionConfirmationResponse status) {
        getPreferences().edit().putString("com.zentafen.app.profile.subscription.receipt",
                                          gson.toJson(status)).apply();
    }

    /**
     * The empty default yields null. Otherwise the stored JSON is parsed into a confirmation
     * response.
     */
    public static SubscriptionConfirmationResponse getSubscriptionReceipt() {
        String json = getPreferences().getString("com.zentafen.app.profile.subscription.receipt", "");
        SubscriptionConfirmationResponse subscriptionConfirmationResponse = null;
        if (!TextUtils.isEmpty(json)) {
            subscriptionConfirmationResponse = gson.fromJson(json, SubscriptionConfirmationResponse.class);
        }
        return subscriptionConfirmationResponse;
    }

    /**
     * Synchronized on the class lock shared with hasPurchasedTopSpot and the current-user methods.
     * This key does not start with the counter prefix, so clearTopSpotCounters keeps it.
     */
    public synchronized static void setTopSpotPurchased(boolean purchased) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.app.topspot.purchased", purchased);
        editor.apply();
    }

    public synchronized static boolean hasPurchasedTopSpot(){
        boolean result = AppPreferences.getPreferences().getBoolean("com.zentafen.app.topspot.purchased", false);
        AppLogger.debug(TAG, "hasPurchasedTopSpot: " + result);
        return result;
    }

    /**
     * Null until setPreviousUserId stores a value.
     */
    public static String getPreviousUserId() {
        String result = AppPreferences.getPreferences().getString("com.zentafen.app.previous.user.id", null);
        AppLogger.debug(TAG, "getPreviousUserId: " + result);
        return result;
    }

    public static void setPreviousUserId(String userId) {
        AppLogger.debug(TAG, "setPreviousUserId: " + userId);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("com.zentafen.app.previous.user.id", userId);
        editor.apply();
    }


    /**
     * Default true, so auto login counts as enabled until false is stored.
     */
    public static boolean isFacebookAutoLoginEnabled() {
        boolean result = AppPreferences.getPreferences().getBoolean(
                "com.zentafen.facebook.facebook_auto_login_enabled", true);
        AppLogger.debug(TAG, "isFacebookAutoLoginEnabled: " + result);
        return result;
    }

    public static void setFacebookAutoLoginEnabled(boolean isEnabled) {
        AppLogger.debug(TAG, "setFacebookAutoLoginEnabled: " + isEnabled);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.facebook.facebook_auto_login_enabled", isEnabled);
        editor.apply();
    }

    /**
     * Logged at info level. Since the flag lives in preferences, the last written value is
     * returned even after the process restarts.
     */
    public static boolean isAppInForeground() {
        boolean result = AppPreferences.getPreferences().getBoolean(
                "com.zentafen.app.is.in.foreground", false);
        AppLogger.info(TAG, "isAppInForeground: " + result);
        return result;
    }

    public static void setAppInForeground(boolean inForeground) {
        AppLogger.info(TAG, "setAppInForeground: " + inForeground);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.app.is.in.foreground", inForeground);
        editor.apply();
    }

    /**
     * On the first call it creates a random UUID and stores it, so later calls return the same id
     * until the file is cleared. The contains check means a stored value is parsed rather than
     * replaced. apply makes the new value visible at once in this process.
     */
    public static UUID getAppInstallInstanceId() {

        UUID uid;

        SharedPreferences prefs = AppPreferences.getPreferences();

        if (prefs.contains("com.zentafen.app.install.instance.id")) {
            String guidStr = prefs.getString("com.zentafen.app.install.instance.id", null);
            uid = UUID.fromString(guidStr);
        } else {
            uid = UUID.randomUUID();
            saveAppInstallInstanceId(uid);
        }

        AppLogger.debug(TAG, "getUniqueAppInstallInstanceId: " + uid.toString());
        return uid;
    }

    private static void saveAppInstallInstanceId(UUID value) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putString("com.zentafen.app.install.instance.id", value.toString());
        editor.apply();
    }

    /**
     * Default 0. The setter below writes the value without logging.
     */
    public static int getAppTrackingCounter() {
        int result = AppPreferences.getPreferences().getInt("com.zentafen.app.tracking.counter", 0);
        AppLogger.debug(TAG, "getAppTrackingCounter: " + result);
        return result;
    }

    public static void setAppTrackingCounter(int counter) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putInt("com.zentafen.app.tracking.counter", counter);
        editor.apply();
    }

    /**
     * Default false until setMatchPhoneVerified(true) is stored.
     */
    public static boolean isMatchPhoneVerified() {
        boolean result = AppPreferences.getPreferences().getBoolean("com.zentafen.app.matchphone.verified", false);
        AppLogger.debug(TAG, "hasVerifiedMatchPhoneNumber: " + result);
        return result;
    }

    public static void setMatchPhoneVerified(boolean verified) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean("com.zentafen.app.matchphone.verified", verified);
        editor.apply();
    }
}

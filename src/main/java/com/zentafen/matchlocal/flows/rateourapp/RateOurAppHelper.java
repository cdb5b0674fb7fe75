/*
 * Decides when the rating prompt appears and provides the actions that the rating dialogs call.
 * maybeShowRatingDialog requires an active user, a paid subscription and a trigger launch count
 * from AppPreferences. resetLaunchCounterOnVersionChange zeroes that count when the installed
 * version name changes. The three show methods create their dialogs non-cancelable on the
 * activity's support fragment manager. openPlayStore and sendFeedbackEmail start external
 * activities, and the email body is built from the user handle, device data and feature toggles.
 */
package com.zentafen.matchlocal.flows.rateourapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.matchlatam.femmeapp.R;

public final class RateOurAppHelper {
    public static final String TAG = RateOurAppHelper.class.getSimpleName();

    private RateOurAppHelper() {}

    /**
     * Returns true whenever the conditions pass, even if show then fails, because the dialog's
     * show override swallows errors. It reads the launch counter but never changes it.
     */
    public static boolean maybeShowRatingDialog(MatchActivity activity) {
        boolean dialogShown = false;
        int appLaunchCounter = AppPreferences.getAppLaunchCounter();

        if (CurrentUser.isUserActive() && isEligibleLaunchCount(appLaunchCounter)) {
            // show the app rating/feedback dialog
            RateOurAppHelper.showRateOurAppDialog(activity);

            dialogShown = true;
        }

        return dialogShown;
    }

    /**
     * A null stored name, as on the first run, counts as a change just as a differing name does.
     * Either case resets the counter to 0 and clears the per-version displayed flag. A
     * NameNotFoundException only prints its stack trace and leaves the preferences as they were.
     */
    public static void resetLaunchCounterOnVersionChange(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String newVerName = packageInfo.versionName;
            String oldVerName = AppPreferences.getLastVersionName();

            if (oldVerName == null || !oldVerName.equals(newVerName)) {
                AppLogger.debug(TAG, "New version name: " + newVerName + " -----> reset app launch counter");
                AppPreferences.setLastVersionName(newVerName);
                AppPreferences.setAppLaunchCounter(0);
                AppPreferences.setHasDisplayedRating4054DialogForThisAppVersion(false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * All three conditions must hold: the A/B test flag is on, the stored counter is between 0 and
     * 4, and nothing has been displayed yet for this app version (a flag that
     * resetLaunchCounterOnVersionChange clears).
     */
    public static boolean canShowRatingPrompt() {
        return AbTestManager.isAppRating4054() &&
                AppPreferences.getRatingDialog4054Counter() < 5 &&
                !AppPreferences.hasDisplayedRating4054DialogForThisAppVersion();
    }

    /**
     * Returns false when there is no current user or the user is not subscribed, without checking
     * the launch count.
     */
    private static boolean isEligibleLaunchCount(int appLaunchCounter) {
        boolean isEligible = false;
        UserAccount user = CurrentUser.getCurrentUser();

        // Check if the user has enrolled to paid subscription.
        boolean hasUserSubscribed = user != null && user.isSubscribed();

        if (hasUserSubscribed) {
            isEligible = isTriggerLaunchCount(appLaunchCounter);
        }

        return isEligible;
    }

    // Launch counts on which the rating prompt is shown
    private static boolean isTriggerLaunchCount(int launchCounter) {
        // Example: a count of 15 triggers only with email feedback off, 14 only with it on, and 30
        // under both. Every other count, including 0, returns false.
        boolean isTrigger = false;
        if (FeatureToggle.isEmailFeedbackEnabled()) {
            if (launchCounter == 6 || launchCounter == 14 || launchCounter == 30 || launchCounter == 101) {
                isTrigger = true;
            }
        } else {
            if (launchCounter == 5 || launchCounter == 15 || launchCounter == 30 || launchCounter == 100) {
                isTrigger = true;
            }
        }
        return isTrigger;
    }

    /**
     * The dialog is non-cancelable, so back and outside taps do not close it and the rating
     * listener is its only way out.
     */
    public static void showRateOurAppDialog(MatchActivity activity) {
        RateOurAppDialogFragment dialogFragment = new RateOurAppDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.show(activity.getSupportFragmentManager(), RateOurAppDialogFragment.TAG);
    }

    public static void showPositiveThankYou(MatchActivity activity) {
        PositiveThankYouDialogFragment dialogFragment = new PositiveThankYouDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.show(activity.getSupportFragmentManager(), PositiveThankYouDialogFragment.TAG);
    }

    /**
     * Building through newInstance places the rating in the fragment arguments.
     */
    public static void showNegativeFeedback(MatchActivity activity, int rating) {
        NegativeFeedbackDialogFragment dialogFragment = NegativeFeedbackDialogFragment.newInstance(rating);
        dialogFragment.setCancelable(false);
        dialogFragment.show(activity.getSupportFragmentManager(), NegativeFeedbackDialogFragment.TAG);
    }

    public static void openPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=APP_ID_PLACEHOLDER"));
        // startActivity is not wrapped, so if no app handles the market link an
        // ActivityNotFoundException reaches the caller.
        context.startActivity(intent);
    }

    public static void sendFeedbackEmail(Context context) {
        String to = getSupportEmail();
        String subject = context.getString(R.string.android_app_feedback);
        if (FeatureToggle.isAppNameStore()) {
            subject = subject + getAppName();
        }
        // This requires a current user: a null from getCurrentUser() throws NullPointerException
        // before the intent is built.
        String userId = CurrentUser.getCurrentUser().getHandle();
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The base body holds the user handle with fixed fields, then manufacturer, model and
        // Android version, then a separator line.
        String body = userId + ", 6, 1.1.11\n" + Build.MANUFACTURER +   ", "  +
            Build.MODEL + ", "  + getAndroidVersionName() + "\n -----------------------------------\n";
        // With email feedback on, a key=value header with the handle, store code, app version,
        // model plus manufacturer and Android version goes before the base body, separated from it
        // by a blank line.
        if (FeatureToggle.isEmailFeedbackEnabled()) {
            body = "USERNAME=" + userId + System.getProperty("line.separator") +
                "Loja=" + getStoreCode() + System.getProperty("line.separator") +
                "APPVERSAO=" + "1.1.11" + System.getProperty("line.separator") +
                "APARELHOVERSAO=" + (Build.MODEL + Build.MANUFACTURER) + System.getProperty("line.separator") +
                "ANDROIDVERSAO=" + getAndroidVersionName() + System.getProperty("line.separator") + System.getProperty("line.separator") +
                body;
        }
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        try {
            // The chooser lets the user pick a mail app, and a failure to start it is logged as a
            // warning rather than thrown.
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_feedback)));
        } catch (Exception e) {
            AppLogger.warn(TAG, "Failed to sendEmail: " + e.getMessage());
        }
    }

    private static String getSupportEmail() {
        // Site codes 1 to 6 and 8 each have their own recipient. Code 7 and any other value fall
        // back to the same recipient as code 1.
        int siteCode = SiteUtils.getSiteCode();
        String toSupport;
        switch (siteCode) {
            case 1:
                toSupport = "android@mail.example";
                break;
            case 2:
                toSupport = "androidsc2@mail.example";
                break;
            case 3:
                toSupport = "androidsc3@mail.example";
                break;
            case 4:
                toSupport = "androidsc4@mail.example";
                break;
            case 5:
                toSupport = "androidsc5@mail.example";
                break;
            case 6:
                toSupport = "androidsc6@mail.example";
                break;
            case 8:
                toSupport = "regionalsupport@helpdesk.example";
                break;
            default:
                toSupport = "android@mail.example";
                break;
        }
        return toSupport;
    }

    public static String getStoreCode() {
       // Toggles are checked in order and the first one that is on wins, so when two are on the
       // earlier one decides. With none on, the final fallback code is returned.
       return FeatureToggle.isDivinoAmor() ? "DA"
                : FeatureToggle.isSingleParentMeet() ? "SPM"
                : FeatureToggle.isAppNameStore() ? getAppName()
                : FeatureToggle.isOurtimeBrazil() ? "OT"
                : FeatureToggle.isOurtimeLatam() ? "OTL"
                : FeatureToggle.isGEncontros() ? "GE"
                : FeatureToggle.isFemme() ? "FME"
                : "PPF";
    }

    // Maps letter release names to version numbers
    private static String getAndroidVersionName() {
        // Matching ignores case, and any release string not matched, such as "9", is returned
        // unchanged.
        String androidVersionName = Build.VERSION.RELEASE;
        if (androidVersionName.equalsIgnoreCase("L")) {
            androidVersionName = "4.5.0";
        } else if (androidVersionName.equalsIgnoreCase("M")) {
            androidVersionName = "5.2.0";
        } else if (androidVersionName.equalsIgnoreCase("O")) {
            androidVersionName = "8.1.0";
        }
        return androidVersionName;
    }

    private static String getAppName() {
        return "Sample Dating";
    }
}

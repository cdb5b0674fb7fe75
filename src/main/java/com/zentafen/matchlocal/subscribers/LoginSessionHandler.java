/*
 * Handles login, user lookup and account-recovery request events by passing them to ApiRequests,
 * and reacts to login, user and shortcut responses. A login request stores the credentials, resets
 * the search filter when the username changes, posts a progress event and is remembered in
 * lastLoginRequest until a login response clears it; requests within ten seconds of the remembered
 * one are dropped. The login response records the previous user id, may switch the current site,
 * flushes a held event and saves tracking ids for that site. signOut and clearUserData are static
 * and do not need the registered instance. Every subscriber runs on a background thread at the
 * highest priority.
 */
package com.zentafen.matchlocal.subscribers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.android.networklib.util.SiteDetail;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.LoginRequestEvent;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.events.RetrieveEmailRequestEvent;
import com.zentafen.matchlocal.events.RetrievePasswordRequestEvent;
import com.zentafen.matchlocal.events.ShortcutDataResponseEvent;
import com.zentafen.matchlocal.events.UserRequestEvent;
import com.zentafen.matchlocal.events.UserResponseEvent;
import com.zentafen.matchlocal.flows.login.LoginActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.EditProfileSurveyStore;
import com.zentafen.matchlocal.session.NotificationCache;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.session.OnboardingStore;
import com.zentafen.matchlocal.session.ProfileDataCleaner;
import com.zentafen.matchlocal.session.SearchFilterStore;
import com.zentafen.matchlocal.session.UpsellStore;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.PendingEventHolder;
import com.zentafen.matchlocal.util.ShortcutUtils;
import com.zentafen.matchlocal.util.TrackingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handler which manages login API requests and user identity call.
 *
 */
public final class LoginSessionHandler extends BaseController {
    private static LoginSessionHandler instance = null;
    /**
     * Set only when a login request is actually sent and cleared by any login response, success or
     * failure, so it marks a login in flight.
     */
    private LoginRequestEvent lastLoginRequest;

    private LoginSessionHandler(final Context context) {
        super(context);
    }

    public static synchronized void register(final Context context) {
        if (instance == null) {
            instance = new LoginSessionHandler (context);
            instance.getEventBus().register(instance);
        }
    }

    /**
     * Pending requests are cancelled first, then local data and the auth token are cleared, then
     * the login screen starts and finishAffinity closes this activity and those below it in its
     * task.
     */
    public static void signOut(final Activity activity) {
        TrackingManager.trackView("_SettingsScreen_SignOut");
        ApiRequests.cancelPending();
        clearUserData(activity);
        AuthorizationController.clearAuthToken();

        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finishAffinity();
    }

    /**
     * Wipes the signed-in user's local state: current user, session, onboarding, notification,
     * upsell and profile stores, plus clear on SharedPrefsManager.
     */
    public static void clearUserData( final Activity activity ){
        CurrentUser.clearCurrentUser();
        // The session is re-initialised with the activity rather than only emptied.
        AppSession.getInstance().init(activity);
        OnboardingProfileStore.clearOnboardingProfile();
        EditProfileSurveyStore.clearEditProfileSurveyPayload();
        OnboardingStore.clearOnboardingData();
        NotificationCache.clearEverything();
        AppPreferences.clearTopSpotCounters();
        UpsellStore.clearUpsellData();
        // Clears every entry in this store, including the tracking_id and banner_id values written
        // by saveTrackingIds.
        SharedPrefsManager.getInstance(activity).clear();
        ProfileDataCleaner.clearProfileData();
    }

    /**
     * Clears only the onboarding profile, unlike clearUserData.
     */
    public static void resetState() {
        OnboardingProfileStore.clearOnboardingProfile();
    }

    // A login request within ten seconds of a pending one is treated as a duplicate
    private boolean isDuplicateLogin(final LoginRequestEvent requestEvent) {
        // False when nothing is in flight. With a pending request at 1000 ms, a new one at 9000 ms
        // gives 8000 < 10000 and is dropped, while one at 12000 ms gives 11000 and is sent; a
        // timestamp earlier than the pending one gives a negative gap and is also dropped.
        return lastLoginRequest != null &&
                ((requestEvent.getTimestamp().getTime() - lastLoginRequest.getTimestamp().getTime()) < 10 * DateUtils.SECOND_IN_MILLIS );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public void onMessageEvent(final LoginRequestEvent requestEvent) {
        // A dropped duplicate changes nothing: no credentials stored, no progress event and no
        // send.
        if(!isDuplicateLogin(requestEvent)) {
            AppSession.getInstance().setCredentials(context, requestEvent.getUsername(), requestEvent.getPassword());
            SearchFilterStore.clearSearchFilterIfUserChanged(requestEvent.getUsername());
            AppPreferences.setSearchFilterUsername(requestEvent.getUsername());
            EventBus.getDefault().post(new ProgressEvent(true));
            // Recorded just before sending, so the next request is compared against this one.
            lastLoginRequest = requestEvent;
            ApiRequests.sendLogin(requestEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public void onMessageEvent(final LoginResponseEvent loginResponseEvent) {
        // Cleared before any branch, so a failed login does not block the next attempt.
        lastLoginRequest = null;
        if (loginResponseEvent.isLoggedIn()) {
            if (loginResponseEvent.getLoginUser() != null) {
                AppPreferences.setPreviousUserId(String.valueOf(loginResponseEvent.getLoginUser().getUserId()));
            }
            // The site changes only when a LATAM site flag is on and the response carries a user.
            if (FeatureToggle.isAnyLatamSite() && loginResponseEvent.getLoginUser() != null) {
                SiteDetail.setCurrentBySiteCode(loginResponseEvent.getLoginUser().getSiteCode());
            }
        } else if (((LoginRequestEvent) loginResponseEvent.getRequest()).isRememberMe() && 
        		   loginResponseEvent.getError() != null &&
        		   loginResponseEvent.getError().getNumber() == 1000){
        	// Reached only for a failed login whose request had remember-me set and whose error
        	// number is 1000; getRequest must return a LoginRequestEvent for the cast, and this
        	// branch only writes a log entry.
        	AppLogger.info(TAG, "Auto login failed -> SIGN OUT");
        }
        // Runs for every login response, success or failure.
        PendingEventHolder.flushPendingEvent();

        // Runs after the possible site switch above, so the ids come from the site chosen for this
        // user.
        saveTrackingIds();
    }

    /**
     * Reads the current site's secondary and tertiary ids; any exception is printed and swallowed,
     * and if the first write throws the second is skipped.
     */
    private void saveTrackingIds() {
        try {
            SharedPrefsManager.getInstance(context).putString("tracking_id", SiteDetail.getCurrent().getSecondaryId());
            SharedPrefsManager.getInstance(context).putString("banner_id", SiteDetail.getCurrent().getTertiaryId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public void onMessageEvent(final UserRequestEvent requestEvent) {
        ApiRequests.sendUser( requestEvent );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public void onMessageEvent(final UserResponseEvent responseEvent) {
        // The stored current user changes only for a successful response that carries a user.
        if (responseEvent.isSuccess() && responseEvent.getUser() != null) {
           CurrentUser.saveCurrentUser(responseEvent.getUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public void onMessageEvent(final RetrieveEmailRequestEvent requestEvent) {
        ApiRequests.sendRetrieveEmail( requestEvent );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public void onMessageEvent(final RetrievePasswordRequestEvent requestEvent) {
        ApiRequests.sendRetrievePassword( requestEvent );
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public void onMessageEvent(final ShortcutDataResponseEvent responseEvent) {
        AppLogger.debug(TAG, "shortcut: onMessageEvent(ShortcutDataResponseEvent responseEvent)");
        // Shortcut icons are updated only on Android 8.0 (API 26) and above.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // All four conditions must hold: an event, a first profile, a non-empty image URL and
            // AbTestManager.isNeverEnabled() returning true.
            if (responseEvent != null && responseEvent.getFirstProfile() != null && !TextUtils.isEmpty(responseEvent.getFirstProfile().getImageUrl()) && AbTestManager.isNeverEnabled()) {

                AppLogger.debug(TAG, String.format("shortcut data received responseEvent: %s %s %s %s", responseEvent.isFullData(), responseEvent.getShortcutId(),
                         responseEvent.getFirstProfileName(), responseEvent.getFirstProfile().getImageUrl()));

                // Loads the image on this background thread; a null bitmap leaves the shortcut
                // unchanged.
                Bitmap bitmap = ImageUtils.loadBitmapFromUrl(responseEvent.getFirstProfile().getImageUrl(), responseEvent.isFullData());
                if (bitmap != null) {
                    AppLogger.debug(TAG, "shortcut data bitmap size: " + bitmap.getByteCount());
                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                        ShortcutUtils.updateShortcutStatusWithIcon(context, responseEvent.getShortcutId(), true, bitmap);
                    }
                }
            }
        }
    }

}

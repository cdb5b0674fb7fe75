/*
 * Singleton event-bus subscriber that passes subscription and reply-for-free requests to
 * ApiRequests and acts on their responses. It also has static helpers that start the purchase
 * screens. init creates and registers the single instance, and the handlers run only after that
 * call. A reply-for-free response writes the RFF_STATUS flag in shared preferences, and
 * isRffActive reads it later. On regional sites, subscription status responses are saved to
 * AppPreferences and turned into LandingMenuRefreshEvent, SubscriptionCompletedEvent or
 * ProductRatesRequestEvent posts on the same bus.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.response.SubscriptionConfirmationResponse;
import com.zentafen.android.networklib.model.response.SubscriptionStatusResponse;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.GetReplyForFreeRequestEvent;
import com.zentafen.matchlocal.events.GetReplyForFreeResponseEvent;
import com.zentafen.matchlocal.events.LandingMenuRefreshEvent;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.ProductRatesRequestEvent;
import com.zentafen.matchlocal.events.ReceiptRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionDiscountRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionStatusRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionStatusResponseEvent;
import com.zentafen.matchlocal.events.UserResponseEvent;
import com.zentafen.matchlocal.events.SubscriptionCompletedEvent;
import com.zentafen.matchlocal.flows.subscription.matchme.MatchMePurchaseActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.subscribers.BaseController;
import com.zentafen.matchlocal.util.UpgradeVisibility;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscriptionManager extends BaseController {

    /**
     * Set once by init and null until then.
     */
    private static SubscriptionManager instance;
    private static final String TAG = SubscriptionManager.class.getName();

    public SubscriptionManager(Context context) {
        super(context);
    }

    /**
     * The method is synchronized together with the null check, so concurrent callers create and
     * register at most one instance. Later calls ignore their context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SubscriptionManager(context);
            instance.getEventBus().register(instance);
        }
    }

    /**
     * Returns the stored RFF_STATUS flag. It returns false both when the key is absent and when
     * reading preferences throws.
     */
    public static boolean isRffActive(Context ctx) {

        boolean active = false;
        try {
            active = SharedPrefsManager.getInstance(ctx).getBoolean("RFF_STATUS", false);
        } catch (Exception e) {
        }

        return active;
    }

    public static void startSubscriptionPurchase(Context context) {
        if (FeatureToggle.isAnyRegionalSite()) {
            Intent intent = new Intent(context, SubscriptionActivity.class);
            // The extra is false only for a MatchLatino or SingleParentMeet site with the
            // non-premium feature enabled. For example, MatchLatino with the feature on gives
            // false and with it off gives true, and any other regional site gives true.
            intent.putExtra("upgrade", !(FeatureToggle.isMatchLatino() || FeatureToggle.isSingleParentMeet())
                    || !UpgradeVisibility.isNonPremiumFeatureEnabled());
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, RFFPurchaseActivity.class));
        }
    }

    public static void startMatchTalkPurchase(Context context) {
        // Does nothing unless the AbTestManager check passes.
        if(AbTestManager.isMatchPhone()) {
            context.startActivity(new Intent(context, MatchTalkPurchaseActivity.class));
        }
    }

    public static void startMatchMePurchase(Context context, Profile profile) {
        if(AbTestManager.isMatchMe()) {
            MatchMePurchaseActivity.start(context, profile);
        }
    }

    /**
     * POSTING runs the receipt upload on the poster's own thread. The BACKGROUND handlers below
     * run off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReceiptRequestEvent event) {
        ApiRequests.sendReceipt(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SubscriptionStatusRequestEvent event) {
        ApiRequests.sendSubscriptionStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(UserResponseEvent event) {
        // Every user response, successful or not, triggers a fresh reply-for-free request.
        ApiRequests.sendGetReplyForFree(new GetReplyForFreeRequestEvent());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LoginResponseEvent event) {
        // Only logged-in results refresh the flag.
        if (event.isLoggedIn()) {
            ApiRequests.sendGetReplyForFree(new GetReplyForFreeRequestEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(GetReplyForFreeRequestEvent event) {
        ApiRequests.sendGetReplyForFree(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(GetReplyForFreeResponseEvent event) {

        try {
            // A failed response resets the flag to false, so isRffActive does not keep reporting
            // an earlier true. Exceptions from preferences are printed and swallowed.
            if (event.isSuccessful()) {
                Boolean freeReply = event.getFreeReply();
                SharedPrefsManager.getInstance(context).putBoolean(
                        "RFF_STATUS", freeReply);
            } else {
                SharedPrefsManager.getInstance(context).putBoolean(
                        "RFF_STATUS", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SubscriptionDiscountRequestEvent event) {
        ApiRequests.sendSubscriptionDiscount(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SubscriptionStatusResponseEvent event) {
        Log.d(TAG, "Response! SubscriptionStatusResponseEvent");
        // The cast happens before the success check, so the result must be a
        // SubscriptionStatusResponse or null even for failed events.
        SubscriptionStatusResponse response = (SubscriptionStatusResponse) event.getResult();
        if (event.isSuccessful()) {

            // Non-regional sites ignore the response.
            if (FeatureToggle.isAnyRegionalSite()) {
                AppPreferences.setSubscriptionStatus(response);
                // Complimentary or iTunes subscriptions post a HIDE refresh first and then a
                // SubscriptionCompletedEvent, in that order.
                if (response.isComplimentarySubscription() || response.isItunesSubscription()) {
                    LandingMenuRefreshEvent refreshEvent = new LandingMenuRefreshEvent();
                    refreshEvent.setAction(LandingMenuRefreshEvent.LandingMenuRefreshAction.HIDE);
                    SubscriptionCompletedEvent subscriptionCompletedEvent = new SubscriptionCompletedEvent();
                    getEventBus().post(refreshEvent);
                    getEventBus().post(subscriptionCompletedEvent);
                } else {
                    // Update Upgrade button based on Ineligible + Receipt i.e. Subscribe or Upgrade
                    if (response.getIneligibilityReason() == 8) {
                        // Reached only when the ineligibility reason equals 8.
                        LandingMenuRefreshEvent refreshEvent = new LandingMenuRefreshEvent();
                        if (AppPreferences.getSubscriptionReceipt() != null) {
                            refreshEvent.setAction(LandingMenuRefreshEvent.LandingMenuRefreshAction.UPGRADE);
                        } else {
                            refreshEvent.setAction(LandingMenuRefreshEvent.LandingMenuRefreshAction.SUBSCRIBE);
                        }
                        getEventBus().post(refreshEvent);
                    } else {
                        // Clear the stored subscription receipt.
                        AppPreferences.setSubscriptionReceipt((SubscriptionConfirmationResponse) null);
                        // Any other reason drops the stored receipt before requesting rates. As a
                        // result, a later reason-8 response posts SUBSCRIBE rather than UPGRADE.
                        Log.d(TAG, "Request! ProductRatesRequestEvent");
                        getEventBus().post(new ProductRatesRequestEvent("default", 4));
                    }
                }
            }
        }
    }
}

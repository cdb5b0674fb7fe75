/*
 * Turns onboarding and login events from the bus into analytics calls on a background thread.
 * Outcome events are reported to TrackingManager. Successful photo upload, subscription and
 * registration also go to Singular, and registration goes to the app's MobileAppTracker as well.
 * No handler here calls the API or posts events itself.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.android.networklib.model.NotificationTrackingRequest;
import com.zentafen.android.networklib.model.SubscriptionConfirmation;
import com.zentafen.android.networklib.model.response.SubscriptionConfirmationResponse;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.PhotoUploadResponseEvent;
import com.zentafen.matchlocal.events.ProfileSaveRequestEvent;
import com.zentafen.matchlocal.events.ReceiptResponseEvent;
import com.zentafen.matchlocal.events.RegisterResponseEvent;
import com.zentafen.matchlocal.events.SubmitProfileRequestEvent;
import com.zentafen.matchlocal.util.TrackingManager;

import net.singular.sdk.Singular;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Centralized mechanism for tracking onboarding metrics.
 */

public class OnboardingAnalyticsTracker extends BaseController {

    private static OnboardingAnalyticsTracker instance;

    /**
     * Private, so initialize is the only way an instance is made.
     */
    private OnboardingAnalyticsTracker(Context context) {
        super(context);
    }

    /**
     * Only the first call creates and registers the instance.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new OnboardingAnalyticsTracker(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LoginResponseEvent loginResponseEvent) {
        // Login success/failure
        if (loginResponseEvent.isSuccess()) {
            TrackingManager.trackEvent("_LoginSuccess");
        } else {
            TrackingManager.trackEvent("_LoginFailed");
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SubmitProfileRequestEvent submitProfileRequestEvent) {
        // Profile submitted
        if (submitProfileRequestEvent != null) {
            // The draft flag is appended as text, so a draft submit is tracked as
            // _OnboardingProfileSubmit_true and a final one as _OnboardingProfileSubmit_false.
            TrackingManager.trackView("_OnboardingProfileSubmit_"
                    + submitProfileRequestEvent.isDraft());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(PhotoUploadResponseEvent photoUploadResponseEvent) {
        // Nothing is tracked unless isSuccess() holds.
        if (photoUploadResponseEvent.isSuccess()) {
            // Tracked with both TrackingManager and Singular, under different names.
            TrackingManager.trackEvent("_PhotoUploadSuccess");
            Singular.trackEvent("_photo_upload_complete");
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ReceiptResponseEvent receiptResponseEvent) {
        // Subscriptions confirmed event
        if (receiptResponseEvent.isSuccess()) {
            // The value from getResult() must be a SubscriptionConfirmationResponse. Any other type
            // throws ClassCastException on this background thread.
            SubscriptionConfirmation subscriptionConfirmation = ((SubscriptionConfirmationResponse)
                    receiptResponseEvent.getResult()).getConfirmation();

            // Only the amount including tax and the currency code are copied from the confirmation
            // into the tracking request.
            NotificationTrackingRequest notificationData = new NotificationTrackingRequest();
            notificationData.setSalesAmountInclTax(subscriptionConfirmation.getSalesAmountInclTax());
            notificationData.setIsoCurrencyCode(subscriptionConfirmation.getIsoCurrencyCode());

            // Unlike the other events here, this one passes sales data along with the name.
            TrackingManager.trackEvent("_Onboarding_SubscriptionSuccess", notificationData);

            Singular.trackEvent("_Subscription_complete");
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RegisterResponseEvent registerResponseEvent) {
        // Successful registration
        if (registerResponseEvent.isSuccess()) {
            TrackingManager.trackEvent("_Onboarding_RegistrationSuccess");
            // The lines below need the context to be the MatchApplication, or the casts throw
            // ClassCastException. The user ID is set before measureAction so that the registration
            // action is tied to that account.
            Singular.trackEvent("_Reg_complete");
            //track with MobileAppTracker as well
            ((MatchApplication) context).getMobileAppTracker().setUserId(
                    String.valueOf(registerResponseEvent.getAccount().getUserId()));
            ((MatchApplication) context).getMobileAppTracker().measureAction("registration");
        } else {
            // Failure is tracked with no extra data and goes only to TrackingManager.
            TrackingManager.trackEvent("_Onboarding_RegistrationFailed");
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ProfileSaveRequestEvent profileSaveRequestEvent) {
        // Tracked when the save is requested, before any result arrives, so failed saves count
        // too.
        TrackingManager.trackView("_MyProfileScreen_Edit_SaveClicked");
    }

}

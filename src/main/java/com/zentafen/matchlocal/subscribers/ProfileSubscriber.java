package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.android.networklib.model.ProfileVisibilityResponse;
import com.zentafen.android.networklib.model.response.MyFeaturesResult;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.AddInterestRequestEvent;
import com.zentafen.matchlocal.events.BlockFromContactRequestEvent;
import com.zentafen.matchlocal.events.EditSelfEssaysRequestEvent;
import com.zentafen.matchlocal.events.GetPromoRequestEvent;
import com.zentafen.matchlocal.events.LandingMenuRefreshEvent;
import com.zentafen.matchlocal.events.MyFeaturesRequestEvent;
import com.zentafen.matchlocal.events.MyFeaturesResponseEvent;
import com.zentafen.matchlocal.events.PostSelfAttributesRequestEvent;
import com.zentafen.matchlocal.events.ProfileProPurchasesStatusRequestEvent;
import com.zentafen.matchlocal.events.ProfileProPurchasesStatusResponseEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileSaveRequestEvent;
import com.zentafen.matchlocal.events.ProfileVisibilityRequestEvent;
import com.zentafen.matchlocal.events.ProfileVisibilityResponseEvent;
import com.zentafen.matchlocal.events.SelfAttributesRequestEvent;
import com.zentafen.matchlocal.events.SubscriptionCompletedEvent;
import com.zentafen.matchlocal.events.SubscriptionStatusRequestEvent;
import com.zentafen.matchlocal.events.UnblockFromContactRequestEvent;
import com.zentafen.matchlocal.events.UserSettingsRequestEvent;
import com.zentafen.matchlocal.events.UserSettingsResponseEvent;
import com.zentafen.matchlocal.membership.AppPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sends profile, settings, blocking and feature requests to ApiRequests on a background thread. It
 * stores the visibility, purchase status and features that the responses carry.
 */
public final class ProfileSubscriber extends BaseController {

    private static ProfileSubscriber instance;

    private ProfileSubscriber(Context ctx) {
        super(ctx);
    }

    public synchronized static void initialize(Context ctx) {
        if (instance == null) {
            instance = new ProfileSubscriber(ctx);
            instance.getEventBus().register(instance);
        }
    }

    /**
     * Profile
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ProfileRequestEvent event) {
        ApiRequests.sendProfile(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ProfileVisibilityRequestEvent event) {
        ApiRequests.sendProfileVisibility(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ProfileVisibilityResponseEvent event) {
        // Visibility responses and user-settings responses write the same preference, so whichever
        // arrives last wins.
        AppPreferences.setUserVisibility(event.getVisibility());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(UserSettingsRequestEvent event) {
        ApiRequests.sendUserSettings(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(UserSettingsResponseEvent event) {
        ProfileVisibilityResponse response = event.getUserSettings();

            // A null settings payload leaves the stored visibility unchanged.
            if (response != null) {
                AppPreferences.setUserVisibility(response.getProfileVisibility());
           }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ProfileProPurchasesStatusRequestEvent event) {
        ApiRequests.sendProfileProPurchasesStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ProfileProPurchasesStatusResponseEvent event) {
        AppPreferences.setProPurchasesStatus(event.getPurchasesStatus());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ProfileSaveRequestEvent event) {
        ApiRequests.sendProfileSave(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(AddInterestRequestEvent event) {
        ApiRequests.sendAddInterest(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(EditSelfEssaysRequestEvent event) {
        ApiRequests.sendEditSelfEssays(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(PostSelfAttributesRequestEvent event) {
        ApiRequests.sendPostSelfAttributes(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SelfAttributesRequestEvent event) {
        ApiRequests.sendSelfAttributes(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(BlockFromContactRequestEvent event) {
        ApiRequests.sendBlockFromContact(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(UnblockFromContactRequestEvent event) {
        ApiRequests.sendUnblockFromContact(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(MyFeaturesRequestEvent event) {
        ApiRequests.sendMyFeatures(event);
    }

    /**
     * Entry point of the subscription flow. The features result picks one of three paths, checked
     * in the order shown.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(MyFeaturesResponseEvent event) {

        // A failed response posts nothing and leaves the stored features untouched.
        if (event.isSuccess()) {
            MyFeaturesResult result = (MyFeaturesResult) event.getResult();

            AppPreferences.setProfileFeatures(result);
            LandingMenuRefreshEvent action;
            // A non-subscriber takes this branch even if the later checks would also match.
            if (result.isNotSubscriber()) {
                // Request the promo, which leads to the product rates
                getEventBus().post(new GetPromoRequestEvent());
            } else if (result.hasFullAccess()) {
                // Full access: hide the menu and send the Subscription Completed event
                action = new LandingMenuRefreshEvent();
                action.setAction(LandingMenuRefreshEvent.LandingMenuRefreshAction.HIDE);
                SubscriptionCompletedEvent completedEvent = new SubscriptionCompletedEvent();
                // The menu action is posted before the completion event, the same order
                // ProductRatesSubscriber uses.
                getEventBus().post(action);
                getEventBus().post(completedEvent);
            } else if (result.hasSubscriberOrMatchTracker()) {
              
                // If none of the three checks match, nothing is posted and the menu is left as it
                // was.
                getEventBus().post(new SubscriptionStatusRequestEvent());
            }
        }
    }
}

package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.android.networklib.model.response.UpsellResponse;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.ApplyRenewalUpsellRequestEvent;
import com.zentafen.matchlocal.events.ApplyUpsellResponseEvent;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.UpsellRequestEvent;
import com.zentafen.matchlocal.events.UpsellResponseEvent;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.UpsellStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles upsell requests and responses.
 */
public class UpsellHandler extends BaseController {
    /**
     * initialize creates this at most once. The public constructor does not enforce that.
     */
    public static UpsellHandler instance;

    public UpsellHandler(Context context) {
        super(context);
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new UpsellHandler(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LoginResponseEvent loginResponseEvent) {
        // After login, upsell data is fetched only when the core feature is on and the login user
        // is non-null and subscribed.
        if (FeatureToggle.isCoreFeatureEnabled()) {
            if (loginResponseEvent.getLoginUser() != null && loginResponseEvent.getLoginUser().isSubscribed()) {
                // Calls the API directly, so the isUserActive check in the request handler below
                // does not apply here.
                ApiRequests.sendUpsell(new UpsellRequestEvent());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(UpsellRequestEvent upsellRequestEvent) {
        // Requests posted while the current user is not active are dropped.
        if (CurrentUser.isUserActive()) {
            ApiRequests.sendUpsell(upsellRequestEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(UpsellResponseEvent upsellResponseEvent) {
        if (upsellResponseEvent.isSuccess()) {
            // Stored only when isSuccess() holds. Otherwise the previously stored data stays.
            UpsellStore.saveUpsellData((UpsellResponse) upsellResponseEvent.getResult());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ApplyRenewalUpsellRequestEvent applyRenewalUpsellRequestEvent) {
        ApiRequests.sendApplyRenewalUpsell(applyRenewalUpsellRequestEvent);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ApplyUpsellResponseEvent applyUpsellResponseEvent) {
        if (applyUpsellResponseEvent.isSuccess()) {
            // Stored data is cleared only when isSuccess() holds. A response where it does not hold
            // leaves the data in place.
            UpsellStore.clearUpsellData();
        }
    }


}

package com.zentafen.matchlocal.subscribers;

import android.content.Context;
import android.util.Log;

import com.zentafen.android.networklib.model.MatchError;
import com.zentafen.android.networklib.model.ProductOffer;
import com.zentafen.android.networklib.model.response.PromoRuleResult;
import com.zentafen.android.networklib.model.response.WrappedItemsResponse;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.GetPromoRequestEvent;
import com.zentafen.matchlocal.events.GetPromoResponseEvent;
import com.zentafen.matchlocal.events.LandingMenuRefreshEvent;
import com.zentafen.matchlocal.events.ProductRatesRequestEvent;
import com.zentafen.matchlocal.events.ProductRatesResponseEvent;
import com.zentafen.matchlocal.events.SubscriptionCompletedEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.ProductRatesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the promo chain. A promo response either posts a rates request or refreshes the menu, and
 * a rates response picks the landing menu action.
 */
public class ProductRatesSubscriber extends BaseController {

    private static ProductRatesSubscriber instance;

    public ProductRatesSubscriber(Context ctx) {
        super(ctx);
    }

    public synchronized static void initialize(Context ctx) {
        if (instance == null) {
            instance = new ProductRatesSubscriber(ctx);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ProductRatesRequestEvent event) {
        ApiRequests.sendProductRates(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(GetPromoRequestEvent event) {
        // The stored rule id is cleared before the request, so a failed promo leaves it empty
        // rather than holding an older value.
        AppPreferences.setDiscountRuleId("");
        ApiRequests.sendGetPromo(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(GetPromoResponseEvent event) {
        Log.d(TAG, "Response! GetPromoResponseEvent");
        // A failed promo response posts nothing, so neither a rates request nor a menu refresh
        // follows.
        if (event.isSuccess()) {
            PromoRuleResult rules = (PromoRuleResult) event.getResult();

            if (rules != null) {
                AppPreferences.setDiscountRuleId(rules.getRuleId() == null ? "" : rules.getRuleId());
            } else {
            	AppPreferences.setDiscountRuleId("");
            }

            // The promo id "default", or a missing result, skips the rates lookup and sends the menu
            // straight to SUBSCRIBE. Any other id is passed on as the rates request.
            if(rules != null && !"default".equals(rules.getPromoId())){


                Log.d(TAG,"Request! ProductRatesRequestEvent");
                ProductRatesRequestEvent productRateRequest = new ProductRatesRequestEvent(rules.getPromoId());
                EventBus.getDefault().post(productRateRequest);
            }else{

            	LandingMenuRefreshEvent action = new LandingMenuRefreshEvent();
                action.setAction(LandingMenuRefreshEvent.LandingMenuRefreshAction.SUBSCRIBE);
                getEventBus().post(action);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ProductRatesResponseEvent event) {
        // Only regional sites build a menu action from the rates. Other sites just store whatever
        // data came back, even on failure.
        if (FeatureToggle.isAnyRegionalSite()) {
            Log.d(TAG, "Response! ProductRatesResponseEvent");
            if (event.isSuccess()) {
                WrappedItemsResponse response = (WrappedItemsResponse) event.getResult();

                AppPreferences.setProductRates(response);

                // An empty or missing item list counts as no items and leads to HIDE. Only the
                // first item decides the action.
                boolean hasItems = response != null && response.getItems() != null && response.getItems().size() > 0;

                ProductOffer product = hasItems ? (ProductOffer) response.getItems().get(0) : null;
                
                LandingMenuRefreshEvent action = new LandingMenuRefreshEvent();

                // Type 2 gives PROMO, and type 4 gives UPGRADE or HIDE. Any other type still posts
                // the event, but with no action set.
                if (hasItems) {
                    if (product.getProductType() == 2) {
                        action.setAction(LandingMenuRefreshEvent.LandingMenuRefreshAction.PROMO);
                    } else if (product.getProductType() == 4) {
                        if (!ProductRatesUtils.shouldHideUpgrade(response)) {
                            action.setAction(LandingMenuRefreshEvent.LandingMenuRefreshAction.UPGRADE);
                        } else {
                            action.setAction(LandingMenuRefreshEvent.LandingMenuRefreshAction.HIDE);
                        }
                    }
                } else {
                    action.setAction(LandingMenuRefreshEvent.LandingMenuRefreshAction.HIDE);
                }

                getEventBus().post(action);

                // This is posted after the menu action, on both the item and no-item paths.
                getEventBus().post(new SubscriptionCompletedEvent());

            } else {
                // On failure no menu or completion event is posted. Both branches below only log.
                AppLogger.debug(TAG, " ProductRatesResponseEvent failure " + event.getErrorMessage());
                try {
                    MatchError err = event.getMatchError();
                    if (err != null && err.getMessage() != null) {

                        AppLogger.debug(TAG, " ProductRatesResponseEvent ApiError found (interrupting flow execution)");
                    }
                } catch (Exception e) {
                    AppLogger.debug(TAG, " ProductRatesResponseEvent ApiError conversion error (Not a API error, continuing flow execution)");
                }
            }
        } else {
            AppPreferences.setProductRates((WrappedItemsResponse) event.getResult());
        }

    }
}

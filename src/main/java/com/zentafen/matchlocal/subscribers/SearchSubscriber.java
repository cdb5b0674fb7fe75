package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.MoreLikeThisRequestEvent;
import com.zentafen.matchlocal.events.RemoveFromSearchRequestEvent;
import com.zentafen.matchlocal.events.RestoreToSearchRequestEvent;
import com.zentafen.matchlocal.events.SearchRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every handler catches and prints its own exceptions, so a failing search request never
 * propagates out of the handler into EventBus.
 */
public final class SearchSubscriber extends BaseController {

    private static SearchSubscriber instance;

    private SearchSubscriber(Context ctx) {
        super(ctx);
    }

    /**
     * Creates and registers the single instance once. The private constructor leaves no other way
     * in.
     */
    public synchronized static void initialize(Context ctx) {
        if (instance == null) {
            instance = new SearchSubscriber(ctx);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(MoreLikeThisRequestEvent event) {
        try {
            ApiRequests.sendMoreLikeThis(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SearchRequestEvent event) {
        try {
            ApiRequests.sendSearch(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RemoveFromSearchRequestEvent event) {
        try {
            ApiRequests.sendRemoveFromSearch(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RestoreToSearchRequestEvent event) {
        try {
            ApiRequests.sendRestoreToSearch(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

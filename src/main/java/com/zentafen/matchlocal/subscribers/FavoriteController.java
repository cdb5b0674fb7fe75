/*
 * Routes favorite actions from the shared EventBus to ApiRequests: adding a favorite and deleting
 * a sent or a received favorite. It also counts successful favorite responses in CoachingManager.
 * initialize creates the single instance and registers it once.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.DeleteFavoriteReceivedRequestEvent;
import com.zentafen.matchlocal.events.DeleteFavoriteSentRequestEvent;
import com.zentafen.matchlocal.events.FavoriteRequestEvent;
import com.zentafen.matchlocal.events.FavoriteResponseEvent;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.NotificationScheduler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FavoriteController extends BaseController
{
    private static FavoriteController instance;

    private FavoriteController(Context context)
    {
        super(context);
    }

    public static synchronized void initialize(Context context)
    {
        if (instance == null)
        {
            instance = new FavoriteController(context);
            instance.getEventBus().register(instance);
        }
    }

    /**
     * POSTING runs this on the thread that posted the request, so the send and the
     * NotificationScheduler mark both happen before post returns to the caller.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FavoriteRequestEvent event)
    {
        ApiRequests.sendFavorite(event);
        NotificationScheduler.markFavorites();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(FavoriteResponseEvent event)
    {
        // Failed responses are ignored, so the coaching count grows by one for each successful
        // favorite response only.
        if (event.isSuccess())
        {
            CoachingManager.incrementFavoriteCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DeleteFavoriteSentRequestEvent event)
    {
        ApiRequests.sendDeleteFavoriteSent(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DeleteFavoriteReceivedRequestEvent event)
    {
        ApiRequests.sendDeleteFavoriteReceived(event);
    }
}

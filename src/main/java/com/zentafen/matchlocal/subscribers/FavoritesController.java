/*
 * Forwards each FavoritesRequestEvent from the shared EventBus to ApiRequests.sendFavorites on a
 * background thread.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.FavoritesRequestEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class for observing and reacting to FavoritesRequestEvent events
 */
public class FavoritesController extends BaseController
{
    private static FavoritesController instance;

    private FavoritesController(Context context)
    {
        super(context);
    }

    /**
     * Creates and registers the single instance on the first call; later calls return without
     * registering again.
     */
    public static void initialize(Context context)
    {
        if (instance == null)
        {
            instance = new FavoritesController(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(FavoritesRequestEvent event)
    {
        ApiRequests.sendFavorites(event);
    }
}

/*
 * Base for the event-bus controllers: it keeps the Context given at construction and hands every
 * subclass the same default EventBus, so an event posted anywhere reaches all registered
 * controllers.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseController
{
    protected static String TAG = BaseController.class.getSimpleName();

    protected Context context;

    public BaseController(Context context)
    {
        this.context = context;
    }

    public EventBus getEventBus()
    {
        return EventBus.getDefault();
    }
}

/*
 * Turns each AnalyticsEvent posted on the shared EventBus into an Answers custom event and logs
 * it. initialize creates the single instance and registers it, and the handler then converts every
 * event on a background thread. String attributes are shortened when too long before they are
 * copied, while number attributes are copied unchanged.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zentafen.matchlocal.events.AnalyticsEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnalyticsController extends BaseController
{

    private static AnalyticsController instance = null;

    private AnalyticsController(Context context)
    {
        super(context);
    }

    /**
     * Synchronized, so concurrent first calls create and register only one instance; later calls
     * do nothing, so the controller is never registered with the bus twice.
     */
    public synchronized static void initialize(Context context)
    {
        if (instance == null)
        {
            instance = new AnalyticsController(context);
            instance.getEventBus().register(instance);
        }

    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(AnalyticsEvent event)
    {
        // BACKGROUND mode keeps the conversion and the logCustom call off the main thread.
        final CustomEvent matchEvent = toCustomEvent(event);
        Answers.getInstance().logCustom(matchEvent);
    }

    private CustomEvent toCustomEvent(AnalyticsEvent event)
    {
        CustomEvent fabricEvent = new CustomEvent(event.getName());
        for (String key : event.getStringAttributes().keySet())
        {
            String value = event.getStringAttributes().get(key);
            // A value of up to 100 characters is kept whole; a 150-character value takes the else
            // branch and is replaced by its first 99 characters.
            if (value.length() <= 100)
            {
                // ok
            }
            else
            {
                value = value.substring(0,99);
            }

            fabricEvent.putCustomAttribute(key, value);
        }

        for (String key : event.getNumberAttributes().keySet())
        {
            fabricEvent.putCustomAttribute(key, event.getNumberAttributes().get(key));
        }
        return fabricEvent;
    }
}

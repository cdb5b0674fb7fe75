package com.zentafen.matchlocal.subscribers;

import android.content.Context;
import android.os.Handler;

import com.zentafen.matchlocal.events.MatchRequestEvent;
import com.zentafen.matchlocal.events.RequestBatchEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventReplaySubscriber extends BaseController {

    private static EventReplaySubscriber instance = null;
    /**
     * This Handler is bound to the Looper of the thread that constructs the subscriber, so replays
     * run there and not on the EventBus background thread.
     */
    Handler handler = new Handler();

    public EventReplaySubscriber(Context context) {
        super(context);
    }

    public synchronized static void initialize(Context context) {
        if (instance == null) {
            instance = new EventReplaySubscriber(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RequestBatchEvent event) {
        // The event's offset becomes the delay between posts, in milliseconds, and its limit
        // becomes the repeat count.
        ReplayTask task = new ReplayTask(event.getLimit(), event.getOffset(), event.getRequests());
        handler.postDelayed(task,0);
    }

    class ReplayTask implements Runnable {
        int intervalMs = 500;
        private int repeatCount = 1;
        ArrayList<MatchRequestEvent> events;
        private int index = 0;

        public ReplayTask(int limit, int interval, ArrayList<MatchRequestEvent> update) {
            intervalMs = interval;
            this.events = update;
            repeatCount = limit;
        }

        public int size() {
            return events.size();
        }

        @Override
        public void run() {

            // With three events and limit 2, this posts e0, e1, e2, e0, e1 and then stops. With
            // limit 1 it posts only e0 and e1. An empty list throws here.
            MatchRequestEvent event = events.get(index);
            index = (index + 1) % size();

            if (index == 0) {
                repeatCount--;
            }

            if (repeatCount > 0) {
                EventBus.getDefault().post(event);
                handler.postDelayed(this, intervalMs);
            }
        }
    }
}

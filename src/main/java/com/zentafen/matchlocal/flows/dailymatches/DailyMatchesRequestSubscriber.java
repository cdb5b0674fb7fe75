/*
 * Turns two kinds of bus events, a daily matches request and a daily matches summary request, into
 * the matching ApiRequests calls. A single instance is created and registered on the bus by
 * initialize, and both handlers run only after that.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.DailyMatchesRequestEvent;
import com.zentafen.matchlocal.events.DailyMatchesSummaryRequestEvent;
import com.zentafen.matchlocal.subscribers.BaseController;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyMatchesRequestSubscriber extends BaseController {
   private static DailyMatchesRequestSubscriber instance;

   public DailyMatchesRequestSubscriber(Context context) {
      super(context);
   }


   /**
    * Synchronized so that only the first call creates and registers the instance; repeat calls are
    * ignored.
    */
   public static synchronized void initialize(Context context) {
      if (instance == null) {
         instance = new DailyMatchesRequestSubscriber(context);
         instance.getEventBus().register(instance);
      }
   }

   /**
    * BACKGROUND keeps the API call off the main thread when the event is posted from it.
    */
   @Subscribe(threadMode = ThreadMode.BACKGROUND)
   public void onMessageEvent(DailyMatchesRequestEvent event) {
      ApiRequests.sendDailyMatches(event);
   }

   @Subscribe(threadMode = ThreadMode.BACKGROUND)
   public void onMessageEvent(DailyMatchesSummaryRequestEvent event) {
      ApiRequests.sendDailyMatchesSummary(event);
   }
}

/*
 * Posts NotificationRequestEvent objects on the default EventBus for the winks, likes, favorites
 * and interested categories. The mark methods only raise static flags. flushPending later posts
 * one channel-1 event for each raised flag and clears it. sendAllNotifications instead posts
 * channel-2 events for all four categories plus "everything", whatever the flags say.
 */
package com.zentafen.matchlocal.util;

import android.os.Handler;

import com.zentafen.matchlocal.events.NotificationRequestEvent;

import org.greenrobot.eventbus.EventBus;

public final class NotificationScheduler {
	public static final String TAG = NotificationScheduler.class.getSimpleName();
	/**
	 * The flags are shared across all callers and stay raised until a flush's delayed task runs.
	 */
	private static boolean winksPending = false;
	private static boolean likesPending = false;
	private static boolean favoritesPending = false;
	private static boolean interestedPending = false;
	
	private NotificationScheduler(){}
	
	public static void markWinks(){winksPending = true;}
	public static void markLikes(){likesPending = true;}
	public static void markFavorites(){favoritesPending = true;}
	public static void markInterested(){interestedPending = true;}
	
	public static void flushPending(){
		
		// new Handler() binds to the calling thread's Looper, so flushPending must run on a thread
		// that has one. The 100 ms delay means marks made just after the call are still picked up,
		// because the flags are read only inside run.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(winksPending){
					// Each flag is cleared before its event is posted, so one run posts at most
					// one event per category. Later marks need another flush.
					winksPending = false;
					NotificationRequestEvent n = new NotificationRequestEvent(0, 200, "winks");
					n.setMask(101);
					n.setPushChannel(1);
					EventBus.getDefault().post(n);
				}
				
				if(likesPending){
					likesPending = false;
					NotificationRequestEvent n = new NotificationRequestEvent(0, 200, "likes");
					n.setMask(101);
					n.setPushChannel(1);
					EventBus.getDefault().post(n);
				}
				
				if(favoritesPending){
					favoritesPending = false;
					NotificationRequestEvent n = new NotificationRequestEvent(0, 200, "favorites");
					n.setMask(101);
					n.setPushChannel(1);
					EventBus.getDefault().post(n);
				}
				
				if(interestedPending){
					interestedPending = false;
					NotificationRequestEvent n = new NotificationRequestEvent(0, 200, "interested");
					n.setMask(101);
					n.setPushChannel(1);
					EventBus.getDefault().post(n);
				}
			}
		}, 100);
	}
	
	/**
	 * This method neither reads nor clears the pending flags, so a later flushPending can still
	 * post channel-1 events for the same categories.
	 */
	public static void sendAllNotifications(){
		NotificationRequestEvent winksRequest = new NotificationRequestEvent(0, 200, "winks");
		winksRequest.setMask(101);
		winksRequest.setPushChannel(2);
		EventBus.getDefault().post(winksRequest);
		
		NotificationRequestEvent likesRequest = new NotificationRequestEvent(0, 200, "likes");
		likesRequest.setMask(101);
		likesRequest.setPushChannel(2);
		EventBus.getDefault().post(likesRequest);
		
		NotificationRequestEvent favoritedRequest = new NotificationRequestEvent(0, 200, "favorites");
		favoritedRequest.setMask(101);
		favoritedRequest.setPushChannel(2);
		EventBus.getDefault().post(favoritedRequest);
		
		NotificationRequestEvent interestedRequest = new NotificationRequestEvent(0, 200, "interested");
		interestedRequest.setMask(101);
		interestedRequest.setPushChannel(2);
		EventBus.getDefault().post(interestedRequest);
		
		NotificationRequestEvent everythingRequest = new NotificationRequestEvent(0, 200, "everything");
		everythingRequest.setMask(101);
		everythingRequest.setPushChannel(2);
		EventBus.getDefault().post(everythingRequest);
		
	}
}

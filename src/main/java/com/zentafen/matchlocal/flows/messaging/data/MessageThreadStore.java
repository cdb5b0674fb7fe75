/*
 * Forwards message-thread and message-post request events to the API, and writes thread responses
 * into Realm. A thread fetched at offset 0 replaces every cached message sent to or by that
 * conversation's user, while later offsets merge into the cache. A successful post increments the
 * coaching message count and re-requests both the thread at offset 0 and the first conversations
 * page. init creates and registers the instance.
 */
package com.zentafen.matchlocal.flows.messaging.data;

import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.android.networklib.model.conversations.MessageList;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessagePostRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessagePostResponseEvent;
import com.zentafen.matchlocal.events.messaging.MessageThreadRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessageThreadResponseEvent;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.TrackingManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MessageThreadStore {

    private static MessageThreadStore instance;

    private MessageThreadStore() {
        EventBus.getDefault().register(this);
    }

    public static void init() {
        instance = new MessageThreadStore();
    }

    /**
     * Runs on the poster's thread and leaves the network call to ApiRequests.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageThreadRequestEvent event) {
        ApiRequests.sendMessageThread(event);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessagePostRequestEvent event) {
        ApiRequests.sendMessagePost(event);
    }

    /**
     * synchronized so concurrent thread responses cannot interleave their delete and insert steps.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onMessageEvent(MessageThreadResponseEvent event) {
        if (event != null) {

            Response<MessageList> result = event.getResponse();

            if (result != null && result.isSuccessful()) {

                // Check for a non-null message list
                if(result.body() == null || result.body().getMessages() == null) {
                    return;
                }

                List<MessageItem> items = result.body().getMessages();

                Realm realm = Realm.getDefaultInstance();

                realm.beginTransaction();
                MessageThreadRequestEvent request = (MessageThreadRequestEvent) event.getRequest();
                // Offset 0 is a fresh load. For conversation id X, every cached row with X as
                // sender or recipient is deleted before the returned page is inserted, so messages
                // gone from the server drop out.
                if (request.getOffset() == 0) {
                    RealmResults<MessageItem> messageItems = realm
                            .where(MessageItem.class)
                            .equalTo("senderUserId", request.getConversationId())
                            .or()
                            .equalTo("recipientUserId", request.getConversationId())
                            .findAll();

                    messageItems.deleteAllFromRealm();
                }

                // The delete and the insert share one transaction, so readers never see the thread
                // briefly empty.
                realm.copyToRealmOrUpdate(items);

                realm.commitTransaction();

                realm.close();

                // When a cursor user id is set and no returned message from that sender is still
                // unread, a tracking event records it.
                String cursor = request.getCursor();
                if (cursor != null ) {
                    boolean hasUnreadMessage = false;
                    for (MessageItem item : items) {
                        if (item.getSenderUserId().equals(cursor) && !item.getHasRecipientRead()) {
                            hasUnreadMessage = true;
                            break;
                        }
                    }

                    if (!hasUnreadMessage) {
                        TrackingManager.trackEvent("_NewMsgNotifNoNewMsg");
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(MessagePostResponseEvent event) {
        // if the post was successful, request the message thread again, so we include the new message
        if (event.getResponse() != null && event.getResponse().isSuccessful()) {
            MessagePostRequestEvent request = (MessagePostRequestEvent) event.getRequest();
            CoachingManager.incrementMessageCount();
            // Offset 0 makes the thread handler clear and reload the conversation, so the posted
            // message appears in the cache.
            EventBus.getDefault().post(new MessageThreadRequestEvent(request.getRecipientId(), 0));
            EventBus.getDefault().post(new ConversationsRequestEvent(0, false));
        }
    }
}

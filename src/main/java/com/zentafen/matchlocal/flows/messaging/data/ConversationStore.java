/*
 * Links messaging request events on the global EventBus to the API layer, and stores conversation
 * results in Realm. Request events are handed to ApiRequests on the posting thread, and the
 * matching response events are handled on a background thread. A successful delete or mark-as-read
 * triggers a fresh page-0 conversations request. Conversation pages are cached, and page 0 first
 * replaces the stored page and gets synthetic banner, discount and safety entries appended. init
 * must run to create and register the instance.
 */
package com.zentafen.matchlocal.flows.messaging.data;

import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.android.networklib.model.conversations.ConversationPage;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.events.GiphiesRequestEvent;
import com.zentafen.matchlocal.events.InteractionsCountRequestEvent;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.events.messaging.ConversationsResponseEvent;
import com.zentafen.matchlocal.events.messaging.DeleteConversationRequestEvent;
import com.zentafen.matchlocal.events.messaging.DeleteConversationResponseEvent;
import com.zentafen.matchlocal.events.messaging.MarkAsReadRequestEvent;
import com.zentafen.matchlocal.events.messaging.MarkAsReadResponseEvent;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.messaging.dates.ChatDates;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.util.DataPreferences;
import com.zentafen.matchlocal.util.TrackingManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class ConversationStore {

    /**
     * Keeps a reference to the registered subscriber after init returns.
     */
    private static ConversationStore instance;

    /**
     * Registration happens in the constructor, so the handlers are live as soon as init runs.
     * Calling init again would register a second instance, and every event would then be handled
     * twice.
     */
    private ConversationStore() {
        EventBus.getDefault().register(this);
    }

    public static void init() {
        instance = new ConversationStore();
    }

    /**
     * Maximum priority lets this subscriber receive the request before other subscribers to the
     * same event type.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = Integer.MAX_VALUE)
    public void onMessageEvent(DeleteConversationRequestEvent event) {
        ApiRequests.sendDeleteConversation(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public void onMessageEvent(DeleteConversationResponseEvent event) {
        // Missing or failed responses are dropped without any retry. On success the first
        // conversations page is fetched again so the cache reflects the deletion.
        if (event != null && event.getResponse() != null) {
            if (event.getResponse().isSuccessful()) {
                EventBus.getDefault().post(new ConversationsRequestEvent(0, false));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = Integer.MAX_VALUE)
    public void onMessageEvent(MarkAsReadRequestEvent event) {
        ApiRequests.sendMarkAsRead(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public void onMessageEvent(MarkAsReadResponseEvent event) {
        if (event != null && event.getResponse() != null) {
            if (event.getResponse().isSuccessful()) {
                EventBus.getDefault().post(new ConversationsRequestEvent(0, false));

                DataPreferences dataPreferences =
                        DataPreferences.getInstance(MatchApplication.getContext());
                // Passes the time stored under Last_Interactions_Fetched, or 0 when that key was
                // never written.
                long lastInteractionRequestTime = dataPreferences.getLong("Last_Interactions_Fetched", 0L);
                EventBus.getDefault().post(new InteractionsCountRequestEvent(lastInteractionRequestTime));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = Integer.MAX_VALUE)
    public void onMessageEvent(ConversationsRequestEvent event) {
        ApiRequests.sendConversations(event);
    }

    /**
     * synchronized so two background deliveries cannot interleave their Realm writes and list
     * edits.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public synchronized void onMessageEvent(ConversationsResponseEvent event) {
        Response<ConversationPage> result = event.getResponse();

        if (result != null && result.isSuccessful()) {
            // Check for a non-null conversation list
            if(result.body() == null || result.body().getItems() == null) {
                return;
            }

            ConversationPage page = result.body();
            int pageNumber = page.getPageIndex();

            ConversationsRequestEvent request = (ConversationsRequestEvent) event.getRequest();

            // Existing cached conversations are wiped only when page 0 of an unread-only request
            // arrives. Every other response merges into the cache through copyToRealmOrUpdate.
            boolean removeExisting = request != null && request.getUnreadOnly() && pageNumber == 0;

            List<ConversationItem> items = page.getItems();
            if (pageNumber == 0) {
                // Runs before the synthetic entries are appended, and copyToRealm stores a managed
                // copy, so the saved page holds only the server's items.
                replaceConversationPage(page);

                // The banner needs an active user, an active RFF subscription and at least one
                // real conversation, because it takes its sent date from the first item.
                if(CurrentUser.isUserActive() && SubscriptionManager.isRffActive(MatchApplication.getContext()) && items.size() > 0) {

                    ConversationItem rffBanner = new ConversationItem();
                    rffBanner.setConversationType(3);
                    rffBanner.setOtherUserId("ID_RFF_BANNER");
                    rffBanner.setSentDate(items.get(0).getSentDate());

                    items.add(rffBanner);
                }

                // The discount entry goes only to users who are not active and are in a nonzero
                // message variant; it is stamped with the current UTC time.
                if (AbTestManager.getSubscriptionMessageVariant() != 0
                        && !CurrentUser.isUserActive()) {
                    ConversationItem discount = new ConversationItem();
                    discount.setSentDate(ChatDates.utcNow());
                    discount.setOtherUserId("ID_DISCOUNT");
                    discount.setConversationType(1);
                    items.add(discount);
                }

                // Added on every page 0, even when the server returned no conversations.
                ConversationItem safety = new ConversationItem();
                safety.setConversationType(2);
                safety.setOtherUserId("ID_SAFETY");
                items.add(safety);
            }
            // On page 0 the list now includes the synthetic entries, so they are cached alongside
            // the real conversations.
            cacheItems(items, removeExisting);

            // When a cursor user id is set and none of the received items from that user has a
            // positive new-message count, a tracking event records the miss.
            String cursor = request.getCursor();
            if (cursor != null) {
                boolean foundNewMessage = false;
                for (ConversationItem item : items) {
                    if (item.getNewMessageCount() > 0 && item.getOtherUserId().equals(cursor)) {
                        foundNewMessage = true;
                        break;
                    }
                }

                if (!foundNewMessage) {
                    TrackingManager.trackEvent("_NewMsgNotifNoNewConversation");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = Integer.MAX_VALUE)
    public void onMessageEvent(GiphiesRequestEvent event) {
        ApiRequests.sendGiphies(event);
    }

    /**
     * Deleting all stored pages and copying in the new one inside a single transaction means
     * readers see either the old page or the new one, never neither.
     */
    private void replaceConversationPage(ConversationPage conversationPage) {

        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        RealmResults<ConversationPage> pages = realm.where(ConversationPage.class).findAll();
        pages.deleteAllFromRealm();

        realm.copyToRealm(conversationPage);

        realm.commitTransaction();

        realm.close();
    }

    /**
     * Loads all cached conversations but deletes them only when removeExisting is true. It then
     * inserts or updates each item. Like replaceConversationPage, it opens and closes its own
     * Realm instance.
     */
    private void cacheItems(List<ConversationItem> items, boolean removeExisting) {

        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        RealmResults<ConversationItem> conversations = realm.where(ConversationItem.class).findAll();
        if (removeExisting) {
            conversations.deleteAllFromRealm();
        }

        realm.copyToRealmOrUpdate(items);

        realm.commitTransaction();

        realm.close();
    }
}

package com.zentafen.matchlocal.flows.messaging.list;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.events.messaging.ConversationsResponseEvent;
import com.zentafen.matchlocal.events.messaging.DeleteConversationRequestEvent;
import com.zentafen.matchlocal.flows.discount.DiscountActivity;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.safety.SafetyPledgeDialogFragment;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.util.TrackingManager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads the conversations ConversationStore caches in Realm and turns row actions into bus
 * requests or screens. Screen type 1 lists only reply-for-free conversations; any other type lists
 * every cached row.
 */
class ConversationsPresenterImpl implements ConversationsContract.ConversationsPresenter {

    static final int SCREEN_ALL = 0;
    static final int SCREEN_REPLY_FOR_FREE = 1;

    private final Context context;
    private final ConversationsContract.ConversationsView view;
    private final int screenType;
    private Realm realm;

    ConversationsPresenterImpl(Context context, ConversationsContract.ConversationsView view, int screenType) {
        this.context = context;
        this.view = view;
        this.screenType = screenType;
    }

    @Override
    public void register() {
        realm = Realm.getDefaultInstance();
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
        realm.close();
    }

    /**
     * Newest first. Rows without a sent date (the safety pledge) sort last.
     */
    @Override
    public void loadConversations() {
        RealmResults<ConversationItem> items;
        if (screenType == SCREEN_REPLY_FOR_FREE) {
            items = realm.where(ConversationItem.class)
                    .equalTo("interactionEventType", ConversationItem.EVENT_TYPE_RFF_RECEIVED)
                    .findAllSorted("sentDate", Sort.DESCENDING);
        } else {
            items = realm.where(ConversationItem.class).findAllSorted("sentDate", Sort.DESCENDING);
        }
        view.showConversations(items);
    }

    @Override
    public void refreshConversations() {
        EventBus.getDefault().post(new ConversationsRequestEvent(0, true));
    }

    /**
     * The discount row opens the discount screen, the reply-for-free row the purchase, the safety
     * row the pledge; every other row opens its thread.
     */
    @Override
    public void openConversation(ConversationItem item, View sharedElement) {
        switch (item.getConversationType()) {
            case ConversationItem.TYPE_DISCOUNT:
                context.startActivity(new Intent(context, DiscountActivity.class));
                break;
            case ConversationItem.TYPE_RFF_BANNER:
                SubscriptionManager.startSubscriptionPurchase(context);
                break;
            case ConversationItem.TYPE_SAFETY:
                TrackingManager.trackView("_Messaging_SafetyDialog_Shown");
                new SafetyPledgeDialogFragment().show(((FragmentActivity) context).getSupportFragmentManager(), "SafetyPledge");
                break;
            default:
                MessagesActivity.start(context, ChatUser.fromConversation(item));
                break;
        }
    }

    /**
     * The row leaves the list at once; ConversationStore reloads the first page once the server
     * has deleted it.
     */
    @Override
    public void deleteConversation(ConversationItem item) {
        String otherUserId = item.getOtherUserId();
        EventBus.getDefault().post(new DeleteConversationRequestEvent(otherUserId));
        realm.beginTransaction();
        realm.where(ConversationItem.class).equalTo("otherUserId", otherUserId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConversationsResponseEvent event) {
        view.hideRefreshIndicator();
        if (event.getResponse() == null || !event.getResponse().isSuccessful()) {
            view.showError();
        }
    }
}

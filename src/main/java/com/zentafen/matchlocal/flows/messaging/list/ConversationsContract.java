package com.zentafen.matchlocal.flows.messaging.list;

import android.view.View;

import com.zentafen.android.networklib.model.conversations.ConversationItem;

import io.realm.RealmResults;

/**
 * Splits the conversation list into presenter and view roles.
 */
interface ConversationsContract {
    /**
     * register() must run before loadConversations, and unregister() ends the presenter.
     */
    interface ConversationsPresenter {
        void register();
        void unregister();
        void loadConversations();
        void refreshConversations();
        void openConversation(ConversationItem item, View sharedElement);
        void deleteConversation(ConversationItem item);
    }

    interface ConversationsView {
        void showConversations(RealmResults<ConversationItem> conversationItems);
        void hideRefreshIndicator();
        void showError();
    }
}

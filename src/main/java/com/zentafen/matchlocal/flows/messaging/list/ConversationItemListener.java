package com.zentafen.matchlocal.flows.messaging.list;

import android.view.View;

import com.zentafen.android.networklib.model.conversations.ConversationItem;

/**
 * Row actions of the conversation list, reported by ConversationsListAdapter.
 */
interface ConversationItemListener {
    void onItemClicked(ConversationItem item, View sharedElement);

    void onItemLongClicked(ConversationItem item, View sharedElement);

    void onDeleteRequested(ConversationItem item);
}

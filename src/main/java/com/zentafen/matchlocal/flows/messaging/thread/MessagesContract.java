/*
 * Defines the contract between the chat thread presenter and its screen. The presenter receives
 * lifecycle calls and user actions. The view receives the message query, the chat user, tips, ice
 * breakers, hints and switches between empty, messages and tutorial states.
 */
package com.zentafen.matchlocal.flows.messaging.thread;

import android.app.Activity;

import com.zentafen.android.networklib.model.TaggedValue;
import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;

import io.realm.RealmResults;

import java.util.List;

interface MessagesContract {
    /**
     * start and stop bracket one visible session; the action methods are meant to run between
     * them.
     */
    interface Presenter {
        void start();
        void sendMessage(String message);
        void stop();
        void onIdeaIconClicked();
        void onTutorialDismissed();
        void onToolbarClicked();
        void onAvatarClicked();
        void onTutorialIdeaIconClicked();
        void showUpsellIfNeeded(Activity callingActivity);
    }

    interface MessagesView {
        void showMessagesState();
        void hideTipsIcon();
        void skipTutorialOverlay();
        void setTips(String showTipsTitle, String showTipsSubtitle, String showTipsText, List<CharSequence> tips, String imageUrl);
        /**
         * Receives a live Realm query rather than a copied list, so later writes reach the screen
         * without another call.
         */
        void setMessages(RealmResults<MessageItem> messagesQuery);

        void setIceBreakers(List<TaggedValue> iceBreakers);
        void scrollToBottom();
        void onThreadLoaded();

        void openTips();
        void openTipsFromTutorial();
        void showTutorialOverlay();
        void showTipsIcon();

        void hideTutorialOverlay();
        void setHint(String newHint);

        void showEmptyState();

        void setChatUser(ChatUser chatUser);
        void onMessagesChanged();
        void onMessageSent();

    }
}

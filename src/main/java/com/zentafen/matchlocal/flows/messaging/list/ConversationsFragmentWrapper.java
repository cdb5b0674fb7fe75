/*
 * Chooses which child fragment fills the messages container and swaps it when the stored data
 * changes. onAttach opens a Realm and posts the first ConversationsRequestEvent. While started,
 * async queries on ConversationItem and InteractionsResult carry change listeners that call
 * refreshContent. refreshContent checks the child tagged "Conversations" against what the current
 * data calls for. Only on a mismatch does it replace it with createContentFragment's choice: for
 * active users by the ConversationPage total, for others by the received message counts.
 */
package com.zentafen.matchlocal.flows.messaging.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.android.networklib.model.conversations.ConversationPage;
import com.zentafen.android.networklib.model.interactions.InteractionsResult;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.flows.messaging.primer.RegPrimerFragment;
import com.zentafen.matchlocal.flows.messaging.zero.RegZeroStateFragment;
import com.zentafen.matchlocal.flows.messaging.zero.SubZeroStateFragment;
import com.zentafen.matchlocal.session.CurrentUser;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class ConversationsFragmentWrapper extends Fragment {
    /**
     * Opened in onAttach and closed in onDetach; every query here runs on it, so none may run
     * outside that span.
     */
    private Realm realm;

    private RealmResults<ConversationItem> conversationsResults;
    private RealmResults<InteractionsResult> messageCountsResults;

    /**
     * Empty results, such as an async query that has matched nothing yet, are ignored here. The
     * conversations listener refreshes on every change, empty or not.
     */
    private final RealmChangeListener<RealmResults<InteractionsResult>> messageCountsListener
            = new RealmChangeListener<RealmResults<InteractionsResult>>() {
        @Override
        public void onChange(RealmResults<InteractionsResult> results) {
            handleMessageCountsChange(results);
        }

        void handleMessageCountsChange(RealmResults<InteractionsResult> results) {
            if (!results.isEmpty()) {
                refreshContent();
            }
        }
    };

    private final RealmChangeListener<RealmResults<ConversationItem>> conversationsListener
            = new RealmChangeListener<RealmResults<ConversationItem>>() {
        @Override
        public void onChange(RealmResults<ConversationItem> results) {
            handleConversationsChange(results);
        }

        void handleConversationsChange(RealmResults<ConversationItem> results) {
            refreshContent();
        }
    };

    /**
     * Every query in this class needs this Realm instance, which stays open until onDetach() closes it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        realm = Realm.getDefaultInstance();
        // Requests page 0 with true, the same event the list fragment posts with false for later
        // pages.
        EventBus.getDefault().post(new ConversationsRequestEvent(0, true));
    }

    @Override
    public void onDetach() {
        realm.close();
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.conversations_wrapper, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A synchronous check first, so a child appears from data already stored before the async
        // queries deliver.
        refreshContent();
        conversationsResults = realm.where(ConversationItem.class).findAllAsync();
        messageCountsResults = realm.where(InteractionsResult.class).findAllAsync();
        // Queries and listeners are created on every start; onStop removes all listeners so no
        // change reaches a stopped fragment.
        messageCountsResults.addChangeListener(messageCountsListener);
        conversationsResults.addChangeListener(conversationsListener);
    }

    /**
     * Assumes onStart() has already run: both result fields stay null until onStart() assigns them.
     */
    @Override
    public void onStop() {
        //noinspection ConstantConditions
        messageCountsResults.removeAllChangeListeners();
        //noinspection ConstantConditions
        conversationsResults.removeAllChangeListeners();
        super.onStop();
    }

    private void showFragment() {
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        // The fixed tag is how isContentFragmentCurrent finds the child again.
        t.replace(R.id.conversations_wrapper, createContentFragment(), "Conversations");
        t.commit();
    }

    /**
     * Example for an inactive user: received 5 with reply-for-free 0 gives 5, so RegPrimerFragment
     * gets 5. Received 4 with reply-for-free 1 gives TabbedFragment, because the reply-for-free
     * check comes first. Received 0 gives RegZeroStateFragment.
     */
    private Fragment createContentFragment() {
        Fragment fragment;
        if (CurrentUser.isUserActive()) {
            ConversationPage page = realm.where(ConversationPage.class).findFirst();
            // A missing page row is treated like a total of 0 and shows the zero state.
            if (page != null && page.getTotalItems() != 0) {
                fragment = ConversationsFragment.newInstance(0);
            } else {
                fragment = new SubZeroStateFragment();
            }
        } else {
            InteractionsResult messageCounts = realm.where(InteractionsResult.class).findFirst();
            // A missing counts row yields 0 for both counts.
            int totalRegularRecepients = (messageCounts == null) ? 0 : messageCounts.getMessageCounts().getReceivedCount();
            int totalReplyForFreeRecepients = (messageCounts == null)? 0 : messageCounts.getReplyForFreeMessageCounts().getReceivedCount();
            int nonReplyForFreeCount = totalRegularRecepients - totalReplyForFreeRecepients;
            if (totalReplyForFreeRecepients > 0) {
                fragment = new TabbedFragment();
            } else if (nonReplyForFreeCount > 0){
                fragment = RegPrimerFragment.newInstance(nonReplyForFreeCount, CurrentUser.isUserFemale());
            } else {
                fragment = new RegZeroStateFragment();
            }
        }

        return fragment;
    }

    private void refreshContent() {
        // Replacing only on a mismatch keeps a current child, and its state, across repeated
        // change notifications.
        if (!isContentFragmentCurrent()) {
            showFragment();
        }
    }

    /**
     * True only when a child exists under the tag and its class is the one createContentFragment
     * would choose now. Only the class is compared, so a RegPrimerFragment built for 2 messages
     * still counts as current when the count becomes 3.
     */
    private boolean isContentFragmentCurrent() {
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag("Conversations");
        if (currentFragment == null) {
            return false;
        }

        InteractionsResult messageCounts = realm.where(InteractionsResult.class).findFirst();
        // A missing row yields 0. For example, received 3 with reply-for-free 1 gives a
        // non-reply-for-free count of 2.
        int totalMessages = (messageCounts == null) ? 0 : messageCounts.getMessageCounts().getReceivedCount();

        int totalReplyForFreeRecepients = (messageCounts == null)? 0 : messageCounts.getReplyForFreeMessageCounts().getReceivedCount();
        int nonReplyForFreeCount = totalMessages - totalReplyForFreeRecepients;

        // These branches mirror createContentFragment's choices condition for condition.
        if (CurrentUser.isUserActive()) {
            ConversationPage page = realm.where(ConversationPage.class).findFirst();
            boolean hasConversations = page != null && page.getTotalItems() != 0;
            return (!hasConversations && currentFragment instanceof SubZeroStateFragment) ||
                    (hasConversations && currentFragment instanceof ConversationsFragment);
        } else {
            return (totalReplyForFreeRecepients > 0 && currentFragment instanceof TabbedFragment)||
                    (totalReplyForFreeRecepients <= 0 && nonReplyForFreeCount > 0 && currentFragment instanceof RegPrimerFragment) ||
                    (totalReplyForFreeRecepients <= 0 && nonReplyForFreeCount <= 0 && currentFragment instanceof RegZeroStateFragment);
        }
    }
}

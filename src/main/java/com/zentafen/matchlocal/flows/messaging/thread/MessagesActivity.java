/*
 * Runs the chat screen for one other user, taken from the launching intent. onCreate builds a
 * MessagesPresenter with this activity as its view. The MessagesView methods below put messages,
 * starters, tips, hints and tutorial state on screen, and taps on the toolbar, avatar, overlay and
 * idea icon are passed back to the presenter. Further pages are requested by posting
 * MessageThreadRequestEvent on the default EventBus while the list scrolls. Profile, account and
 * invite responses arrive through the @Subscribe handlers. Conversation starters sit in a bottom
 * sheet, and a tapped starter's text is copied into the compose box.
 */
package com.zentafen.matchlocal.flows.messaging.thread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.TaggedValue;
import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.RequestMatchTalkInviteResponseEvent;
import com.zentafen.matchlocal.events.matchtalk.UserAccountRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.UserAccountResponseEvent;
import com.zentafen.matchlocal.events.messaging.MessageThreadRequestEvent;
import com.zentafen.matchlocal.flows.matchtalk.CallbackLauncher;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.ui.CommonalityLayout;
import com.zentafen.matchlocal.flows.messaging.thread.ui.ComposeBoxLayout;
import com.zentafen.matchlocal.flows.messaging.thread.ui.HintOverlayLayout;
import com.zentafen.matchlocal.flows.messaging.thread.ui.MessagingToolbar;
import com.zentafen.matchlocal.flows.profile.addon.matchphone.MatchPhoneStatus;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.EndlessScrollListener;
import com.matchlatam.femmeapp.R;

import io.realm.RealmResults;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen where chatting happens.
 */

public class MessagesActivity extends MatchActivity
        implements CommunicationStarterAdapter.CommunicationStarterListener,
        MessagesAdapter.AvatarClickListener,
        MessagesContract.MessagesView, ComposeBoxLayout.ComposeActionsListener {

    private final static String TAG = MessagesActivity.class.getSimpleName();
    /**
     * The "CHAT_USER" key must match the one onCreate reads back, and ChatUser travels as a
     * Serializable extra.
     */
    public static void start(Context context, ChatUser chatUser) {
        final Intent intent = new Intent(context, MessagesActivity.class);
        intent.putExtra("CHAT_USER", chatUser);
        context.startActivity(intent);
    }
    /**
     * The conversation main list.
     */
    @BindView(R.id.messages_thread_list)
    RecyclerView threadListRecyclerView;
    @BindView(R.id.communication_starter_recycler_view)
    RecyclerView communicationStartersRecyclerView;
    @BindView(R.id.toolbar)
    MessagingToolbar toolbar;
    /**
     * Commonalities and communication tips, shown in place of the conversation list.
     */
    @BindView(R.id.commonalities_layout)
    CommonalityLayout commonalityLayout;
    /**
     * Component for a user to enter and send text to conversations.
     */
    @BindView(R.id.composeBoxLayout)
    ComposeBoxLayout composeBoxLayout;
    /**
     * The hint overlay that appears for tips in the conversation. See {@link HintOverlayLayout} for its semantics.
     */
    @BindView(R.id.hintOverlay)
    HintOverlayLayout hintOverlayLayout;
    /**
     * The MatchPhone button.
     */
    @BindView((R.id.matchphone_icon))
    ImageButton matchphoneIcon;
    private MessagesAdapter threadAdapter;
    /**
     * The current user this conversation is rendered with.
     */
    private ChatUser chatUser;
    private BottomSheetBehavior<RecyclerView> bottomSheetBehavior;
    /**
     * Created at construction and declared before scrollListener, whose initializer takes it;
     * setMessages later attaches this same manager to the thread list, so the scroll tracking
     * follows that list.
     */
    private final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private MessagesContract.Presenter presenter;

    /**
     * Stays NOTCONNECTED until a profile response for this chat user arrives, or until an icon
     * click returns SENTPENDING.
     */
    private MatchPhoneStatus matchPhoneStatus = MatchPhoneStatus.NOTCONNECTED;

    /**
     * Listener that requests further pages of messages while scrolling.
     */
    private final EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
        }

        @Override
        public void onLoadMore(int next) {
            // Asks for page number next of the thread with this chat user by posting an event;
            // nothing is returned to this method.
            EventBus.getDefault().post(new MessageThreadRequestEvent(chatUser.getUserId(), next));
        }
    };

    /**
     * Clicking on the overlay dismisses the tutorial.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.hintOverlay)
    void onHintOverlayClicked() {
        presenter.onTutorialDismissed();
    }

    /**
     * The idea icon in the tip display.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.conversation_starters_hint_icon)
    void onIdeaIconInTutorialClicked() {
        presenter.onTutorialIdeaIconClicked();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_messages_thread);
        ButterKnife.bind(this);

        TrackingManager.trackAction("_MessagesActivityScreen");

        // The starters list is itself the bottom sheet, and it starts collapsed so the
        // conversation is in view.
        bottomSheetBehavior = BottomSheetBehavior.from(communicationStartersRecyclerView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        composeBoxLayout.setComposeActionsListener(this);

        setSupportActionBar(toolbar);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                // Only the fully expanded state tints the idea icon; dragging, settling and
                // collapsed all clear the tint.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    composeBoxLayout.tintIdeaIcon();
                } else {
                    composeBoxLayout.clearIdeaIconTint();
                }
            }

            @Override
            public void onSlide(View view, float offset) {
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        chatUser = (ChatUser) getIntent().getSerializableExtra("CHAT_USER");

        // Without a user or user id there is nothing to load, so the screen finishes and no
        // presenter is created.
        if (chatUser == null || chatUser.getUserId() == null) {
            finish();
        } else {
            presenter = new MessagesPresenter(this, chatUser, this);
            presenter.start();
        }

        // The account request is sent only outside regional sites, and its response sets the
        // verified flag in onMessageEvent(UserAccountResponseEvent).
        if (!FeatureToggle.isAnyRegionalSite()) {
            ApiRequests.sendUserAccount(new UserAccountRequestEvent());
        }

        if (chatUser != null) {
            // Fetches the other user's profile so the ProfileResponseEvent handler can read their
            // phone status.
            ApiRequests.sendProfile(new ProfileRequestEvent(chatUser.getUserId(), true));
        }
    }

    @Override
    protected void onDestroy() {
        TrackingManager.popViewId();
        super.onDestroy();
        // presenter is null when onCreate finished early, so stop is guarded.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void setMessages(RealmResults<MessageItem> results) {
        // Stack-from-end keeps the newest messages at the bottom, with the list anchored there,
        // and the adapter is rebuilt around the given Realm results on each call.
        layoutManager.setStackFromEnd(true);
        threadAdapter = new MessagesAdapter(results, true, chatUser, this);
        threadListRecyclerView.setItemAnimator(null);
        threadListRecyclerView.setLayoutManager(layoutManager);
        threadListRecyclerView.setAdapter(threadAdapter);
        threadListRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void showMessagesState() {
        // Only one of the commonalities panel and the message list is visible at a time: this
        // shows the list, and showEmptyState shows the panel.
        commonalityLayout.setVisibility(View.GONE);
        threadListRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        commonalityLayout.setVisibility(View.VISIBLE);
        threadListRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setChatUser(ChatUser chatUser) {
        this.chatUser = chatUser;
        // Requires setMessages to have run first, since threadAdapter is created there.
        threadAdapter.updateChatUser(chatUser.getImageUrl(), chatUser.isMale());
        toolbar.bind(chatUser);
    }

    @Override
    public void setIceBreakers(List<TaggedValue> commonalities) {
        // Each call builds a new adapter with this activity as its listener, so a tapped starter
        // lands in onStarterSelected.
        CommunicationStarterAdapter adapter = new CommunicationStarterAdapter(this, commonalities);
        communicationStartersRecyclerView.setHasFixedSize(false);
        communicationStartersRecyclerView.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        communicationStartersRecyclerView.addItemDecoration(
                new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        communicationStartersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        communicationStartersRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setHint(String text) {
        composeBoxLayout.setHint(text);
    }

    @Override
    public void setTips(final String headerTitle,
                                      final String headerSubtitle,
                                      final String tipsIntroduction,
                                      final List<CharSequence> tips,
                                      final String seeMoreTipsText) {
        commonalityLayout.bind(headerTitle, headerSubtitle, tipsIntroduction, tips, seeMoreTipsText);
    }

    @Override
    public void openTips() {
        // Works as a toggle: an expanded sheet is collapsed through scrollToBottom, and any other
        // state expands it.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            scrollToBottom();
        } else {
            openTipsFromTutorial();
        }
    }

    @Override
    public void openTipsFromTutorial() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void scrollToBottom() {
        // Collapses the starters sheet; no scroll call is made on the message list here.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void showTutorialOverlay() {
        hintOverlayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTutorialOverlay() {
        hintOverlayLayout.setVisibility(View.GONE);
    }

    @Override
    public void onMessagesChanged() {
        // Scrolls only when the user is already near the end. With 20 messages and last visible
        // position 18, 20 - 18 = 2 < 3, so it jumps to position 19. With last visible position 15
        // the gap is 5, and the list stays where it is.
        int messages = threadListRecyclerView.getAdapter().getItemCount();
        int lastVisibleMessage = ((LinearLayoutManager) threadListRecyclerView.getLayoutManager()).findLastVisibleItemPosition();

        if (messages > 0 && messages - lastVisibleMessage < 3) {
            threadListRecyclerView.scrollToPosition(messages - 1);
        }
    }

    @Override
    public void showTipsIcon() {
        composeBoxLayout.showIdeaIcon();
    }

    @Override
    public void hideTipsIcon() {
        composeBoxLayout.hideIdeaIcon();
    }

    @Override
    public void skipTutorialOverlay() {
        // Skipping the tutorial animates the idea icon instead of showing the overlay.
        composeBoxLayout.animateIdeaIcon();
    }

    @Override
    public void onMessageSent() {
        // Empties the compose text once the presenter reports the message as sent.
        composeBoxLayout.setMessageText("");
    }

    @Override
    public void onThreadLoaded() {
        // Resets the paging state so loading can start again from the first page.
        scrollListener.resetState();
    }

    @Override
    public void saveTimestamp(String timestamp) {
        // Hands the timestamp straight to presenter.sendMessage.
        presenter.sendMessage(timestamp);
    }

    @Override
    public void onAppBackground() {
        presenter.onIdeaIconClicked();
    }

    @Override
    public void trackSessionStart() {
        presenter.showUpsellIfNeeded(this);
    }

    @OnClick(R.id.matchphone_icon)
    public void onMatchPhoneIconClicked() {
        // Nothing happens until the current user's own profile is stored; the launcher receives
        // both that user's status and the last known status of the other user.
        Profile currentUserProfile = AppPreferences.getCurrentUserProfile();

        if(currentUserProfile != null) {
            MatchPhoneStatus newStatus = CallbackLauncher.onMatchPhoneClicked(
                    this,
                    MatchPhoneStatus.fromLabel(currentUserProfile.getMatchPhoneStatus()),
                    matchPhoneStatus,
                    chatUser.getUserId(),
                    false);

            // Only a SENTPENDING result is kept, compared by label; any other returned status
            // leaves the field unchanged.
            if (newStatus.getLabel().equals(MatchPhoneStatus.SENTPENDING.getLabel())) {
                matchPhoneStatus = MatchPhoneStatus.SENTPENDING;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProfileResponseEvent response) {
        // Failed responses, and profiles whose encrypted id differs from this chat user's id, are
        // ignored, so lookups for other users don't overwrite this screen's status.
        if (response != null && response.isSuccess()) {
            if(response.getFirstProfile() != null) {
                Profile profile = response.getFirstProfile();

                if(profile != null && profile.getEncryptedUserId().equals(chatUser.getUserId())){
                    matchPhoneStatus = MatchPhoneStatus.fromLabel(profile.getMatchPhoneStatus());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UserAccountResponseEvent response) {
        if(response != null && response.getUserAccount() != null) {
            // Saves the account's isFirstItemTypeTwo result as the phone-verified preference.
            AppPreferences.setMatchPhoneVerified(response.getUserAccount().isFirstItemTypeTwo());
        }
    }

    @Override
    public void onStarterSelected(String description) {
        composeBoxLayout.setMessageText(description);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded starters sheet; only the next press leaves the screen.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toolbar click listener.
     */
    @OnClick(R.id.toolbar)
    void onToolBarClicked() {
        presenter.onToolbarClicked();
    }

    @Override
    public void onAvatarClicked() {
        presenter.onAvatarClicked();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestMatchTalkInviteResponseEvent event) {
        Log.v(TAG, "mtalk2: RequestMatchTalkInviteResponseEvent: " + event.getResult());
        // Shows the request-sent dialog with the chat user's handle; the event's result is only
        // logged.
        event.markHandled();
        CallbackLauncher.showRequestSentDialog(this, chatUser.getHandle());
    }
}

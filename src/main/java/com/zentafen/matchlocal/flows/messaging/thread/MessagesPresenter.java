/*
 * Drives one chat thread between the signed-in user and one other member, fixed as recipientId.
 * start opens a Realm, registers on the EventBus, posts requests for the thread and the
 * recipient's profile, and gives the view an asynchronous query of messages in both directions.
 * stop undoes these steps and must follow start. sendMessage writes a local MessageItem right
 * away, then posts a request event; replies arrive through the onMessageEvent overloads. A profile
 * reply fills the interest lists behind the input hint, ice breakers and tips, and Realm change
 * callbacks switch the view between its empty and messages states.
 */
package com.zentafen.matchlocal.flows.messaging.thread;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.TaggedValue;
import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.android.networklib.model.conversations.MessageList;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.ProfileTextBuilder;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.IceBreakerCache;
import com.zentafen.matchlocal.events.CommentOnPhotoRequestEvent;
import com.zentafen.matchlocal.events.CommentOnPhotoResponseEvent;
import com.zentafen.matchlocal.events.CommunicationBulkSendResponseEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileResponseEvent;
import com.zentafen.matchlocal.events.messaging.MarkAsReadRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessagePostRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessageThreadRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessageThreadResponseEvent;
import com.zentafen.matchlocal.events.messaging.ThreadIdHolder;
import com.zentafen.matchlocal.flows.messaging.dates.ChatDates;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.rateourapp.RateOurAppHelper;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.MessageOptionsDialog;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MessagesPresenter implements MessagesContract.Presenter {

    /**
     * Builds a character class matching any of the six brackets; Pattern.quote keeps them literal
     * inside it. For example, "hi <b>{x}" becomes "hi bx".
     */
    private static final String dangerousCharsPattern = "[" + Pattern.quote("[]<>{}") + "]";

    private ChatUser chatUser;
    private final MessagesContract.MessagesView view;
    private final Context context;
    private final String recipientId;
    private String currentUserId;
    private RealmResults<MessageItem> messages;
    private Realm realm;
    /**
     * Size of the last results delivered to ResultsListener. It stays 0 until the first callback,
     * so until then buildHintText treats the thread as empty.
     */
    private int messageCount;
    // 101: no messages yet, 102: thread has messages
    private int viewState = 0 ;


    /**
     * Filled from the profile reply and read by buildHintText and buildReasons. They are cleared
     * before each refill so repeated replies do not duplicate entries.
     */
    private List<String> otherInterests = new ArrayList<>();
    private List<String> sharedInterests = new ArrayList<>();
    private List<TaggedValue> commonalities = new ArrayList<>();

    /**
     * recipientId is taken once from the first chatUser. It stays fixed even after a profile reply
     * replaces chatUser.
     */
    MessagesPresenter(MessagesContract.MessagesView view, ChatUser chatUser, Context context) {
        this.view = view;
        this.chatUser = chatUser;
        this.context = context;
        this.recipientId = chatUser.getUserId();
    }

    @Override
    public void start() {
        // realm and currentUserId must be set before buildMessagesQuery, which reads both.
        // Registering before the two posts means this presenter is already subscribed when replies
        // come.
        realm = Realm.getDefaultInstance();
        currentUserId = AppPreferences.getCurrentUserProfile().getEncryptedUserId();
        EventBus.getDefault().register(this);

        EventBus.getDefault().post(new MessageThreadRequestEvent(recipientId, 0));
        EventBus.getDefault().post(new ProfileRequestEvent(recipientId, false));

        // The async query returns at once and loads later. ResultsListener fires when it loads and
        // on each matching write, including the local copy made by sendMessage.
        messages = buildMessagesQuery();
        messages.addChangeListener(new ResultsListener());

        view.setMessages(messages);
        view.setChatUser(chatUser);
        updateOverlayState();
    }

    /**
     * The stored time is updated whenever an idea icon is clicked, so the tutorial stays hidden
     * for the following day.
     */
    private void updateOverlayState() {
        if (SiteUtils.isSiteCodeOneOrTwo()) {
            view.showTipsIcon();
            // Show the tutorial overlay at most once a day
            if ((System.currentTimeMillis() - AppPreferences.getCommunicationStartersTime() > 86400000L)) {
                view.showTutorialOverlay();
                TrackingManager.trackAction("_Messaging_Overlay_Shown");
            } else {
                view.skipTutorialOverlay();
            }
        } else {
            view.hideTipsIcon();
        }
    }

    /**
     * Matches messages in either direction between the two users, oldest first, with id breaking
     * ties on equal sentDate. The adapter's date headers depend on this order.
     */
    private RealmResults<MessageItem> buildMessagesQuery() {
        return realm.where(MessageItem.class)
                .beginGroup()
                .equalTo("senderUserId", recipientId)
                .equalTo("recipientUserId", currentUserId)
                .endGroup()
                .or()
                .beginGroup()
                .equalTo("senderUserId", currentUserId)
                .equalTo("recipientUserId", recipientId)
                .endGroup()
                .findAllSortedAsync("sentDate", Sort.ASCENDING, "id", Sort.ASCENDING);
    }

    @Override
    public void stop() {
        // Undoes start: stops event delivery, detaches the results listener, then closes the Realm
        // that owns the query. Calling it before start fails on null fields.
        EventBus.getDefault().unregister(this);
        messages.removeAllChangeListeners();
        realm.close();
    }

    @Override
    public void sendMessage(String message) {
        TrackingManager.trackView("_Messaging_Send_Clicked");
        boolean isDangerous = false;
        // Only the cleaned payload is stored and posted; the original text is used only to decide
        // whether to warn.
        String payload = message.replaceAll(dangerousCharsPattern, "");
        if (!TextUtils.equals(message, payload)) {
            isDangerous = true;
        }

        realm.beginTransaction();

        // The current time in milliseconds becomes the local copy's primary key. That number is
        // above Integer.MAX_VALUE, which is how the adapter's read-status code spots a local
        // message.
        MessageItem messageItem = realm.createObject(MessageItem.class, System.currentTimeMillis());
        messageItem.setContent(payload);
        messageItem.setSentDate(ChatDates.utcNow());
        messageItem.setRecipientUserId(recipientId);
        messageItem.setSenderUserId(currentUserId);

        realm.commitTransaction();

        // Sets the rating flag only if the thread already holds a message addressed to the current
        // user, and only when RateOurAppHelper allows a prompt.
        boolean receivedMessage = false;
        for (MessageItem item : messages) {
            if (currentUserId.equals(item.getRecipientUserId())) {
                receivedMessage = true;
                break;
            }
        }
        if (receivedMessage && RateOurAppHelper.canShowRatingPrompt()) {
            AppPreferences.setShouldDisplayRating4054DialogOnResume(true);
        }

        // The request is posted after the local commit, so the message is in the list before any
        // network reply.
        EventBus.getDefault().post(new MessagePostRequestEvent(recipientId, payload));
        view.onMessageSent();
        view.scrollToBottom();
        if (isDangerous) {
            showDangerWarning();
        }
        showRffDialog();
        view.scrollToBottom();
    }


    /**
     * Does nothing unless message options are enabled. Choosing compose in the dialog opens the
     * subscription screen.
     */
    public void showUpsellDialog(Activity activity) {
        if (FeatureToggle.isMessageOptionsEnabled()) {
            Dialog dialog = MessageOptionsDialog.showMessageOptionsWithActivity(
                    context,
                    activity,
                    recipientId,
                    chatUser.getHandle(),
                    new MessageOptionsDialog.ComposeListener() {
                        @Override
                        public void onComposeChosen() {
                            openSubscription();
                        }
                    });

            dialog.show();
        }
    }

    @Override
    public void showUpsellIfNeeded(Activity activity) {
        // The upsell dialog needs the toggle on, an inactive user, and no loaded message sent to
        // the current user.
        if (FeatureToggle.isMessageUpsellEnabled() && !CurrentUser.isUserActive()) {
            boolean receivedMessage = false;
            for (MessageItem item : messages) {
                if (currentUserId.equals(item.getRecipientUserId())) {
                    receivedMessage = true;
                    break;
                }
            }

            if (!receivedMessage) {
                showUpsellDialog(activity);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommunicationBulkSendResponseEvent event){
        if(!event.isSuccess()){
            Toast.makeText(context, context.getString(R.string.sorry_please_try_in_again), Toast.LENGTH_SHORT).show();
        }else{
            String message = context.getString(R.string.txt_message_sent);
            if(!FeatureToggle.isMessageUpsellEnabled()) {
                message = event.getResponse().message();
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        Context c = context;
        MessagesActivity.start(c, chatUser);
    }

    public void openSubscription() {
        Intent subscribeActivityIntent = new Intent(context, SubscriptionActivity.class);
        context.startActivity(subscribeActivityIntent);
    }

    private void showDangerWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.msg_dangerous_characters_removed));
        builder.setNegativeButton(context.getString(R.string.ok), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showRffDialog() {
        // The flag is stored as soon as the dialog is built, so after the first display it never
        // shows again, even if dismissed without a choice.
        boolean isShown = SharedPrefsManager.getInstance(context).getBoolean("RFF_DIALOG_SHOWN", false);
        if (SubscriptionManager.isRffActive(context) && !isShown) {
            TrackingManager.trackAction("_Messaging_Thread_RffDialogShown");
            SharedPrefsManager.getInstance(context).putBoolean("RFF_DIALOG_SHOWN", true);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.profile_rff_message))
                    .setNegativeButton(context.getString(R.string.profile_neg), null)
                    .setPositiveButton(context.getString(R.string.profile_pos), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SubscriptionManager.startSubscriptionPurchase(context);
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            TrackingManager.popViewId();
                        }
                    })
                    .create();

            dialog.show();
        }
    }

    @Override
    public void onIdeaIconClicked() {
        // Records the click time, which makes updateOverlayState skip the tutorial overlay for the
        // next 24 hours.
        TrackingManager.trackView("_Messaging_IdeaIcon_Clicked");
        view.openTips();
        AppPreferences.setCommunicationStartersTime(System.currentTimeMillis());
    }

    @Override
    public void onTutorialDismissed() {
        TrackingManager.popViewId();
        view.hideTutorialOverlay();
    }

    @Override
    public void onToolbarClicked() {
        TrackingManager.trackView("_Messaging_ToolBar_Clicked");
        // The toolbar and the avatar both open the recipient's profile by recipientId.
        ProfileActivity.startProfileByEncryptedId(context, recipientId);
    }

    @Override
    public void onAvatarClicked() {
        TrackingManager.trackView("_Messaging_ThreadAvatar_Clicked");
        ProfileActivity.startProfileByEncryptedId(context, recipientId);
    }

    @Override
    public void onTutorialIdeaIconClicked() {
        TrackingManager.trackView("_Messaging_IdeaIconInTutorial_Clicked");
        TrackingManager.popViewId();
        view.hideTutorialOverlay();
        view.openTipsFromTutorial();
        AppPreferences.setCommunicationStartersTime(System.currentTimeMillis());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProfileResponseEvent event) {
        // Ignores failed replies, replies for other users and empty profile lists. The interest
        // lists must be refilled before buildHintText and showCommunicationTips read them.
        if (event.isSuccess() && recipientId.equals(event.getRequestedUsername()) && event.getProfiles().size() > 0) {
            Profile profile = event.getFirstProfile();
            if(profile != null) {
                sharedInterests.clear();
                sharedInterests.addAll(ProfileTextBuilder.splitInterests(context, profile));

                otherInterests.clear();
                otherInterests.addAll(ProfileTextBuilder.splitFavorites(context, profile));

                commonalities.clear();
                commonalities.addAll(IceBreakerCache.getIceBreakersForProfile(profile, realm));
                view.setIceBreakers(commonalities);

                // chatUser is replaced here, so the score and image URL used by
                // showCommunicationTips come from this profile.
                chatUser = ChatUser.fromProfile(profile);
                view.setChatUser(chatUser);
                String gender = profile.getGender();
                String hint = buildHintText(gender);
                view.setHint(hint);
                showCommunicationTips(gender, profile.getEssayText());
            }
        }
    }

    /**
     * Called only when the state flips, so the view is not switched again on every change.
     */
    private void updateViewState(int newState) {
        viewState = newState;
        if (viewState == 102) {
            view.showMessagesState();
        } else {
            view.showEmptyState();
        }
    }

    /**
     * Picks the first match: the generic tip when messages exist, else the first shared interest,
     * else the first favorite, else the generic tip. For example, messageCount 0 with
     * sharedInterests ["Hiking"] formats the hint with "hiking". Only "Female", in any case,
     * selects female strings; null or any other value gives male.
     */
    private String buildHintText(String gender) {

        String hint;
        boolean isFemale = "Female".equalsIgnoreCase(gender);

        if (messageCount > 0) {
            hint = context.getString(isFemale ? R.string.communications_tip_female : R.string.communications_tip_male);
        } else if (sharedInterests != null && sharedInterests.size() > 0) {
            hint = String.format(
                    context.getString(isFemale ? R.string.communications_hint_female : R.string.communications_hint_male),
                    sharedInterests.get(0).toLowerCase());
        } else if (otherInterests != null && otherInterests.size() > 0) {
            hint = String.format(
                    context.getString(isFemale ? R.string.communications_hint_female : R.string.communications_hint_male),
                    otherInterests.get(0).toLowerCase());
        } else {
            hint = context.getString(isFemale ? R.string.communications_tip_female : R.string.communications_tip_male);
        }

        return hint;
    }


    /**
     * For the essay label, a positive score wins, then essay text longer than 40 characters, then
     * the no-essay string. For example, a 30-character essay with score 0 shows the no-essay
     * string.
     */
    private void showCommunicationTips(String gender, String essayText) {
        String reasonTitle;
        String reasonSubtitle;
        String essayLabel;
        List<CharSequence> reasons;

        boolean isFemale = "Female".equalsIgnoreCase(gender);
        int score = chatUser.getScore();

        // Essay or missed connection text
        if (score > 0) {
            essayLabel = String.format(context.getString(R.string.missed_connection_path_crossed), score);
        } else if (essayText != null && essayText.length() > 40) {
            essayLabel = essayText;
        } else {
            essayLabel = context.getString(R.string.communications_no_essay);
        }

        // Reason title and subtitle
        if (isFemale) {
            reasonTitle = context.getString(R.string.communications_reason_title_female);
            reasonSubtitle = context.getString(R.string.communications_commonalities_subtitle_interests_female);
        } else {
            reasonTitle = context.getString(R.string.communications_reason_title_male);
            reasonSubtitle = context.getString(R.string.communications_commonalities_subtitle_interests_male);
        }

        reasons = buildReasons(context, score, isFemale, otherInterests, sharedInterests);

        view.setTips(reasonTitle, reasonSubtitle, essayLabel, reasons, chatUser.getImageUrl());
    }

    /**
     * Returns at most three reasons. A positive score takes the first slot, shared interests fill
     * the next ones and favorites fill the rest. For example, score 2, shared [a, b, c] and
     * favorites [x] give the score line, reason 1 with a and reason 2 with b; c and x are dropped.
     */
    private List<CharSequence> buildReasons(Context context, int score, boolean isFemale, List<String> otherInterests, List<String> sharedInterests) {
        List<CharSequence> reasons = new ArrayList<>();

        if (score > 0) {
            reasons.add(String.format(context.getString(R.string.missed_connection_path_crossed), score));
        }

        int index = 0;
        // Each pass adds one entry and the loop stops at three, so index never exceeds 2 and the
        // switch always hits a case. The same holds for the favorites loop below.
        while (reasons.size() < 3 && index < sharedInterests.size()) {
            switch (index) {
                case 0:
                    reasons.add(String.format(context.getString(R.string.communications_common_reason_1), sharedInterests.get(index).toLowerCase()));
                    break;
                case 1:
                    reasons.add(String.format(context.getString(R.string.communications_common_reason_2), sharedInterests.get(index).toLowerCase()));
                    break;
                case 2:
                    reasons.add(String.format(context.getString(R.string.communications_common_reason_3), sharedInterests.get(index).toLowerCase()));
                    break;
            }
            index++;
        }

        index = 0;
        while (reasons.size() < 3 && index < otherInterests.size()) {
            switch (index) {
                case 0:
                    reasons.add(String.format(context.getString(isFemale ? R.string.communications_female_reason_1 : R.string.communications_male_reason_1), otherInterests.get(index).toLowerCase()));
                    break;
                case 1:
                    reasons.add(String.format(context.getString(isFemale ? R.string.communications_female_reason_2 : R.string.communications_male_reason_2), otherInterests.get(index).toLowerCase()));
                    break;
                case 2:
                    reasons.add(String.format(context.getString(isFemale ? R.string.communications_female_reason_3 : R.string.communications_male_reason_3), otherInterests.get(index).toLowerCase()));
                    break;
            }
            index++;
        }

        return reasons;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentOnPhotoResponseEvent event) {
        // A successful photo comment to this recipient changes the thread on the server, so the
        // first page is requested again.
        if (event.isSuccess()) {
            CommentOnPhotoRequestEvent source = (CommentOnPhotoRequestEvent) event.getRequestEvent();
            if (recipientId.equals(source.getUserId())) {
                EventBus.getDefault().post(new MessageThreadRequestEvent(recipientId, 0));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ThreadIdHolder threadIdHolder) {
        // A thread id equal to this recipient triggers a fresh first-page request, passing
        // recipientId as the extra third argument.
        if (threadIdHolder != null) {
            if (recipientId.equals(threadIdHolder.getThreadId())) {
                EventBus.getDefault().post(new MessageThreadRequestEvent(recipientId, 0, recipientId));
            }
        }
    }


    /**
     * With BACKGROUND mode, EventBus runs this off the main thread when the event is posted from
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(MessageThreadResponseEvent event) {
        if (event != null) {

            Response<MessageList> response = event.getResponse();

            if (response != null && response.isSuccessful() && response.body() != null && response.body().getMessages() != null) {

                MessageThreadRequestEvent requestEvent = (MessageThreadRequestEvent) event.getRequestEvent();
                if (recipientId.equals(requestEvent.getConversationId())) {

                    // Only the first page, at offset 0, counts as the thread being loaded. The
                    // first message in the returned list supplies the id sent with the
                    // mark-as-read request.
                    if (requestEvent.getOffset() == 0) {
                        view.onThreadLoaded();
                        List<MessageItem> responseMessages = response.body().getMessages();
                        if (responseMessages != null && !responseMessages.isEmpty()) {
                            MessageItem newMessage = responseMessages.get(0);
                            EventBus.getDefault().post(new MarkAsReadRequestEvent(recipientId, newMessage.getId()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds no state of its own; it writes the presenter's messageCount and viewState.
     */
    private class ResultsListener implements RealmChangeListener<RealmResults<MessageItem>> {

        @Override
        public void onChange(RealmResults<MessageItem> messages) {
            onResultsChanged(messages);
        }

        public void onResultsChanged(RealmResults<MessageItem> messages) {
            // Null results count as an empty thread.
            messageCount = messages == null ? 0 : messages.size();
            view.onMessagesChanged();
            // viewState starts at 0, which matches neither 101 nor 102, so the first callback
            // always switches the view.
            int newState = messageCount == 0 ? 101 : 102;
            if (viewState != newState) {
                updateViewState(newState);
            }
        }
    }
}

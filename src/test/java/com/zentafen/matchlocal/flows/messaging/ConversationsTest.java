package com.zentafen.matchlocal.flows.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.events.messaging.DeleteConversationRequestEvent;
import com.zentafen.matchlocal.flows.discount.DiscountActivity;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.data.ConversationStore;
import com.zentafen.matchlocal.flows.messaging.data.MessageThreadStore;
import com.zentafen.matchlocal.flows.messaging.list.ConversationsFragmentWrapper;
import com.zentafen.matchlocal.flows.messaging.list.ConversationsFragment;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.photogallery.GalleryActivity;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.testing.TestBackend;

import io.realm.Realm;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * Conversations through the app's stores and thread screen against the backend stand-in:
 * a message from another member shows in the conversation list, whose safety row opens the pledge,
 * and in the thread, a reply sent from the thread reaches that member, and a deleted conversation
 * leaves the list and the server; a member without a subscription who got a reply-for-free message
 * finds the list on the main screen's Messages tab, Bob's conversation in its reply-for-free tab and
 * the discount row, which opens the discount screen, in the tab of every conversation.
 * A comment on the member's photo, sent from his gallery while his thread is open, fetches the
 * thread again.
 * The main screen counts the messages: the Messages tab's badge shows the new one, and the tab
 * shows a member who has not paid in the app that a message waits for her.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class ConversationsTest {

    private TestBackend backend;
    private JsonObject ana;
    private JsonObject bob;

    @Before
    public void signInAsAna() throws Exception {
        backend = TestBackend.start();
        ana = backend.addMember("ana@example.com", "ana", "secret1");
        bob = backend.addMember("bob@example.com", "bob", "secret2");
        backend.backend.setPaid("ana@example.com", true);
        ana = backend.logIn("ana@example.com", "secret1"); // her login now carries the subscription
        TestBackend.signInApp(ana);
        if (!EventBus.getDefault().hasSubscriberForEvent(ConversationsRequestEvent.class)) {
            ConversationStore.init();
            MessageThreadStore.init();
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aMessageShowsInTheListAndTheThreadAndTheReplyArrives() throws Exception {
        final String bobId = bob.get("EncryptedUserId").getAsString();
        send(bob, ana.get("EncryptedUserId").getAsString(), "Hello Ana");

        EventBus.getDefault().post(new ConversationsRequestEvent(0, true));
        ConversationItem item = TestBackend.await(new Callable<ConversationItem>() {
            @Override
            public ConversationItem call() {
                return Realm.getDefaultInstance().where(ConversationItem.class).equalTo("otherUserId", bobId).findFirst();
            }
        });
        assertEquals("Hello Ana", item.getContent());
        assertEquals(1, item.getNewMessageCount());

        // the Messages tab's list: its safety row shows and a tap opens the pledge
        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationsFragmentWrapper()).commitNow();
        RecyclerView list = TestBackend.await(() -> (RecyclerView) tab.findViewById(R.id.conversations_list_view));
        View safety = TestBackend.await(() -> row(list, ConversationItem.TYPE_SAFETY));
        assertTrue(safety.getHeight() > 0);
        safety.performClick();
        TestBackend.idle();
        assertNotNull(tab.getSupportFragmentManager().findFragmentByTag("SafetyPledge"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class)
                .putExtra("CHAT_USER", ChatUser.fromConversation(item));
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class, intent).setup().get();
        MessageItem received = TestBackend.await(new Callable<MessageItem>() {
            @Override
            public MessageItem call() {
                return Realm.getDefaultInstance().where(MessageItem.class).equalTo("senderUserId", bobId).findFirst();
            }
        });
        assertEquals("Hello Ana", received.getContent());

        ((EditText) activity.findViewById(R.id.messageBox)).setText("Hi Bob");
        activity.findViewById(R.id.send_icon).performClick();
        final String anaId = ana.get("EncryptedUserId").getAsString();
        JsonArray bobsThread = TestBackend.await(new Callable<JsonArray>() {
            @Override
            public JsonArray call() throws Exception {
                JsonArray items = get(bob, "/api/messages?userId=" + anaId).getAsJsonArray("items");
                return items.size() == 2 ? items : null;
            }
        });
        assertEquals("Hi Bob", bobsThread.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aCommentOnTheMembersPhotoReloadsTheOpenThread() throws Exception {
        final String bobId = bob.get("EncryptedUserId").getAsString();
        backend.uploadPhoto(bob, 3, 5);
        send(bob, ana.get("EncryptedUserId").getAsString(), "Hello Ana");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class)
                .putExtra("CHAT_USER", ChatUser.fromUserId(bobId));
        MessagesActivity thread = Robolectric.buildActivity(MessagesActivity.class, intent).setup().get();
        RecyclerView messages = thread.findViewById(R.id.messages_thread_list);
        TestBackend.await(() -> messages.getAdapter().getItemCount() == 1 ? true : null);
        send(bob, ana.get("EncryptedUserId").getAsString(), "Still there?");

        // from the thread's toolbar to Bob's profile and his gallery, where Ana comments on his photo
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        thread.findViewById(R.id.toolbar).performClick();
        Intent next;
        do {
            next = shadowOf(thread).getNextStartedActivity();
        } while (!ProfileActivity.class.getName().equals(next.getComponent().getClassName()));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        TestBackend.<View>await(() -> profile.findViewById(R.id.profileImage)).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                TestBackend.await(() -> shadowOf(profile).getNextStartedActivityForResult()).intent).setup().get();
        // his one photo is the gallery's only page
        ((EditText) TestBackend.await(() -> gallery.findViewById(R.id.gallery_comment_edit_text))).setText("Nice photo");
        gallery.findViewById(R.id.gallery_comment_send).performClick();

        // the open thread is fetched again and shows Bob's newer message
        TestBackend.await(() -> messages.getAdapter().getItemCount() == 2 ? true : null);
    }

    @Test
    public void theMainScreenCountsTheMessagesAndItsTabShowsTheWaitingOne() throws Exception {
        backend.backend.setPaid("ana@example.com", false);
        TestBackend.signInApp(backend.logIn("ana@example.com", "secret1"));
        send(bob, ana.get("EncryptedUserId").getAsString(), "Hello Ana");

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        TextView badge = landing.findViewById(R.id.badgeMessages);
        assertEquals("1", TestBackend.await(() -> badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null));
        landing.findViewById(R.id.containerMessages).performClick();
        TextView primer = TestBackend.await(() -> landing.findViewById(R.id.primer_message_count));
        assertTrue(primer.getText().toString().contains("1"));
    }

    @Test
    public void aDeletedConversationLeavesTheServer() throws Exception {
        final String bobId = bob.get("EncryptedUserId").getAsString();
        send(bob, ana.get("EncryptedUserId").getAsString(), "Hello Ana");

        EventBus.getDefault().post(new DeleteConversationRequestEvent(bobId));
        JsonObject page = TestBackend.await(new Callable<JsonObject>() {
            @Override
            public JsonObject call() throws Exception {
                JsonObject conversations = get(ana, "/api/presentation/conversations?pageIndex=0&pageSize=20");
                return conversations.get("totalItems").getAsInt() == 0 ? conversations : null;
            }
        });
        assertNotNull(page);
        // The other member still has the conversation.
        assertEquals(1, get(bob, "/api/presentation/conversations").get("totalItems").getAsInt());
    }

    @Test
    public void aReplyForFreeMessageBringsTheListToTheMessagesTabWhoseDiscountRowOpensTheDiscountScreen() throws Exception {
        // Ana without a subscription, in the A/B test that adds the discount row; Bob holds reply for free
        backend.backend.setPaid("ana@example.com", false);
        backend.backend.setAbTest("android.subscription.message", "test1");
        backend.backend.setReplyForFree("bob@example.com", true);
        TestBackend.signInApp(backend.logIn("ana@example.com", "secret1"));
        AbTestManager.saveAbTests(MatchApiClient.getInstance().getLoginApi().getAbTest().execute().body().toAbTestResult());
        send(bob, ana.get("EncryptedUserId").getAsString(), "Hello Ana");
        // the main screen's Messages tab: its reply-for-free tab lists Bob, its tab of every conversation the discount row
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class).setup();
        LandingActivity host = landing.get();
        host.findViewById(R.id.containerMessages).performClick();
        RecyclerView replyForFree = TestBackend.await(() -> list(host.getSupportFragmentManager(), 1));
        assertEquals("bob", text(TestBackend.await(() -> row(replyForFree, ConversationItem.TYPE_MESSAGE)), R.id.handle));
        ((TabLayout) host.findViewById(R.id.conversations_tabs)).getTabAt(1).select();
        RecyclerView rows = TestBackend.await(() -> list(host.getSupportFragmentManager(), 0));
        View discountRow = TestBackend.await(() -> row(rows, ConversationItem.TYPE_DISCOUNT));
        discountRow.performClick();

        Intent next;
        do {
            next = shadowOf(host).getNextStartedActivity();
        } while (!DiscountActivity.class.getName().equals(next.getComponent().getClassName()));
        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class, next).setup().get();
        View screen = discount.getWindow().getDecorView();
        // the row's title and the member's name
        assertEquals(text(discountRow, R.id.handle), text(screen, R.id.communications_discount_title));
        assertEquals(String.format(discount.getString(R.string.communications_discount_text_1), "ana"),
                text(screen, R.id.communications_discount_text_1));
        discount.findViewById(R.id.upgrade_now).performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(discount).getNextStartedActivity().getComponent().getClassName());
        // closed, so its screens leave the bus before the next test's come, once the clicks' debounce has ended
        TestBackend.idle();
        landing.pause().stop().destroy();
    }

    /** The shown row of this type, once laid out (a click on a row without a position is dropped), or null. */
    private static View row(RecyclerView list, int type) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder.getItemViewType() == type && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown list of the conversations fragment of this screen type (1 reply for free, 0 all), or null. */
    private static RecyclerView list(FragmentManager fragments, int screenType) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof ConversationsFragment && fragment.getView() != null
                    && fragment.getArguments().getInt("SCREEN_TYPE") == screenType) {
                return fragment.getView().findViewById(R.id.conversations_list_view);
            }
            RecyclerView found = fragment.getHost() == null ? null : list(fragment.getChildFragmentManager(), screenType);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private void send(JsonObject from, String toEncryptedId, String text) throws Exception {
        assertEquals(200, backend.call(from, "POST", "/api/messages", new FormBody.Builder()
                .add("recipientUserId", toEncryptedId).add("content", text).add("featureOrigin", "0").build()));
    }

    private JsonObject get(JsonObject who, String path) throws Exception {
        return backend.get(who, path);
    }
}

package com.zentafen.matchlocal.flows.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.events.messaging.DeleteConversationRequestEvent;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.data.ConversationStore;
import com.zentafen.matchlocal.flows.messaging.data.MessageThreadStore;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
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
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * Conversations (job E1) through the app's stores and thread screen against the backend stand-in:
 * a message from another member shows in the conversation list and in the thread, a reply sent
 * from the thread reaches that member, and a deleted conversation leaves the list and the server.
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
    public void theMainScreenCountsTheMessagesAndItsTabShowsTheWaitingOne() throws Exception {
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

    private void send(JsonObject from, String toEncryptedId, String text) throws Exception {
        assertEquals(200, backend.call(from, "POST", "/api/messages", new FormBody.Builder()
                .add("recipientUserId", toEncryptedId).add("content", text).add("featureOrigin", "0").build()));
    }

    private JsonObject get(JsonObject who, String path) throws Exception {
        return backend.get(who, path);
    }
}

package com.zentafen.matchlocal.flows.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.android.networklib.ServerConfig;
import com.zentafen.matchlocal.session.AppEnvironment;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.events.messaging.DeleteConversationRequestEvent;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.data.ConversationStore;
import com.zentafen.matchlocal.flows.messaging.data.MessageThreadStore;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.subscribers.AuthorizationController;

import backend.Backend;

import io.realm.Realm;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Conversations (job E1) through the app's stores and thread screen against the backend stand-in:
 * a message from another member shows in the conversation list and in the thread, a reply sent
 * from the thread reaches that member, and a deleted conversation leaves the list and the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class ConversationsTest {

    private OkHttpClient http;

    private Backend backend;
    private JsonObject ana;
    private JsonObject bob;

    @Before
    public void signInAsAna() throws Exception {
        backend = Backend.startProcess();
        System.setProperty("javax.net.ssl.trustStore", backend.getTrustStorePath());
        http = new OkHttpClient();
        backend.addAccount("ana@example.com", "ana", "secret1");
        backend.addAccount("bob@example.com", "bob", "secret2");
        backend.setPaid("ana@example.com", true);
        ana = logIn("ana@example.com", "secret1");
        bob = logIn("bob@example.com", "secret2");

        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.init(context);
        Realm.init(context);
        AppEnvironment.saveEnvironment(6);
        ServerConfig.setCustomHost(backend.getHost());
        MatchApiClient.create(context, "release", UUID.randomUUID()).reset();
        AuthorizationController.initialize(context);
        AuthorizationController.setAuthToken(ana.get("AuthToken").getAsString());
        CurrentUser.saveCurrentUser(new Gson().fromJson(ana, UserAccount.class));
        AppPreferences.setCurrentUserProfile(new Gson().fromJson(ana, Profile.class));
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
        ConversationItem item = await(new Callable<ConversationItem>() {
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
        MessageItem received = await(new Callable<MessageItem>() {
            @Override
            public MessageItem call() {
                return Realm.getDefaultInstance().where(MessageItem.class).equalTo("senderUserId", bobId).findFirst();
            }
        });
        assertEquals("Hello Ana", received.getContent());

        ((EditText) activity.findViewById(R.id.messageBox)).setText("Hi Bob");
        activity.findViewById(R.id.send_icon).performClick();
        final String anaId = ana.get("EncryptedUserId").getAsString();
        JsonArray bobsThread = await(new Callable<JsonArray>() {
            @Override
            public JsonArray call() throws Exception {
                JsonArray items = get(bob, "/api/messages?userId=" + anaId).getAsJsonArray("items");
                return items.size() == 2 ? items : null;
            }
        });
        assertEquals("Hi Bob", bobsThread.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aDeletedConversationLeavesTheServer() throws Exception {
        final String bobId = bob.get("EncryptedUserId").getAsString();
        send(bob, ana.get("EncryptedUserId").getAsString(), "Hello Ana");

        EventBus.getDefault().post(new DeleteConversationRequestEvent(bobId));
        JsonObject page = await(new Callable<JsonObject>() {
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

    /** Polls, letting the main looper run the bus and Retrofit callbacks, until a value comes. */
    private static <T> T await(Callable<T> check) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        T value = null;
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            value = check.call();
            if (value == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull("timed out", value);
        return value;
    }

    private JsonObject logIn(String email, String password) throws Exception {
        String base = "https://" + backend.getHost();
        String session = json(http.newCall(new Request.Builder().url(base + "/rest/session/sitecode=1")
                .post(new FormBody.Builder().add("mobileid", "m").build()).build()).execute())
                .getAsJsonObject("Payload").get("Token").getAsString();
        return json(http.newCall(new Request.Builder()
                .url(base + "/rest/login/sitecode=1/logpagecode=false/isautologin=false")
                .header("Authorization", session + ",CLIENT_KEY_PLACEHOLDER,13,55")
                .post(new FormBody.Builder().add("handle", email).add("password", password).build())
                .build()).execute()).getAsJsonObject("Payload");
    }

    private void send(JsonObject from, String toEncryptedId, String text) throws Exception {
        Response response = http.newCall(request(from, "/api/messages").post(new FormBody.Builder()
                .add("recipientUserId", toEncryptedId).add("content", text).add("featureOrigin", "0").build()).build())
                .execute();
        assertEquals(200, response.code());
        response.close();
    }

    private JsonObject get(JsonObject who, String path) throws Exception {
        return json(http.newCall(request(who, path).build()).execute());
    }

    private Request.Builder request(JsonObject who, String path) {
        return new Request.Builder().url("https://" + backend.getHost() + path)
                .header("Authorization", who.get("AuthToken").getAsString() + ",CLIENT_KEY_PLACEHOLDER,13,55");
    }

    private static JsonObject json(Response response) throws Exception {
        try {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } finally {
            response.close();
        }
    }
}

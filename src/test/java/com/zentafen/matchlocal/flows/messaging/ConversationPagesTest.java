package com.zentafen.matchlocal.flows.messaging;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.testing.TestBackend;

import io.realm.Realm;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The conversation list's pages: the next page, as the list asks for it when scrolled to
 * its end, brings the conversations past the first page.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationPagesTest {

    private TestBackend tb;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void theSecondPageBringsTheRest() throws Exception {
        JsonObject ana = tb.addMember("ana@example.com", "ana", "secret1");
        for (int i = 1; i <= 22; i++) {
            JsonObject member = tb.addMember("m" + i + "@example.com", "member" + i, "secret" + i);
            assertEquals(200, tb.call(member, "POST", "/api/messages", new FormBody.Builder()
                    .add("recipientUserId", ana.get("EncryptedUserId").getAsString())
                    .add("content", "Hello " + i).add("featureOrigin", "0").build()));
        }
        TestBackend.signInApp(ana);

        EventBus.getDefault().post(new ConversationsRequestEvent(0, false));
        TestBackend.await(() -> count() == 20 ? true : null);
        EventBus.getDefault().post(new ConversationsRequestEvent(1, false));
        TestBackend.await(() -> count() == 22 ? true : null);
    }

    /** The members' conversations in the app's store (the list's banner rows left out). */
    private static int count() {
        int count = 0;
        for (ConversationItem item : Realm.getDefaultInstance().where(ConversationItem.class).findAll()) {
            count += item.getContent() != null && item.getContent().startsWith("Hello") ? 1 : 0;
        }
        return count;
    }
}

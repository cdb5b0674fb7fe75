package com.zentafen.matchlocal.flows.communication.latam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.android.networklib.model.EmailTemplate;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.events.CommunicationBulkSendRequestEvent;
import com.zentafen.matchlocal.session.EmailTemplateCache;
import com.zentafen.matchlocal.subscribers.NotificationEventHandler;
import com.zentafen.matchlocal.testing.TestBackend;

import io.realm.Realm;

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
 * Canned messages (job E3) through the app's main screen, template cache and template screen
 * against the backend stand-in: the templates fetched at the main screen's start are listed, and
 * the chosen one reaches the member it was sent to as a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class TemplateMessageTest {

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
        if (!EventBus.getDefault().hasSubscriberForEvent(CommunicationBulkSendRequestEvent.class)) {
            NotificationEventHandler.install(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theChosenTemplateReachesTheMember() throws Exception {
        // The main screen fetches the templates at its start.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        Robolectric.buildActivity(LandingActivity.class).setup();
        TestBackend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return EmailTemplateCache.getEmailTemplates(Realm.getDefaultInstance()).size() == 3 ? true : null;
            }
        });

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunicationTemplateMessageActivity.class)
                .putExtra(CommunicationConstants.TARGET_USER_ID.name(), bob.get("UserId").getAsInt())
                .putExtra(CommunicationConstants.TARGET_USER_HANDLE.name(), "bob");
        CommunicationTemplateMessageActivity activity =
                Robolectric.buildActivity(CommunicationTemplateMessageActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.template_msg_list_view);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(!activity.findViewById(R.id.submit_template_message_button).isEnabled());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        activity.findViewById(R.id.submit_template_message_button).performClick();

        final String anaId = ana.get("EncryptedUserId").getAsString();
        final String chosen = ((EmailTemplate) list.getAdapter().getItem(1)).getText();
        JsonArray bobsThread = TestBackend.await(new Callable<JsonArray>() {
            @Override
            public JsonArray call() throws Exception {
                JsonArray items = backend.get(bob, "/api/messages?userId=" + anaId).getAsJsonArray("items");
                return items.size() == 1 ? items : null;
            }
        });
        assertEquals(chosen, bobsThread.get(0).getAsJsonObject().get("content").getAsString());
    }
}

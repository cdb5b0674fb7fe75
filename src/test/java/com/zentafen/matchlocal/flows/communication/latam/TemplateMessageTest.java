package com.zentafen.matchlocal.flows.communication.latam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.facebook.internal.FacebookInitProvider;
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
import com.zentafen.android.networklib.model.EmailTemplate;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.events.CommunicationBulkSendRequestEvent;
import com.zentafen.matchlocal.session.EmailTemplateCache;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.subscribers.AuthorizationController;
import com.zentafen.matchlocal.subscribers.NotificationEventHandler;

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
 * Canned messages (job E3) through the app's main screen, template cache and template screen
 * against the backend stand-in: the templates fetched at the main screen's start are listed, and
 * the chosen one reaches the member it was sent to as a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class TemplateMessageTest {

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
        await(new Callable<Boolean>() {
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
        JsonArray bobsThread = await(new Callable<JsonArray>() {
            @Override
            public JsonArray call() throws Exception {
                JsonArray items = get(bob, "/api/messages?userId=" + anaId).getAsJsonArray("items");
                return items.size() == 1 ? items : null;
            }
        });
        assertEquals(chosen, bobsThread.get(0).getAsJsonObject().get("content").getAsString());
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

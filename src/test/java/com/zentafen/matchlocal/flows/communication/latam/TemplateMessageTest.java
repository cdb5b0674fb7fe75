package com.zentafen.matchlocal.flows.communication.latam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.android.networklib.model.EmailTemplate;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.events.CommunicationBulkSendRequestEvent;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.session.EmailTemplateCache;
import com.zentafen.matchlocal.subscribers.NotificationEventHandler;
import com.zentafen.matchlocal.testing.TestBackend;
import com.zentafen.matchlocal.util.MessageOptionsDialog;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Canned messages through the app's main screen, template cache, message options dialog
 * and template screen against the backend stand-in: the templates fetched at the main screen's start
 * are listed once the dialog's 'choose a message' (shown with its word) is tapped, and the chosen
 * one reaches the member it was sent to as a message; a send that fails is not told as sent.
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
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        TestBackend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return EmailTemplateCache.getEmailTemplates(Realm.getDefaultInstance()).size() == 3 ? true : null;
            }
        });

        // The template screen is opened from the message options dialog's 'choose a message'.
        Dialog options = MessageOptionsDialog.showMessageOptionsForUser(landing, bob.get("UserId").getAsInt(), "bob", null);
        options.show();
        TestBackend.idle();
        View choose = options.findViewById(R.id.message_options_dialog_choose_image);
        ArrayList<View> word = new ArrayList<>();
        choose.getRootView().findViewsWithText(word, landing.getString(R.string.message_options_choose), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(choose.getHeight() > 0 && word.size() == 1 && word.get(0).isShown());
        shadowOf(landing).clearNextStartedActivities();
        choose.performClick();
        Intent intent = shadowOf(landing).getNextStartedActivity();
        CommunicationTemplateMessageActivity activity =
                Robolectric.buildActivity(CommunicationTemplateMessageActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.template_msg_list_view);
        assertEquals(3, list.getAdapter().getCount());
        // Toolbar on top, then the member's header, the list, and Send at the window's bottom.
        View send = activity.findViewById(R.id.submit_template_message_button);
        assertTrue(top(activity.findViewById(R.id.match_toolbar)) < top(activity.findViewById(R.id.target_profile_image))
                && top(activity.findViewById(R.id.target_profile_image)) < top(list) && top(list) < top(send)
                && top(send) + send.getHeight() <= send.getRootView().getHeight());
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

    @Test
    public void aSendToNoSuchMemberIsNotShownAsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class)
                .putExtra("CHAT_USER", ChatUser.fromUserId(bob.get("EncryptedUserId").getAsString()));
        Robolectric.buildActivity(MessagesActivity.class, intent).setup();
        TestBackend.idle();
        ShadowToast.reset();
        EventBus.getDefault().post(new CommunicationBulkSendRequestEvent(
                CommunicationBulkSendRequestEvent.EmailType.CANNED_MESSAGE.getTypeId(), "999999", "Hi"));
        String shown = TestBackend.await(() -> ShadowToast.getTextOfLatestToast());
        assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_message_sent), shown);
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}

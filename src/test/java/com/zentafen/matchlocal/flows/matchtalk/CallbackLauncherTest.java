package com.zentafen.matchlocal.flows.matchtalk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.profile.addon.matchphone.MatchPhoneStatus;
import com.zentafen.matchlocal.flows.subscription.MatchTalkPurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

/**
 * The phone call button's routing: a member without the feature and without a subscription
 * is sent to subscribe, a subscriber without the add-on (which only the stand-in's test-only command
 * gives) from her phone book to its purchase, one who has not verified a phone number to verify it
 * (also from a conversation, with the statuses the backend stand-in sends), an invitation sent from a
 * conversation opens the phone book from its dialog and is accepted from the invitee's phone book,
 * whose voicemail page then lists the voicemail the caller left, marks it listened when played and
 * deletes it, and the number shown keeps ten digits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class CallbackLauncherTest {

    private MatchTalkActivity activity;

    @Before
    public void openThePhonebook() {
        AppPreferences.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MatchTalkActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities(); // without a signed-in member it opens the branding screen
    }

    @Test
    public void withoutTheFeatureANonSubscriberIsSentToSubscribe() {
        MatchPhoneStatus next = CallbackLauncher.onMatchPhoneClicked(activity, MatchPhoneStatus.DOESNOTHAVEFEATURE,
                MatchPhoneStatus.NOTCONNECTED, "someone", false);

        assertEquals(MatchPhoneStatus.DOESNOTHAVEFEATURE, next);
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void anUnverifiedMemberIsSentToVerifyTheirNumberAndNoInviteGoesOut() {
        AppPreferences.setMatchPhoneVerified(false);

        MatchPhoneStatus next = CallbackLauncher.onMatchPhoneClicked(activity, MatchPhoneStatus.NOTCONNECTED,
                MatchPhoneStatus.NOTCONNECTED, "someone", false);

        assertEquals(MatchPhoneStatus.NOTCONNECTED, next);
        assertEquals(PhoneVerificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromAConversationPhoneCallingAsksAMemberWhoHasNotVerifiedForTheirNumber() throws Exception {
        TestBackend tb = TestBackend.start();
        try {
            // both logins carry the member's phone-calling status (not connected)
            JsonObject bob = withPhoneCalling(tb, "bob@example.com", "bob", "secret2");
            TestBackend.signInApp(withPhoneCalling(tb, "ana@example.com", "ana", "secret1"));
            Intent chat = new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class)
                    .putExtra("CHAT_USER", ChatUser.fromUserId(bob.get("EncryptedUserId").getAsString()));
            MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, chat).setup().get();

            messages.findViewById(R.id.matchphone_icon).performClick();
            assertEquals(PhoneVerificationActivity.class.getName(),
                    shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        } finally {
            tb.stop();
        }
    }

    @Test
    public void withoutTheAddOnASubscribersPhonebookSendsHerToItsPurchase() throws Exception {
        TestBackend tb = TestBackend.start();
        try {
            tb.backend.addAccount("ana@example.com", "ana", "secret1");
            tb.backend.setPaid("ana@example.com", true); // paid, but the add-on is not hers
            TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
            MatchTalkActivity phonebook = Robolectric.buildActivity(MatchTalkActivity.class).setup().get();
            View contacts = (View) phonebook.findViewById(R.id.contact_list_recycler_view).getParent();
            TextView buy = contacts.findViewById(R.id.actionButton);
            TestBackend.await(() -> phonebook.getString(R.string.mtalk_button_sub_nophone).equals(buy.getText().toString()) ? true : null);

            buy.performClick();
            assertEquals(MatchTalkPurchaseActivity.class.getName(),
                    shadowOf(phonebook).getNextStartedActivity().getComponent().getClassName());
        } finally {
            tb.stop();
        }
    }

    @Test
    public void anInvitationAcceptedInThePhonebookConnectsBothMembers() throws Exception {
        TestBackend tb = TestBackend.start();
        try {
            JsonObject bob = withPhoneCalling(tb, "bob@example.com", "bob", "secret2");
            JsonObject ana = withPhoneCalling(tb, "ana@example.com", "ana", "secret1");
            // From their conversation Bob verifies his number (by text: the code the stand-in texted him), then invites Ana
            TestBackend.signInApp(bob);
            Intent chat = new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class)
                    .putExtra("CHAT_USER", ChatUser.fromUserId(ana.get("EncryptedUserId").getAsString()));
            MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, chat).setup().get();
            messages.findViewById(R.id.matchphone_icon).performClick();
            PhoneVerificationActivity verify = Robolectric.buildActivity(PhoneVerificationActivity.class,
                    shadowOf(messages).getNextStartedActivity()).setup().get();
            assertEquals(verify.getString(R.string.mtalk_enter_phone), verify.phoneVerificationTitle.getText().toString());
            assertEquals(verify.getString(R.string.phone_verification_number_hint), verify.editPhone.getHint().toString());
            type(verify, "5551234567");
            verify.findViewById(R.id.verify_type_sms).performClick();
            verify.continueButton.performClick();
            TestBackend.await(() -> verify.findViewById(R.id.token_digit1));
            type(verify, tb.backend.lastMessageTo("5551234567").replaceAll("\\D", ""));
            TestBackend.await(() -> AppPreferences.isMatchPhoneVerified() ? true : null);
            messages.findViewById(R.id.matchphone_icon).performClick();
            // the request-sent dialog's button opens the phone book
            AlertDialog sent = TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog());
            sent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestBackend.idle();
            assertEquals(MatchTalkActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            TestBackend.signInApp(ana);
            ActivityController<MatchTalkActivity> phonebook = Robolectric.buildActivity(MatchTalkActivity.class).setup();
            RecyclerView rows = ((SuperRecyclerView) phonebook.get().findViewById(R.id.contact_list_recycler_view)).getRecyclerView();
            TestBackend.await(() -> rows.getAdapter().getItemCount() > 0 ? true : null);
            firstRow(rows).findViewById(R.id.btn_accept).performClick();

            JsonObject connection = TestBackend.await(() -> {
                JsonObject seen = tb.get(bob, "/api/presentation/matchtalkconnections?status=3");
                return seen.getAsJsonArray("items").size() > 0 ? seen.getAsJsonArray("items").get(0).getAsJsonObject() : null;
            });
            assertEquals("ana", connection.get("handle").getAsString());
            phonebook.pause().stop().destroy();

            // Bob calls her and leaves a voicemail: her phone book's voicemail page lists it, plays it (marked
            // listened) and deletes it
            tb.backend.leaveVoicemail("bob@example.com", "ana@example.com", 42);
            ActivityController<MatchTalkActivity> again = Robolectric.buildActivity(MatchTalkActivity.class).setup();
            ((TabLayout) again.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
            RecyclerView voicemails = ((SuperRecyclerView) again.get().findViewById(R.id.voicemail_list_recycler_view)).getRecyclerView();
            TestBackend.await(() -> voicemails.getAdapter().getItemCount() > 0 ? true : null);
            assertEquals("bob", ((TextView) firstRow(voicemails).findViewById(R.id.handle)).getText().toString());
            firstRow(voicemails).findViewById(R.id.mainLayout).performClick(); // opens the row's player
            TestBackend.idle();
            View play = firstRow(voicemails).findViewById(R.id.vmailPlayControls);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(((MTalkVoicemailListAdapter.VoicemailTag) play.getTag()).url),
                    new ShadowMediaPlayer.MediaInfo(42000, 0));
            play.performClick();
            TestBackend.await(() -> tb.get(ana, "/api/presentation/voicemails").getAsJsonArray("items").get(0)
                    .getAsJsonObject().get("hasRecipientListened").getAsBoolean() ? true : null);
            TestBackend.idle();
            // back releases the playing voicemail's player; calling back afterwards does not touch it
            again.get().onBackPressed();
            firstRow(voicemails).findViewById(R.id.vmailCallBack).performClick();
            TestBackend.idle(); // the click's debouncer takes taps again
            firstRow(voicemails).findViewById(R.id.vmailDelete).performClick();
            TestBackend.await(() -> tb.get(ana, "/api/presentation/voicemails").getAsJsonArray("items").size() == 0 ? true : null);
            again.pause().stop().destroy();
        } finally {
            tb.stop();
        }
    }

    /** A member holding the phone-calling add-on (the stand-in's test-only command gives it), logged in. */
    private static JsonObject withPhoneCalling(TestBackend tb, String email, String handle, String password) throws Exception {
        tb.backend.addAccount(email, handle, password);
        tb.backend.setMatchPhone(email, true);
        return tb.logIn(email, password);
    }

    /** Taps these keys of the verification screen's keypad, then its continue button. */
    private static void type(PhoneVerificationActivity screen, String digits) {
        for (char digit : digits.toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            screen.dialPad.findViewsWithText(keys, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
            keys.get(0).performClick();
        }
        TestBackend.idle();
        screen.continueButton.performClick();
        TestBackend.idle();
    }

    /** The first row of a list, laid out. */
    private static View firstRow(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aNumberIsShownWithTenDigitsAtMost() {
        assertEquals("(555) 123-4567", CallbackLauncher.formatPhoneNumber("555-123-4567"));
        assertEquals("(155) 512-3456", CallbackLauncher.formatPhoneNumber("15551234567"));
        assertEquals("(555) 123-", CallbackLauncher.formatPhoneNumber("555123"));
    }
}

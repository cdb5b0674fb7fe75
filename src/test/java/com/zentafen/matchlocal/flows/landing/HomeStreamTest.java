package com.zentafen.matchlocal.flows.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.AbTestResult;
import com.zentafen.matchlocal.events.PhotoStreamRequestEvent;
import com.zentafen.matchlocal.flows.mixer.MixerAdapterView;
import com.zentafen.matchlocal.flows.subscription.ProfileProPurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home photo stream in the main screen's home tab: another member's photo shows,
 * a like and a comment reach that photo on the server; a member who has not paid is sent to the
 * subscription screen instead of commenting; a subscriber's stream carries the upsell cards and
 * the swipe deck's card, whose pass reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStreamTest {

    private TestBackend tb;
    private JsonObject bob;
    private String photoList;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        tb.backend.setAbTest("android.profile.pro", "test1");
        bob = tb.addMember("bob@example.com", "bob", "secret2");
        tb.call(bob, "POST", "/api/my/photo", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", "me.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[] {1}))
                .build());
        photoList = "/rest/photo/userid=" + bob.get("EncryptedUserId").getAsString() + "/userId2=0/withlikedata=1"
                + "/includecounts=true/approvedonlycaptions=true/sitecode=1";
    }

    @After
    public void tearDown() {
        TestBackend.idle(); // lets ButterKnife take clicks again in the next test
        tb.stop();
    }

    @Test
    public void aSubscriberLikesAndCommentsOnAPhotoSeesTheUpsellCardAndSwipesTheMixerCard() throws Exception {
        JsonObject ana = signIn("ana@example.com", true);
        RecyclerView stream = openHome();
        View row = TestBackend.await(() -> row(stream, R.id.like_badge));
        assertEquals("bob", ((TextView) row.findViewById(R.id.handle_label)).getText().toString());

        row.findViewById(R.id.like_badge).performClick();
        TestBackend.idle(); // ButterKnife takes one click a frame
        ((EditText) row.findViewById(R.id.inline_comment_txt)).setText("Nice photo");
        row.findViewById(R.id.send_button).performClick();
        JsonObject photo = TestBackend.await(() -> {
            JsonObject p = tb.get(ana, photoList).getAsJsonArray("Payload").get(0).getAsJsonObject();
            return p.get("IsLikedByUser").getAsBoolean() && p.get("CommentsCount").getAsInt() == 1 ? p : null;
        });
        assertEquals(1, photo.get("LikesCount").getAsInt());

        row(stream, R.id.home_stream_get_profile_pro_button).findViewById(R.id.home_stream_get_profile_pro_button)
                .performClick();
        assertEquals(ProfileProPurchaseActivity.class.getName(), nextStarted());

        // the swipe card at the head of the stream
        MixerAdapterView card = (MixerAdapterView) row(stream, R.id.ivMixerNo);
        card.getSelectedView().findViewById(R.id.ivMixerNo).performClick();
        TestBackend.await(() -> tb.get(ana, "/api/presentation/search/youmightlike").getAsJsonArray("items").size() == 0 ? true : null);
    }

    @Test
    public void aNonSubscribersCommentOpensTheSubscriptionScreenAndSendsNothing() throws Exception {
        JsonObject ana = signIn("ana@example.com", false);
        RecyclerView stream = openHome();
        View row = TestBackend.await(() -> row(stream, R.id.like_badge));

        ((EditText) row.findViewById(R.id.inline_comment_txt)).setText("Hello");
        row.findViewById(R.id.send_button).performClick();
        TestBackend.idle();
        assertEquals(SubscriptionActivity.class.getName(), nextStarted());
        assertTrue(((EditText) row.findViewById(R.id.inline_comment_txt)).getText().length() > 0);
        assertEquals(0, tb.get(ana, photoList).getAsJsonArray("Payload").get(0).getAsJsonObject()
                .get("CommentsCount").getAsInt());

        // carol joins with a photo; the reloaded stream shows her first, in bob's row, without his draft
        JsonObject carol = tb.addMember("carol@example.com", "carol", "secret3");
        tb.call(carol, "POST", "/api/my/photo", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", "me.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[] {1}))
                .build());
        EventBus.getDefault().post(new PhotoStreamRequestEvent(0));
        View first = TestBackend.await(() -> {
            View r = row(stream, R.id.like_badge);
            return r != null && "carol".contentEquals(((TextView) r.findViewById(R.id.handle_label)).getText()) ? r : null;
        });
        assertEquals("", ((EditText) first.findViewById(R.id.inline_comment_txt)).getText().toString());
    }

    /** Signs a member in as a login does, with the A/B tests its login carries. */
    private JsonObject signIn(String email, boolean paid) throws Exception {
        tb.backend.addAccount(email, "ana", "secret1");
        tb.backend.setPaid(email, paid);
        JsonObject member = tb.logIn(email, "secret1");
        TestBackend.signInApp(member);
        AbTestResult tests = new AbTestResult();
        tests.setmABTestList(new Gson().fromJson(member, UserAccount.class).getTests());
        AbTestManager.saveAbTests(tests);
        return member;
    }

    /** Opens the main screen; its home tab loads the stream. */
    private static RecyclerView openHome() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        return TestBackend.await(() -> (RecyclerView) landing.findViewById(R.id.photoStreamRecyclerView));
    }

    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The first row of the stream holding a view with this id (scrolled to the top), or null. */
    private static View row(RecyclerView stream, int viewId) {
        for (int i = 0; stream.getAdapter() != null && i < stream.getAdapter().getItemCount(); i++) {
            ((LinearLayoutManager) stream.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            TestBackend.idle();
            RecyclerView.ViewHolder holder = stream.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(viewId) != null) {
                return holder.itemView;
            }
        }
        return null;
    }
}

package com.zentafen.matchlocal.flows.photogallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.myprofile.MyProfileActivity;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.testing.TestBackend;

import java.time.Duration;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The photo gallery opened from a profile as the app opens it: another member likes and
 * comments on a photo; the owner sets another photo primary, deletes its caption and deletes it
 * (the app tells the photo is deleted).
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private TestBackend tb;
    private JsonObject ana;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        // the manifest's provider that starts the Facebook SDK (Robolectric starts no providers)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        tb.uploadPhoto(ana, 3, 5);
        tb.uploadPhoto(ana, 4, 6);
        int second = photos().get(1).getAsJsonObject().get("PhotoId").getAsInt();
        assertEquals(200, tb.call(ana, "PUT", "/rest/photo/sitecode=1/userid=" + ana.get("UserId").getAsInt(),
                new FormBody.Builder().add("PhotoId", String.valueOf(second)).add("caption", "At the lake").build()));
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void anotherMemberLikesAndCommentsOnAPhoto() throws Exception {
        GalleryActivity gallery = openAnasGalleryAs("bob@example.com", true);
        // the page shows the first photo (3 x 5) from the url the server gave it, which Picasso hands over a moment later
        assertTrue(photos().get(0).getAsJsonObject().get("PhotoUrl").getAsString().startsWith("http:"));
        ImageView photo = page(gallery).findViewById(R.id.iv_photo);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() == 3
                    && photo.getDrawable().getIntrinsicHeight() == 5 ? true : null;
        });

        page(gallery).findViewById(R.id.gallery_likes_image).performClick();
        TestBackend.idle(); // the click listeners take one click per main-loop turn
        comment(gallery, "Lovely");

        TestBackend.await(() -> photos().get(0).getAsJsonObject().get("LikesCount").getAsInt() == 1 ? true : null);
        TestBackend.await(() -> photos().get(0).getAsJsonObject().get("CommentsCount").getAsInt() == 1 ? true : null);
    }

    @Test
    public void aMemberWhoHasNotPaidIsSentToSubscribeInsteadOfCommenting() throws Exception {
        GalleryActivity gallery = openAnasGalleryAs("cal@example.com", false);

        comment(gallery, "Hi");

        assertEquals(SubscriptionActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, photos().get(0).getAsJsonObject().get("CommentsCount").getAsInt());
    }

    @Test
    public void theOwnerSetsAPhotoPrimaryDeletesItsCaptionAndDeletesIt() throws Exception {
        TestBackend.signInApp(ana);
        final int second = photos().get(1).getAsJsonObject().get("PhotoId").getAsInt();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyProfileActivity.start(from, ana.get("UserId").getAsInt());
        MyProfileActivity mine = Robolectric.buildActivity(MyProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.<View>await(() -> mine.findViewById(R.id.profileImage)).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                TestBackend.await(() -> shadowOf(mine).getNextStartedActivity())).setup().get();
        gallery.mViewPager.setCurrentItem(1);
        TestBackend.idle();

        chooseFromOverflow(gallery, 0);
        TestBackend.await(() -> photos().get(0).getAsJsonObject().get("PhotoId").getAsInt() == second ? true : null);
        chooseFromOverflow(gallery, 3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> photos().get(0).getAsJsonObject().getAsJsonObject("PhotoCaption").has("Text") ? null : true);
        chooseFromOverflow(gallery, 4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> photos().size() == 1 ? true : null);
        assertEquals(1, photos().size());
        // the app takes the server's answer for a done delete and says so
        TestBackend.await(() -> gallery.getString(R.string.photo_deleted).equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    /** Signs a member in and opens Ana's gallery from her profile, as a tap on her photo does. */
    private GalleryActivity openAnasGalleryAs(String email, boolean paid) throws Exception {
        tb.backend.addAccount(email, "viewer", "secret2");
        tb.backend.setPaid(email, paid);
        TestBackend.signInApp(tb.logIn(email, "secret2"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileActivity.startProfileByEncryptedId(from, ana.get("EncryptedUserId").getAsString());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.<View>await(() -> profile.findViewById(R.id.profileImage)).performClick();
        Intent toGallery = TestBackend.await(() -> shadowOf(profile).getNextStartedActivityForResult()).intent;
        return Robolectric.buildActivity(GalleryActivity.class, toGallery).setup().get();
    }

    /** Types a comment and sends it; the Send button takes taps only once text is typed. */
    private static void comment(GalleryActivity gallery, String text) {
        View send = page(gallery).findViewById(R.id.gallery_comment_send);
        assertFalse(send.isEnabled());
        ((EditText) page(gallery).findViewById(R.id.gallery_comment_edit_text)).setText(text);
        assertTrue(send.isEnabled());
        send.performClick();
        TestBackend.idle();
    }

    private void chooseFromOverflow(GalleryActivity gallery, int itemId) {
        page(gallery).findViewById(R.id.gallery_overflow_icon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        TestBackend.idle();
    }

    /** The view of the gallery's current page. */
    private static View page(GalleryActivity gallery) {
        return ((Fragment) gallery.mViewPager.getAdapter().instantiateItem(gallery.mViewPager,
                gallery.mViewPager.getCurrentItem())).getView();
    }

    private JsonArray photos() throws Exception {
        return tb.get(ana, "/rest/photo/userid=" + ana.get("EncryptedUserId").getAsString()
                + "/userId2=0/withlikedata=1/includecounts=true/approvedonlycaptions=false/sitecode=1").getAsJsonArray("Payload");
    }
}

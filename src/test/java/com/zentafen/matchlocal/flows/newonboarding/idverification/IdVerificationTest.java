package com.zentafen.matchlocal.flows.newonboarding.idverification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Verifying identity with an ID photo: the ID steps' container shows the pick step; after
 * its upload button, the cropped photo (the crop screen's answer) opens the confirm step, whose submit sends the photo to
 * the backend stand-in's certification, not to the member's profile photos. NewOnboardingActivity
 * adds these steps only on site code 3 (this app is site 8), so the test hosts the container.
 */
@RunWith(RobolectricTestRunner.class)
public class IdVerificationTest {

    private TestBackend tb;
    private JsonObject member;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        member = tb.addMember("eva@example.com", "eva", "secret3");
        TestBackend.signInApp(member);
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void theIdPhotoIsSentForCertification() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout page = new FrameLayout(host);
        page.setId(R.id.view_pager);
        host.setContentView(page);
        FragmentManager fragments = host.getSupportFragmentManager();
        IdVerificationFragmentContainer container = IdVerificationFragmentContainer.newInstance(1);
        fragments.beginTransaction().add(R.id.view_pager, container).commitNow();
        TestBackend.idle();
        FragmentManager steps = container.getChildFragmentManager(); // the steps are the container's own

        steps.findFragmentById(R.id.root_frame).getView().findViewById(R.id.upload_photo_button).performClick();
        File photo = new File(host.getCacheDir(), "cropped");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        steps.findFragmentById(R.id.root_frame).onActivityResult(6709, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)));
        TestBackend.idle();

        IdVerificationConfirmFragment confirm = (IdVerificationConfirmFragment) steps.findFragmentById(R.id.root_frame);
        confirm.getView().findViewById(R.id.submit_photo_button).performClick();

        assertEquals(host.getString(R.string.myprofile_upload_success), TestBackend.await(ShadowToast::getTextOfLatestToast));
        int userId = member.get("UserId").getAsInt();
        JsonObject photos = tb.get(member, "/rest/photo/userid=" + userId + "/userId2=" + userId
                + "/withlikedata=1/includecounts=true/approvedonlycaptions=false/sitecode=8");
        assertEquals(0, photos.getAsJsonArray("Payload").size());
    }
}

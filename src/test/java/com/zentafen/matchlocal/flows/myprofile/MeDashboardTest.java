package com.zentafen.matchlocal.flows.myprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.landing.NavDestination;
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

/**
 * The Me tab: the dashboard shows the member, and "view my profile" opens the profile as
 * other members see it, with its photo.
 */
@RunWith(RobolectricTestRunner.class)
public class MeDashboardTest {

    private TestBackend tb;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        // the manifest's provider that starts the Facebook SDK (Robolectric starts no providers)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        JsonObject ana = tb.addMember("ana@example.com", "ana", "secret1");
        assertEquals(200, tb.call(ana, "POST", "/api/my/photo", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", "p.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[] {1, 2}))
                .build()));
        TestBackend.signInApp(ana);
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void theMeTabShowsTheMemberAndOpensTheProfileAsOthersSeeIt() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, new Intent()).setup().get();
        EventBus.getDefault().post(new NavDestination("ME"));
        MeDashboardFragment me = TestBackend.await(() -> dashboard(landing));
        TextView name = me.getView().findViewById(R.id.me_username);
        TestBackend.await(() -> "ana".contentEquals(name.getText()) ? true : null);

        me.getView().findViewById(R.id.me_profile_edit).performClick();
        Intent opened = shadowOf(landing).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), opened.getComponent().getClassName());
        MyProfileActivity mine = Robolectric.buildActivity(MyProfileActivity.class, opened).setup().get();
        TestBackend.await(() -> mine.mPhotosViewPager.getAdapter() != null && mine.mPhotosViewPager.getAdapter().getCount() == 1 ? true : null);
        assertEquals("ana", ((TextView) mine.findViewById(R.id.profileHandleText)).getText().toString());
    }

    private static MeDashboardFragment dashboard(LandingActivity landing) {
        for (Fragment tab : landing.getSupportFragmentManager().getFragments()) {
            if (tab != null && tab.isAdded()) {
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    if (child instanceof MeDashboardFragment && child.getView() != null) {
                        return (MeDashboardFragment) child;
                    }
                }
            }
        }
        return null;
    }
}

package com.zentafen.matchlocal.flows.sharelove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Share love against the backend stand-in: a receiver sees her first daily match and at
 * most six members to send love to; sending closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MatchApplication.class)
public class ShareLoveTest {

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
    public void aReceiverSeesHerMatchAndSixMembersToLove() throws Exception {
        JsonObject ana = tb.addMember("ana@example.com", "ana", "secret1");
        for (int i = 1; i <= 7; i++) {
            tb.backend.addAccount("m" + i + "@example.com", "member" + i, "secret" + i);
        }
        TestBackend.signInApp(ana);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareLoveActivity.class).putExtra("USER_TYPE", true);
        ShareLoveActivity activity = Robolectric.buildActivity(ShareLoveActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.shareLoveRecylerView);
        TestBackend.await(() -> grid.getAdapter() != null ? true : null);
        assertEquals(6, grid.getAdapter().getItemCount());
        TextView handle = activity.findViewById(R.id.handle);
        TestBackend.await(() -> handle.getText().toString().startsWith("member") ? true : null);

        activity.findViewById(R.id.btn_share_love).performClick();
        TestBackend.idle();
        assertTrue(activity.isFinishing());
    }
}

package com.zentafen.matchlocal.flows.whoviewedme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Who viewed me on the Discover tab's viewed-me screen against the backend stand-in: a
 * member who opened my profile shows in my list and opens theirs (a paid member is not offered
 * Subscribe); with no viewers the screen shows its empty state and suggested members.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewedMeTest {

    private TestBackend tb;

    @Before
    public void bobViewsAnasProfile() throws Exception {
        tb = TestBackend.start();
        tb.backend.addAccount("ana@example.com", "ana", "secret1");
        JsonObject ana = tb.logIn("ana@example.com", "secret1");
        assertEquals(200, tb.call(ana, "POST", "/rest/user/json/sitecode=1/LogPageCode=false", new FormBody.Builder()
                .add("email", "bob@example.com").add("password", "secret2").add("handle", "bob").add("gender", "1")
                .add("seeking", "2").add("bday", "1990-05-05").add("postal", "Springfield").build()));
        JsonObject bob = tb.logIn("bob@example.com", "secret2");
        tb.get(bob, "/api/android/user/" + ana.get("EncryptedUserId").getAsString() + "/profile");
    }

    @After
    public void stop() {
        tb.stop();
    }

    @Test
    public void aMemberWhoViewedMyProfileShowsInMyList() throws Exception {
        tb.backend.setPaid("ana@example.com", true);
        AppCompatActivity activity = openViewedMe("ana@example.com", "secret1");
        RecyclerView list = activity.findViewById(R.id.viewedMeRecylerView);
        View row = TestBackend.await(() -> {
            list.requestLayout();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.getChildCount() == 1 ? list.getChildAt(0) : null;
        });
        assertEquals("Springfield", ((TextView) row.findViewById(R.id.locationSummary)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.new_tag).getVisibility());
        // a paid member is not offered Subscribe
        assertFalse(activity.findViewById(R.id.btnSubscribe).isShown());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withNoViewersTheEmptyStateShowsSuggestions() throws Exception {
        AppCompatActivity activity = openViewedMe("bob@example.com", "secret2");
        RecyclerView suggestions = activity.findViewById(R.id.viewedMeZeroStateRecylerView);
        TestBackend.await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0 ? suggestions : null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.swipeRefresh).getVisibility());
    }

    private AppCompatActivity openViewedMe(String email, String password) throws Exception {
        TestBackend.signInApp(tb.logIn(email, password));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ViewedMeFragment()).commitNow();
        return activity;
    }
}

package com.zentafen.matchlocal.flows.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.zentafen.matchlocal.widget.NumberPicker;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.android.networklib.model.UserSettings;
import com.zentafen.matchlocal.events.LikePhotoRequestEvent;
import com.zentafen.matchlocal.events.UpsellRequestEvent;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.session.SearchFilterStore;
import com.zentafen.matchlocal.session.UpsellStore;
import com.zentafen.matchlocal.testing.TestBackend;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Search members on the Discover tab's search screen against the backend stand-in: the
 * results follow the filter's age range, photos only and place, and the chosen sort, and a member
 * removed from the results leaves the list and the server's search, also below the renewal upsell
 * row; only a subscriber may remove one. A member's row shows her photo, which is liked from there.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private TestBackend tb;
    private JsonObject ana;
    private final AtomicInteger likesSent = new AtomicInteger();

    @Before
    public void signIn() throws Exception {
        tb = TestBackend.start();
        tb.backend.addAccount("ana@example.com", "ana", "secret1");
        ana = tb.logIn("ana@example.com", "secret1");
        join("dan", 50, 101, 10101);
        join("bob", 22, 102, 10201);
        join("cat", 35, 101, 10101);
        tb.uploadPhoto(tb.logIn("cat@example.com", "pw"), 3, 5);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        tb.stop();
    }

    @Subscribe
    public void onMessageEvent(LikePhotoRequestEvent event) {
        likesSent.incrementAndGet();
    }

    @Test
    public void searchFollowsTheFilterAndSortAndLeavesOutARemovedMember() throws Exception {
        tb.backend.setPaid("ana@example.com", true);
        // a subscriber is offered the renewal upsell, the results' top row
        TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
        EventBus.getDefault().post(new UpsellRequestEvent());
        TestBackend.await(() -> UpsellStore.isUpsellEligible() ? true : null);
        AppCompatActivity activity = openSearch();
        assertNotNull(((RecyclerView) activity.findViewById(R.id.searchRecyclerView)).getChildAt(0).findViewById(R.id.upsellText));

        click(activity.findViewById(R.id.filter));
        DialogFragment filter = dialog(activity, "search_filter");
        // the photos-only switch sits beside its word
        View photosOnly = filter.getView().findViewById(R.id.photos_only_toggle);
        assertEquals(activity.getString(R.string.filter_photos_only), ((TextView) ((ViewGroup) photosOnly.getParent()).getChildAt(0)).getText().toString());
        click(filter.getView().findViewById(R.id.age_range));
        ((NumberPicker) filter.getView().findViewById(R.id.age_range_lower)).setValue(18);
        ((NumberPicker) filter.getView().findViewById(R.id.age_range_upper)).setValue(60);
        click(filter.getView().findViewById(R.id.age_range_save_button));
        // photos only, on at first, is turned off: dan and bob have no photo
        click(photosOnly);
        click(filter.getView().findViewById(R.id.view_results_button));
        awaitHandles(activity, "[dan, bob, cat]");
        // dan has no photo: his row, which showed cat's photo (3 x 5) before, shows the stock avatar
        ImageView danPicture = firstMember(activity).findViewById(R.id.picture);
        TestBackend.await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return danPicture.getDrawable() != null && danPicture.getDrawable().getIntrinsicWidth() != 3 ? true : null; });

        click(activity.findViewById(R.id.sort));
        click(dialog(activity, "search_sort").getView().findViewById(R.id.sort_age));
        awaitHandles(activity, "[bob, cat, dan]");

        removeFirst(activity);
        awaitHandles(activity, "[cat, dan]");
        JsonArray found = TestBackend.await(() -> {
            JsonArray payload = tb.get(ana, "/rest/profile/sitecode=1?LAge=18&UAge=60").getAsJsonArray("Payload");
            return payload.size() == 2 ? payload : null;
        });
        assertEquals("dan", found.get(0).getAsJsonObject().get("Handle").getAsString());
    }

    @Test
    public void aMemberWhoHasNotPaidIsSentToSubscribeInsteadOfRemoving() throws Exception {
        tb.uploadPhoto(tb.logIn("bob@example.com", "pw"), 3, 5);
        // the filter as the filter screen saves it: ages 18 to 60, photos only, and current location off with the
        // place United States, Texas, any city: dan (no photo) and bob (California) are left out; and online now,
        // but cat last came yesterday, so the search comes back without it
        tb.backend.setLastLogin("cat@example.com", 1);
        TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
        UserSettings filter = SearchFilterStore.getSearchFilter();
        filter.setSmsOptIn(true);
        filter.setSearchRadius(18);
        filter.setHeightMin(60);
        filter.setEmailOptIn(true);
        filter.setSwarmOptIn(false);
        filter.setNotificationCount(1);
        filter.setMinAge(101);
        filter.setMaxAge(-1);
        SearchFilterStore.saveSearchFilter(filter);
        AppCompatActivity activity = openSearch();
        assertFalse(SearchFilterStore.getSearchFilter().isSmsOptIn());

        removeFirst(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        awaitHandles(activity, "[cat]");
        assertEquals(1, tb.get(ana, "/rest/profile/sitecode=1?LAge=25&UAge=40").getAsJsonArray("Payload").size());

        // her row shows her photo (3 x 5), not the stock avatar, which Picasso hands over a moment later
        ImageView picture = firstMember(activity).findViewById(R.id.picture);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() == 3 ? true : null;
        });

        // a member with a photo shows the photo like; a tap sends one like, which likes her primary photo on the server
        EventBus.getDefault().register(this);
        assertEquals(View.VISIBLE, firstMember(activity).findViewById(R.id.photo_like).getVisibility());
        click(firstMember(activity).findViewById(R.id.photo_like));
        assertEquals(1, likesSent.get());
        TestBackend.await(() -> tb.get(ana, "/rest/profile/sitecode=1?LAge=25&UAge=40").getAsJsonArray("Payload")
                .get(0).getAsJsonObject().get("HasLikedPrimaryPhoto").getAsBoolean() ? true : null);
    }

    @Test
    public void eachFilterRowShowsItsOwnPanelAndItsSaveBringsTheMainRowsBack() throws Exception {
        TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
        LandingActivity landing = openApp();
        click(landing.findViewById(R.id.containerDiscover));
        click(landing.findViewById(R.id.filter));
        View filter = dialog(landing, "search_filter").getView();
        View main = filter.findViewById(R.id.filter_main_content);
        View boxes = filter.findViewById(R.id.checkbox_details_layout);
        NumberPicker lower = filter.findViewById(R.id.age_range_lower);
        assertFalse(boxes.isShown() || lower.isShown() || filter.findViewById(R.id.checkbox_save_button).isShown());

        // Body type (once the survey's questions have come) shows its checkboxes in place of the main rows
        TestBackend.await(() -> {
            click(filter.findViewById(R.id.body_type));
            return boxes.isShown() ? true : null;
        });
        assertFalse(main.isShown());
        click(((ViewGroup) filter.findViewById(R.id.checkbox_content_layout)).getChildAt(0));
        click(filter.findViewById(R.id.checkbox_save_button));
        assertTrue(main.isShown() && !boxes.isShown());
        assertEquals("1", ((TextView) filter.findViewById(R.id.body_type_count)).getText().toString());

        // a row whose question the survey lacks (exercise) opens no empty panel: the main rows stay
        click(filter.findViewById(R.id.exercise));
        assertTrue(main.isShown() && !boxes.isShown());

        // Age range shows its pickers at her ages, and its Save
        click(filter.findViewById(R.id.age_range));
        assertTrue(lower.isShown() && filter.findViewById(R.id.age_range_save_button).isShown() && !main.isShown());
        assertEquals(25, lower.getValue());
        assertEquals(40, ((NumberPicker) filter.findViewById(R.id.age_range_upper)).getValue());

        // each Save brings the main rows back, and the focus that leaves a hidden panel opens no other
        click(filter.findViewById(R.id.age_range_save_button));
        click(filter.findViewById(R.id.height_range));
        click(filter.findViewById(R.id.height_range_mts_save_button));
        assertTrue(main.isShown());
    }

    /** Signs ana in (as the backend has her now) and opens the search screen: she looks for ages 25 to 40. */
    private AppCompatActivity openSearch() throws Exception {
        TestBackend.signInApp(tb.logIn("ana@example.com", "secret1"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchFragment()).commitNow();
        awaitHandles(activity, "[cat]");
        return activity;
    }

    /** Starts the app at the branding screen and follows it to Landing. */
    private static LandingActivity openApp() throws Exception {
        // the manifest's provider that starts the Facebook SDK (Robolectric starts no providers)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.matchlatam.femmeapp.FacebookInitProvider");
        BrandingActivity branding = Robolectric.buildActivity(BrandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandingActivity.class)).setup().get();
        Intent toLanding = TestBackend.await(() -> shadowOf(branding).getNextStartedActivity());
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, toLanding).setup().get();
        TestBackend.idle();
        return landing;
    }

    /** Long-presses the first member's row and picks "delete from list" in its menu. */
    private static void removeFirst(AppCompatActivity activity) {
        firstMember(activity).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        TestBackend.idle();
    }

    /** The first row that shows a member (below the renewal upsell row when it is shown). */
    private static View firstMember(AppCompatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.searchRecyclerView);
        View row = list.getChildAt(0);
        return row.findViewById(R.id.userName) != null ? row : list.getChildAt(1);
    }

    /** A member who lives in the United States, in this state and city. */
    private void join(String handle, int age, int state, int city) throws Exception {
        assertEquals(200, tb.call(ana, "POST", "/rest/user/json/sitecode=1/LogPageCode=false", new FormBody.Builder()
                .add("email", handle + "@example.com").add("password", "pw").add("handle", handle)
                .add("gender", "2").add("seeking", "1").add("bday", LocalDate.now().minusYears(age).minusDays(1).toString())
                .add("country", "1").add("statecode", String.valueOf(state)).add("citycode", String.valueOf(city)).build()));
    }

    /** Clicks and lets the main looper run (butterknife takes one click a frame). */
    private static void click(View view) {
        view.performClick();
        TestBackend.idle();
    }

    private static DialogFragment dialog(AppCompatActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Waits until the search grid shows these handles, in this order. */
    private static void awaitHandles(AppCompatActivity activity, String expected) throws Exception {
        RecyclerView list = activity.findViewById(R.id.searchRecyclerView);
        TestBackend.await(() -> {
            list.requestLayout();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            List<String> handles = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView handle = list.getChildAt(i).findViewById(R.id.userName);
                if (handle != null) {
                    handles.add(handle.getText().toString());
                }
            }
            return expected.equals(handles.toString()) ? handles : null;
        });
    }
}

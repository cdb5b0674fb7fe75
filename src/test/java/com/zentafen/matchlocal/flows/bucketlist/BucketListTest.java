package com.zentafen.matchlocal.flows.bucketlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.events.FeatureLockedEvent;
import com.zentafen.matchlocal.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Editing my bucket list: the list opened from the Me tab shows the saved choices, a new
 * choice saved reaches the server and my profile; only the first save locks the feature in.
 */
@RunWith(RobolectricTestRunner.class)
public class BucketListTest {

    private TestBackend tb;
    private JsonObject ana;

    @Before
    public void setUp() throws Exception {
        tb = TestBackend.start();
        ana = tb.addMember("ana@example.com", "ana", "secret1");
        TestBackend.signInApp(ana);
        EventBus.getDefault().removeStickyEvent(FeatureLockedEvent.class);
    }

    @After
    public void tearDown() {
        tb.stop();
    }

    @Test
    public void aChosenItemIsSavedToTheServerAndOnlyTheFirstSaveLocksTheFeature() throws Exception {
        BucketListActivity list = open();
        ExpandableListView items = list.findViewById(R.id.expandableListView);
        items.expandGroup(0);
        // the header is row 0, the first group row 1, its first item row 2
        items.performItemClick(items, 2, items.getItemIdAtPosition(2));
        list.findViewById(R.id.bucket_list_save).performClick();

        JsonObject saved = TestBackend.await(() -> {
            JsonObject answers = tb.get(ana, "/api/selfattributes?attributeType=" + BucketListData.getAttributeId());
            return answers.getAsJsonArray("items").size() == 1 ? answers : null;
        });
        int chosen = saved.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("answerIds").get(0).getAsInt();
        assertEquals(String.valueOf(chosen), tb.get(ana, "/api/android/user/" + ana.get("UserId").getAsInt() + "/profile")
                .getAsJsonArray("Payload").get(0).getAsJsonObject().get("BucketList").getAsString());
        assertNotNull(EventBus.getDefault().removeStickyEvent(FeatureLockedEvent.class));

        // Opened again, the saved choice is checked; a second save does not lock the feature again.
        BucketListActivity again = open();
        TestBackend.await(() -> isChosen(again, chosen) ? true : null);
        again.findViewById(R.id.bucket_list_save).performClick();
        assertNull(EventBus.getDefault().getStickyEvent(FeatureLockedEvent.class));
    }

    /** Opens the bucket list as the Me tab's entry does. */
    private static BucketListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BucketListActivity.class);
        BucketListActivity list = Robolectric.buildActivity(BucketListActivity.class, intent).setup().get();
        TestBackend.idle();
        return list;
    }

    private static boolean isChosen(BucketListActivity list, int itemId) {
        ExpandableListView items = list.findViewById(R.id.expandableListView);
        BucketListExpandableListAdapter adapter = (BucketListExpandableListAdapter) items.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                BucketListItem item = (BucketListItem) adapter.getChild(g, c);
                if (item.getItemId() == itemId && item.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }
}

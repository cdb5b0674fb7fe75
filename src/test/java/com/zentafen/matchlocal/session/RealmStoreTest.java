package com.zentafen.matchlocal.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.AppData;
import com.zentafen.android.networklib.model.NotiWinksList;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's Realm stores, on the in-memory Realm stand-in: the environment that AppEnvironment saves
 * is the one MatchApiClient reads, a second save updates the single row, winks saved again under the
 * same userId replace the stored ones, and clearing deletes them.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmStoreTest {

    private static NotiWinksList wink(long userId, String handle) {
        return new Gson().fromJson("{\"userId\":" + userId + ",\"handle\":\"" + handle + "\"}", NotiWinksList.class);
    }

    @Test
    public void savesQueriesUpdatesByPrimaryKeyAndDeletes() {
        Realm.init(RuntimeEnvironment.getApplication());
        AppEnvironment.saveEnvironment(2);
        assertEquals(2, MatchApiClient.create(RuntimeEnvironment.getApplication(), "release", UUID.randomUUID()).getEnvironment());
        AppEnvironment.saveEnvironment(1);
        assertEquals(1, AppEnvironment.getEnvironment());

        NotificationCache.saveWinks(Arrays.asList(wink(7, "ana"), wink(8, "bea")));
        NotificationCache.saveWinks(Arrays.asList(wink(7, "carla")));

        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(AppData.class).findAll().size());
        RealmResults<NotiWinksList> winks = NotificationCache.getWinks(realm);
        assertEquals(2, winks.size());
        assertEquals("carla", realm.where(NotiWinksList.class).equalTo("userId", 7L).findFirst().getHandle());

        NotificationCache.clearWinks();
        assertTrue(winks.isEmpty());
        realm.close();
    }
}

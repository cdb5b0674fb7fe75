package com.zentafen.matchlocal.flows.localnotification;

import static org.junit.Assert.assertEquals;

import com.zentafen.matchlocal.events.DeleteFavoriteReceivedRequestEvent;
import com.zentafen.matchlocal.events.DeleteFavoriteSentRequestEvent;
import com.zentafen.matchlocal.events.DeleteInterestedInMeReceivedRequestEvent;
import com.zentafen.matchlocal.events.DeleteInterestedInMeReceivedResponseEvent;
import com.zentafen.matchlocal.events.DeleteInterestedInMeSentRequestEvent;
import com.zentafen.matchlocal.events.DeleteWinkRequestEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Deleting an entry of the activity feed: each list and direction asks for its own delete,
 * a sent wink and any like ask for none.
 */
@RunWith(RobolectricTestRunner.class)
public class NotiDeleteHelperTest {

    private final List<Object> posted = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void eachListAsksForItsOwnDelete() {
        NotiDeleteHelper.postDeleteRequest("winks", 2, 7);
        NotiDeleteHelper.postDeleteRequest("winks", 1, 7);
        NotiDeleteHelper.postDeleteRequest("likes", 2, 7);
        NotiDeleteHelper.postDeleteRequest("favorites", 2, 7);
        NotiDeleteHelper.postDeleteRequest("favorites", 1, 7);
        NotiDeleteHelper.postDeleteRequest("interested", 2, 7);
        NotiDeleteHelper.postDeleteRequest("interested", 1, 7);

        assertEquals(5, posted.size());
        assertEquals(DeleteWinkRequestEvent.class, posted.get(0).getClass());
        assertEquals(7, ((DeleteWinkRequestEvent) posted.get(0)).getWinkId());
        assertEquals(DeleteFavoriteReceivedRequestEvent.class, posted.get(1).getClass());
        assertEquals(DeleteFavoriteSentRequestEvent.class, posted.get(2).getClass());
        assertEquals(DeleteInterestedInMeReceivedRequestEvent.class, posted.get(3).getClass());
        assertEquals(DeleteInterestedInMeSentRequestEvent.class, posted.get(4).getClass());
    }

    @Test
    public void aReceivedInterestedDeleteAnswersWithItsOwnResponse() throws Exception {
        assertEquals(DeleteInterestedInMeReceivedResponseEvent.class,
                new DeleteInterestedInMeReceivedRequestEvent(7).createErrorResponse(new Exception(), null).getClass());
    }

    @Subscribe
    public void onMessageEvent(DeleteWinkRequestEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onMessageEvent(DeleteFavoriteReceivedRequestEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onMessageEvent(DeleteFavoriteSentRequestEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onMessageEvent(DeleteInterestedInMeReceivedRequestEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onMessageEvent(DeleteInterestedInMeSentRequestEvent event) {
        posted.add(event);
    }
}

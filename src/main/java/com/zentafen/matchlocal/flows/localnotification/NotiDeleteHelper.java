/*
 * Turns a delete on a notification tab into the matching delete request event on the default
 * EventBus. The event is chosen by the tab's showType string and by the interaction type, and the
 * id is passed through unchanged. The deletion itself is left to whatever subscribes to those
 * events.
 */
package com.zentafen.matchlocal.flows.localnotification;

import com.zentafen.matchlocal.events.DeleteFavoriteReceivedRequestEvent;
import com.zentafen.matchlocal.events.DeleteFavoriteSentRequestEvent;
import com.zentafen.matchlocal.events.DeleteInterestedInMeReceivedRequestEvent;
import com.zentafen.matchlocal.events.DeleteInterestedInMeSentRequestEvent;
import com.zentafen.matchlocal.events.DeleteWinkRequestEvent;

import org.greenrobot.eventbus.EventBus;

public class NotiDeleteHelper {

    public static final String TAG = NotiDeleteHelper.class.getSimpleName();

    /**
     * The private constructor means the class has no instances and is used only through its static
     * method.
     */
    private NotiDeleteHelper() { }

    /**
     * showType takes the strings NotiPagerAdapter puts into its tab arguments; "everything" and
     * any unknown value match no case and post nothing. A null showType throws
     * NullPointerException, since a String switch calls hashCode.
     */
    public static void postDeleteRequest(String showType, int interactionType, long id) {
        switch (showType) {
            case "winks":
                // Winks post an event only when interactionType is 2; any other value posts
                // nothing.
                if (interactionType == 2) {
                    EventBus.getDefault().post(new DeleteWinkRequestEvent(id));
                }
                break;
            case "likes":
                // Likes never post a delete event, whatever the interaction type.
                break;
            case "favorites":
                // A value of 2 selects the received event and every other value the sent event;
                // for example, interactionType 1 with id 42 posts
                // DeleteFavoriteSentRequestEvent(42).
                if (interactionType == 2) {
                    EventBus.getDefault().post(new DeleteFavoriteReceivedRequestEvent(id));
                }
                else {
                    EventBus.getDefault().post(new DeleteFavoriteSentRequestEvent(id));
                }
                break;
            case "interested":
                if (interactionType == 2) {
                    EventBus.getDefault().post(new DeleteInterestedInMeReceivedRequestEvent(id));
                }
                else {
                    EventBus.getDefault().post(new DeleteInterestedInMeSentRequestEvent(id));
                }
                break;
        }
    }

}

/*
 * Requests a page of interaction notifications over the EventBus and routes the matching response
 * into the right cache and subclass callback. A subclass supplies a notification type code and
 * calls postRequest. Each response event reaches every subscriber of that type, so onMessageEvent
 * drops any whose show type, interaction type or notification type differs from this fragment's
 * own. A surviving response first goes to onRefreshResult. On success it then goes to a
 * per-show-type handler that casts the body, replaces the matching NotificationCache list when the
 * result is non-empty, and passes the list to onListLoaded. Both routing fields come from the
 * fragment arguments in onCreate, so they must be set before any request is posted.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.os.Bundle;

import com.zentafen.android.networklib.model.NotiAllList;
import com.zentafen.android.networklib.model.NotiFavsList;
import com.zentafen.android.networklib.model.NotiFavsSentList;
import com.zentafen.android.networklib.model.NotiLikesList;
import com.zentafen.android.networklib.model.NotiLikesSentList;
import com.zentafen.android.networklib.model.NotiWinksList;
import com.zentafen.android.networklib.model.NotiWinksSentList;
import com.zentafen.android.networklib.model.response.DailyProfilesResult;
import com.zentafen.android.networklib.model.response.NotiAllResponse;
import com.zentafen.android.networklib.model.response.NotiFavsResponse;
import com.zentafen.android.networklib.model.response.NotiFavsSentResponse;
import com.zentafen.android.networklib.model.response.NotiLikesResponse;
import com.zentafen.android.networklib.model.response.NotiLikesSentResponse;
import com.zentafen.android.networklib.model.response.NotiWinksResponse;
import com.zentafen.android.networklib.model.response.NotiWinksSentResponse;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.NotificationCache;
import com.zentafen.matchlocal.events.NotificationRequestEvent;
import com.zentafen.matchlocal.events.NotificationResponseEvent;
import com.zentafen.matchlocal.util.TrackingManager;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragmentInteraction extends MatchFragment {
    /**
     * Read from the "interactionType" argument and copied into every request so responses can be
     * matched back. The value 2 selects the received-side handlers, and the field stays 0 when no
     * arguments are set.
     */
    protected int interactionType;
    /**
     * Picks the handler branch and is compared with each response's request. It starts empty and
     * is overwritten by the "showType" argument when arguments exist.
     */
    protected String showType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass can post a request, because both postRequest and the response
        // filter read the two fields filled here.
        readArguments();
    }

    private void readArguments() {
        Bundle args = getArguments();

        if (args != null) {
            interactionType = args.getInt("interactionType");
            showType = args.getString("showType");
        }
    }

    /**
     * POSTING mode runs this handler on the thread that posted the response, so every subclass
     * callback below runs there too.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NotificationResponseEvent event) {
        NotificationRequestEvent requestEvent = (NotificationRequestEvent) event.getRequest();

        // Only the fragment whose request carried the same show type and interaction type goes on.
        // For example, a "likes" fragment with interaction type 2 ignores a "likes" response for
        // type 1.
        if (!this.showType.equals(requestEvent.getShowType()) || this.interactionType != requestEvent.getInteractionType()) {
            return;
        }

        // Containers and the lists they host share show and interaction types, so this code is
        // what separates them: the containers here return 101 and the lists 102.
        if (requestEvent.getNotificationType() != getNotificationType()) {
            return;
        }

        // Called for failures as well as successes, with the request's start index, so subclasses
        // can stop a spinner or fall back to cached data before the success-only path.
        onRefreshResult(requestEvent.getStartIndex(), event.isSuccess());

        if (!event.isSuccess()) {
            return;
        }

        // Only interaction type 2 sets this flag. It selects the branch for favorites, likes and
        // winks, and is the showReceived value for "interested".
        boolean isSent = (requestEvent.getInteractionType() == 2) ? true : false;

        // A show type matching no case ends here, and onListLoaded is not called for it.
        switch (requestEvent.getShowType()) {
            case "everything":
                handleAllMessage(event);
                break;
            case "interested":
                handleInterested(event, isSent);
                break;
            case "favorites":
                handleFavorites(event, isSent);
                break;
            case "likes":
                handleLikes(event, isSent);
                break;
            case "winks":
                handleWinks(event, isSent);
                break;
            default:
                break;
        }
    }

    protected abstract void onRefreshResult(int position, boolean isSuccess);

    protected abstract void onListLoaded(List list, boolean showReceived);

    protected abstract int getNotificationType();

    protected void postRequest(int startIdx, int count) {
        NotificationRequestEvent event = new NotificationRequestEvent(startIdx, count, showType);
        event.setNotificationType(getNotificationType());
        event.setInteractionType(interactionType);

        EventBus.getDefault().post(event);
    }

    private void handleAllMessage(NotificationResponseEvent event) {
        handleAllResults(event);
    }

    private void handleInterested(NotificationResponseEvent event, boolean isSent) {
        // "interested" results go straight to onListLoaded without touching NotificationCache.
        DailyProfilesResult result = (DailyProfilesResult) event.getResponse().body();
        List payload = result.getPayload();

        onListLoaded(payload, isSent);
    }

    private void handleFavorites(NotificationResponseEvent event, boolean isSent) {
        // With the flag set, the received-side response type is read and cached; otherwise the
        // sent-side type is used. The response body must be of that class or the cast throws.
        if (isSent) {
            handleReceivedFavorites(event);
        }
        else {
            handleSentFavorites(event);
        }
    }

    private void handleLikes(NotificationResponseEvent event, boolean isSent) {
        if (isSent) {
            handleReceivedLikes(event);
        }
        else {
            handleSentLikes(event);
        }
    }

    private void handleWinks(NotificationResponseEvent event, boolean isSent) {
        if (isSent) {
            handleReceivedWinks(event);
        }
        else {
            handleSentWinks(event);
        }
    }

    private void handleSentFavorites(NotificationResponseEvent event) {
        NotiFavsSentResponse sentResponse = (NotiFavsSentResponse) event.getResponse().body();

        List<NotiFavsSentList> sentList = sentResponse.getItems();

        // The cache is replaced only by a non-empty list, so a null or empty result keeps the
        // earlier cached items, but onListLoaded still receives the null or empty list.
        if (sentList != null && !sentList.isEmpty()) {
            NotificationCache.clearFavsSent();
            NotificationCache.saveFavsSent(sentList);
        }

        onListLoaded(sentList, false);
    }

    private void handleReceivedFavorites(NotificationResponseEvent event) {
        NotiFavsResponse response = (NotiFavsResponse) event.getResponse().body();

        List<NotiFavsList> favsList = response.getItems();

        if (favsList != null && !favsList.isEmpty()) {
            NotificationCache.clearFavs();
            NotificationCache.saveFavs(favsList);
        }

        onListLoaded(favsList, true);
    }

    private void handleSentLikes(NotificationResponseEvent event) {
        NotiLikesSentResponse sentResponse = (NotiLikesSentResponse) event.getResponse().body();

        List<NotiLikesSentList> sentList = sentResponse.getItems();

        if (sentList != null && !sentList.isEmpty()) {
            NotificationCache.clearLikesSent();
            NotificationCache.saveLikesSent(sentList);
        }

        onListLoaded(sentList, false);
    }

    private void handleReceivedLikes(NotificationResponseEvent event) {
        NotiLikesResponse response = (NotiLikesResponse) event.getResponse().body();

        List<NotiLikesList> likesList = response.getItems();
        if (likesList != null && !likesList.isEmpty()) {
            NotificationCache.clearLikes();
            NotificationCache.saveLikes(likesList);
        }

        // When the request named a notified user, the code checks whether the new likes list
        // contains that user and records a tracking event if not. Example: id "x" with list users
        // "a" and "b" records the event.
        String newLikeUserId = ((NotificationRequestEvent) event.getRequest()).getNotifiedUserId();
        if (newLikeUserId != null) {
            boolean newLikeIsInList = false;
            // A null list is swapped for an empty one, so the loop is skipped, the flag stays
            // false and the event is recorded.
            for (NotiLikesList like : likesList != null ? likesList : Collections.<NotiLikesList>emptyList()) {
                if (like.getEncryptedUserId().equals(newLikeUserId)) {
                    newLikeIsInList = true;
                    break;
                }
            }

            if (!newLikeIsInList) {
                TrackingManager.trackEvent("_NewLikeNotifNoNewLike");
            }
        }

        onListLoaded(likesList, true);
    }

    private void handleSentWinks(NotificationResponseEvent event) {
        NotiWinksSentResponse sentResponse = (NotiWinksSentResponse) event.getResponse().body();

        List<NotiWinksSentList> sentList = sentResponse.getItems();

        if (sentList != null && !sentList.isEmpty()) {
            NotificationCache.clearWinksSent();
            NotificationCache.saveWinksSent(sentList);
        }

        onListLoaded(sentList, false);
    }

    private void handleReceivedWinks(NotificationResponseEvent event) {
        NotiWinksResponse response = (NotiWinksResponse) event.getResponse().body();

        List<NotiWinksList> winkList = response.getItems();
        if (winkList != null && !winkList.isEmpty()) {
            NotificationCache.clearWinks();
            NotificationCache.saveWinks(winkList);
        }

        // Same check as for likes: a notified user missing from the winks list, or a null list,
        // records the wink tracking event.
        String newWinkUserId = ((NotificationRequestEvent) event.getRequest()).getNotifiedUserId();
        if (newWinkUserId != null) {
            boolean newWinkIsInList = false;
            for (NotiWinksList wink : winkList != null ? winkList : Collections.<NotiWinksList>emptyList()) {
                if (wink.getEncryptedUserId().equals(newWinkUserId)) {
                    newWinkIsInList = true;
                    break;
                }
            }

            if (!newWinkIsInList) {
                TrackingManager.trackEvent("_NewWinkNotifNoNewWink");
            }
        }

        onListLoaded(winkList, true);
    }

    /**
     * The "everything" result fills the all-notifications cache slot and is always reported with
     * showReceived true.
     */
    private void handleAllResults(NotificationResponseEvent event) {
        NotiAllResponse response = (NotiAllResponse) event.getResponse().body();
        List<NotiAllList> allList = response.getItems();

        if (allList != null && !allList.isEmpty()) {
            NotificationCache.clearAll();
            NotificationCache.saveAll(allList);
        }

        onListLoaded(allList, true);
    }
}

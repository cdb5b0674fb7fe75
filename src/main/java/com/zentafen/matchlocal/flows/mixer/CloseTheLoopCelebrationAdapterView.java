/*
 * Shows a swipeable stack of connections and removes each card when the user swipes it or taps one
 * of its buttons. A left exit or the "not now" button dismisses a card. A right exit or the
 * message button also posts a ConnectionMessageEvent for that connection. Both paths store the
 * card's first-mutual-interaction date and write the remaining count to AppPreferences, so the
 * stored count matches the list size after each removal. When no cards remain, the view hides
 * itself and notifies the registered empty listener.
 */
package com.zentafen.matchlocal.flows.mixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zentafen.android.networklib.model.ConnectionInfo;
import com.zentafen.matchlocal.flows.profile.ConnectionMessageEvent;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.swipe.SwipeCardView;
import com.matchlatam.femmeapp.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CloseTheLoopCelebrationAdapterView extends SwipeCardView<ConnectionInfo>
        implements CelebrationAdapter.CelebrationListener {
    /**
     * Raw-typed listener: the base class passes plain Objects, so each callback casts to
     * ConnectionInfo before delegating.
     */
    private SwipeCardView.UserActionListener<ConnectionInfo> swipeListener = new SwipeCardView.UserActionListener() {

        @Override
        public void onItemClicked(Object object) {
            onConnectionClicked((ConnectionInfo) object);
        }

        @Override
        public void onRightCardExit(Object object, boolean param) {
            onMessage((ConnectionInfo) object, param);
        }

        @Override
        public void onLeftCardExit(Object object, boolean param) {
            onDismiss((ConnectionInfo) object, param);
        }

        // Ignores a connection that is not in the current list, which covers a null list and a
        // repeated exit for a card already removed. isSwipe only selects the tracking name; the
        // stored date, the removal and the count update are the same for swipes and button taps.
        public void onDismiss(ConnectionInfo connectionInfo, boolean isSwipe) {
            if (connections == null || !connections.contains(connectionInfo)) {
                return;
            }
            if (isSwipe) {
                TrackingManager.trackView("_Close_The_Loop_Celebration_SwipeLeft");
            } else {
                TrackingManager.trackView("_Close_The_Loop_Celebration_NotNowClicked");
            }
            AppPreferences.setNewestFirstMutualInteractionDate(connectionInfo.getFirstMutualInteractionDate());
            // Removal comes before the adapter refresh and the count write so both see the
            // shortened list: with 3 cards, dismissing one stores 2.
            connections.remove(connectionInfo);
            adapter.notifyDataSetChanged();
            AppPreferences.setCloseTheLoopCelebrationItemsCount(connections.size());
        }

        public void onMessage(ConnectionInfo connectionInfo, boolean isSwipe) {
            if (connections == null || !connections.contains(connectionInfo)) {
                return;
            }
            if (isSwipe) {
                TrackingManager.trackView("_Close_The_Loop_Celebration_SwipeRight");
            } else {
                TrackingManager.trackView("_Close_The_Loop_Celebration_MessageClicked");
            }
            AppPreferences.setNewestFirstMutualInteractionDate(connectionInfo.getFirstMutualInteractionDate());
            connections.remove(connectionInfo);
            adapter.notifyDataSetChanged();
            AppPreferences.setCloseTheLoopCelebrationItemsCount(connections.size());
            // Posted last, so the list and the stored count are already updated when the event
            // goes out.
            EventBus.getDefault().post(new ConnectionMessageEvent(connectionInfo));
        }

        @Override
        public void onScroll(float offset) {
            try {
                View topItem = getSelectedView();
                // The sign of offset picks the overlay: -0.4 sets the "no" overlay to 0.4 and the
                // "yes" overlay to 0, and +0.7 sets "yes" to 0.7. Any exception, such as a missing
                // selected view, is printed and that overlay update is skipped.
                topItem.findViewById(R.id.close_the_loop_overlay_no).setAlpha(offset < 0 ? -offset : 0);
                topItem.findViewById(R.id.close_the_loop_overlay_yes).setAlpha(offset > 0 ? offset : 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Tapping a celebration card does nothing.
        public void onConnectionClicked(ConnectionInfo connectionInfo) {
        }

    };
    /**
     * Holds the caller's list by reference; dismissals and messages remove from it directly.
     */
    private List<ConnectionInfo> connections;
    private CelebrationAdapter adapter;
    private CloseTheLoopEmptyListener emptyListener;

    public CloseTheLoopCelebrationAdapterView(
            Context context) {
        this(context, null);
    }

    public CloseTheLoopCelebrationAdapterView(
            Context context,
            AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CloseTheLoopCelebrationAdapterView(
            Context context,
            AttributeSet attributeSet,
            int defStyle) {
        super(context, attributeSet, defStyle);

        // Button callbacks from the adapter come back to this view through onNotNowClicked and
        // onMessageClicked.
        adapter = new CelebrationAdapter(getContext());
        adapter.setListener(this);
        setUserActionListener(swipeListener);
        setAdapter(adapter);
    }

    @Override
    protected void onItemsRemaining(int nbItems) {
        // Only zero matters. Hiding is posted so it runs in a later main-thread message rather
        // than inside the current callback.
        if (nbItems == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    clearAnimation();
                    setVisibility(View.GONE);
                    if (emptyListener != null) {
                        emptyListener.onEmpty();
                    }
                }
            });
        }
    }

    @Override
    protected void refreshItems() {
        adapter.notifyDataSetChanged();
    }

    public void setConnectionsWithLatestInteractionsItems(List<ConnectionInfo> connectionsWithLatestInteractions) {
        // A non-empty list clears activeCard and replaces the items. A null or empty list hides
        // the view and stores a count of 0 without calling the empty listener.
        if (connectionsWithLatestInteractions != null && !connectionsWithLatestInteractions.isEmpty()) {
            activeCard = null;
            this.connections = connectionsWithLatestInteractions;
            AppPreferences.setCloseTheLoopCelebrationItemsCount(connections.size());
            adapter.setItems(connections);
            setVisibility(View.VISIBLE);
        } else {
            AppPreferences.setCloseTheLoopCelebrationItemsCount(0);
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onNotNowClicked() {
        // A button tap drives the card listener's left swipe instead of removing the card here.
        cardListener.swipeLeft();
    }

    @Override
    public void onMessageClicked() {
        cardListener.swipeRight();
    }

    public interface CloseTheLoopEmptyListener {
        public void onEmpty();
    }

    public void setEmptyListener(CloseTheLoopEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }


}

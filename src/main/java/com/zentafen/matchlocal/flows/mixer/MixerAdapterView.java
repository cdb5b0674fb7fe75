/*
 * Shows a swipeable stack of profile records. A right exit or the yes button likes a profile, and
 * a left exit or the no button passes it. Each decision removes the record from the shared list,
 * refreshes the adapter, logs a tracking view and posts a request event on the event bus. The
 * tracking name depends on the host screen and on whether the user swiped. Likes also update the
 * coaching counters, and tapping a card opens the profile. When no cards remain, the view hides
 * itself and calls the empty listener.
 */
package com.zentafen.matchlocal.flows.mixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zentafen.android.networklib.model.RecordItem;
import com.zentafen.matchlocal.events.MixerLikeRequestEvent;
import com.zentafen.matchlocal.events.MixerPassRequestEvent;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.swipe.SwipeCardView;
import com.matchlatam.femmeapp.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MixerAdapterView extends SwipeCardView<RecordItem>
        implements MixerAdapter.MixerListener {
    private List<RecordItem> items;
    private MixerAdapter adapter;
    private MixerEmptyListener emptyListener;

    /**
     * Host screen code: 102 means the standalone mixer screen, and every other value uses the
     * home-screen tracking names.
     */
    private int screen = 101;

    private SwipeCardView.UserActionListener<RecordItem> swipeListener = new SwipeCardView.UserActionListener() {
        @Override
        public void onItemClicked(Object object) {
            onProfileClicked((RecordItem) object);
        }

        @Override
        public void onRightCardExit(Object object, boolean param) {
            onLike((RecordItem) object, param);
        }

        @Override
        public void onLeftCardExit(Object object, boolean param) {
            onPass((RecordItem) object, param);
        }

        public void onPass(RecordItem recordItem, boolean isSwipe) {
            // A null list or a record that is not in the list is ignored, so repeated exits for
            // one card post only one event. Removal happens before the tracking and the event.
            if (items == null || !items.contains(recordItem)) {
                return;
            }
            items.remove(recordItem);
            adapter.notifyDataSetChanged();

            // Tracking
            if (isMixerScreen()) {
                String action = isSwipe ? "_MixerScreen_swipeNo" : "_MixerScreen_btnNo";
                TrackingManager.trackView(action);
            } else {
                String action = isSwipe ? "_HomeScreen_Mixer_swipeNo" : "_HomeScreen_Mixer_btnNo";
                TrackingManager.trackView(action);
            }

            // Passing sends only the encrypted id; a like sends both the plain and the encrypted
            // id.
            EventBus.getDefault().post(new MixerPassRequestEvent(recordItem.getEncryptedUserId()));
        }

        public void onLike(RecordItem recordItem, boolean isSwipe) {
            if (items == null || !items.contains(recordItem)) {
                return;
            }
            items.remove(recordItem);
            adapter.notifyDataSetChanged();

            // Tracking
            if (isMixerScreen()) {
                String action = isSwipe ? "_MixerScreen_swipeYes" : "_MixerScreen_btnYes";
                TrackingManager.trackView(action);
            } else {
                String action = isSwipe ? "_HomeScreen_Mixer_swipeYes" : "_HomeScreen_Mixer_btnYes";
                TrackingManager.trackView(action);
            }

            EventBus.getDefault().post(new MixerLikeRequestEvent(recordItem.getUserId(), recordItem.getEncryptedUserId()));
            // The like count is raised before the status check, so the check includes this like.
            CoachingManager.incrementLikeCount();
            CoachingManager.checkAndSendStatusUpdate(getContext());
        }

        @Override
        public void onScroll(float offset) {
            try {
                View topItem = getSelectedView();
                // The sign of offset picks the overlay: -0.3 sets "no" to 0.3 and "yes" to 0.
                // Exceptions are printed and that update is skipped.
                topItem.findViewById(R.id.ivMixerOverlayNo).setAlpha(offset < 0 ? -offset : 0);
                topItem.findViewById(R.id.ivMixerOverlayYes).setAlpha(offset > 0 ? offset : 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void onProfileClicked(RecordItem recordItem) {
            if (isMixerScreen()) {
                // The profile view is logged under the screen-specific name before the profile
                // opens by encrypted id.
                TrackingManager.trackViewWithPageCode("_MixerScreen_ProfileView", recordItem.getEncryptedUserId());
            } else {
                TrackingManager.trackViewWithPageCode("_HomeMixer_ProfileView", recordItem.getEncryptedUserId());
            }

            ProfileActivity.startProfileByEncryptedId(getContext(), recordItem.getEncryptedUserId());
       }

    };

    public MixerAdapterView(
            Context context) {
        this(context, null);
    }

    public MixerAdapterView(
            Context context,
            AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MixerAdapterView(
            Context context,
            AttributeSet attributeSet,
            int defStyle) {
        super(context, attributeSet, defStyle);

        // Yes and no taps from the adapter come back to this view and are turned into swipes.
        adapter = new MixerAdapter(getContext());
        adapter.setListener(this);
        setUserActionListener(swipeListener);
        setAdapter(adapter);
    }

    @Override
    protected void onItemsRemaining(final int nbItems) {
        // Hiding is posted so it runs in a later main-thread message, after the current callback
        // returns.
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

    public void setMixerItems(List<RecordItem> recordItems) {
        // Keeps the caller's list itself, so later removals change that list. A null or empty list
        // only hides the view and does not call the empty listener.
        if (recordItems != null && !recordItems.isEmpty()) {
            activeCard = null;
            this.items = recordItems;
            adapter.setItems(items);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoClicked() {
        // A button tap drives the card listener's swipe instead of removing the record here.
        cardListener.swipeLeft();
    }

    @Override
    public void onYesClicked() {
        cardListener.swipeRight();
    }

    public interface MixerEmptyListener {
        void onEmpty();
    }

    public void setEmptyListener(MixerEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public final void setScreen(int screen) {
        this.screen = screen;
    }

    private boolean isMixerScreen() {
        return screen == 102;
    }
}

/*
 * Holds the views of one missed-connection row and handles its taps: opening the profile, starting
 * a message, and liking the primary photo. The adapter calls setItem before binding, and every
 * click handler reads that item, so a tap before setItem would fail. A message tap leads to a
 * subscription screen, straight to a conversation, or to an options dialog, depending on the
 * user's state and FeatureToggle. A like updates the item and the icon locally and posts a
 * LikePhotoRequestEvent.
 */
package com.zentafen.matchlocal.flows.missedconnection.feed;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.MissedConnection.Item;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.events.LikePhotoRequestEvent;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.MessageOptionsDialog;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

public class FeedListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.map_view)
    ImageView mMapImageView;
    @BindView(R.id.how_many_time_crossed)
    TextView mHowManyTimePathCrossed;
    @BindView(R.id.address)
    TextView mKnownLocation;
    @BindView(R.id.profile_image)
    ImageView mProfileImage;
    @BindView(R.id.name_and_age)
    TextView mNameAgeView;
    @BindView(R.id.newItem)
    TextView mNewConnectionView;
    @BindView(R.id.onlineIcon)
    ImageView mOnlineIcon;
    @BindView(R.id.likeImageView)
    ImageView mFabLike;

    /**
     * Taken from the row view once, so started activities and toasts use the row's context.
     */
    private Context context;
    private Item item;


    public FeedListViewHolder(View view) {
        super(view);
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // FeedListViewHolder_ViewBinding.
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    @OnClick({R.id.contents, R.id.footer_bar})
    public void onProfileClicked() {
        // A row without a user id cannot open a profile, so a short toast is shown instead.
        if (item.getUserId() != null) {
            TrackingManager.trackViewWithPageCode("_MissedConnections_ProfileView", item.getUserId());

            ProfileActivity.startProfileFromMissedConnection(context, item);
        } else {
            Toast.makeText(context, context.getString(R.string.text_profile_unavailable_message), Toast.LENGTH_SHORT).show();
        }

    }

    public void setItem(Item item) {
        this.item = item;
    }


    @OnClick(R.id.fabEmail)
    public void onMessageClicked() {

        //start activity to select plan if plan not selected
        if (!CurrentUser.isUserActive() && !FeatureToggle.isAnySiteEnabled()) {
            context.startActivity(new Intent(context, SubscriptionActivity.class));
            return;

        }

        // With a user id and no site enabled, the chat opens at once. With a user id and a site
        // enabled, the options dialog appears and opens the chat only when compose is chosen. With
        // no user id, the unavailable toast is shown.
        if (item.getUserId() != null && !FeatureToggle.isAnySiteEnabled()) {
            openConversation();
        } else if (item.getUserId() != null) {
            MessageOptionsDialog.showMessageOptions(context, item.getUserId(), item.getHandle(),
                    new MessageOptionsDialog.ComposeListener() {
                        @Override
                        public void onComposeChosen() {
                            openConversation();
                        }
                    }).show();
        } else {
            Toast.makeText(context, context.getString(R.string.text_profile_unavailable_message), Toast.LENGTH_SHORT).show();
        }
    }

    private void openConversation() {
        TrackingManager.trackView("_Missed_Connection_Conversation_Tapped");
        ChatUser chatUser = ChatUser.fromUserId(item.getUserId());
        // The flyby count goes in as the chat user's score.
        chatUser.setScore(item.getFlyByCount());
        MessagesActivity.start(context,  chatUser);
    }

    @OnClick(R.id.fabLikeOrClose)
    void onFabLikeClicked() {
        AppLogger.info(FeedListViewHolder.class.getSimpleName(), "onFabLikeClicked");
        // A like is sent only for a row with a user id and a photo id whose photo is not liked
        // yet; every other case shows the liked_already snackbar.
        if (item.getUserId() != null &&
                item.getPrimaryPhotoId() != null && !item.isPrimaryPhotoLiked()) {
            // The item is marked liked and the icon redrawn before the request is posted. The row
            // shows the like at once, and a repeat tap lands in the snackbar branch.
            item.setPrimaryPhotoLiked(true);
            updateLikeIcon();
            TrackingManager.trackView("_Missed_Connection_Feed_Profile_Liked");

            EventBus.getDefault()
                    .post(new LikePhotoRequestEvent(item.getPrimaryPhotoId(),
                            item.getUserId(), 4));
        } else {
            Snackbar
                    .make(mFabLike, R.string.liked_already, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    private void updateLikeIcon() {
        // Same choice as bindItem in MissedConnectionListAdapter, so a rebound row shows the same
        // icon.
        int likedImage = item.isPrimaryPhotoLiked() ? R.drawable.ic_profile_like_selected_24dp :
                R.drawable.ic_profile_like_24dp;

        mFabLike.setImageResource(likedImage);
    }
}

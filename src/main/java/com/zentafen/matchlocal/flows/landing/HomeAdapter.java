/*
 * Feeds the home RecyclerView from a list of search profiles. Index 0 may hold a flagged
 * placeholder that shows either the close-the-loop banner or the mixer; other entries become
 * photo-stream rows or promo rows, chosen by each profile's position value. setSearchProfiles,
 * setMixerItems and setConnections replace data and then insert, refresh or remove that
 * placeholder, and the banner views call back through onEmpty to remove it. Drafts typed in stream
 * rows are kept per adapter position and dropped when rows shift under them. Holder click handlers
 * post EventBus requests, record tracking and start activities through the adapter's context.
 */
package com.zentafen.matchlocal.flows.landing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.core.UserAgentBuilder;
import com.zentafen.android.networklib.model.ConnectionInfo;
import com.zentafen.android.networklib.model.RecordItem;
import com.zentafen.android.networklib.model.options.SearchPhoto;
import com.zentafen.android.networklib.model.options.SearchProfile2;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.android.videoplayer.FullScreenPlayerActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.CommentOnPhotoRequestEvent;
import com.zentafen.matchlocal.events.LikePhotoRequestEvent;
import com.zentafen.matchlocal.events.messaging.MessagePostRequestEvent;
import com.zentafen.matchlocal.flows.mixer.CloseTheLoopCelebrationAdapterView;
import com.zentafen.matchlocal.flows.mixer.MixerAdapterView;
import com.zentafen.matchlocal.flows.photogallery.PhotoGalleryActivity;
import com.zentafen.matchlocal.flows.photogallery.ProfileData;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.subscription.PrivateModePurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.ProfileProPurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.RFFPurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.flows.whoviewedme.WhoViewedMeEvent;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {

    /**
     * Used for strings, preferences, the dialog and every startActivity call made by the holders.
     */
    private final Context context;

    /**
     * Lowercased gender of the current user; while it stays "" the comment hint uses ftue_him,
     * because only "female" selects ftue_her.
     */
    private String gender = "";

    private List<SearchProfile2> items = new ArrayList<>();

    /**
     * Draft comment text keyed by adapter position rather than by user, so any insert or removal
     * at index 0 clears it, and setSearchProfiles keeps an entry only where the profile at that
     * position is unchanged.
     */
    private SparseArray<CharSequence> inlineComments = new SparseArray<>();

    private final Animation likeAnimation;

    /**
     * Together with connections, decides whether the banner placeholder exists; the placeholder is
     * removed only when both lists are null or empty.
     */
    private List<RecordItem> mixerItems;

    /**
     * When non-empty, this list takes precedence: the placeholder renders as close-the-loop (type
     * 5) instead of mixer (type 1).
     */
    private List<ConnectionInfo> connections;

    HomeAdapter(Context context) {
        this.context = context;
        // Loaded once and shared by every like button.
        likeAnimation = AnimationUtils.loadAnimation(this.context, R.anim.beat_anim);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Read on attach; if there is no user or gender at that point, the previous value
        // (initially "") is kept.
        if (CurrentUser.getCurrentUser() != null && !TextUtils.isEmpty(CurrentUser.getCurrentUser().getGender())) {
            gender = CurrentUser.getCurrentUser().getGender().toLowerCase();
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        HomeViewHolder viewHolder;

        // The int received is the view type from getItemViewType: 1 mixer, 5 close-the-loop, 2
        // profile pro, 3 private mode, 4 top spot, anything else (0) a photo-stream row.
        if (position == 1) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_mixer, viewGroup, false);
            viewHolder = new MixerHolder(v);
        } else if (position == 5) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_close_the_loop_celebration, viewGroup, false);
            viewHolder = new CloseTheLoopHolder(v);
        } else if (position == 2) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_profile_pro_list_item, viewGroup, false);
            viewHolder = new ProfileProViewHolder(v);
        } else if (position == 3) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_private_mode_list_item, viewGroup, false);
            viewHolder = new PrivateModeViewHolder(v);
        } else if (position == 4) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_top_spot_list_item, viewGroup, false);
            viewHolder = new TopSpotViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stream_list_item, viewGroup, false);
            viewHolder = new PhotoStreamAdapterHolder(v);
        }

        return viewHolder;
    }

    /**
     * Replaces all profiles while keeping the banner slot: if a flagged placeholder was at index 0
     * before, a new one is put back at index 0 after the new list is added.
     */
    synchronized void setSearchProfiles(List<SearchProfile2> searchProfiles) {
        boolean flipBack = false;

        // A flagged placeholder at index 0 holds the mixer / close-the-loop banner; keep it across reloads.
        if (items.size() > 0 && items.get(0) != null && items.get(0).isFlagged()) {
            flipBack = true;
        }

        // The copy is needed because items is cleared next, and the draft check below compares old
        // and new user ids position by position.
        List<SearchProfile2> oldItems = new ArrayList<>(items);
        items.clear();

        items.addAll(searchProfiles);

        // A fresh placeholder is built because the old one was cleared with the rest; incoming
        // profiles therefore start at index 1 again, as before.
        if (flipBack) {
            SearchProfile2 mixerPlaceHolder = new SearchProfile2();
            mixerPlaceHolder.setFlagged(true);
            items.add(0, mixerPlaceHolder);
        }

        // A draft is kept only where its position still holds the same profile.
        for (int i = inlineComments.size() - 1; i >= 0; i--) {
            int position = inlineComments.keyAt(i);
            if (position >= items.size() || position >= oldItems.size()
                    || !TextUtils.equals(items.get(position).getUserId(), oldItems.get(position).getUserId())) {
                inlineComments.removeAt(i);
            }
        }

        // A full refresh, since any number of rows may have moved.
        notifyDataSetChanged();
    }

    /**
     * An empty or null list removes the banner only when there are also no connections; otherwise
     * a placeholder is inserted at index 0, or the existing one is rebound.
     */
    synchronized void setMixerItems(List<RecordItem> mixerItems) {
        this.mixerItems = mixerItems;

        if (this.mixerItems == null || this.mixerItems.size() == 0) {
            if (connections == null || connections.size() == 0) {
                removeBanner();
            }
        } else {
            // True for an empty list or a non-flagged first item; when index 0 holds null, neither
            // branch runs.
            if (items.size() == 0 || (items.size() > 0 && items.get(0) != null && !items.get(0).isFlagged())) {
                SearchProfile2 mixerPlaceHolder = new SearchProfile2();
                mixerPlaceHolder.setFlagged(true);
                items.add(0, mixerPlaceHolder);
                // Every row has shifted down by one, so position-keyed drafts would land on the
                // wrong profiles.
                inlineComments.clear();
                notifyItemInserted(0);
            } else if (items.size() > 0 && items.get(0) != null && items.get(0).isFlagged()) {
                notifyItemChanged(0);
            }
        }
    }

    /**
     * Mirrors setMixerItems, except that clearing connections while mixer items remain rebinds the
     * placeholder, so its view type changes from close-the-loop (5) back to mixer (1).
     */
    synchronized void setConnections(List<ConnectionInfo> connections) {
        this.connections = connections;

        if (this.connections == null || this.connections.size() == 0) {
            if (mixerItems == null || mixerItems.size() == 0) {
                removeBanner();
            } else if (items.size() > 0 && items.get(0) != null && items.get(0).isFlagged()) {
                notifyItemChanged(0);
            }
        } else {
            if (items.size() == 0 || (items.size() > 0 && items.get(0) != null && !items.get(0).isFlagged())) {
                SearchProfile2 mixerPlaceHolder = new SearchProfile2();
                mixerPlaceHolder.setFlagged(true);
                items.add(0, mixerPlaceHolder);
                inlineComments.clear();
                notifyItemInserted(0);
            } else if (items.size() > 0 && items.get(0) != null && items.get(0).isFlagged()) {
                notifyItemChanged(0);
            }
        }
    }

    /**
     * Called from the banner views' empty listeners; it removes the banner whatever the two lists
     * still hold, and takes the same lock as the setters.
     */
    private synchronized void onEmpty() {
        removeBanner();
    }

    /**
     * Not synchronized itself; its callers are synchronized methods. Does nothing unless index 0
     * is a flagged placeholder.
     */
    private void removeBanner() {
        if (items.size() > 0 && items.get(0) != null && items.get(0).isFlagged()) {
            items.remove(0);
            inlineComments.clear();
            notifyItemRemoved(0);
        }
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, int position) {
        // Promo rows have static layouts; their buttons are wired in their holders.
        if (getItemViewType(position) == 2 || getItemViewType(position) == 3 || getItemViewType(position) == 4) {

            return;
        }

        if (getItemViewType(position) == 0) {
            PhotoStreamAdapterHolder streamAdapterHolder = (PhotoStreamAdapterHolder) holder;
            SearchProfile2 searchProfile = items.get(position);

            String aboutInfo;
            // Without a state short name the two-argument format (age, city) is used; otherwise
            // the three-argument one adds the state.
            if (TextUtils.isEmpty(searchProfile.getStateShortName())) {
                aboutInfo = context.getString(R.string.label_short_about_brief2, searchProfile.getAge(),
                        searchProfile.getCityName());
            } else {
                aboutInfo = context.getString(R.string.label_short_about_brief, searchProfile.getAge(),
                        searchProfile.getCityName(), searchProfile.getStateShortName());
            }
            streamAdapterHolder.ageLoc.setText(aboutInfo);

            streamAdapterHolder.handleLabel.setText(searchProfile.getHandle());
            final String ftue = context.getString(gender.equals("female") ? R.string.ftue_her : R.string.ftue_him) ;
            final String cantUpdate = String.format(context.getString(R.string.stream_email_hint), ftue);

            streamAdapterHolder.inLineCommentTxt.setHint(cantUpdate);

            // Restores the draft saved for this position; with none, get returns null and the box
            // shows empty.
            streamAdapterHolder.inLineCommentTxt.setText(inlineComments.get(position));

            final String thumbnailUrl = searchProfile.getPrimaryPhotoUri();

            loadImage(streamAdapterHolder.thumbnail, thumbnailUrl);

            final boolean hasVideo = searchProfile.getPrimaryVideoUri() != null;

            // Video profiles show the play button in place of the like button and load the video
            // thumbnail into profileImage.
            if (hasVideo) {
                streamAdapterHolder.playButton.setVisibility(View.VISIBLE);
                streamAdapterHolder.likeButton.setVisibility(View.GONE);
                loadImage(streamAdapterHolder.profileImage, searchProfile.getPrimaryVideoThumbnailUri());
            } else {
                streamAdapterHolder.playButton.setVisibility(View.GONE);
                streamAdapterHolder.likeButton.setVisibility(View.VISIBLE);
                // Photo profiles use the first secondary photo both for the image and for like
                // state; an already liked photo leaves the button selected and disabled.
                SearchPhoto photo = searchProfile.getSecondaryPhotos().get(0);
                loadImage(streamAdapterHolder.profileImage, photo.getUrl());
                streamAdapterHolder.likeButton.setSelected(photo.isLiked());
                streamAdapterHolder.likeButton.setEnabled(!photo.isLiked());
            }
        } else {
            // Matches getItemViewType: non-empty connections mean the holder is a close-the-loop
            // one, otherwise a mixer one.
            if (connections != null && connections.size() > 0) {
                CloseTheLoopHolder closeTheLoopHolder = (CloseTheLoopHolder) holder;
                CloseTheLoopCelebrationAdapterView celebrationView =
                        (CloseTheLoopCelebrationAdapterView) closeTheLoopHolder.itemView;
                celebrationView.setConnectionsWithLatestInteractionsItems(connections);
                // The listener is set on every bind; when the banner view runs out of entries, the
                // placeholder is removed through onEmpty.
                celebrationView.setEmptyListener(new CloseTheLoopCelebrationAdapterView.CloseTheLoopEmptyListener() {
                    @Override
                    public void onEmpty() {
                        HomeAdapter.this.onEmpty();
                    }
                });

            } else {
                MixerHolder mixerHolder = (MixerHolder) holder;
                MixerAdapterView mixerView = (MixerAdapterView) mixerHolder.itemView;
                mixerView.setMixerItems(mixerItems);
                mixerView.setEmptyListener(new MixerAdapterView.MixerEmptyListener() {
                    @Override
                    public void onEmpty() {
                        HomeAdapter.this.onEmpty();
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getPosition is checked before isFlagged: 1 gives 2, 2 gives 3, 3 gives 4; otherwise a
        // flagged item gives 5 when connections is non-empty, or else 1; everything else gives 0.
        // Example: a placeholder with getPosition 0 and two connections gives 5.
        int viewType = items.get(position).getPosition() == 1 ? 2
                : items.get(position).getPosition() == 2 ? 3
                : items.get(position).getPosition() == 3 ? 4 : items.get(position).isFlagged() ? (connections != null && connections.size() > 0) ? 5 : 1 : 0;
        return viewType;
    }

    private void loadImage(ImageView imageView, String imageUrl) {

        // A null URL falls back to the ic_avatar drawable, so recycled rows do not keep another
        // profile's image.
        if (imageUrl != null) {

            Picasso
                    .with(imageView.getContext())
                    .load(imageUrl)
                    .into(imageView);

        } else {

            Picasso
                    .with(imageView.getContext())
                    .load(R.drawable.ic_avatar)
                    .into(imageView);

        }
    }

    /**
     * Shows the dialog only while RFF is active and the stored flag is unset. The flag is written
     * before showing, so it appears once whichever button is pressed. The positive button leads to
     * openRffOrSubscription.
     */
    private void showRffDialog() throws Exception {
        boolean dialogDismissed = SharedPrefsManager.getInstance(context).getBoolean("RFF_DIALOG_SHOWN", false);

        if (SubscriptionManager.isRffActive(context) && !dialogDismissed)
        {
            SharedPrefsManager.getInstance(context).putBoolean("RFF_DIALOG_SHOWN", true);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setMessage(context.getResources().getString(R.string.profile_rff_message));
            dialogBuilder.setNegativeButton( context.getResources().getString(R.string.profile_neg), null);

            dialogBuilder.setPositiveButton(context.getResources().getString(R.string.profile_pos), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openRffOrSubscription(context);
                }
            });
            AlertDialog dialogAccount = dialogBuilder.create();
            dialogAccount.show();
        }
    }

    private void openSubscription() {

        Intent intent = new Intent(context, SubscriptionActivity.class);
        context.startActivity(intent);
    }

    private void openRffOrSubscription(Context inContext) {

        // Regional sites open the subscription screen with the upgrade extra; others open the RFF
        // purchase screen.
        if (FeatureToggle.isAnyRegionalSite()) {
            Intent intent = new Intent(inContext, SubscriptionActivity.class);
            intent.putExtra("upgrade", true);
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(inContext, RFFPurchaseActivity.class));
        }
    }

    class PhotoStreamAdapterHolder extends HomeViewHolder {

        @BindView(R.id.thumbNail)
        ImageView thumbnail;

        @BindView(R.id.profile_image)
        ImageView profileImage;

        @BindView(R.id.handle_label)
        TextView handleLabel;

        @BindView(R.id.age_loc)
        TextView ageLoc;

        @BindView(R.id.like_badge)
        Button likeButton;

        @BindView(R.id.inline_comment_txt)
        EditText inLineCommentTxt;

        @BindView(R.id.send_button)
        ImageView sendButton;

        @BindView(R.id.playButton)
        ImageView playButton;

        /**
         * Field initializers run after super(v), so textWatcher already exists when it is attached
         * below.
         */
        PhotoStreamAdapterHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            inLineCommentTxt.addTextChangedListener(textWatcher);

            // A new row starts with the send button disabled; the watcher enables it once text is
            // typed.
            if (inLineCommentTxt.getText().toString().isEmpty()) {
                sendButton.setEnabled(false);
                sendButton.setClickable(false);
            }
        }


        @OnClick(R.id.send_button)
        void onSendButtonClicked() {
            // Inactive users are sent to the subscription screen. For active users, video profiles
            // get a MessagePostRequestEvent, and photo profiles get a comment on their first
            // secondary photo with source 31, followed by the RFF dialog and a snackbar.
            TrackingManager.trackView("_Stream_MessageSendClicked");
            if (CurrentUser.isUserActive()) {
                final String comment = inLineCommentTxt.getText().toString();

                int position = getAdapterPosition();
                // getAdapterPosition is negative when the holder is not bound to a current
                // position, so the event is skipped, but the box is still cleared.
                if (position >= 0 && items != null && position < items.size()) {
                    final SearchProfile2 searchProfile = items.get(position);
                    final boolean hasVideo = searchProfile.getPrimaryVideoUri() != null;

                    if (hasVideo) {
                        TrackingManager.trackView("_MS_HOME_VIDEOCOMMENTED");
                        EventBus.getDefault().post(new MessagePostRequestEvent(searchProfile.getUserId(), comment));
                    } else {
                        final String userId = searchProfile.getUserId();
                        final String photoId = searchProfile.getSecondaryPhotos().get(0).getId();

                        final int source = 31;
                        EventBus.getDefault().post(new CommentOnPhotoRequestEvent(comment,
                                userId, photoId, source));
                        // Any exception from showRffDialog is ignored, so the snackbar still
                        // appears.
                        try {
                            showRffDialog();
                        } catch (Exception ex) {

                        }
                        Snackbar.make(thumbnail, R.string.txt_message_sent, Snackbar.LENGTH_SHORT).show();
                    }
                }
                // Clearing triggers the watcher, which stores the empty text as this position's
                // draft and disables send.
                inLineCommentTxt.getText().clear();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inLineCommentTxt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                openSubscription();
            }
        }

        /**
         * Shared by the header-label and thumbnail clicks; it opens the profile by the row's user
         * id.
         */
        private void openProfile() {
            int position = getAdapterPosition();
            if (position >= 0 && items != null && position < items.size()) {
                final SearchProfile2 searchProfile = items.get(position);
                TrackingManager.trackViewWithPageCode("_Stream_ProfileScreen", searchProfile.getUserId());
                ProfileActivity.startProfileByEncryptedId(context, searchProfile.getUserId());
            }
        }

        @OnClick(R.id.headerLabelsContainer)
        void onLabelsClicked() {
            openProfile();
        }

        @OnClick(R.id.thumbNail)
        void onThumbnailClicked() {
            openProfile();
        }

        @OnClick(R.id.like_badge)
        void onLikeBadgeClicked() {
            int position = getAdapterPosition();
            // With no valid position, the like is not sent, but the missing-photo check below
            // still runs.
            if (items == null || position < 0 || position >= items.size()) {
            } else {
                TrackingManager.trackView("_Stream_PhotoLikeClicked");
                final SearchProfile2 searchProfile = items.get(position);
                final String photoId = searchProfile.getSecondaryPhotos().get(0).getId();
                final int source = 3;
                EventBus.getDefault().post(new LikePhotoRequestEvent(photoId, searchProfile.getUserId(), source));
                CoachingManager.incrementLikeCount();
                CoachingManager.checkAndSendStatusUpdate(context);

                // The model is marked liked too, so a later rebind keeps the button selected and
                // disabled.
                searchProfile.getSecondaryPhotos().get(0).setLiked(true);

                likeButton.setSelected(true);
                likeButton.setEnabled(false);
                // All rows share one Animation instance.
                likeButton.startAnimation(likeAnimation);
            }
            // Runs on every like tap, whether or not a like was sent.
            if (!AppPreferences.isPhotoUploadAllowed()) {
                DialogUtils.showMissingPhotoDialog(context);
            }
        }

        @OnClick({R.id.playButton})
        void onPlayButtonClicked() {
            int position = getAdapterPosition();
            if (items != null && position >= 0 && position < items.size()) {
                final SearchProfile2 searchProfile = items.get(position);
                final boolean hasVideo = searchProfile.getPrimaryVideoUri() != null;

                if (hasVideo) {
                    openVideo(searchProfile.getPrimaryVideoUri());
                }
            }
        }

        /**
         * Playback always starts at position 0, and the user agent string is passed on to the
         * player.
         */
        private void openVideo(String videoUrl) {
            TrackingManager.trackView("_MS_HOME_VIDEOVIEWED");
            Intent intent = new Intent(context, FullScreenPlayerActivity.class);
            intent.putExtra("video_url", videoUrl);
            intent.putExtra("user_agent", UserAgentBuilder.getUserAgent(context));
            intent.putExtra("video_position", 0L);
            context.startActivity(intent);
        }

        @OnClick(R.id.profile_image)
        void onProfileImageClicked() {
            // Video profiles open the player. Photo profiles open the gallery with the handle,
            // primary photo and user id, preselecting the first secondary photo's URL.
            int position = getAdapterPosition();
            if (items != null && position >= 0 && position < items.size()) {
                final SearchProfile2 searchProfile = items.get(position);
                final boolean hasVideo = searchProfile.getPrimaryVideoUri() != null;
                if (hasVideo) {
                    openVideo(searchProfile.getPrimaryVideoUri());
                } else {

                    TrackingManager
                            .trackAction("_Stream_Gallery");

                    Intent intent = new Intent(context, PhotoGalleryActivity.class);

                    String photoUrl = searchProfile.getPrimaryPhotoUri();

                    ProfileData profileData = new ProfileData(searchProfile.getHandle(),
                            photoUrl, searchProfile.getUserId());

                    intent.putExtra("PROFILE", profileData);
                    intent.putExtra("KEY_SELECTED_PHOTO",
                            searchProfile.getSecondaryPhotos().get(0).getUrl());

                    context.startActivity(intent);
                }
            }
        }

        private TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A negative position means the holder is not bound to a row, so nothing is
                // stored.
                int position = getAdapterPosition();
                if (position >= 0) {
                    inlineComments.put(position, s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only when the trimmed text is non-empty, so whitespace alone
                // keeps it disabled.
                if (inLineCommentTxt.getText().toString().trim().length() >= 1) {

                    if (!sendButton.isEnabled()) {
                        sendButton.setEnabled(true);
                        sendButton.setClickable(true);
                    }
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setClickable(false);
                }
            }
        };

    }

    /**
     * Row for view type 3; its button opens the private-mode purchase screen.
     */
    class PrivateModeViewHolder extends HomeViewHolder {

        PrivateModeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.home_stream_get_private_mode_button)
        void onHomeStreamGetProfileProClicked() {
            TrackingManager.trackView("_Landing_Home_PrivateMode_Banner_Clicked");
            Intent privateModeIntent = new Intent(context, PrivateModePurchaseActivity.class);
            context.startActivity(privateModeIntent);
        }
    }

    /**
     * Row for view type 4; unlike the other promo rows, it posts a WhoViewedMeEvent instead of
     * starting an activity.
     */
    class TopSpotViewHolder extends HomeViewHolder {

        TopSpotViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.home_stream_get_topspot_button)
        void onHomeStreamGetProfileProClicked() {
            TrackingManager.trackView("_Landing_Home_TopSpot_Banner_Clicked");
            EventBus.getDefault().post(new WhoViewedMeEvent("_From_HomeStream"));
        }
    }

    /**
     * Row for view type 2; opens the profile-pro purchase screen with a navigation-source extra.
     */
    class ProfileProViewHolder extends HomeViewHolder {

        ProfileProViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.home_stream_get_profile_pro_button)
        void onHomeStreamGetProfileProClicked() {
            TrackingManager.trackView("_Landing_Home_ProfilePro_Banner_Clicked");
            Intent intent = new Intent(context, ProfileProPurchaseActivity.class);
            intent.putExtra("PROFILE_PRO_NAVIGATE_FROM", 3);
            context.startActivity(intent);
        }
    }

    /**
     * Nothing is bound here, but onBindViewHolder casts itemView to MixerAdapterView, so the
     * home_mixer layout's root must be that view.
     */
    private class MixerHolder extends HomeViewHolder {

        MixerHolder(View v) {
            super(v);
        }
    }

    /**
     * onBindViewHolder casts itemView to CloseTheLoopCelebrationAdapterView, so the celebration
     * layout's root must be that view.
     */
    private class CloseTheLoopHolder extends HomeViewHolder {

        CloseTheLoopHolder(View v) {
            super(v);
        }
    }

    /**
     * Common base type that lets onCreateViewHolder return any of the six holders.
     */
    abstract class HomeViewHolder extends RecyclerView.ViewHolder {
        HomeViewHolder(View v) { super(v); }
    }
}

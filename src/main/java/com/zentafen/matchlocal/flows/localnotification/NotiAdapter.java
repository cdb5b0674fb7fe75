/*
 * Renders member interactions as list rows and routes taps on them to chat, profile or
 * subscription screens. Subclasses supply the data through getCommunication, refreshItems and
 * removeItem, and every create and bind goes through the single UserListHolder row type. Binding
 * and the holder's click and menu handlers all read the category string given at construction and
 * the interactionType set afterwards. setInteractionType should therefore run before rows are
 * shown or tapped. Each holder remembers its bound position and fetches the member again on every
 * click.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Location;
import com.zentafen.android.networklib.model.MemberSummary;
import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.CloseTheLoopLauncher;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.MessageOptionsDialog;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

/**
 * getItemCount is left to subclasses along with the data accessors; onCreateViewHolder and
 * onBindViewHolder only delegate to the public create and bind methods below.
 */
public abstract class NotiAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final Realm realm;

    /**
     * Selects the message text in bindMessageText, the popup menu in onLongClick and the
     * displayType in openInteraction; it is compared with equals and switch, so it must not be
     * null.
     */
    private String category = null;

    // Interaction type

    // 1 - Sent
    // 2 - Received

    private int interactionType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUserListHolder((UserListHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserListHolder(parent, viewType);
    }

    /**
     * Returns the member at an adapter position; it is called on each bind and again on each
     * click, so it must stay valid for positions still on screen.
     */
    abstract MemberSummary getCommunication(int position);

    public NotiAdapter(Context context, String category, Realm realm) {
        this.context = context;
        this.category = category;
        this.realm = realm;
    }

    /**
     * Plain state read at bind and click time; rows already bound keep their photo choice until
     * they are rebound.
     */
    void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    /**
     * viewType is ignored: every row inflates interaction_list_item, not attached to parent
     * because the RecyclerView attaches it later.
     */
    public UserListHolder createUserListHolder(ViewGroup parent, int viewType) {
        View interactionView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.interaction_list_item, parent, false);

        return new UserListHolder(interactionView);
    }

    /**
     * The position is stored before binding because the click and menu handlers look the member up
     * by it later.
     */
    public void bindUserListHolder(UserListHolder holder, int position) {
        holder.setPosition(position);
        // We get the user object via the incoming position
        MemberSummary member = getCommunication(position);

        if(member.isUserProfileVisible()) {
            // Anyone can see the photo if the viewing user is active, the member is from the Reply For Free group,
            // the interaction is sent or a wink, or uncovered messages are enabled.
            if (!CurrentUser.isUserActive() && !member.isReplyForFree() && interactionType != 1 && member.getCommType() != 4 && !AbTestManager.isUncoveredMessages()) {
                ImageUtils.loadSmallThumbnailCircle(member.getPhotoUrl(), holder.mProfileImage, context);
            } else {
                ImageUtils.loadSmallThumbnail(member.getPhotoUrl(), holder.mProfileImage, context);
            }
        } else{
            // Hidden profile image
            String hiddenImage = (member.getGender() == 2) ? "http://images.cdn.example/mobile/sthumbnail_woman80.png" : "http://images.cdn.example/mobile/sthumbnail_man80.png";
            ImageUtils.loadPictureTransformed(hiddenImage, holder.mProfileImage, context);
        }

        // Computed once and reused for both the photo border and the status text colour.
        boolean activeNow = isActiveNow(member);

        bindMessageText(member, holder);

        String handle = member.getHandle();

        // A null or empty handle falls back to the noti_empty_handle string.
        if (handle == null || handle.length() < 1) {
            handle = context.getString(R.string.noti_empty_handle);
        }
        holder.mHandle.setText(handle);

        // The green border needs both activity and a visible profile; the else branch resets
        // colour and width so a recycled row never keeps an earlier member's border.
        if (activeNow && member.isUserProfileVisible()) {
            holder.mProfileImage.setBorderColor(ContextCompat.getColor(context, R.color.onlineGreen));
            holder.mProfileImage.setBorderWidth(5);
        } else {
            holder.mProfileImage.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
            holder.mProfileImage.setBorderWidth(0);
        }
        // The badge shows only for a Reply For Free member when the viewer is inactive and age
        // verified and the uncovered messages test is off.
        boolean shouldShowRffBadge = member.isReplyForFree() && !CurrentUser.isUserActive()
                && AppPreferences.isAgeVerified() && !AbTestManager.isUncoveredMessages();

        holder.mRffIndicator.setVisibility(shouldShowRffBadge ? View.VISIBLE : View.GONE);

        // Age alone, or age plus location: age 29 with city Austin and state TX gives "29, Austin,
        // TX".
        String ageLocation = String.valueOf(member.getAge());
        if (!TextUtils.isEmpty(formatLocation(member.getLocation()))) {
            ageLocation += ", " + formatLocation(member.getLocation());
        }
        holder.mAgeLocation.setText(ageLocation);

        holder.mMorePhotos.setText(String.valueOf(member.getPhotoCount()));

        // Both branches set colour, text and typeface of the status and the handle colour, so a
        // recycled row takes no styling from the other case.
        if(member.isUserProfileVisible()) {
            holder.mHandle.setTextColor(ContextCompat.getColor(context, R.color.blue));
            int statusTextColor = activeNow ? R.color.green : R.color.gray;
            holder.mActiveStatus.setTextColor(ContextCompat.getColor(context, statusTextColor));
            holder.mActiveStatus.setText(member.getActivityStatus());
            holder.mActiveStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        else{
            holder.mHandle.setTextColor(ContextCompat.getColor(context, R.color.interests_textColor));
            holder.mActiveStatus.setTextColor(ContextCompat.getColor(context, R.color.interests_textColor));
            holder.mActiveStatus.setText(context.getString(R.string.profile_unavailable));
            holder.mActiveStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // The received timestamp is parsed as an ISO date and shown as day and month.
        holder.mMessageDate.setText(DateUtils2.formatDayMonth(DateUtils2.parseIsoDate(member.getReceivedTimestamp())));
    }

    /**
     * Text is chosen by commType only when category is "everything": 4, 5, 2 and 6 each have a
     * fixed string, and any other type shows a sent-message string that depends on whether the
     * member is the sender. In other categories mMessageText is left unchanged.
     */
    private void bindMessageText(MemberSummary member, UserListHolder holder) {
        if (category.equals("everything")) {
            if (member.getCommType() == 4) {
                holder.mMessageText.setText(context.getString(R.string.noti_winked_msg));
            } else if (member.getCommType() == 5) {
                holder.mMessageText.setText(context.getString(R.string.noti_liked_photo_msg));
            } else if (member.getCommType() == 2) {
                holder.mMessageText.setText(context.getString(R.string.noti_liked_photo_comment_msg));
            } else if (member.getCommType() == 6) {
                holder.mMessageText.setText(context.getString(R.string.noti_favorited_msg));
            } else {
                if (member.isNonSubPreview()) {
                    if (member.isSender()) {
                        holder.mMessageText.setText(context.getString(R.string.noti_sent_msg_you));
                    } else {
                        holder.mMessageText.setText(context.getString(R.string.noti_sent_msg));
                    }
                } else {
                    if (member.isSender()) {
                        holder.mMessageText.setText(context.getString(R.string.noti_sent_msg_you));
                    } else {
                        holder.mMessageText.setText(context.getString(R.string.noti_sent_msg));
                    }
                }
            }
        }
    }

    protected Realm getRealm() {
        return realm;
    }

    /**
     * Returns "city, state" or an empty string for a null location; bindUserListHolder appends it
     * only when it is non-empty.
     */
    private String formatLocation(Location location) {
        String ret = "";

        if (location != null) {
            ret = location.getCityName() + ", " + location.getStateAbv();
        }

        return ret;
    }

    /**
     * A member counts as active when isOnline is true or the activity status equals one of three
     * exact strings; any other wording counts as inactive.
     */
    private boolean isActiveNow(MemberSummary member) {
        String activityStatus = member.getActivityStatus();

        return member.isOnline() || "Online now!".equals(activityStatus) ||
                "Active within 1 hour".equals(activityStatus) ||
                "Active within 24 hours".equals(activityStatus);
    }

    public abstract void refreshItems();

    public abstract void removeItem(int position);

    /**
     * Row holder: the constructor binds the annotated views, passes the row and this holder to
     * j.a, and registers the long-press popup; onClick and onDetailSectionClick both end in
     * handleDetailClick.
     */
    class UserListHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.mutual_interaction)
        TextView mMutualInteractionView;
        @BindView(R.id.age_location)
        TextView mAgeLocation;
        @BindView(R.id.more_photos)
        TextView mMorePhotos;
        @BindView(R.id.active_status)
        TextView mActiveStatus;
        @BindView(R.id.message_text)
        TextView mMessageText;
        @BindView(R.id.date)
        TextView mMessageDate;
        @BindView(R.id.handle)
        TextView mHandle;
        @BindView(R.id.rff_indicator)
        TextView mRffIndicator;

        //The position of this item in the List
        private int position;

        UserListHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            com.appdynamics.eumagent.runtime.j.a(v, this);
            v.setOnLongClickListener(this);
        }

        /**
         * The dots button reuses the long-press popup, anchored to the date view rather than to
         * the row.
         */
        @OnClick(R.id.interaction_dots)
        public void onDotsClicked() {
            onLongClick(mMessageDate);
        }

        @Override
        public void onClick(View v) {
            handleDetailClick();
        }

        /**
         * Opens the chat only for an active viewer or a Reply For Free member; otherwise context
         * is cast to MatchActivity to open the subscription screen, so context must be one on that
         * path.
         */
        private void openMessageScreen() {
            MemberSummary member = getCommunication(position);
            if (CurrentUser.isUserActive() || member.isReplyForFree()) {
                MessagesActivity.start(context, ChatUser.fromUserId(member.getEncryptedUserId()));
            } else {
                ((MatchActivity) context).openSubscription();
            }
        }

        /**
         * When FeatureToggle.isAnySiteEnabled is true, an options dialog comes first and the chat
         * opens only if compose is chosen; otherwise the chat opens at once.
         */
        private void messageUser() {
            if (FeatureToggle.isAnySiteEnabled()) {
                MemberSummary member = getCommunication(position);
                MessageOptionsDialog.showMessageOptionsForUser(context, (int) member.getUserId(), member.getHandle(), new MessageOptionsDialog.ComposeListener() {
                    @Override
                    public void onComposeChosen() {
                        openMessageScreen();
                    }
                }).show();
            } else {
                openMessageScreen();
            }
        }

        /**
         * The menu depends on category: "winks" uses interests_popupmenu for received (type 2)
         * interactions and the no_delete variant otherwise, "likes" and "everything" use the
         * no_delete variant, and "favorites" and unknown categories use interests_popupmenu.
         * Returning true consumes the press.
         */
        @Override
        public boolean onLongClick(View v) {
            PopupMenu popup = new PopupMenu(context, v);

            switch (category) {
                case "winks":
                    if (interactionType == 2) {
                        popup.getMenuInflater().inflate(R.menu.interests_popupmenu, popup.getMenu());
                    } else {
                        popup.getMenuInflater().inflate(R.menu.interests_popupmenu_no_delete, popup.getMenu());
                    }
                    break;
                case "likes":
                    popup.getMenuInflater().inflate(R.menu.interests_popupmenu_no_delete, popup.getMenu());
                    break;
                case "favorites":
                    popup.getMenuInflater().inflate(R.menu.interests_popupmenu, popup.getMenu());
                    break;
                case "everything":
                    popup.getMenuInflater().inflate(R.menu.interests_popupmenu_no_delete, popup.getMenu());
                    break;
                default:
                    popup.getMenuInflater().inflate(R.menu.interests_popupmenu, popup.getMenu());
                    break;
            }

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Items are matched by displayed title against string resources, so titles
                    // must equal message_user or delete_notification exactly; any other item does
                    // nothing but is still reported as handled.
                    String title = item.getTitle().toString();

                    if (context.getString(R.string.message_user).equals(title)) {
                        messageUser();
                    } else if (context.getString(R.string.delete_notification).equals(title)) {
                        // The user id is read before removeItem because afterwards this position
                        // may hold another member or none; the row is removed locally, then the
                        // delete request is posted with category and interaction type.
                        MemberSummary member = getCommunication(position);
                        long userId = member.getUserId();
                        removeItem(position);
                        NotiDeleteHelper.postDeleteRequest(category, interactionType, userId);
                    }
                    return true;
                }
            });

            popup.show();
            return true;
        }

        /**
         * Direct messages (commType 0) open the chat for an active viewer or a Reply For Free
         * member. Otherwise commType 4 or any interaction seen by an active viewer leads to a
         * profile, and everything else leads to the subscription screen.
         */
        void openInteraction(MemberSummary member) {
            // Check if user is active or is from Reply For Free Group
            if (CurrentUser.isUserActive() || member.isReplyForFree()) {
                if (member.getCommType() == 0) {
                    MessagesActivity.start(context, ChatUser.fromUserId(member.getEncryptedUserId()));
                    return;
                }
            }

            // Winks can be opened without an active subscription
            if (4 == member.getCommType() || CurrentUser.isUserActive()) {
                if (AbTestManager.isCloseTheLoop()) {

                    int displayType;
                    // Maps category to the display type passed to the close-the-loop profile:
                    // likes 2, winks 1, favorites 3, and interested or any unknown category 0.
                    switch (category) {
                        case "likes":
                            displayType = 2;
                            break;
                        case "interested":
                            displayType = 0;
                            break;
                        case "winks":
                            displayType = 1;
                            break;
                        case "favorites":
                            displayType = 3;
                            break;
                        default:
                            displayType = 0;
                            break;
                    }

                    // A hidden profile opens nothing here and shows no toast, unlike in
                    // showProfile.
                    if(member.isUserProfileVisible()) {
                        TrackingManager.trackViewWithPageCode("_InterestScreen_ProfileScreen", member.getEncryptedUserId());
                        CloseTheLoopLauncher.launchCloseTheLoopProfile(context, (int) member.getUserId(), displayType);
                    }

                } else {

                    if(member.isUserProfileVisible()) {
                        TrackingManager.trackViewWithPageCode("_InterestScreen_ProfileScreen", member.getEncryptedUserId());
                        ProfileActivity.startProfileById(context, (int) member.getUserId());
                    }
                }
            } else {
                ((MatchActivity) context).openSubscription();
            }
        }

        /**
         * Used for interactions that are not received; a hidden profile gets a short toast instead
         * of a screen.
         */
        void showProfile(MemberSummary member) {
            if(member.isUserProfileVisible()) {
                TrackingManager.trackViewWithPageCode("_InterestScreen_ProfileScreen", member.getEncryptedUserId());
                ProfileActivity.startProfileById(context, (int) member.getUserId());
            }
            else{
                Toast.makeText(context, context.getString(R.string.profile_hidden_msg), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Received interactions (type 2) go through openInteraction's activity and subscription
         * checks; every other type only shows the profile.
         */
        private void handleDetailClick() {
            MemberSummary member = getCommunication(position);

            if (interactionType == 2) {
                openInteraction(member);
            } else {
                showProfile(member);
            }
        }

        @OnClick(R.id.contents)
        void onDetailSectionClick() {
            handleDetailClick();
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }
}

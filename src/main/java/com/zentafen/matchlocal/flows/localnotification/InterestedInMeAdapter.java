/*
 * Shows a list of DailyProfile entries in a RecyclerView, with each row filled from one profile:
 * thumbnail, age and location, photo count, handle, activity status and interest date. The
 * received flag, together with whether the current user is active, picks the thumbnail style and
 * decides whether a tap opens the profile or the subscription screen. Each UserListHolder keeps
 * the position it was last bound to and uses it to read the shared profiles list when a click,
 * long click or menu choice arrives. The popup menu offers messaging and deletion; deletion
 * removes the row locally and posts a delete request.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.DailyProfile;
import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.MessageOptionsDialog;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

import java.util.Date;
import java.util.List;

class InterestedInMeAdapter extends RecyclerView.Adapter<InterestedInMeAdapter.UserListHolder> {
    private static final String TAG = InterestedInMeAdapter.class.getSimpleName();
    private final Context context;
    /**
     * Held by reference and changed in place by removeItem; a null list is shown as empty.
     */
    private List<DailyProfile> profiles;
    /**
     * When true, inactive users get circle thumbnails and the subscription gate on tap, and
     * deletes are sent with type 2 instead of 1.
     */
    private boolean received;

    InterestedInMeAdapter(Context context, List<DailyProfile> data, boolean received) {
        this.context = context;
        this.profiles = data;
        this.received = received;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        profiles.remove(position);
        // Rebinding every visible row also resets each holder's stored position, so rows after the
        // removed one point at their new index.
        notifyDataSetChanged();
    }

    @Override
    public UserListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.interaction_list_item, parent, false);

        UserListHolder vh = new UserListHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final UserListHolder holder, int position) {
        // Stored so click handlers, which run later, can find this row's profile.
        holder.setPosition(position);
        DailyProfile profile = profiles.get(position);
        boolean isActive = isOnline(profile);
        // Same condition as the gate in openProfile: an inactive user viewing received interests
        // gets the circle thumbnail loader.
        if (!CurrentUser.isUserActive() && received) {
            ImageUtils.loadSmallThumbnailCircle(profile.getImageUrl(), holder.mProfileImage, context);
        } else {
            ImageUtils.loadSmallThumbnail(profile.getImageUrl(), holder.mProfileImage, context);
        }
        holder.mAgeLocation.setText(String.valueOf(profile.getAge()) + ", " + profile.getLocation());
        int count = profile.getPhotoCount();
        holder.mMorePhotos.setText(String.valueOf(count));
        holder.mHandle.setText(profile.getHandle());
        // A hidden profile shows the profile_unavailable text in bold and the interests text
        // colour in place of its activity status.
        if (profile.isUserProfileVisible()) {
            holder.mHandle.setTextColor(ContextCompat.getColor(context, R.color.blue));
            holder.mActiveStatus.setTextColor(ContextCompat.getColor(context, isActive ? R.color.green : R.color.gray));
            holder.mActiveStatus.setText(profile.getDaysAgo());
            holder.mActiveStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            holder.mHandle.setTextColor(ContextCompat.getColor(context, R.color.interests_textColor));
            holder.mActiveStatus.setTextColor(ContextCompat.getColor(context, R.color.interests_textColor));
            holder.mActiveStatus.setText(context.getString(R.string.profile_unavailable));
            holder.mActiveStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Both branches set the border, because holders are recycled and would otherwise keep the
        // previous row's green ring.
        if (isActive && profile.isUserProfileVisible()) {
            holder.mProfileImage.setBorderColor(ContextCompat.getColor(context, R.color.onlineGreen));
            holder.mProfileImage.setBorderWidth(5);
        } else {
            holder.mProfileImage.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
            holder.mProfileImage.setBorderWidth(0);
        }

        // On a parse failure the result is -1, and the date text is cleared.
        long dateInMillis = parseDateMillis(profile.getInterestUpdatedAtUtc());
        AppLogger.debug(TAG, "dateInMillis: " + dateInMillis);
        // Zero and the -1 parse failure both clear the date text.
        if (dateInMillis > 0) {
            holder.mMessageDate.setText(DateUtils2.formatDayMonth(new Date(dateInMillis)));
        } else {
            holder.mMessageDate.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return this.profiles != null ? this.profiles.size() : 0;
    }

    // Extracts the milliseconds from a "/Date(...)/" string; -1 if it cannot be parsed.
    private long parseDateMillis(String serverDate) {
        // The prefix and suffix are removed by length alone, without checking their content. For
        // example, "/Date(123)/" becomes "123)/", then "123", and parses to 123.
        // "/Date(123+0000)/" leaves "123+0000", which fails to parse. Null, short or non-numeric
        // input throws, is caught, and leaves -1.
        String prefix = "/Date(";
        String suffix = ")/";
        long result = -1;

        try {
            String dateString = serverDate.substring(prefix.length());
            dateString = dateString.substring(0, dateString.length() - suffix.length());
            result = Long.parseLong(dateString);
        } catch (Exception e) {
        }

        return result;
    }

    private boolean isOnline(DailyProfile profile) {
        String status = profile.getDaysAgo();
        // Online when the flag is set or the status text exactly equals one of the three phrases;
        // any other text counts as offline.
        return profile.isOnlineNow() || "Online now!".equals(status) || "Active within 1 hour".equals(status) || "Active within 24 hours".equals(status);
    }

    /**
     * A tap on the row opens the profile, and a long press shows the popup menu anchored on the
     * row.
     */
    class UserListHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.age_location) TextView mAgeLocation;
        @BindView(R.id.more_photos) TextView mMorePhotos;
        @BindView(R.id.active_status) TextView mActiveStatus;
        @BindView(R.id.message_text) TextView mMessageText;
        @BindView(R.id.date) TextView mMessageDate;
        @BindView(R.id.handle) TextView mHandle;
        @BindView(R.id.profile_image) CircleImageView mProfileImage;
        @BindView(R.id.mutual_interaction) TextView mMutualInteractionView;
        private int position;

        UserListHolder(View v) {
            super(v);
            // Fields are bound before the listeners are set, so handlers never see unbound views.
            ButterKnife.bind(this, v);
            com.appdynamics.eumagent.runtime.j.a(v, this);
            v.setOnLongClickListener(this);
        }

        @OnClick(R.id.interaction_dots)
        public void onDotsClicked() {
            // The dots reuse the long-click menu, anchored on the date view instead of the row.
            onLongClick(mMessageDate);
        }

        @Override
        public void onClick(View v) {
            openProfile();
        }

        private void startMessaging() {
            // Active users open the message thread. Others are sent to the subscription screen,
            // which needs context to be a MatchActivity or the cast fails.
            if (CurrentUser.isUserActive()) {
                DailyProfile profile = profiles.get(position);
                MessagesActivity.start(context, ChatUser.fromDailyProfile(profile));
            } else {
                ((MatchActivity) context).openSubscription();
            }
        }

        private void messageUser() {
            // With the toggle on, a dialog runs first, and only its compose choice goes on to
            // startMessaging.
            if (FeatureToggle.isAnySiteEnabled()) {
                DailyProfile profile = profiles.get(position);
                MessageOptionsDialog.showMessageOptionsForUser(context, profile.getUserId(), profile.getHandle(), new MessageOptionsDialog.ComposeListener() {
                    @Override
                    public void onComposeChosen() {
                        startMessaging();
                    }
                }).show();
            } else {
                startMessaging();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            AppLogger.info(TAG, "onLongClick mReceived=" + received);
            PopupMenu popup = new PopupMenu(context, v);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.interests_popupmenu, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Items are matched by their shown title against string resources, so the menu
                    // titles must equal those strings.
                    String title = item.getTitle().toString();
                    if (context.getString(R.string.message_user).equals(title)) {
                        messageUser();
                    } else if (context.getString(R.string.delete_notification).equals(title)) {
                        // The user id is read before removeItem, since removal shifts later
                        // entries into this position.
                        long userId = profiles.get(position).getUserId();
                        removeItem(position);
                        NotiDeleteHelper.postDeleteRequest("interested", received ? 2 : 1, userId);
                    }
                    return true;
                }
            });
            popup.show();
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }

        void openProfile() {
            DailyProfile profile = profiles.get(position);
            // A null entry in the list is ignored, so the tap does nothing.
            if (profile != null) {
                if (!CurrentUser.isUserActive() && received) {
                    ((MatchActivity) context).openSubscription();
                } else {
                    // A hidden profile is not opened, and the tap does nothing.
                    if (profile.isUserProfileVisible()) {
                        TrackingManager.trackViewWithPageCode("_InterestScreen_ProfileScreen", profile.getEncryptedUserId());
                        ProfileActivity.startProfileById(context, profile.getUserId());
                    }
                }
            }
        }

        @OnClick(R.id.contents)
        void onDetailSectionClick() {
            openProfile();
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}

/*
 * Turns a shared list of pending MatchTalkConnection items into RecyclerView rows. The fragment
 * passes in its own list, so rows show whatever the fragment has copied into it. bindHolder fills
 * a row and stores its index in the holder, and the holder's click and menu handlers use that
 * index to look up the connection. Delete sends a server request, removes the item and calls the
 * DeleteListener. The message item and phone-number clicks open a conversation for active users
 * and the subscription screen for everyone else.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.MatchTalkConnection;
import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.matchtalk.DeleteMatchTalkConnectionRequestEvent;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.Date;

public class MTalkPendingListAdapter extends RecyclerView.Adapter {
    private static final String TAG = MTalkPendingListAdapter.class.getSimpleName();
    private final Context context;
    private final DeleteListener listener;
    /**
     * The constructor always replaces this with the caller's list, which may be null; getItemCount
     * and the holder's handlers check for null.
     */
    private ArrayList<MatchTalkConnection> connections = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so the casts to VoicemailViewHolder here and to
        // MTalkPendingListHolder in bindHolder hold.
        bindHolder((VoicemailViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MTalkPendingListAdapter(Context context, DeleteListener listener, ArrayList<MatchTalkConnection> connections) {
        super();

        this.context = context;
        this.listener = listener;
        this.connections = connections;
    }


    public void refresh() {
        this.notifyDataSetChanged();
    }

    public VoicemailViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mtalk_pending_list_item, parent, false);
        // The holder's constructor binds its views, so creating a row throws if the layout lacks
        // an id that the bindings require.
        VoicemailViewHolder holder = new MTalkPendingListHolder(view);
        return holder;
    }

    public MatchTalkConnection getItem(int position) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        Log.v(TAG, "getItemAtPosition(" + position + ")");
        return connections.get(position);
    }

    public void bindHolder(VoicemailViewHolder holderBase, int position) {
        // getItemViewType returns 1 for every position, so type is only logged.
        int type = getItemViewType(position);
        Log.v(TAG, "onBindViewHolder(" + position + ") tye=" + type);

        MTalkPendingListHolder holder = (MTalkPendingListHolder) holderBase;
        // The index is stored before the validity check, so menu and phone-number clicks on a
        // cleared row still act on the connection at this index.
        holder.setPosition(position);
        MatchTalkConnection item = getItem(position);
        // An invalid connection clears the row and returns early.
        if (! item.isValid()) {
            AppLogger.info(TAG, "mtalk: onBindViewHolder ignored since connection is not valid ");
            holder.mProfileImage.setImageDrawable(null);
            holder.mProfileImage.setTag(null);
            holder.mProfileImage.setBorderWidth(0);
            holder.mHandle.setText("");
            holder.mAgeLocation.setText("");
            holder.mPendingDate.setText("");
            return;
        }

        // onProfileImageClicked reads this tag as the user id.
        ImageUtils.loadSmallThumbnail(item.getPrimaryPhotoUri(), holder.mProfileImage, context);
        holder.mProfileImage.setTag(item.getUserId());

        // An online user gets a green border 6 wide when the wide-border toggle is on and 5
        // otherwise. Offline users get width 0, which also clears a border left on a reused row.
        if (item.isOnline()) {
            int color = ContextCompat.getColor(context, R.color.onlineGreen);
            holder.mProfileImage.setBorderColor(color);
            int borderWidth = FeatureToggle.isWideBorderEnabled() ? 6 : 5;
            holder.mProfileImage.setBorderWidth(borderWidth);
        } else {
            holder.mProfileImage.setBorderWidth(0);
        }

        String handle = item.getHandle();
        // A null or empty handle shows the noti_empty_handle string instead.
        String emptyHandle = TextUtils.isEmpty(handle) ?
                context.getString(R.string.noti_empty_handle) : handle;
        holder.mHandle.setText(emptyHandle);
        // Plain concatenation: age 34 and location "Lima" give "34 | Lima", and a null location
        // prints as "null".
        holder.mAgeLocation.setText(item.getAge() + " | " + item.getLocation());

        // If parseUtcDate returns null, the raw value is shown ("null" when it is null); otherwise
        // it is shown relative to now, such as "3 hours ago".
        Date sentDate = DateUtils2.parseUtcDate(item.getSentDate());
        if (null != sentDate) {
            holder.mPendingDate.setText(android.text.format.DateUtils.getRelativeTimeSpanString(sentDate.getTime()));
        } else {
            holder.mPendingDate.setText("" + item.getSentDate());
        }

        // Both texts are the same for every valid row; tapping mPhoneNumber opens a conversation
        // rather than dialling.
        holder.mCallOrText.setText(R.string.mtalk_pending_will_create_phone);
        holder.mPhoneNumber.setText(R.string.mtalk_pending_email_while_wait);

    }

    /**
     * Steps run in this order: server request, removal from the shared list, listener callback.
     * Example: with three items, deleting index 1 leaves two, and the item that was at 2 is now at
     * 1.
     */
    private void deleteItem(int position, MatchTalkConnection mtconnection) {
        Log.i(TAG, "deleteItem(" + position + ", ...");

        ApiRequests.send(new DeleteMatchTalkConnectionRequestEvent(mtconnection.getUserId()));
        connections.remove(position);
        listener.onDelete(mtconnection);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as 0 rows.
        if (connections != null && !connections.isEmpty()) {
            return connections.size();
        }

        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * MTalkPendingFragment implements this; onDelete receives the connection after it has left the
     * list.
     */
    public interface DeleteListener {
        void onDelete(MatchTalkConnection deleted);
    }

    /**
     * Each handler that looks up a connection first checks the stored index against
     * connections.size().
     */
    public class MTalkPendingListHolder extends MTalkViewHolder {

        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;
        @BindView(R.id.handle)
        TextView mHandle;
        @BindView(R.id.date_or_age_location)
        TextView mAgeLocation;
        @BindView(R.id.pending_date)
        TextView mPendingDate;
        @BindView(R.id.call_or_text)
        TextView mCallOrText;
        @BindView(R.id.phone_number)
        TextView mPhoneNumber;
        @BindView(R.id.user_list_item_background)
        View background;
        /**
         * Holds the index given at bind time; after a removal, later rows keep their old index
         * until they are bound again.
         */
        private int position;

        @OnClick(R.id.profile_image)
        void onProfileImageClicked(View view) {
            // Concatenating with "" turns a null tag into the string "null".
            String userId = "" + view.getTag();
            ProfileActivity.startProfileById(MTalkPendingListAdapter.this.context, userId);
        }

        @OnClick(R.id.user_list_item_background)
        void onBackgroundClicked() {
            AppLogger.info(TAG, "onBackgroundClicked ignored");
        }

        @OnClick(R.id.phone_number)
        void onEmailLinkClicked() {
            // An index past the end, for example after the list was emptied but before the row was
            // rebound, does nothing.
            if (null != connections && connections.size() > position) {
                MatchTalkConnection mtconnection = connections.get(position);
                navigateToConversation(mtconnection.getUserId());
                TrackingManager.trackView("_MP_PENDINGPAGE_USERCONTACTED");
            }

        }

        /**
         * Passes menu_mtalk_pending as this row's popup menu, replacing the base default.
         */
        public MTalkPendingListHolder(View itemView) {
            super(itemView, R.menu.menu_mtalk_pending);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onDeleteMenuClicked() {
            AppLogger.info(TAG, "onDeleteMenuClicked");
            if (null != connections && connections.size() > position) {
                MatchTalkConnection vmail = connections.get(position);
                deleteItem(position, vmail);
            } else {
                AppLogger.info(TAG, "onDeleteMenuClicked ignored");
            }
        }


        /**
         * Inactive users go to SubscriptionActivity whatever the id; an active user with a null or
         * empty id gets no navigation.
         */
        void navigateToConversation(String encUserId) {
            AppLogger.info(TAG, "navigateToConversation encUserId=" + encUserId);
            if (CurrentUser.isUserActive()) {
                if (encUserId != null &&  !encUserId.isEmpty()) {
                    MessagesActivity.start(MTalkPendingListAdapter.this.context, ChatUser.fromUserId(encUserId));
                }

            } else {
                openSubscription();
            }
        }

        private void openSubscription() {
            Intent intent = new Intent(MTalkPendingListAdapter.this.context, SubscriptionActivity.class);
            MTalkPendingListAdapter.this.context.startActivity(intent);
        }

        /**
         * Same lookup and navigation as the phone-number click, but without the tracking call.
         */
        @Override
        public void onMessageMenuClicked() {
            AppLogger.info(TAG, "onMessageMenuClicked()");
            if (null != connections && connections.size() > position) {
                MatchTalkConnection vmail = connections.get(position);
                navigateToConversation(vmail.getUserId());
            } else {
                AppLogger.info(TAG, "onMessageMenuClicked ignored");
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }


}

/*
 * Shows MatchTalk connections from a live Realm result set in a RecyclerView, split into a pending
 * section and an established section, each opened by a header row. getItemViewType encodes pending
 * or established in the low bit and header-or-not as plus two. onCreateViewHolder decodes that
 * value to choose the layout and the holder class, and onBindViewHolder fills the holder and
 * stores its position. The holders' click handlers use that stored position to look the connection
 * up again. They then open a profile, notify the host, send accept or delete requests, or delete
 * the connection from Realm.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.MatchTalkConnection;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.matchtalk.AcceptMatchTalkInviteRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.DeleteMatchTalkConnectionRequestEvent;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Adapter for MatchTalk contact list view
 */
public class MTalkContactListAdapter extends RecyclerView.Adapter<MTalkViewHolder> {

    private static final String TAG = MTalkContactListAdapter.class.getSimpleName();
    private final ConnectionListener listener;
    private final Context context;
    /**
     * This is a live Realm result, so a deletion through deleteConnection also shrinks it, and
     * later positions shift down by one.
     */
    private RealmResults<MatchTalkConnection> connections;

    /**
     * interface for passing events from the adapter to its host
     */
    public interface ConnectionListener {
        /**
         * Called before the connection is deleted from Realm, so the object is still readable
         * inside this callback.
         */
        void onConnectionRemoved(MatchTalkConnection matchTalkConnection);
        void onConnectionClicked(MatchTalkConnection matchTalkConnection);
    }

    /**
     * Constructor requires listener to pass highlighted events back to host and dataset
     */
    public MTalkContactListAdapter(Context context, ConnectionListener listener, RealmResults<MatchTalkConnection> connections) {
        this.context = context;
        this.listener = listener;
        this.connections = connections;
    }

    /**
     * Refresh the UI
     */
    public void refresh() {
        // Rebinds every visible row, which also recomputes the section headers.
        notifyDataSetChanged();
    }

    /**
     * View type of the most recently created holder. Only used for logging.
     */
    private int lastViewType = 1;

    /**
     * create view holder for List Item or Pending List Item
     *
     * @param viewType 0 for a pending connection, 1 otherwise, plus 2 for the first row of a section
     *
     * @return MTalkViewHolder subclass
     */
    @Override
    public MTalkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppLogger.info(TAG, "onCreateViewHolder viewType=" + viewType + ", lastViewtype=" + lastViewType);
        int layout = R.layout.mtalk_contact_list_item;
        MTalkViewHolder holder = null;
        // the first item of a section gets the layout with a header
        boolean hasHeader = viewType >= 2;
        // An even type is pending and an odd type is established; for example, type 2 gives a
        // pending row with a header, and type 1 gives an established row without one.
        switch(viewType % 2) {
            case 0:
                layout = hasHeader ? R.layout.mtalk_contact_pending_wheader :  R.layout.mtalk_contact_pending_list_item;
                View sendbirdUserPendingItem = LayoutInflater.from(parent.getContext()).
                        inflate(layout, parent, false);
                holder = new MTalkContactPendingListHolder(sendbirdUserPendingItem);
                break;
            default:
                layout = hasHeader ? R.layout.mtalk_contact_list_wheader :  R.layout.mtalk_contact_list_item;
                View sendbirdUserItem = LayoutInflater.from(parent.getContext()).
                        inflate(layout, parent, false);
                holder = new MTalkContactListHolder(sendbirdUserItem);
                break;
        }
        // Records the type of the last holder created.
        lastViewType = viewType;
        return holder;
    }

    /**
     * check the item at position to see if it is a pending or processed connection
     * @return 0 for a pending connection, 1 otherwise, plus 2 for the first row of a section
     */
    @Override
    public int getItemViewType(int position) {
        MatchTalkConnection connection = getConnection(position);
        // A connection status of 1 is shown as pending (type 0); any other status is shown as
        // established (type 1).
        int type = connection.getConnectionStatus() == 1 ? 0 : 1;
        // A row gets a header when it is the first row or when its type differs from the row
        // above. For example, statuses [1, 1, 2, 1] give the types [2, 0, 3, 2]. A header
        // therefore appears each time the status changes, so there are exactly two sections only
        // when the results are sorted by status.
        boolean hasHeader = position == 0
                || (getConnection(position - 1).getConnectionStatus() == 1 ? 0 : 1) != type;
        return hasHeader ? type + 2 : type;
    }


    /**
     * Get a connection for the specified position
     */
    public MatchTalkConnection getConnection(int position) {
        // The position must be within 0..size-1; a Realm result throws for an index outside that
        // range.
        return connections.get(position);
    }

    /**
     * bind data object to holder view. Check viewType for pending or processed.
     * Show or hide badges and buttons based on the type.
     *
     * @param holderBase holder of either type
     * @param position of holder
     */
    @Override
    public void onBindViewHolder(MTalkViewHolder holderBase, int position) {
        MatchTalkConnection connection = getConnection(position);
        // A connection deleted from Realm becomes invalid, so its row is left with the content it
        // showed before instead of reading fields from a dead object.
        if (!connection.isValid()) {
            AppLogger.info(TAG, "onBindViewHolder ignored since MatchTalkConnection is not valid ");
            return;
        }

        // These casts rely on onCreateViewHolder building the pending holder for even types and the
        // other holder for odd types.
        int viewType = getItemViewType(position) % 2;
        if (viewType == 0) {
            MTalkContactPendingListHolder holder = (MTalkContactPendingListHolder) holderBase;
            // The stored position is what the click handlers later use to find this row's
            // connection.
            holder.setPosition(position);
            if (!connection.isValid()) {
                AppLogger.info(TAG, "mtalk: onBindViewHolder ignored since connection is not valid ");
                return;
            }

            // The field is non-null only for header layouts, so only the first row of the section
            // shows the title.
            if (holder.mHeaderTitle !=null) {
                holder.mHeaderTitle.setText(context.getString(R.string.mtalk_contact_pending_header));
            }

            // INVISIBLE keeps the indicator's space, so the row layout does not shift when the
            // flag changes.
            holder.mIsNewIndicator.setVisibility(connection.isNewConnection() ? View.VISIBLE :  View.INVISIBLE);
            ImageUtils.loadSmallThumbnail(connection.getPrimaryPhotoUri(), holder.mProfileImage, context);
            // onProfileImageClicked reads this tag back as the id to open a profile with.
            holder.mProfileImage.setTag(connection.getUserId());

            // Online users get a green ring 6 px wide when the feature toggle is on and 5 px wide
            // when it is off; a width of 0 removes the ring for offline users, including on a
            // reused holder.
            if (connection.isOnline()) {
                final int color = ContextCompat.getColor(context, R.color.onlineGreen);
                holder.mProfileImage.setBorderColor(color);
                int width = FeatureToggle.isWideBorderEnabled() ? 6 : 5;
                holder.mProfileImage.setBorderWidth(width);
            } else {
                holder.mProfileImage.setBorderWidth(0);
            }

            String handle = connection.getHandle();
            // A null or empty handle falls back to a placeholder string.
            if (TextUtils.isEmpty(handle)) {
                handle = context.getString(R.string.noti_empty_handle);
            }
            holder.mHandle.setText(handle);
            // For example, age 28 and location "Lima" show as "28 | Lima".
            holder.mAgeLocation.setText(connection.getAge() + " | " + connection.getLocation());
        } else {
            MTalkContactListHolder holder = (MTalkContactListHolder) holderBase;
            holder.setPosition(position);

            if (holder.mHeaderTitle !=null ) {
                holder.mHeaderTitle.setText(context.getString(R.string.mtalk_contact_header));
            }

            ImageUtils.loadSmallThumbnail(connection.getPrimaryPhotoUri(), holder.mProfileImage, context);
            holder.mProfileImage.setTag(connection.getUserId());

            if (connection.isOnline()) {
                final int color = ContextCompat.getColor(context, R.color.onlineGreen);
                holder.mProfileImage.setBorderColor(color);
                int width = FeatureToggle.isWideBorderEnabled() ? 6 : 5;
                holder.mProfileImage.setBorderWidth(width);
            } else {
                holder.mProfileImage.setBorderWidth(0);
            }

            holder.mIsNewIndicator.setVisibility(connection.isNewConnection() ? View.VISIBLE :  View.INVISIBLE);

            String handle = connection.getHandle();
            if (TextUtils.isEmpty(handle)) {
                handle = context.getString(R.string.noti_empty_handle);
            }
            holder.mHandle.setText(handle);
            holder.mAgeLocation.setText(connection.getAge() + " | " + connection.getLocation());
            // Only established rows have a phone number field; the text shown is whatever
            // formatPhoneNumber returns for the stored number.
            holder.mPhoneNumber.setText(CallbackLauncher.formatPhoneNumber(connection.getPhoneNumber()));

        }
    }

    /**
     * when a connection is removed, notify the host and remove it from the realm
     */
    private void deleteConnection(int position, MatchTalkConnection connection) {
        // The host is told first, while the object is still valid; after deleteFromRealm, reading
        // it would fail.
        listener.onConnectionRemoved(connection);
        Realm realm = Realm.getDefaultInstance();
        // Realm allows deletes only inside a write transaction, and the instance is closed
        // afterwards to release the reference taken by getDefaultInstance.
        realm.beginTransaction();
        // This deletes by position in the live result, so the position must still point at this
        // same connection.
        connections.deleteFromRealm(position);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public int getItemCount() {
        // The row count follows the live result, including deletions made elsewhere.
        return connections.size();
    }


    /**
     * Holder for an established connection; in this holder the overflow menu's delete option only
     * removes the row locally.
     */
    public class MTalkContactListHolder extends MTalkViewHolder {

        /**
         * The binding class looks this view up as optional, so it is null in layouts without a
         * header.
         */
        @BindView(R.id.header_title)
        TextView mHeaderTitle;

        @BindView(R.id.user_list_item_background)
        View background;

        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;

        @BindView(R.id.date_or_age_location)
        TextView mAgeLocation;

        @BindView(R.id.handle)
        TextView mHandle;

        @BindView(R.id.phone_number)
        TextView mPhoneNumber;

        @BindView(R.id.is_new)
        View mIsNewIndicator;

        @BindView(R.id.overflow_menu)
        ImageView mOverflowMenu;

        /**
         * Set on each bind; it goes stale if rows above are deleted before the next bind, which is
         * why each handler first checks it against the current size.
         */
        private int position;

        public MTalkContactListHolder(View itemView) {
            super(itemView, R.menu.menu_mtalk_contact);
            // ButterKnife.bind runs the matching _ViewBinding constructor, which fills these
            // fields and attaches the click handlers.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.profile_image})
        void onProfileImageClicked(View v) {
            Context appContext = MTalkContactListAdapter.this.context;
            // Appending an empty string turns the tag into text; if no tag was set, the id passed
            // on is the string "null".
            String getUserId = v.getTag() + "";
            ProfileActivity.startProfileByEncryptedId(appContext, getUserId);
        }

        @OnClick({R.id.user_list_item_background})
        void onBackgroundClicked() {
            if (MTalkContactListAdapter.this.connections != null && MTalkContactListAdapter.this.connections.size() > position) {
                MatchTalkConnection connection = MTalkContactListAdapter.this.connections.get(position);
                // Rebinds this row before the host handles the click.
                notifyItemChanged(position);
                listener.onConnectionClicked(connection);
            } else {
                AppLogger.info(TAG, "onBackgroundClicked ignored");
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onDeleteMenuClicked() {
            // This only removes the connection locally; unlike the pending holder, it sends no
            // delete request to the server.
            if (MTalkContactListAdapter.this.connections != null && MTalkContactListAdapter.this.connections.size() > position) {
                MatchTalkConnection connection = connections.get(position);
                deleteConnection( position, connection);
            } else {
                AppLogger.info(TAG, "onDeleteMenuClicked ignored");
            }
        }
    }

    /**
     * Holder for a pending invite, with accept and reject buttons in addition to the common row
     * views.
     */
    public class MTalkContactPendingListHolder extends MTalkViewHolder {
        @BindView(R.id.header_title)
        TextView mHeaderTitle;

        @BindView(R.id.user_list_item_background)
        View background;

        @BindView(R.id.profile_image)
        CircleImageView mProfileImage;

        @BindView(R.id.date_or_age_location)
        TextView mAgeLocation;

        @BindView(R.id.handle)
        TextView mHandle;

        @BindView(R.id.btn_reject)
        TextView mButtonReject;

        @BindView(R.id.btn_accept)
        TextView mButtonAccept;

        @BindView(R.id.is_new)
        View mIsNewIndicator;

        @BindView(R.id.overflow_menu)
        ImageView mOverflowMenu;

        private int position;

        public MTalkContactPendingListHolder(View itemView) {
            super(itemView, R.menu.menu_mtalk_contact);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.profile_image})
        void onProfileImageClicked(View v) {
            Context appContext = MTalkContactListAdapter.this.context;
            String getUserId = v.getTag() + "";
            ProfileActivity.startProfileByEncryptedId(appContext, getUserId);
        }

        @OnClick({R.id.user_list_item_background})
        void onBackgroundClicked() {
            if (MTalkContactListAdapter.this.connections != null && MTalkContactListAdapter.this.connections.size() > position) {
                MatchTalkConnection connection = connections.get(position);
            } else {
                AppLogger.info(TAG, "onBackgroundClicked ignored");
            }
        }

        @OnClick(R.id.btn_reject)
        void onRejectClicked() {

            if (MTalkContactListAdapter.this.connections != null && MTalkContactListAdapter.this.connections.size() > position) {
                TrackingManager.trackView( "_MP_CONTACTPAGE_REQUESTREJECTED");
                AppLogger.info(TAG, "onRejectClicked");
                MatchTalkConnection connection = connections.get(position);
                ApiRequests.sendRequest(new DeleteMatchTalkConnectionRequestEvent(connection.getUserId()));
            } else {
                AppLogger.info(TAG, "onRejectClicked ignored");
            }
        }

        @OnClick(R.id.btn_accept)
        void onAcceptClicked() {
            if (MTalkContactListAdapter.this.connections != null && MTalkContactListAdapter.this.connections.size() > position) {
                TrackingManager.trackView( "_MP_CONTACTPAGE_REQUESTACCEPTED");
                MatchTalkConnection connection = connections.get(position);
                // After the accept request is sent, a dialog confirms it using the handle, which
                // may be null or empty here, unlike the placeholder shown in the row.
                ApiRequests.sendRequest(new AcceptMatchTalkInviteRequestEvent(
                        connection.getUserId()));
                String message = "MatchPhone Connection Accepted from " + connection.getHandle();
                DialogUtils.showMessageDialog(context, message);
                // This rebinds every row, but a row moves to the established section only once the
                // underlying connection's status changes.
                refresh();
                AppLogger.info(TAG, "onAcceptClicked");

            } else {
                AppLogger.info(TAG, "onAcceptClicked ignored");
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onDeleteMenuClicked() {
            // Unlike the established holder, this one sends the server delete request first and
            // then removes the connection locally.
            if (MTalkContactListAdapter.this.connections != null && MTalkContactListAdapter.this.connections.size() > position) {
                MatchTalkConnection connection = connections.get(position);
                ApiRequests.sendRequest(new DeleteMatchTalkConnectionRequestEvent(connection.getUserId()));
                deleteConnection(position, connection);
            } else {
                AppLogger.info(TAG, "onDeleteMenuClicked ignored");
            }
        }
    }
}

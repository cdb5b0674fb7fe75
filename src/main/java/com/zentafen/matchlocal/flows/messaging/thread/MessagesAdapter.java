/*
 * Shows the messages of one chat thread in a RecyclerView, reading rows from a Realm collection
 * handed in by the presenter. Each row's view type picks the incoming or outgoing layout,
 * depending on whether the chat partner sent it. Binding fills the text, the time, a day header
 * compared with the previous row, the partner's avatar, the read ticks and any photo attachment.
 * The shared chatUser supplies the avatar URL and the gender used for captions, and updateChatUser
 * rebinds every row when those change. Avatar taps go through the ViewHolder to the
 * AvatarClickListener.
 */
package com.zentafen.matchlocal.flows.messaging.thread;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.matchlocal.flows.messaging.dates.ChatDates;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

/**
 * Keeps no rows of its own. getItem reads from the Realm collection passed to the superclass.
 */
class MessagesAdapter extends RealmRecyclerViewAdapter<MessageItem, MessagesAdapter.ViewHolder> {
    private final ChatUser chatUser;
    private AvatarClickListener listener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindMessage(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    MessagesAdapter(OrderedRealmCollection<MessageItem> data, boolean autoUpdate, ChatUser chatUser, AvatarClickListener listener) {
        super(data, autoUpdate);
        this.chatUser = chatUser;
        this.listener = listener;
    }

    /**
     * viewType 0 inflates the incoming layout and any other value inflates the outgoing one. The
     * avatar and tick fields are nullable and are checked before use.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        int responseLayout = (viewType == 0) ? R.layout.item_incoming_message : R.layout.item_outgoing_message;
        View v = LayoutInflater.from(parent.getContext()).inflate(responseLayout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        MessageItem message = getItem(position);
        // Returns 0 when the chat partner sent the message and 1 for any other sender, which in
        // this thread is the current user.
        return (message.getSenderUserId().equals(chatUser.getUserId())) ? 0 : 1;
    }

    public void bindMessage(ViewHolder holder, int position) {
        MessageItem message = getItem(position);
        if (message != null) {
            holder.messageText.setText(message.getContent());
            holder.messageTime.setText(ChatDates.formatTimeOfDay(message.getSentDate()));
            updateDateHeader(message, position, holder);

            // The avatar always shows the partner's image, whichever message is bound.
            if (holder.messageUserAvatar != null) {
                ImageUtils.loadPicture(chatUser.getImageUrl(), holder.messageUserAvatar, holder.messageUserAvatar.getContext());
            }

            holder.updateReadStatus(message);
            // Each branch sets both views' visibility because RecyclerView reuses holders. Without
            // this, a row that once showed a photo would keep showing it.
            if (message.getMediaId() != null) {
                holder.photo.setVisibility(View.VISIBLE);
                // Only outgoing rows get the his or her caption, chosen by the partner's gender.
                if (getItemViewType(position) == 1) {
                    holder.mediaTV.setText((chatUser.isMale()) ? R.string.commented_on_his_photo : R.string.commented_on_her_photo);
                }
                holder.mediaTV.setVisibility(View.VISIBLE);
                // The image address is mediaUri, then a slash, then mediaId.
                ImageUtils.loadPicture(message.getMediaUri() + "/" + message.getMediaId(), holder.photo, holder.photo.getContext());
            } else {
                holder.photo.setVisibility(View.GONE);
                holder.mediaTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rows come in sentDate order, so comparing with position - 1 puts the day label only on the
     * first row of each day. For example, if rows 3 and 4 share a day, row 4 gets no header. A
     * null formatted date hides the header.
     */
    private void updateDateHeader(MessageItem message, int position, ViewHolder holder) {
        String currentLongDate = ChatDates.formatLongDate(message.getSentDate());
        if (currentLongDate != null && position == 0) {
            holder.dateHeader.setText(currentLongDate);
            holder.dateHeader.setVisibility(View.VISIBLE);
        } else if (position > 0) {
            MessageItem previousMessage = getItem(position - 1);

            // Show the header only where the day differs from the previous message
            if (previousMessage != null && currentLongDate != null && !currentLongDate.equals(ChatDates.formatLongDate(previousMessage.getSentDate()))) {
                holder.dateHeader.setText(currentLongDate);
                holder.dateHeader.setVisibility(View.VISIBLE);
            } else {
                holder.dateHeader.setVisibility(View.GONE);
            }
        } else {
            holder.dateHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Applies only when no avatar URL is known yet or the gender differs. Once a URL is set, a new
     * URL with the same gender is ignored. notifyDataSetChanged rebinds all rows so avatars and
     * captions pick up the change.
     */
    void updateChatUser(String imageUrl, boolean isMale) {
        if (chatUser.getImageUrl() == null || chatUser.isMale() != isMale) {
            chatUser.setImageUrl(imageUrl);
            chatUser.setMale(isMale);
            notifyDataSetChanged();
        }
    }

    /**
     * Non-static, so the avatar click can reach the adapter's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.messageText)
        TextView messageText;

        @BindView(R.id.dateHeader)
        TextView dateHeader;

        @BindView(R.id.messageTime)
        TextView messageTime;

        @Nullable
        @BindView(R.id.messageUserAvatar)
        ImageView messageUserAvatar;

        @Nullable
        @BindView(R.id.done)
        ImageView done;

        @Nullable
        @BindView(R.id.done_all)
        ImageView doneAll;

        @BindView(R.id.mediaIV)
        ImageView photo;

        @BindView(R.id.mediaTV)
        TextView mediaTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // MessagesAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @Optional
        @OnClick(R.id.messageUserAvatar)
        void onAvatarClicked() {
            if (listener != null) {
                listener.onAvatarClicked();
            }
        }

        /**
         * Changes nothing unless both tick views exist. An unread or null read flag shows done,
         * and a true flag shows doneAll.
         */
        private void updateReadStatus(MessageItem message) {
            assert message != null;
            Boolean hasRecipientRead = message.getHasRecipientRead();

            if (done != null && doneAll != null) {
                // Locally created messages use a timestamp as id until the server copy replaces them
                if (message.getId() > Integer.MAX_VALUE) {
                    done.setVisibility(View.GONE);
                    doneAll.setVisibility(View.GONE);
                } else if (hasRecipientRead == null || !hasRecipientRead) {
                    done.setVisibility(View.VISIBLE);
                    doneAll.setVisibility(View.GONE);
                } else {
                    done.setVisibility(View.GONE);
                    doneAll.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    interface AvatarClickListener {
        void onAvatarClicked();
    }
}

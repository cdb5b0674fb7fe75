/*
 * Adapts a live Realm collection of ConversationItem to RecyclerView rows. Each item's
 * conversation type picks a layout and holder: discount, safety pledge, reply-for-free banner or a
 * regular message row. Each holder stores a fixed view type, and onBindViewHolder switches on it.
 * Row clicks and overflow-menu choices are reported to a ConversationItemListener, which
 * ConversationsFragment implements.
 */
package com.zentafen.matchlocal.flows.messaging.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.matchlocal.flows.messaging.dates.ChatDates;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.MiscUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

class ConversationsListAdapter extends RealmRecyclerViewAdapter<ConversationItem, ConversationsListAdapter.BaseViewHolder> {

    private final Context context;
    /**
     * May be null; every call through it is guarded.
     */
    private ConversationItemListener listener;

    ConversationsListAdapter(Context context,
                             OrderedRealmCollection<ConversationItem> data,
                             boolean autoUpdate,
                             ConversationItemListener listener) {
        // With autoUpdate true, RealmRecyclerViewAdapter listens to the collection and refreshes
        // the rows itself.
        super(data, autoUpdate);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        ConversationItem item = getItem(position);
        // The stored conversation type is passed through unchanged as the RecyclerView view type.
        return item.getConversationType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        BaseViewHolder holder;
        // View types: 1 discount, 2 safety pledge, 3 RFF banner, anything else a conversation
        switch (viewType) {
            case 1:
                v = LayoutInflater.from(context)
                        .inflate(R.layout.item_discount, parent, false);
                holder = new DiscountViewHolder(v);
                break;
            case 2:
                v = LayoutInflater.from(context)
                        .inflate(R.layout.item_safety_pledge, parent, false);
                holder = new SafetyPledgeViewHolder(v);
                break;
            case 3:
                v = LayoutInflater.from(context)
                        .inflate(R.layout.item_rff_banner, parent, false);
                holder = new RffBannerViewHolder(v);
                break;
            // Any type other than 1, 2 or 3 lands here, so an unknown type still shows as a
            // conversation row.
            default:
                v = LayoutInflater.from(context)
                        .inflate(R.layout.item_conversation_list, parent, false);
                holder = new MessageViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ConversationItem item = getItem(position);
        assert item != null;
        String imgUrl;
        // Switches on the holder's own type, not the item's. A MessageViewHolder always reports 0,
        // whatever the item type that created it. Safety-pledge (2) and banner (3) rows have
        // nothing to bind.
        switch (holder.getViewType()) {
            case 0:
                MessageViewHolder mH = (MessageViewHolder) holder;
                mH.handle.setText(item.getHandle());
                mH.latestMessage.setText(item.getContent());
                mH.msgDate.setText(ChatDates.formatRelative(item.getSentDate()));
                imgUrl = item.getPrimaryPhotoUri();

                // Without a photo, a gender of 2 picks one default thumbnail and any other value
                // picks the other.
                if (imgUrl == null) {
                    if (item.getGender() == 2)
                        imgUrl = "http://images.example/mobile/sthumbnail_woman80.png";
                    else
                        imgUrl = "http://images.example/mobile/sthumbnail_man80.png";
                }
                ImageUtils.loadPictureTransformed(imgUrl, mH.userImage, context);

                // Shown when the count is positive. INVISIBLE rather than GONE keeps the dot's
                // space so the row layout does not shift.
                if (item.getNewMessageCount() > 0) {
                    mH.dotConversationItem.setVisibility(View.VISIBLE);
                } else {
                    mH.dotConversationItem.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                DiscountViewHolder dH = (DiscountViewHolder) holder;
                String title;
                // The title depends on whether MiscUtils reports the limit reached.
                if (MiscUtils.hasReachedLimit()) {
                    title = context.getString(R.string.communications_discount_title);
                } else {
                    title = context.getString(R.string.communications_premium_title);
                }
                dH.handle.setText(title);
                // The user's name is formatted into the discount text resource.
                dH.latestMessage.setText(String.format(context.getString(R.string.communications_discount_text_1),
                        CurrentUser.getUserName()));
                Picasso.with(context).load(R.drawable.match_avatar).into(dH.userImage);
                break;
        }
    }

    class DiscountViewHolder extends BaseViewHolder {
        @BindView(R.id.handle)              TextView handle;
        @BindView(R.id.latestMessage)       TextView latestMessage;
        @BindView(R.id.userImage)           ImageView userImage;


        DiscountViewHolder(View itemView) {
            super(itemView, 1);
            ButterKnife.bind(this, itemView);
        }
    }

    class MessageViewHolder extends BaseViewHolder {

        @BindView(R.id.handle)                      TextView handle;
        @BindView(R.id.msgDate)                     TextView msgDate;
        @BindView(R.id.latestMessage)               TextView latestMessage;
        @BindView(R.id.userImage)                   ImageView userImage;
        @BindView(R.id.dotConversationItem)         ImageView dotConversationItem;

        MessageViewHolder(View itemView) {
            super(itemView, 0);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.overflow_icon)
        void onOverFlowIconClicked(View anchor) {
            // Create a PopupMenu, giving it the clicked view for an anchor
            PopupMenu popup = new PopupMenu(context, anchor);

            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.conversations_popupmenu, popup.getMenu());

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    boolean consumed = false;

                    // Position is read at click time, since the row may have moved since binding.
                    // It is NO_POSITION while the adapter is updating; the click is then ignored
                    // and reported unconsumed.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Menu items are matched by their displayed title against string
                        // resources, so the menu titles must equal those strings. Any item with a
                        // valid position counts as consumed, even if neither title matches.
                        String title = item.getTitle().toString();
                        if (context.getString(R.string.message_user).equals(title)) {
                            if (listener != null) {
                                listener.onItemLongClicked(getItem(position), itemView);
                            }
                        } else if (context.getString(R.string.delete_message).equals(title)) {
                            if (listener != null) {
                                listener.onDeleteRequested(getItem(position));
                            }
                        }

                        consumed = true;
                    }

                    return consumed;
                }
            });
            popup.show();
        }
    }

    class SafetyPledgeViewHolder extends BaseViewHolder {
        SafetyPledgeViewHolder(View itemView) {
            super(itemView, 2);
            ButterKnife.bind(this, itemView);
        }
    }

    class RffBannerViewHolder extends BaseViewHolder {
        RffBannerViewHolder(View itemView) {
            super(itemView, 3);
            ButterKnife.bind(this, itemView);
        }
    }

    abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fixed per holder subclass at construction: 0 message, 1 discount, 2 safety pledge, 3
         * banner.
         */
        private final int viewType;

        BaseViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }

        @OnClick(R.id.conversation_list_item)
        void onItemClicked(View sharedElement) {
            // As in the popup handler, a row without a current position, or a missing listener,
            // makes the click do nothing.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClicked(getItem(position), sharedElement);
            }
        }
    }
}

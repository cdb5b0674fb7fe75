package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed list of three rows, or four when not a regional site, all with a single view type.
 */
public class SubscribeItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = SubscribeItemsAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private List<ItemData> items = new ArrayList<>();

    protected final Context context;

    public SubscribeItemsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        items.add(new ItemData(R.drawable.upsell_chat_icon, R.string.text_chat_with_local_singles));
        items.add(new ItemData(R.drawable.ic_coaching_message_active, R.string.text_send_and_receive_message));
        items.add(new ItemData(R.drawable.ic_coaching_view, R.string.text_who_viewed_you));

        // The toggle is read once here, so the row count doesn't follow later toggle changes.
        if (!FeatureToggle.isAnyRegionalSite()) {
            items.add(new ItemData(R.drawable.in_person_event, R.string.text_attend_events));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createItemViewHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.newonboarding_subscribe_item, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        ItemData itemData = items.get(position);

        holder.mTextView.setText(itemData.textRes);
        if (FeatureToggle.isAnyRegionalSite()) {
            holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_next_steps_subscriber_actions));
        }
        holder.mIconView.setImageResource(itemData.iconRes);
        // Must run on every bind, because holders are recycled between last and non-last rows.
        holder.updateDivider();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds only resource ids, resolved when a row is bound.
     */
    private static class ItemData {
        int iconRes;
        int textRes;

        public ItemData(int iconRes, int textRes) {
            this.iconRes = iconRes;
            this.textRes = textRes;
        }

    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLayout)
        View mItemLayout;
        @BindView(R.id.icon)
        ImageView mIconView;
        @BindView(R.id.text)
        TextView mTextView;
        @BindView(R.id.divider)
        View mDivider;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Hides the divider only where getAdapterPosition() equals the last index, getItemCount() - 1. Every other
         * row shows it, so a recycled holder is reset either way.
         */
        protected void updateDivider() {
            if (getAdapterPosition() == getItemCount() - 1) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * A RecyclerView adapter that lists daily profiles. setItems replaces the contents and refreshes,
 * and each row shows the age text, the location, a yes/no mark, and a picture loaded with Picasso.
 * A tap on a row tracks the view and opens the profile screen by user id. The holder is an inner
 * class, so its tap handler reads the adapter's current items and context.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.DailyProfile;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.util.BooleanCache;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DailySummaryAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Owned by the adapter; setItems copies the given profiles into it, so later changes to the
     * caller's list do not reach the rows until setItems is called again.
     */
    private List<DailyProfile> items = new ArrayList<>();

    public DailySummaryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears then adds all, so passing the same list twice gives no duplicates; a full refresh
     * follows.
     */
    public void setItems(List<DailyProfile> dailyProfiles) {
        items.clear();
        items.addAll(dailyProfiles);
        notifyDataSetChanged();
    }

    @Override
    public DailyProfilesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dailymatch_profile_item, parent, false);
        return new DailyProfilesHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyProfilesHolder itemHolder = (DailyProfilesHolder) holder;
        bindHolder(itemHolder, position);
    }

    /**
     * Public so the row can be filled directly as well as from onBindViewHolder; position must be
     * within items.
     */
    public void bindHolder(DailyProfilesHolder holder, int position) {
        DailyProfile dailyProfile = items.get(position);

        // Populate the member data.
        holder.mAgeSummary.setText(String.format(context.getString(R.string.years_old), dailyProfile.getAge()));
        holder.mLocSummary.setText(dailyProfile.getLocation());

        // A server "Yes" or "No" takes precedence over the local cache. Cache state 1 shows the
        // done mark and 2 the clear mark. With none of these, the mark is hidden.
        if ("Yes".equals(dailyProfile.getProfileStatus())) {
            holder.mMessageButton.setVisibility(View.VISIBLE);
            holder.mMessageButton.setImageResource(R.drawable.ic_done_black_36dp);
        } else if ("No".equals(dailyProfile.getProfileStatus())) {
            holder.mMessageButton.setVisibility(View.VISIBLE);
            holder.mMessageButton.setImageResource(R.drawable.ic_clear_black_36dp);
        } else if (BooleanCache.getCachedState(dailyProfile.getUserId()) == 1) {
            holder.mMessageButton.setVisibility(View.VISIBLE);
            holder.mMessageButton.setImageResource(R.drawable.ic_done_black_36dp);
        } else if (BooleanCache.getCachedState(dailyProfile.getUserId()) == 2) {
            holder.mMessageButton.setVisibility(View.VISIBLE);
            holder.mMessageButton.setImageResource(R.drawable.ic_clear_black_36dp);
        } else {
            holder.mMessageButton.setVisibility(View.INVISIBLE);
        }


        // The picture load runs only when the picture view was bound.
        if (holder.mUserImage != null) {
            loadImage(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * toPictureUrl's result decides the source: a non-null URL is loaded, and null falls back to
     * the ic_avatar drawable.
     */
    private void loadImage(DailyProfilesHolder holder, int position) {
        String imageUrl = ImageUtils.toPictureUrl(items.get(position).getImageUrl());
        if (imageUrl != null) {
            Picasso.with(holder.mUserImage.getContext()).load(imageUrl).into(holder.mUserImage);
        } else {
            Picasso.with(holder.mUserImage.getContext()).load(R.drawable.ic_avatar).into(holder.mUserImage);
        }
    }

    public class DailyProfilesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.picture) ImageView mUserImage;
        @BindView(R.id.ageSummary) TextView mAgeSummary;
        @BindView(R.id.locationSummary) TextView mLocSummary;
        @BindView(R.id.yesNo) ImageView mMessageButton;

        /**
         * Fields are bound before the row view and this holder are passed to j.a.
         */
        public DailyProfilesHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            j.a(itemView, this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 when the row is no longer bound to data, and the
            // bounds check drops such taps as well as stale positions past the end of items.
            int position = getAdapterPosition();
            if (position >= 0 && items != null && position < items.size()) {
                DailyProfile dailyProfile = items.get(position);
                TrackingManager.trackViewWithPageCode("_DailyMatches_ProfileScreen", dailyProfile.getEncryptedUserId());
                ProfileActivity.startProfileById(context, dailyProfile.getUserId());
            }
        }
    }
}

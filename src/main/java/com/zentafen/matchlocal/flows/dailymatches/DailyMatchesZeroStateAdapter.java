/*
 * Backs the three-column grid of spotlight profiles that DailyMatchesFragment shows when it has no
 * daily profiles. Each row inflates who_viewed_me_item, formats the age through the years_old
 * string, shows the location and loads the picture with Picasso. A tap on a row tracks the view
 * and opens ProfileActivity for that profile.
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
import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DailyMatchesZeroStateAdapter extends RecyclerView.Adapter<DailyMatchesZeroStateAdapter.DailyMatchesZeroStateViewHolder> {

    private static final String TAG = DailyMatchesZeroStateAdapter.class.getSimpleName();
    private final Context context;
    /**
     * Kept by reference, not copied; a null list yields zero items.
     */
    private List<SpotlightProfile> profiles;

    public DailyMatchesZeroStateAdapter(Context context, List<SpotlightProfile> profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    @Override
    public DailyMatchesZeroStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.who_viewed_me_item, parent, false);
        return new DailyMatchesZeroStateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DailyMatchesZeroStateViewHolder holder, int position) {
        // getAge is the only argument given to the years_old format string.
        holder.mAgeSummary.setText(String.format(context.getResources().getString(R.string.years_old),
                profiles.get(position).getAge()));
        holder.mLocationSummary.setText(profiles.get(position).getLocation());
        loadAvatar(holder, position);
    }

    @Override
    public int getItemCount() {
        return profiles != null ? profiles.size() : 0;
    }

    private void loadAvatar(DailyMatchesZeroStateViewHolder holder, int position) {
        // Falls back to the bundled avatar drawable when ImageUtils returns no URL.
        final String imageUri = ImageUtils.toPictureUrl(profiles.get(position).getImageUrl());
        if (imageUri != null) {
            Picasso.with(holder.mUserImage.getContext())
                    .load(imageUri)
                    .into(holder.mUserImage);
        } else {
            Picasso.with(holder.mUserImage.getContext())
                    .load(R.drawable.ic_avatar)
                    .into(holder.mUserImage);
        }
    }

    public class DailyMatchesZeroStateViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        @BindView(R.id.picture)
        ImageView mUserImage;

        @BindView(R.id.ageSummary)
        TextView mAgeSummary;

        @BindView(R.id.locationSummary)
        TextView mLocationSummary;

        public DailyMatchesZeroStateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registers this holder as the item's click target for onClick below.
            j.a(itemView, this);
        }


        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while an item is not bound to a
            // position, so the range check keeps profiles.get from failing.
            if (pos >= 0 && profiles != null && pos < profiles.size()) {
                SpotlightProfile profile = profiles.get(pos);
                TrackingManager.trackViewWithPageCode("_ZeroStateDailyMatchesScreen_ProfileScreen", profile.getEncryptedUserId());
                ProfileActivity.startProfileById(context, profile.getUserId());
            }
        }
    }
}

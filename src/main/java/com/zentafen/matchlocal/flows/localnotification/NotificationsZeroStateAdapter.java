/*
 * Shows suggested profiles as rows with a photo, an age line and a location, and opens a tapped
 * profile. The list and a spotlightType number are fixed at construction, and getItemCount treats
 * a null list as empty. Each bind stores the position in the holder. The holder's onClick reads
 * the profile at that position and logs a page view chosen by spotlightType. It then either starts
 * the profile screen or shows a toast.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationsZeroStateAdapter extends RecyclerView.Adapter {

    private static final String TAG = NotificationsZeroStateAdapter.class.getSimpleName();
    private final Context context;

    private List<SpotlightProfile> spotlightProfiles;
    /**
     * Chooses only the page code logged on a tap; 1 and 2 are the values with tracking.
     */
    private int spotlightType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindZeroStateViewHolder((NotificationsZeroStateViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createZeroStateViewHolder(parent, viewType);
    }

    public NotificationsZeroStateAdapter(Context context, List<SpotlightProfile> spotlightProfiles, int spotlightType) {
        this.context = context;
        this.spotlightProfiles = spotlightProfiles;
        this.spotlightType = spotlightType;
    }

    /**
     * viewType is ignored: every row uses who_viewed_me_item, so that layout must hold the
     * picture, ageSummary and locationSummary views.
     */
    public NotificationsZeroStateViewHolder createZeroStateViewHolder(ViewGroup parent, int viewType) {
        View zeroStateView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.who_viewed_me_item, parent, false);

        return new NotificationsZeroStateViewHolder(zeroStateView);
    }

    /**
     * The position is saved first because onClick later reads the profile by it rather than by a
     * stored profile.
     */
    public void bindZeroStateViewHolder(NotificationsZeroStateViewHolder holder, int position) {
        holder.setPosition(position);

        // years_old serves as a format pattern with the age as its single argument.
        holder.mAgeSummary.setText(String.format(context.getResources().getString(R.string.years_old), spotlightProfiles.get(position).getAge()));
        holder.mLocationSummary.setText(spotlightProfiles.get(position).getLocation());

        loadPicture(holder, position);
    }

    @Override
    public int getItemCount() {
        if (spotlightProfiles != null) {
            return spotlightProfiles.size();
        } else {
            return 0;
        }
    }

    /**
     * toPictureUrl may return null; Picasso then loads the bundled ic_avatar drawable instead, so
     * each row gets a load request either way.
     */
    private void loadPicture(NotificationsZeroStateViewHolder holder, int position) {

        String imageUrl = ImageUtils.toPictureUrl(spotlightProfiles.get(position).getImageUrl());

        if (imageUrl != null) {
            Picasso.with(holder.mUserImage.getContext())
                    .load(imageUrl)
                    .into(holder.mUserImage);
        } else {
            Picasso.with(holder.mUserImage.getContext())
                    .load(R.drawable.ic_avatar)
                    .into(holder.mUserImage);
        }
    }

    public class NotificationsZeroStateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.picture)
        ImageView mUserImage;
        @BindView(R.id.ageSummary)
        TextView mAgeSummary;
        @BindView(R.id.locationSummary)
        TextView mLocationSummary;

        /**
         * Refreshed on every bind, so a recycled holder always opens the profile it currently
         * shows.
         */
        private int position;

        public NotificationsZeroStateViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            com.appdynamics.eumagent.runtime.j.a(itemView, this);
        }

        @Override
        public void onClick(View v) {
            // spotlightType 1 and 2 log different page codes; any other value writes only an info
            // line and records no page view.
            switch (spotlightType) {
                case 1:
                    TrackingManager.trackViewWithPageCode("_ZeroStateMessagesScreen_ProfileScreen", spotlightProfiles.get(position).getEncryptedUserId());
                    break;
                case 2:
                    TrackingManager.trackViewWithPageCode("_ZeroStateInterestsScreen_ProfileScreen", spotlightProfiles.get(position).getEncryptedUserId());
                    break;
                default:
                    AppLogger.info(TAG, "onClick ---> no tracking for mSpotlightType=" + spotlightType);
            }

            // A profile with isProfileOn false is not opened; a short toast is shown instead.
            if (spotlightProfiles.get(position).isProfileOn()) {
                ProfileActivity.startProfileById(context, spotlightProfiles.get(position).getUserId());
            } else {
                Toast.makeText(context, context.getString(R.string.profile_hidden_msg), Toast.LENGTH_SHORT).show();
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}

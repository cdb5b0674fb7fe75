/*
 * Renders the stored viewed-me profiles as grid cells, reading straight from the Realm results the
 * fragment passes in, so a call to notifyDataSetChanged is all it needs to show new data. Each
 * cell shows the age through the years_old format, the location, a new tag and a picture loaded
 * with Picasso. Tapping a cell clears that profile's new flag in Realm, tracks the tap and opens
 * the profile, either the close-the-loop screen or ProfileActivity depending on an A/B test flag.
 */
package com.zentafen.matchlocal.flows.whoviewedme;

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
import com.zentafen.android.networklib.model.ViewedMeProfile;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.CloseTheLoopLauncher;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

public class ViewedMeProfilesAdapter extends RecyclerView.Adapter {

    private static final String TAG = ViewedMeProfilesAdapter.class.getSimpleName();
    private RealmResults<ViewedMeProfile> viewedMeProfiles;
    private final Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((ViewedMeProfilesHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                    int i) {
        return createHolder(viewGroup, i);
    }

    public ViewedMeProfilesAdapter(Context context, RealmResults<ViewedMeProfile> viewedMeProfiles) {
        this.context = context;
        this.viewedMeProfiles = viewedMeProfiles;
    }

    public ViewedMeProfilesHolder createHolder(ViewGroup viewGroup, int i) {
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.who_viewed_me_item, viewGroup, false);
        return new ViewedMeProfilesHolder(row);
    }

    public void bindHolder(ViewedMeProfilesHolder viewHolder, int position) {

        // The holder keeps the bound position itself, and onClick uses it to find the tapped
        // profile.
        viewHolder.setAdapterPosition(position);
        ViewedMeProfile viewMeProfile = viewedMeProfiles.get(position);

        // Skips rows whose Realm object is no longer valid, for example one just deleted by a
        // first-page reply, and leaves the recycled cell's old content in place.
        if (!viewMeProfile.isValid()) {
            AppLogger.info(TAG, "onBindViewHolder ignored since viewedMeProfile is not valid");
            return;
        }
        // Age goes into the years_old string, so an age of 30 fills its placeholder with 30.
        viewHolder.mAgeSummary.setText(String.format(context.getResources().getString(R.string.years_old), viewMeProfile.getAge()));

        viewHolder.mLocationSummary.setText(viewMeProfile.getLocation());

        boolean isNewViewedMe = viewMeProfile.isNewWhoViewedMe();

        viewHolder.mNewTag.setVisibility(isNewViewedMe ? View.VISIBLE : View.GONE);

        loadImage(viewHolder, position);
    }


    @Override
    public int getItemCount() {
        // A null results list counts as an empty grid.
        if (viewedMeProfiles != null) {
            return viewedMeProfiles.size();
        }
        return 0;
    }

    private void loadImage(ViewedMeProfilesHolder viewHolder, int position) {

        // When toPictureUrl returns null the default avatar drawable is loaded, so a recycled cell
        // does not keep the last picture.
        final String imageUrl = ImageUtils.toPictureUrl(viewedMeProfiles.get(position).getImageUrl());

        if (imageUrl != null) {
            Picasso.with(viewHolder.mUserImage.getContext())
                    .load(imageUrl)
                    .into(viewHolder.mUserImage);
        } else {
            Picasso.with(viewHolder.mUserImage.getContext())
                    .load(R.drawable.ic_avatar)
                    .into(viewHolder.mUserImage);
        }
    }


    public class ViewedMeProfilesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.new_tag)
        View mNewTag;

        @BindView(R.id.picture)
        ImageView mUserImage;

        @BindView(R.id.ageSummary)
        TextView mAgeSummary;

        @BindView(R.id.locationSummary)
        TextView mLocationSummary;

        private int adapterPosition;

        public ViewedMeProfilesHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            j.a(v, this);
        }

        @Override
        public void onClick(View v) {
            try {
                // The flag is cleared through a fresh default Realm instance that is queried by
                // userId and closed afterwards. If no stored row matches, the write is skipped but
                // tracking and navigation still run.
                int userId = viewedMeProfiles.get(adapterPosition).getUserId();

                Realm realm = Realm.getDefaultInstance();
                ViewedMeProfile viewedMeProfile = realm.where(ViewedMeProfile.class).equalTo("userId", userId).findFirst();

                if (viewedMeProfile != null) {
                    realm.beginTransaction();
                    viewedMeProfile.setNewWhoViewedMe(false);
                    realm.commitTransaction();
                }

                realm.close();
                TrackingManager.trackViewWithPageCode("_ViewedMeScreen_ProfileScreen",  viewedMeProfiles.get(adapterPosition).getEncryptedUserId());

                if (AbTestManager.isCloseTheLoop()) {

                    CloseTheLoopLauncher.launchCloseTheLoopProfile(context, viewedMeProfiles.get(adapterPosition).getUserId(),
                            4);

                } else {

                    ProfileActivity.start(context, viewedMeProfiles.get(adapterPosition).getUserId());
                }

            } catch (RuntimeException e) {
                // Runtime exceptions from the lookup, write or launch are logged and do not
                // propagate out of the click.
                AppLogger.logException(e);
            }
        }

        public void setAdapterPosition(int position) {
            this.adapterPosition = position;
        }
    }
}

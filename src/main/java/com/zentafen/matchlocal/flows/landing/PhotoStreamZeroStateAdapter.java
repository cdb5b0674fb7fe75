/*
 * RecyclerView adapter that shows a list of SpotlightProfile rows, each with picture, age and
 * location, and opens a profile on tap. onCreateViewHolder inflates a row and its holder binds the
 * views and registers itself for clicks. onBindViewHolder fills a row and records its position,
 * which the holder's click handler uses to find the profile. The profiles list and context are
 * shared by the adapter and every holder.
 */
package com.zentafen.matchlocal.flows.landing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotoStreamZeroStateAdapter extends RecyclerView.Adapter<PhotoStreamZeroStateAdapter.PhotoStreamZeroStateViewHolder> {
	private static final String TAG = PhotoStreamZeroStateAdapter.class.getSimpleName();
	/**
	 * May be null, which getItemCount treats as an empty list.
	 */
	private List<SpotlightProfile> profiles;
	private Context context;

	public PhotoStreamZeroStateAdapter(Context context, List<SpotlightProfile> profiles) {
		this.context = context;
		this.profiles = profiles;
	}

	// inflates the row layout from xml when needed
	@Override
	public PhotoStreamZeroStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.who_viewed_me_item, parent, false);

		PhotoStreamZeroStateViewHolder viewHolder = new PhotoStreamZeroStateViewHolder(view);
		return viewHolder;
	}

	// binds the data to the viewholder as it's scrolled onto the screen
	@Override
	public void onBindViewHolder(PhotoStreamZeroStateViewHolder holder, int position) {
		holder.setPosition(position);
		// The profile's age is formatted into the years_old string as its only argument.
		holder.mAgeSummary.setText(String.format(context.getResources()
				.getString(R.string.years_old), profiles.get(position).getAge()));
		holder.mLocationSummary.setText(profiles.get(position).getLocation());

		loadUserImage(holder, position);
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows, so no binding happens.
		return profiles != null ? profiles.size() : 0;
	}

	private void loadUserImage(PhotoStreamZeroStateViewHolder viewHolder, int position) {
		String imageUrl = ImageUtils.toPictureUrl(profiles.get(position).getImageUrl());
		// A null converted URL falls back to the bundled avatar drawable, so a recycled row never
		// keeps the previous profile's picture.
		if (imageUrl != null) {
			Picasso.with(viewHolder.mUserImage.getContext())
					.load(imageUrl)
					.into(viewHolder.mUserImage);
		} else {
			// use default image
			Picasso.with(viewHolder.mUserImage.getContext())
					.load(R.drawable.ic_avatar)
					.into(viewHolder.mUserImage);
		}
	}

	public class PhotoStreamZeroStateViewHolder extends RecyclerView.ViewHolder
					implements View.OnClickListener {
		@BindView(R.id.picture)
		ImageView mUserImage;

		@BindView(R.id.ageSummary)
		TextView mAgeSummary;

		@BindView(R.id.locationSummary)
		TextView mLocationSummary;

		/**
		 * Set on every bind. A recycled holder therefore points at the profile it currently shows.
		 */
		private int position;

		public PhotoStreamZeroStateViewHolder(View view) {
			super(view);

			ButterKnife.bind(this, view);
			// The whole row view is the click target, handled by onClick below.
			InstrumentationCallbacks.setOnClickListenerCalled(view, this);

		}

		@Override
		public void onClick(View view) {
			// Reads the profile at the position stored during the last bind and opens its profile
			// screen by user id.
			SpotlightProfile viewedMeProfile = profiles.get(position);

			ProfileActivity.startProfileById(context, viewedMeProfile.getUserId());
		}

		public void setPosition(int pos) {
			this.position = pos;
		}
	}
}

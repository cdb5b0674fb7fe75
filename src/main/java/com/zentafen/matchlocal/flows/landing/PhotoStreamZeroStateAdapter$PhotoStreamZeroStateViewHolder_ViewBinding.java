/*
 * Fills a PhotoStreamZeroStateViewHolder's picture, age and location views from the row view it
 * was created with. unbind drops them again.
 */
package com.zentafen.matchlocal.flows.landing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class PhotoStreamZeroStateAdapter$PhotoStreamZeroStateViewHolder_ViewBinding implements Unbinder {
	private PhotoStreamZeroStateAdapter.PhotoStreamZeroStateViewHolder target;

	public PhotoStreamZeroStateAdapter$PhotoStreamZeroStateViewHolder_ViewBinding(PhotoStreamZeroStateAdapter.PhotoStreamZeroStateViewHolder target,
																																								View source) {
		this.target = target;

		// Each lookup requires the view id to exist in the row layout with the stated type.
		target.mUserImage = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mUserImage'", ImageView.class);
		target.mAgeSummary = Utils.findRequiredViewAsType(source, R.id.ageSummary, "field 'mAgeSummary'", TextView.class);
		target.mLocationSummary = Utils.findRequiredViewAsType(source, R.id.locationSummary, "field 'mLocationSummary'", TextView.class);
	}

	@Override
	public void unbind() {
		PhotoStreamZeroStateAdapter.PhotoStreamZeroStateViewHolder target = this.target;
		// The first unbind releases target, so this makes a second unbind fail loudly instead of
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mUserImage = null;
		target.mAgeSummary = null;
		target.mLocationSummary = null;
	}
}

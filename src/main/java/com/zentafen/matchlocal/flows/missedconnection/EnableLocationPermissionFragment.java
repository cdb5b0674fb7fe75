/*
 * Shows a screen about the needed location permission, with no click handling;
 * MissedConnectionFragment shows it after a permission denial or when a denial was recorded
 * earlier.
 */
package com.zentafen.matchlocal.flows.missedconnection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.matchlatam.femmeapp.R;

public class EnableLocationPermissionFragment extends MatchFragment {

	public static final String TAG = EnableLocationPermissionFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflateView(inflater, container, R.layout.fragment_mc_enable_location_permission);
		return v;
	}

}

/*
 * Shows the prompt to turn on device location; a click on its button, wired through the generated
 * binding, asks the parent MissedConnectionFragment to show the location settings dialog.
 */
package com.zentafen.matchlocal.flows.missedconnection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.matchlatam.femmeapp.R;

public class EnableDeviceLocationFragment extends MatchFragment {

	public static final String TAG = EnableDeviceLocationFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflateView(inflater, container, R.layout.fragment_mc_enable_location);
		return v;
	}

	@OnClick(R.id.button_enable_location)
	void enableLocationButtonClicked() {

		// With no parent fragment the click does nothing; the cast expects the parent to be
		// MissedConnectionFragment.
		MissedConnectionFragment parent = (MissedConnectionFragment) getParentFragment();
		if (parent != null) {
			parent.showResolutionDialog();
		}
	}
}

package com.zentafen.matchlocal.flows.missedconnection;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.android.networklib.model.PatchOperation2;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.appbase.MatchLocationFragment;
import com.zentafen.matchlocal.events.MissedConnectionSettingsRequestEvent;
import com.zentafen.matchlocal.events.MissedConnectionSettingsResponseEvent;
import com.zentafen.matchlocal.events.PermissionResultEvent;
import com.zentafen.matchlocal.events.UpdateMissedConnectionSettingsRequestEvent;
import com.zentafen.matchlocal.flows.missedconnection.feed.FeedListFragment;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MissedConnectionFragment extends MatchLocationFragment {

	private static final String TAG = MissedConnectionFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflateView(inflater, container, R.layout.fragment_new_missed_connection);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();

		// If MC already enrolled, check for location permission and update if needed
		advanceFlow();
	}

	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);

		if (visible) {
			// Get the latest state
			EventBus.getDefault().post(new MissedConnectionSettingsRequestEvent());

			// If already enrolled, check for location permission and update if needed
			if (!advanceFlow()) {
				requestLocationPermission();
			}
		}
	}

	@Override
	protected void onLocationStateChanged(boolean locationPermissionGranted,
	                                      boolean locationEnabled) {

		if (!locationEnabled) {
			showChildFragment(new EnableDeviceLocationFragment(), EnableDeviceLocationFragment.TAG);
		} else {
			showChildFragment(new FeedListFragment(), FeedListFragment.TAG);
		}
	}

	/**
	 * Go through each flow step, checking settings and showing correct UI.
	 *
	 * @return true if flow updated to a step, false if the location permission still has to be requested
	 */
	protected boolean advanceFlow() {
		boolean result = true;

		// First check if user is enrolled
		if (!AppPreferences.isMissedConnectionEnrolled()) {
			showChildFragment(new EnableMissedConnectionFragment(), EnableMissedConnectionFragment.TAG);
		} else {

			// Enrolled - Is permission granted?
			// permission granted
			if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
				showLocationSettingsDialog();

				// Enrolled permission denied - Is permission previously denied?
			} else if (AppPreferences.isLocationPermissionDenied()) {
				showChildFragment(new EnableLocationPermissionFragment(),
				                  EnableLocationPermissionFragment.TAG);
			} else {
				result = false;
			}
		}

		return result;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MissedConnectionSettingsResponseEvent event) {

		// if user not yet enrolled, show the enrollment screen
		if (event.isSuccess()
		    && !event.getSettings().getOptInForFlyBy()) {
			showChildFragment(new EnableMissedConnectionFragment(), EnableMissedConnectionFragment.TAG);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(PermissionResultEvent permissionResult) {
		switch (permissionResult.getRequestCode()) {
			case 5:

				if (permissionResult.getGrantResults().length > 0
				    && permissionResult.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED) {
					TrackingManager.trackEvent("_Missed_Connection_Location_Permission_Granted");

					// Enable location
					AppPreferences.setLocationPermissionGranted(true);
					showLocationSettingsDialog();
				} else {
					TrackingManager.trackEvent("_Missed_Connection_Location_Permission_Denied");
					// set permission denied state
					AppPreferences.setLocationPermissionDenied(true);

					showChildFragment(new EnableLocationPermissionFragment(),
					                  EnableLocationPermissionFragment.TAG);
				}
				break;

		}
	}

	/**
	 * Shows the given child fragment unless a fragment with the same tag is already present.
	 *
	 * @param fragment fragment to show
	 * @param tag tag of the fragment
	 */
	private void showChildFragment(MatchFragment fragment, final String tag) {
		if (getActivity() != null && !getActivity().isFinishing() && (Build.VERSION.SDK_INT < 17 || !getActivity().isDestroyed())) {

			final FragmentManager fragmentManager = getChildFragmentManager();
			final FragmentTransaction transaction = fragmentManager.beginTransaction();
			MatchFragment currentFragment = (MatchFragment) fragmentManager.findFragmentByTag(tag);

			if (currentFragment == null) {

				transaction.replace(R.id.fragment_container, fragment, tag);
				transaction.commitAllowingStateLoss();
			}
		}
	}

	private boolean hasPermission(String permission) {
		return ((MatchActivity) getActivity()).hasPermission(permission);
	}

	/**
	 * Checks for permission and requests if needed
	 *
	 */
	protected void requestLocationPermission() {

		// if denied previously, do not check again
		if (!AppPreferences.isLocationPermissionDenied()) {

			onFragmentReady();

			ActivityCompat.requestPermissions((MatchActivity) getActivity(), new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 5);
		}
	}

	public static void updateLocationState(boolean state) {
		if (state) {
			MissedConnectionAlarms.scheduleAlarms(MatchApplication.getContext());
		} else {
			MissedConnectionAlarms.cancelAlarms(MatchApplication.getContext());
		}

		AppPreferences.setMissedConnectionEnrolled(state);

		// Post the settings update
		List<PatchOperation2> patches = new ArrayList<>();
		PatchOperation2 operation = new PatchOperation2();
		operation.setOp("replace");
		operation.setPath("/optInForFlyBy");
		operation.setValue(state);
		patches.add(operation);
		EventBus.getDefault().post(new UpdateMissedConnectionSettingsRequestEvent(patches));
	}

	@Override
	public void onFragmentReady() {

		MatchFragment fragment =
				(MatchFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);

		if (fragment != null) {
			fragment.onFragmentReady();
		}
	}

	/**
	 * The enable-location page asks for the device location settings dialog through this.
	 */
	void showResolutionDialog() {
		showLocationSettingsDialog();
	}

	@Override
	protected void logResolutionDialogShown() {
		TrackingManager.trackAction("_Missed_Connection_Device_Location_Dialog_Displayed");
	}

	@Override
	protected void logNativeYes() {
		TrackingManager.trackView("_Missed_Connection_Device_Location_Granted");
	}

	@Override
	protected void logNativeNo() {
		TrackingManager.trackView("_Missed_Connection_Device_Location_Denied");
	}
}

/*
 * Shows the enrolment switch for missed connections and keeps it in step with stored and server
 * settings. The switch starts from the stored enrolment flag and is refreshed when a settings
 * response arrives. User toggles go through ToggleCheckedListener, which saves the choice and then
 * asks the parent MissedConnectionFragment to move to the next step.
 */
package com.zentafen.matchlocal.flows.missedconnection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.MissedConnectionSettingsRequestEvent;
import com.zentafen.matchlocal.events.MissedConnectionSettingsResponseEvent;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnableMissedConnectionFragment extends MatchFragment {

	@BindView(R.id.enable_missed_connection)
	Switch mToggleSwitch;

	private CompoundButton.OnCheckedChangeListener checkedListener;

	public static final String TAG = EnableMissedConnectionFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Get the latest state
		EventBus.getDefault().post(new MissedConnectionSettingsRequestEvent());

		View v = inflateView(inflater, container, R.layout.fragment_enable_missed_connection);

		// The listener must exist before onFragmentReady runs, because setToggleChecked reattaches
		// checkedListener to the switch.
		checkedListener = new ToggleCheckedListener();
		onFragmentReady();

		return v;
	}

	@Override
	public void onFragmentReady() {
		setToggleChecked(AppPreferences.isMissedConnectionEnrolled());
	}

	protected void setToggleChecked(boolean isChecked) {

		if (mToggleSwitch != null) {
			// The listener is detached around setChecked so that setting the state from code does
			// not run ToggleCheckedListener, which would reschedule alarms and post a settings
			// update.
			mToggleSwitch.setOnCheckedChangeListener(null);
			mToggleSwitch.setChecked(isChecked);
			mToggleSwitch.setOnCheckedChangeListener(checkedListener);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MissedConnectionSettingsResponseEvent event) {

		if (event.isSuccess() && mToggleSwitch != null) {
			boolean flybyEnabled = event.getSettings().getOptInForFlyBy();
			setToggleChecked(flybyEnabled);

			// If user already enrolled, make sure they got past the location requirements
			// before advancing
			if (flybyEnabled) {
				updateParentFlow();
			}
		}
	}

	protected void updateParentFlow() {

		MissedConnectionFragment parent = (MissedConnectionFragment) getParentFragment();
		if (parent != null) {

			// Will check permission status before updating UI
			if (!parent.advanceFlow()) {
				// advanceFlow returns false only when enrolled, without permission and with no
				// earlier denial recorded, which is when permission gets requested.
				parent.requestLocationPermission();
			}
		}
	}

	private class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {

			// Schedules or cancels the alarms, stores enrolment and posts the opt-in patch.
			MissedConnectionFragment.updateLocationState(isChecked);

			// Update flow state
			updateParentFlow();
		}
	}
}

/*
 * Shows a switch for missed-connection enrollment, loaded from app preferences, and records
 * whether the user has flipped it. SettingActivity reads that flag and the switch state. It then
 * either saves the current value with persistToggleState or forces the switch on with
 * setMissedConnectionEnabled. Both paths push the value through
 * MissedConnectionFragment.updateLocationState.
 */
package com.zentafen.matchlocal.flows.missedconnection.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.flows.missedconnection.MissedConnectionFragment;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.matchlatam.femmeapp.R;

public class SettingFragment extends MatchFragment {
    public static final String TAG = SettingFragment.class.getSimpleName();

    @BindView(R.id.enable_missed_connection)
    Switch mToggleSwitch;

    private boolean userChanged = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(inflater, container, R.layout.fragment_enable_missed_connection);

        // The stored value is set before the listener is attached, so this initial setChecked does
        // not mark the toggle as changed.
        mToggleSwitch.setChecked(AppPreferences.isMissedConnectionEnrolled());
        mToggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any flip sets the flag, including a flip back to the original value, and nothing
                // resets it.
                userChanged = true;
            }
        });

        return view;
    }

    public boolean hasUserChanged() {
        return userChanged;
    }

    public boolean isToggleOff() {
        return !mToggleSwitch.isChecked();
    }

    public void setMissedConnectionEnabled(boolean enabled) {
        // Does nothing when the switch already matches. For example, an off switch with enabled
        // true is checked, which keeps userChanged true through the listener, and the location
        // state is updated.
        if (mToggleSwitch.isChecked() != enabled) {
            mToggleSwitch.setChecked(enabled);
            MissedConnectionFragment.updateLocationState(enabled);
        }
    }

    public void persistToggleState() {
        MissedConnectionFragment.updateLocationState(mToggleSwitch.isChecked());
    }
}

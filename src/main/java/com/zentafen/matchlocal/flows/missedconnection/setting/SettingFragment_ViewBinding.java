/*
 * Binds the enrollment switch on SettingFragment as a required view. unbind clears that field, and
 * a second call throws because the target is already cleared.
 */
package com.zentafen.matchlocal.flows.missedconnection.setting;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        target.mToggleSwitch = Utils.findRequiredViewAsType(source, R.id.enable_missed_connection, "field 'mToggleSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToggleSwitch = null;
    }
}

/*
 * Butter Knife view binding for PrivateModeSettingsActivity: it assigns the toolbar and the
 * activate view to the activity and registers a debouncing click listener on the activate view
 * that calls onSettingsPrivateModeActivateClicked. unbind reverses this by clearing the fields and
 * removing the listener.
 */
package com.zentafen.matchlocal.flows.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class PrivateModeSettingsActivity_ViewBinding implements Unbinder {
    private PrivateModeSettingsActivity target;

    /**
     * Kept separately so unbind can still remove the listener after the activity's field has been
     * nulled.
     */
    private View activateView;

    public PrivateModeSettingsActivity_ViewBinding(final PrivateModeSettingsActivity target, View source) {
        this.target = target;

        target.mMatchToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
        activateView = target.mSettingsPrivateModeActivate = Utils.findRequiredView(source, R.id.settings_private_mode_activate,
                "field 'mSettingsPrivateModeActivate' and method 'onSettingsPrivateModeActivateClicked'");
        // DebouncingOnClickListener routes the click through doClick, which forwards it to the
        // activity's handler.
        j.a(activateView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingsPrivateModeActivateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PrivateModeSettingsActivity target = this.target;
        // Throws on a second unbind, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMatchToolbar = null;
        target.mSettingsPrivateModeActivate = null;

        activateView.setOnClickListener(null);
        activateView = null;
    }
}

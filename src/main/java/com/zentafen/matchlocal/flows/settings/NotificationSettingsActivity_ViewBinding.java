/*
 * Butter Knife view binding for NotificationSettingsActivity: the constructor finds the toolbar
 * and the notifications list in the source view, checks their types and stores them in the
 * activity's fields, and unbind nulls those fields and drops the activity reference.
 */
package com.zentafen.matchlocal.flows.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
    private NotificationSettingsActivity target;

    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {
        this.target = target;

        target.mMatchToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
        target.mNotificationsListView = Utils.findRequiredViewAsType(source, R.id.notifications_listview, "field 'mNotificationsListView'", ListView.class);
    }

    @Override
    public void unbind() {
        NotificationSettingsActivity target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMatchToolbar = null;
        target.mNotificationsListView = null;
    }
}

/*
 * Base for Continue buttons: onClick2 first records a tracking view under the subclass's event
 * name, then forwards the click to the delegate if one is set. Subclasses supply only
 * getEventName, and the model passed in is exposed through getBase.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import android.view.View;

import com.zentafen.matchlocal.appbase.EventBusModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.ViewClickListener;
import com.zentafen.matchlocal.util.TrackingManager;

public abstract class ContinueAction {
    private EventBusModel base;
    private ViewClickListener delegate;

    public ContinueAction(EventBusModel base) {
        this.base = base;
    }

    public void onClick2(View view) {
        TrackingManager.trackView(getEventName());
        if (delegate != null) {
            delegate.onClick(view);
        }
    }

    public void setDelegate(ViewClickListener viewListener) {
        this.delegate = viewListener;
    }

    public EventBusModel getBase() {
        return base;
    }

    protected abstract String getEventName();
}

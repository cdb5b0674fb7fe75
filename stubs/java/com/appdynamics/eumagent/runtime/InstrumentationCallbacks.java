package com.appdynamics.eumagent.runtime;

import android.view.View;

/** Stand-in for the AppDynamics runtime's callback entry: it sets the listener and records nothing. */
public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}

/*
 * Callback whose single method receives the clicked View.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.view.View;

public interface ViewClickListener {
    void onClick(View v);
}

/*
 * Callback a photo grid cell uses to report a tap, with the tapped view and its adapter position.
 */
package com.zentafen.matchlocal.flows.photoupload;

import android.view.View;

public interface PhotoItemClickListener {
    void onItemClick(View view, int position);
}

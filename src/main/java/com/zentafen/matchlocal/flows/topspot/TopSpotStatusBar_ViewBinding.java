/*
 * Fills TopSpotStatusBar's mViewCount from a source view and clears it again on unbind. The lookup
 * requires a TextView with that id to exist.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class TopSpotStatusBar_ViewBinding implements Unbinder {
    private TopSpotStatusBar target;

    public TopSpotStatusBar_ViewBinding(TopSpotStatusBar target, View source) {
        this.target = target;

        target.mViewCount = Utils.findRequiredViewAsType(source, R.id.viewCount, "field 'mViewCount'", TextView.class);
    }

    @Override
    public void unbind() {
        TopSpotStatusBar target = this.target;
        // The target is cleared on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewCount = null;
    }
}

/*
 * Connects MTalkPendingFragment's six view fields to views in an inflated layout and clears them
 * again. The constructor looks up each id in source and requires a view of the named type; unbind
 * sets the fields to null and can run only once.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.matchlatam.femmeapp.R;

public class MTalkPendingFragment_ViewBinding implements Unbinder {
    private MTalkPendingFragment target;

    /**
     * Each findRequiredViewAsType call throws if the id is missing from source or the view is of
     * another type; the quoted text names the field in that error.
     */
    public MTalkPendingFragment_ViewBinding(MTalkPendingFragment target, View source) {
        this.target = target;

        target.mPendingListRecyclerView = Utils.findRequiredViewAsType(source, R.id.pending_list_recycler_view, "field 'mPendingListRecyclerView'", SuperRecyclerView.class);
        target.mZeroStateTextViewHeader = Utils.findRequiredViewAsType(source, R.id.zero_state_text_view_header, "field 'mZeroStateTextViewHeader'", TextView.class);
        target.mActionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'mActionButton'", Button.class);
        target.mZeroStateTextViewBody = Utils.findRequiredViewAsType(source, R.id.zero_state_text_view_body, "field 'mZeroStateTextViewBody'", TextView.class);
        target.mZeroStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.zero_state_recycler_view, "field 'mZeroStateRecyclerView'", RecyclerView.class);
        target.mPhoneImage = Utils.findRequiredViewAsType(source, R.id.mphone_image, "field 'mPhoneImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        MTalkPendingFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer refers to the old view tree, and any later use of
        // these fields throws NullPointerException.
        target.mPendingListRecyclerView = null;
        target.mZeroStateTextViewHeader = null;
        target.mActionButton = null;
        target.mZeroStateTextViewBody = null;
        target.mZeroStateRecyclerView = null;
        target.mPhoneImage = null;
    }
}

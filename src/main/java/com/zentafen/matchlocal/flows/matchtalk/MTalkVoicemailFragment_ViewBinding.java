/*
 * Finds the fragment's six view fields by id and type in the inflated layout, and sets them back
 * to null on unbind.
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

public class MTalkVoicemailFragment_ViewBinding implements Unbinder {
    private MTalkVoicemailFragment target;

    /**
     * findRequiredViewAsType throws if a view id is missing from the layout or has a different
     * type. The string names the field in that error.
     */
    public MTalkVoicemailFragment_ViewBinding(MTalkVoicemailFragment target, View source) {
        this.target = target;

        target.mVoicemailListRecyclerView = Utils.findRequiredViewAsType(source, R.id.voicemail_list_recycler_view, "field 'mVoicemailListRecyclerView'", SuperRecyclerView.class);
        target.mZeroStateTextViewHeader = Utils.findRequiredViewAsType(source, R.id.zero_state_text_view_header, "field 'mZeroStateTextViewHeader'", TextView.class);
        target.mActionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'mActionButton'", Button.class);
        target.mZeroStateTextViewBody = Utils.findRequiredViewAsType(source, R.id.zero_state_text_view_body, "field 'mZeroStateTextViewBody'", TextView.class);
        target.mZeroStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.zero_state_recycler_view, "field 'mZeroStateRecyclerView'", RecyclerView.class);
        target.mPhoneImage = Utils.findRequiredViewAsType(source, R.id.mphone_image, "field 'mPhoneImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        MTalkVoicemailFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so this binding no longer holds the fragment.
        this.target = null;

        target.mVoicemailListRecyclerView = null;
        target.mZeroStateTextViewHeader = null;
        target.mActionButton = null;
        target.mZeroStateTextViewBody = null;
        target.mZeroStateRecyclerView = null;
        target.mPhoneImage = null;
    }
}

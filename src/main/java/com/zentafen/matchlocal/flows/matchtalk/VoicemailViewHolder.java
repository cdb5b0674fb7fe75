/*
 * Abstract base for voicemail list item holders; it only passes the item view to
 * RecyclerView.ViewHolder.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class VoicemailViewHolder extends RecyclerView.ViewHolder {
    public VoicemailViewHolder(View v) {
        super(v);
    }
}

/*
 * Reports a tapped item's view and adapter position to the adapter.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View itemView, int position);
}

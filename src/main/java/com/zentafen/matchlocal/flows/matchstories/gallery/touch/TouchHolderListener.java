/*
 * Callback that receives the view holder whose drag should begin.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery.touch;

import android.support.v7.widget.RecyclerView;

public interface TouchHolderListener {

  void onStartDrag(RecyclerView.ViewHolder viewHolder);

}

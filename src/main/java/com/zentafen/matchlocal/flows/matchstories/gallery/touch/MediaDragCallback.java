/*
 * Connects an ItemTouchHelper to MediaSelectorAdapter so media items can be reordered by
 * long-press drag and handed to the adapter on swipe. getMovementFlags asks the adapter for the
 * item under the holder, onMove reorders through adapter.moveItem, and onSwiped passes the swiped
 * position to adapter.onPositionChanged. Holders implementing SelectableTouchHolder are told when
 * a gesture picks them up and when it ends. onChildDraw fades a swiped view, and clearView puts
 * its alpha back to 1.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery.touch;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

import com.zentafen.matchlocal.flows.matchstories.gallery.Media;
import com.zentafen.matchlocal.flows.matchstories.gallery.MediaSelectorAdapter;

public class MediaDragCallback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {

  private final MediaSelectorAdapter adapter;

  public MediaDragCallback(MediaSelectorAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * With long-press drag and swipe both enabled, the helper starts gestures itself and needs no
   * explicit startDrag call.
   */
  @Override
  public boolean isLongPressDragEnabled() {
    return true;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return true;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    Media item = adapter.getItem(viewHolder.getAdapterPosition());
    // 48 is ItemTouchHelper START|END (16|32), so items drag sideways. EMPTY items get 0 and
    // cannot be dragged, while a null item still gets the drag flags.
    final int dragFlags = (item != null && (item.getType() == Media.Type.EMPTY)) ? 0 : 48;
    // 3 is UP|DOWN (1|2), so swipes are vertical. That is why onChildDraw reads dY and not dX.
    final int swipeFlags = 3;
    return makeMovementFlags(dragFlags, swipeFlags);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    boolean itemMoved = false;
    // Only holders of equal view type trade places. Dropping onto an EMPTY slot runs clearView()
    // instead, which restores the source view's alpha and clears it, and reports no move.
    if (source.getItemViewType() == target.getItemViewType()) {

      if (adapter.getItem(target.getAdapterPosition()).getType() == Media.Type.EMPTY) {
        clearView(recyclerView, source);
      } else {
        adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        itemMoved = true;
      }
    }
    return itemMoved;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // The swipe direction is ignored; the adapter decides what a swipe at this position means.
    adapter.onPositionChanged(viewHolder.getAdapterPosition());
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    // 1 is ACTION_STATE_SWIPE; drags and idle drawing fall through to the default rendering.
    if (actionState == 1) {
      // Fade out the view as it is swiped out of the parent's bounds
      final float alpha = 1 - Math.abs(dY) / viewHolder.itemView.getHeight();
      // For a 200px-tall item at dY = -50, alpha is 1 - 50/200 = 0.75, and at dY = -200 it reaches
      // 0.
      viewHolder.itemView.setAlpha(alpha);
      viewHolder.itemView.setTranslationY(dY);
    } else {
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // Any non-idle state, swipe or drag, counts as selection; the idle call passes a null holder,
    // which fails the instanceof check.
    if (actionState != 0 && viewHolder instanceof SelectableTouchHolder) {
      ((SelectableTouchHolder) viewHolder).onItemSelected();
    }
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    // Restores the alpha that onChildDraw lowered during a swipe. This also runs when onMove calls
    // clearView for a drop onto an EMPTY slot.
    viewHolder.itemView.setAlpha(1);
    if (viewHolder instanceof SelectableTouchHolder) {
      ((SelectableTouchHolder) viewHolder).onItemCleared();
    }
  }
}

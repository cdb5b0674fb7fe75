package com.zentafen.matchlocal.flows.matchstories.gallery.touch;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

import com.zentafen.matchlocal.flows.matchstories.gallery.Media;
import com.zentafen.matchlocal.flows.matchstories.gallery.MediaSelectorAdapter;

/**
 * Routes list touch gestures to MediaSelectorAdapter so that moves and position changes reach the
 * adapter.
 */
public class MediaDragCallback extends android.support.v7.widget.a.a.a_2 {

  private final MediaSelectorAdapter adapter;

  public MediaDragCallback(MediaSelectorAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public boolean a() {
    return true;
  }

  @Override
  public boolean b() {
    return true;
  }

  @Override
  public int a(RecyclerView recyclerView, RecyclerView.w viewHolder) {
    Media item = adapter.getItem(viewHolder.e());
    // EMPTY items get no drag flags, so they can't be picked up. A null item still gets 48.
    final int dragFlags = (item != null && (item.getType() == Media.Type.EMPTY)) ? 0 : 48;
    final int swipeFlags = 3;
    return b(dragFlags, swipeFlags);
  }

  @Override
  public boolean b(RecyclerView recyclerView, RecyclerView.w source, RecyclerView.w target) {
    boolean itemMoved = false;
    // Only holders with equal h() values trade places. Dropping onto an EMPTY slot runs d()
    // instead, which restores the source view's alpha and clears it, and reports no move.
    if (source.h() == target.h()) {

      if (adapter.getItem(target.e()).getType() == Media.Type.EMPTY) {
        d(recyclerView, source);
      } else {
        adapter.moveItem(source.e(), target.e());
        itemMoved = true;
      }
    }
    return itemMoved;
  }

  @Override
  public void a(RecyclerView.w viewHolder, int direction) {
    adapter.onPositionChanged(viewHolder.e());
  }

  @Override
  public void a(Canvas c, RecyclerView recyclerView, RecyclerView.w viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    if (actionState == 1) {
      // Fade out the view as it is swiped out of the parent's bounds
      final float alpha = 1 - Math.abs(dX) / viewHolder.a_5.getWidth();
      viewHolder.a_5.setAlpha(alpha);
      viewHolder.a_5.setTranslationX(dX);
    } else {
      super.a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
  }

  @Override
  public void b(RecyclerView.w viewHolder, int actionState) {
    // Selection is signalled only for a non-zero action state. The super call still runs either
    // way.
    if (actionState != 0 && viewHolder instanceof SelectableTouchHolder) {
      ((SelectableTouchHolder) viewHolder).onItemSelected();
    }
    super.b(viewHolder, actionState);
  }

  @Override
  public void d(RecyclerView recyclerView, RecyclerView.w viewHolder) {
    super.d(recyclerView, viewHolder);
    // Undoes the swipe fade, since a recycled holder would otherwise keep the faded alpha.
    viewHolder.a_5.setAlpha(1);
    if (viewHolder instanceof SelectableTouchHolder) {
      ((SelectableTouchHolder) viewHolder).onItemCleared();
    }
  }
}

/*
 * Forwards each stage of a nested scroll it gets from a child up to its own nested scrolling
 * parent through NestedScrollingChildHelper. It falls back to CoordinatorLayout's own handling
 * when the parent does not take the event. Start and stop go both ways, while scroll, pre-scroll,
 * fling and pre-fling go to the parent first. Every constructor turns nested scrolling on in the
 * helper, so forwarding needs no further setup.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A CoordinatorLayout that also acts as a nested scrolling child, passing nested scroll
 * events on to its own nested scrolling parent before handling them itself.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild
{
   private final NestedScrollingChildHelper nestedHelper;

   /**
    * Scratch array passed to each dispatch as the offset-in-window output. It is reused across
    * calls, and its values are not read here.
    */
   private final int[] nestedOffsets = new int[2];

   public NestedCoordinatorLayout(Context context)
   {
      super(context);
      nestedHelper = new NestedScrollingChildHelper(this);
      nestedHelper.setNestedScrollingEnabled(true);
   }

   public NestedCoordinatorLayout(Context context, AttributeSet attributeSet)
   {
      super(context, attributeSet);
      nestedHelper = new NestedScrollingChildHelper(this);
      nestedHelper.setNestedScrollingEnabled(true);
   }

   public NestedCoordinatorLayout(Context context, AttributeSet attributeSet, int defStyle)
   {
      super(context, attributeSet, defStyle);
      nestedHelper = new NestedScrollingChildHelper(this);
      nestedHelper.setNestedScrollingEnabled(true);
   }

   @Override
   public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes)
   {
      // The non-short-circuit | runs both calls, so the ancestor is asked to start even when the
      // coordinator's behaviors already accept the scroll.
      return super.onStartNestedScroll(child, target, nestedScrollAxes) | nestedHelper.startNestedScroll(nestedScrollAxes);
   }

   @Override
   public void onStopNestedScroll(View target)
   {
      super.onStopNestedScroll(target);

      nestedHelper.stopNestedScroll();
   }

   @Override
   public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes)
   {
      if (!nestedHelper.startNestedScroll(nestedScrollAxes))
         super.onNestedScrollAccepted(child, target, nestedScrollAxes);
   }

   @Override
   public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed)
   {
      // CoordinatorLayout's behaviors see the scroll only when the helper reports that nothing was
      // dispatched to a parent.
      if (!nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, nestedOffsets))
         super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
   }

   @Override
   public void onNestedPreScroll(View target, int dx, int dy, int[] consumed)
   {
      if (!nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, nestedOffsets))
         super.onNestedPreScroll(target, dx, dy, consumed);
   }

   @Override
   public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed)
   {
      // The || short-circuits: if the parent consumes the fling, the coordinator's own fling
      // handling is skipped.
      return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed) || super.onNestedFling(target, velocityX, velocityY, consumed);
   }

   @Override
   public boolean onNestedPreFling(View target, float velocityX, float velocityY)
   {
      return nestedHelper.dispatchNestedPreFling(velocityX, velocityY) || super.onNestedPreFling(target, velocityX, velocityY);
   }

   @Override
   public int getNestedScrollAxes()
   {
      return super.getNestedScrollAxes();
   }
}

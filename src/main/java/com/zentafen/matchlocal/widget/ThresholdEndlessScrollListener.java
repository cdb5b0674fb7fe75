/*
 * Asks a subclass for the next page when the end of a LinearLayoutManager list comes within a
 * threshold, 8 by default or set through the second constructor. Checks run only on scroll-state
 * changes. A new request waits until getItemCount has grown, and resetState returns to page zero.
 */
package com.zentafen.matchlocal.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class ThresholdEndlessScrollListener extends RecyclerView.OnScrollListener
{

   public abstract void onLoadMore(int currentPage);

   private int visibleThreshold = 8;
   private int previousTotalItemCount = 0;
   private boolean loading = true;
   private int currentPage = 0;
   private LinearLayoutManager layoutManager;

   public ThresholdEndlessScrollListener(LinearLayoutManager layoutManager)
   {
      this.layoutManager = layoutManager;
   }

   public ThresholdEndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold)
   {
      this.layoutManager = layoutManager;
      this.visibleThreshold = visibleThreshold;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState)
   {
      super.onScrollStateChanged(recyclerView, newState);
      int visibleItemCount = recyclerView.getChildCount();
      int totalItemCount = layoutManager.getItemCount();
      int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

      // Loading has finished once the item count has grown
      if (loading && (totalItemCount > previousTotalItemCount))
      {
         loading = false;
         previousTotalItemCount = totalItemCount;
      }

      // Example: 50 items, 10 attached children, first visible position 32 and threshold 8 give 50
      // - 10 = 40 <= 32 + 8 = 40, so page currentPage + 1 is requested.
      if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))
      {
         currentPage++;
         onLoadMore(currentPage);
         loading = true;
      }
   }

   public void resetState()
   {
      loading = true;
      previousTotalItemCount = 0;
      currentPage = 0;
   }
}

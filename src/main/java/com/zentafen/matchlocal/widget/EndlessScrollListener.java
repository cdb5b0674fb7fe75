/*
 * Asks a subclass for the next page whenever a scroll-state change finds a LinearLayoutManager
 * list near its start and no load is pending. The loading flag clears only after getItemCount
 * grows past the last count seen, so each page is requested once. resetState starts over from page
 * zero.
 */
package com.zentafen.matchlocal.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener
{

   public abstract void onLoadMore(int currentPage);

   private int visibleThreshold = 8;
   private int previousTotalItemCount = 0;
   private boolean loading = true;
   private int currentPage = 0;
   private LinearLayoutManager layoutManager;

   public EndlessScrollListener(LinearLayoutManager layoutManager)
   {
      this.layoutManager = layoutManager;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState)
   {
      super.onScrollStateChanged(recyclerView, newState);
      int totalItemCount = layoutManager.getItemCount();
      int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

      // Loading has finished once the item count has grown
      if (loading && (totalItemCount > previousTotalItemCount))
      {
         loading = false;
         previousTotalItemCount = totalItemCount;
      }

      // With the default threshold of 8, a load fires when the first visible position is 0 through
      // 8. currentPage then goes from 0 to 1 before onLoadMore(1) is called.
      if (!loading && (firstVisibleItem <= visibleThreshold))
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

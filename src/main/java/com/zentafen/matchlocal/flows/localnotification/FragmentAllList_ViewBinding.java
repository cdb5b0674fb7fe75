/*
 * Binds and releases the two views of FragmentAllList. The constructor looks up the recycler view
 * and the custom swipe layout by id in the given root and stores them on the target, and unbind
 * sets them back to null. unbind works once; a second call throws because the target reference is
 * already gone.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.SwipeRefreshLayout;
import com.matchlatam.femmeapp.R;

public class FragmentAllList_ViewBinding implements Unbinder {
  private FragmentAllList target;

  public FragmentAllList_ViewBinding(FragmentAllList target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAllList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}

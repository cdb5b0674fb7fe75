/*
 * Binds the fragment's view fields to views looked up by id in the inflated layout, and wires the
 * break_auth, filter and sort views to their click handlers through debouncing listeners. The
 * constructor does all the binding at once. unbind undoes it: it nulls the fields, clears the
 * three click listeners and drops the target. A second unbind call throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.SwipeRefreshLayout;
import com.matchlatam.femmeapp.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * These views are kept only so unbind can clear their click listeners.
   */
  private View breakAuthView;
  private View filterView;
  private View sortView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout; the quoted text names the
    // field or method in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoSearchResults = Utils.findRequiredViewAsType(source, R.id.no_search_results, "field 'mNoSearchResults'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTopSpotBanner = Utils.findRequiredView(source, R.id.topspot_banner, "field 'mTopSpotBanner'");
    target.mTopSpotCTAContainer = Utils.findRequiredView(source, R.id.top_spot_cta_container, "field 'mTopSpotCTAContainer'");
    // break_auth is both a bound field and a click target, so it is found once as a View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.break_auth, "field 'mBreakAuth' and method 'onBreakAuthClicked'");
    target.mBreakAuth = Utils.castView(view, R.id.break_auth, "field 'mBreakAuth'", TextView.class);
    breakAuthView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so the handler runs once per burst.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBreakAuthClicked();
      }
    });
    target.mCoachingViewStub = Utils.findRequiredViewAsType(source, R.id.coaching_view_stub, "field 'mCoachingViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.filter, "method 'onFilterClicked'");
    filterView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort, "method 'onSortClicked'");
    sortView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A null target means unbind already ran, which is why a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoSearchResults = null;
    target.mSwipeRefreshLayout = null;
    target.mTopSpotBanner = null;
    target.mTopSpotCTAContainer = null;
    target.mBreakAuth = null;
    target.mCoachingViewStub = null;

    breakAuthView.setOnClickListener(null);
    breakAuthView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}

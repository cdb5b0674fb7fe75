/*
 * Binds the summary fragment's three views by id and routes clicks on the coaching button to
 * onCoachingClicked; unbind later nulls the fields and removes the click listener. The constructor
 * needs a view tree that holds every id, and unbind may run only once.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CoachingFab;
import com.zentafen.matchlocal.widget.CoachingStatusView;
import com.matchlatam.femmeapp.R;

public class DailySummaryFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear its fields; null once unbind has run.
   */
  private DailySummaryFragment target;

  /**
   * Kept so the click listener can be removed in unbind.
   */
  private View viewCoachingFab;

  public DailySummaryFragment_ViewBinding(final DailySummaryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dailySummaryRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCoachingStatusView = Utils.findRequiredViewAsType(source, R.id.coaching_status_view, "field 'mCoachingStatusView'", CoachingStatusView.class);
    // The one lookup serves the field and the click handler, so the same view is cast and also
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.coaching_fab, "field 'mCoachingFab' and method 'onCoachingClicked'");
    target.mCoachingFab = Utils.castView(view, R.id.coaching_fab, "field 'mCoachingFab'", CoachingFab.class);
    viewCoachingFab = view;
    // The debouncing listener is passed to j.a together with the button, and each accepted click
    // calls onCoachingClicked.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoachingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DailySummaryFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCoachingStatusView = null;
    target.mCoachingFab = null;

    // Removing the listener drops the reference to the listener that calls back into the fragment.
    viewCoachingFab.setOnClickListener(null);
    viewCoachingFab = null;
  }
}

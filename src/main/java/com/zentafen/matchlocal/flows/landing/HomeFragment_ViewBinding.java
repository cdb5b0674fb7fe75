/*
 * Binds HomeFragment's recycler view, refresh layout, coaching views and banners from the source
 * view. It wraps the coaching FAB and the missed connection banner in DebouncingOnClickListeners
 * that call the fragment's click methods. Those two views are kept in fields so that unbind can
 * pass them to j.a with null after it has cleared the fragment's fields.
 */
package com.zentafen.matchlocal.flows.landing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CoachingFab;
import com.zentafen.matchlocal.widget.CoachingStatusView;
import com.zentafen.matchlocal.widget.SwipeRefreshLayout;
import com.matchlatam.femmeapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View coachingFabView;

  private View missedConnectionBannerView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.photoStreamRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.coachingStatusView = Utils.findRequiredViewAsType(source, R.id.coaching_status_view, "field 'coachingStatusView'", CoachingStatusView.class);
    View view;
    // Looked up as a plain View first, so the same view serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.coaching_fab, "field 'coachingFab' and method 'onCoachingClicked'");
    target.coachingFab = Utils.castView(view, R.id.coaching_fab, "field 'coachingFab'", CoachingFab.class);
    coachingFabView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onCoachingClicked once.
    j.a(coachingFabView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoachingClicked();
      }
    });
    // No type cast is needed because topSpotBanner is a plain View field.
    target.topSpotBanner = Utils.findRequiredView(source, R.id.topspot_banner, "field 'topSpotBanner'");
    view = Utils.findRequiredView(source, R.id.missed_connection_banner, "field 'missedConnectionBanner' and method 'onMissedConnectionBannerClicked'");
    target.missedConnectionBanner = view;
    missedConnectionBannerView = view;
    j.a(missedConnectionBannerView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMissedConnectionBannerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.coachingStatusView = null;
    target.coachingFab = null;
    target.topSpotBanner = null;
    target.missedConnectionBanner = null;

    // The fragment's fields are cleared first; then the stored views are passed to j.a with null
    // and dropped.
    j.a(coachingFabView, null);
    coachingFabView = null;
    j.a(missedConnectionBannerView, null);
    missedConnectionBannerView = null;
  }
}

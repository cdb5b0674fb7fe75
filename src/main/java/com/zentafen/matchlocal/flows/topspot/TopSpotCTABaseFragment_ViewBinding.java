/*
 * Binds TopSpotCTABaseFragment's recycler view field from the given root and clears it on unbind.
 * The binding for TopSpotCTAWithStatus extends this one and runs both its constructor and unbind
 * through super. A second unbind throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class TopSpotCTABaseFragment_ViewBinding implements Unbinder {
  private TopSpotCTABaseFragment target;

  public TopSpotCTABaseFragment_ViewBinding(TopSpotCTABaseFragment target, View source) {
    this.target = target;

    target.mTopSpotProfileRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_spot_profile_recycler_view, "field 'mTopSpotProfileRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopSpotCTABaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopSpotProfileRecyclerView = null;
  }
}

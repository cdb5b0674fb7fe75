/*
 * Extends the base binding with TopSpotCTAWithStatus's status container. The constructor binds the
 * base recycler view through super before its own field, and unbind clears its own field before
 * the base clears the recycler view. It keeps its own target, so a second unbind throws
 * IllegalStateException here before reaching super.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.view.View;

import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class TopSpotCTAWithStatus_ViewBinding extends TopSpotCTABaseFragment_ViewBinding {
  private TopSpotCTAWithStatus target;

  public TopSpotCTAWithStatus_ViewBinding(TopSpotCTAWithStatus target, View source) {
    super(target, source);

    this.target = target;

    target.topSpotStatusContainer = Utils.findRequiredView(source, R.id.top_spot_status_container, "field 'topSpotStatusContainer'");
  }

  @Override
  public void unbind() {
    TopSpotCTAWithStatus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topSpotStatusContainer = null;

    super.unbind();
  }
}

/*
 * The superclass constructor runs first, so the base holder's views are bound before these two
 * text views. Unbind reverses this order: it clears these fields and then calls the base unbind.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zentafen.matchlocal.flows.ftue.WowAdapter$WowAdapterViewHolder_ViewBinding;
import com.matchlatam.femmeapp.R;

/**
 * Binds the handle and "age | location" labels on top of the base holder's picture.
 */
public class NewOnboardingWowAdapter$NewOnboardingWowVH_ViewBinding extends WowAdapter$WowAdapterViewHolder_ViewBinding {
  private NewOnboardingWowAdapter.NewOnboardingWowVH target;

  public NewOnboardingWowAdapter$NewOnboardingWowVH_ViewBinding(NewOnboardingWowAdapter.NewOnboardingWowVH target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the field's name if the id is missing from the item view or the view
    // is not a TextView.
    target.mProfileNameView = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mProfileNameView'", TextView.class);
    target.mAgeLocationView = Utils.findRequiredViewAsType(source, R.id.ageLocation, "field 'mAgeLocationView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewOnboardingWowAdapter.NewOnboardingWowVH target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileNameView = null;
    target.mAgeLocationView = null;

    super.unbind();
  }
}

package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zentafen.matchlocal.flows.ftue.WowAdapter$WowAdapterViewHolder_ViewBinding;
import com.matchlatam.femmeapp.R;

/**
 * The base holder's fields are bound first, then ageLocation and handle. Both are required, so a
 * missing id throws.
 */
public class NewOnboardingWowAdapter$NewOnboardingWowVH_ViewBinding extends WowAdapter$WowAdapterViewHolder_ViewBinding {
  private NewOnboardingWowAdapter.NewOnboardingWowVH target;

  public NewOnboardingWowAdapter$NewOnboardingWowVH_ViewBinding(NewOnboardingWowAdapter.NewOnboardingWowVH target,
      View source) {
    super(target, source);

    this.target = target;

    target.mAgeLocationView = Utils.findRequiredViewAsType(source, R.id.ageLocation, "field 'mAgeLocationView'", TextView.class);
    target.mProfileNameView = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mProfileNameView'", TextView.class);
  }
}

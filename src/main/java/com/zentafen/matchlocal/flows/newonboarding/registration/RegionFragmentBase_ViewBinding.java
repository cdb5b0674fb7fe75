/*
 * Binds the email EditText of a RegionFragmentBase by id from the given view and nulls it again on
 * unbind.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class RegionFragmentBase_ViewBinding implements Unbinder {
  private RegionFragmentBase target;

  public RegionFragmentBase_ViewBinding(RegionFragmentBase target, View source) {
    this.target = target;

    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.onboarding_email, "field 'mEmailET'", EditText.class);
  }

  @Override
  public void unbind() {
    RegionFragmentBase target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEmailET = null;
  }
}

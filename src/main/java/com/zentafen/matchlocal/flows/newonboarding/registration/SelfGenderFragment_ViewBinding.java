/*
 * Extends the gender fragment binding with two more required views, the seeking row and its
 * separator, which SelfGenderFragment hides when the seeking gender follows the user's own gender.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;

import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class SelfGenderFragment_ViewBinding extends GenderFragment_ViewBinding {
  private SelfGenderFragment target;

  public SelfGenderFragment_ViewBinding(SelfGenderFragment target, View source) {
    // The parent binds its fields first, so both sets of fields are ready when the constructor
    // returns.
    super(target, source);
    this.target = target;

    target.mSeparatorSeekingGender = Utils.findRequiredView(source, R.id.separator_seeking_gender, "field 'mSeparatorSeekingGender'");
    target.mSeeking = Utils.findRequiredView(source, R.id.seeking, "field 'mSeeking'");
  }

  @Override
  public void unbind() {
    SelfGenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeparatorSeekingGender = null;
    target.mSeeking = null;

    // Runs last: this class's fields are cleared before the parent clears its own, and a repeated
    // unbind throws here before reaching the parent.
    super.unbind();
  }
}

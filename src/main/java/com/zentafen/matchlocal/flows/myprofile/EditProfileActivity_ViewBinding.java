/*
 * Binds EditProfileActivity's toolbar, view pager and tab layout from a source view into its
 * fields, and clears them again on unbind.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.matchlatam.femmeapp.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Each lookup is required: findRequiredViewAsType fails when the id is absent from source or the
   * view is not of the given class, so the layout and the field types must stay in step.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edit_profile_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // Unbinding works once: target is cleared first, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}

/*
 * Binds the fragment's upload button and profile photo fields from an inflated view and hooks
 * three click handlers to fragment methods: upload_photo calls onPhotoUpload, profile_photo calls
 * onPhotoUploadButtonClicked and skip calls onSkipClicked. unbind undoes this exactly once.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class PrimaryPhotoUploadFragment_ViewBinding implements Unbinder {
  private PrimaryPhotoUploadFragment target;

  private View uploadPhotoView;
  private View profilePhotoView;
  private View skipView;

  public PrimaryPhotoUploadFragment_ViewBinding(final PrimaryPhotoUploadFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // need it.
    uploadPhotoView = Utils.findRequiredView(source, R.id.upload_photo, "field 'mUploadPhoto' and method 'onPhotoUpload'");
    target.mUploadPhoto = Utils.castView(uploadPhotoView, R.id.upload_photo, "field 'mUploadPhoto'", Button.class);
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // runs onPhotoUpload once.
    j.a(uploadPhotoView,new DebouncingOnClickListener(){ @Override public void doClick(View v){target.onPhotoUpload();}});
    profilePhotoView = Utils.findRequiredView(source, R.id.profile_photo, "field 'mProfilePhoto' and method 'onPhotoUploadButtonClicked'");
    target.mProfilePhoto = Utils.castView(profilePhotoView, R.id.profile_photo, "field 'mProfilePhoto'", CircleImageView.class);
    j.a(profilePhotoView,new DebouncingOnClickListener(){ @Override public void doClick(View v){target.onPhotoUploadButtonClicked();}});
    skipView = Utils.findRequiredView(source, R.id.skip, "method 'onSkipClicked'");
    j.a(skipView,new DebouncingOnClickListener(){ @Override public void doClick(View v){target.onSkipClicked();}});
  }

  @Override
  public void unbind() {
    PrimaryPhotoUploadFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUploadPhoto = null;
    target.mProfilePhoto = null;

    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
    profilePhotoView.setOnClickListener(null);
    profilePhotoView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

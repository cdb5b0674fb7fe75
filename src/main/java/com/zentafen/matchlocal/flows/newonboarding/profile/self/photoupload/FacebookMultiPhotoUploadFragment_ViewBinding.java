/*
 * Binds FacebookMultiPhotoUploadFragment's Facebook button, share description and upload button on
 * top of the base multi-photo bindings. Clicks go to onImportPhoto and onPhotoUpload through
 * debouncing listeners, and unbind reverses both.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class FacebookMultiPhotoUploadFragment_ViewBinding extends MultiPhotoUploadFragment_ViewBinding {
  private FacebookMultiPhotoUploadFragment target;

  private View importPhotoView;

  private View uploadPhotoView;

  public FacebookMultiPhotoUploadFragment_ViewBinding(final FacebookMultiPhotoUploadFragment target,
      View source) {
    // The base binding runs first and binds the views shared with MultiPhotoUploadFragment.
    super(target, source);

    // This class keeps its own typed target field, separate from the base binding's, and clears it
    // in its own unbind.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mImportPhotoFromFB' and method 'onImportPhoto'");
    target.mImportPhotoFromFB = view;
    importPhotoView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportPhoto();
      }
    });
    target.mShareDescription = Utils.findRequiredView(source, R.id.description, "field 'mShareDescription'");
    view = Utils.findRequiredView(source, R.id.upload_photo, "method 'onPhotoUpload'");
    uploadPhotoView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoUpload();
      }
    });
  }

  @Override
  public void unbind() {
    FacebookMultiPhotoUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImportPhotoFromFB = null;
    target.mShareDescription = null;

    importPhotoView.setOnClickListener(null);
    importPhotoView = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;

    // The base bindings are released last, after this class's fields and listeners, and the base
    // unbind runs its own already-cleared check.
    super.unbind();
  }
}

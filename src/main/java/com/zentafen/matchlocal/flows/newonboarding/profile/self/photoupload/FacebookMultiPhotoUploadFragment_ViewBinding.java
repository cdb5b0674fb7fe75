package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.view.View;

import butterknife.internal.a;
import butterknife.internal.b;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

/**
 * Extends the base binding. The superclass binds the shared views first, and unbind clears this
 * class's views before calling super.unbind.
 */
public class FacebookMultiPhotoUploadFragment_ViewBinding extends MultiPhotoUploadFragment_ViewBinding {
  private FacebookMultiPhotoUploadFragment target;

  private View importPhotoView;

  private View uploadPhotoView;

  public FacebookMultiPhotoUploadFragment_ViewBinding(final FacebookMultiPhotoUploadFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The Facebook button view is both the fragment field and the click target, so unbind clears
    // both references.
    view = b.a(source, R.id.facebook_button, "field 'mImportPhotoFromFB' and method 'onImportPhoto'");
    target.mImportPhotoFromFB = view;
    importPhotoView = view;
    j.a(view, new a() {
      @Override
      public void a(View p0) {
        target.onImportPhoto();
      }
    });
    target.mShareDescription = b.a(source, R.id.description, "field 'mShareDescription'");
    view = b.a(source, R.id.upload_photo, "method 'onPhotoUpload'");
    uploadPhotoView = view;
    j.a(view, new a() {
      @Override
      public void a(View p0) {
        target.onPhotoUpload();
      }
    });
  }

  @Override
  public void unbind() {
    FacebookMultiPhotoUploadFragment target = this.target;
    // A repeated unbind throws here before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImportPhotoFromFB = null;
    target.mShareDescription = null;

    importPhotoView.setOnClickListener(null);
    importPhotoView = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;

    super.unbind();
  }
}

/*
 * Binds IdVerificationFragment's upload button to a debounced click handler that calls
 * onIdCardUpload; unbind removes the listener and can run only once.
 */
package com.zentafen.matchlocal.flows.newonboarding.idverification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class IdVerificationFragment_ViewBinding implements Unbinder {
  private IdVerificationFragment target;

  private View uploadPhotoButton;

  public IdVerificationFragment_ViewBinding(final IdVerificationFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no upload_photo_button; the description names the bound method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.upload_photo_button, "method 'onIdCardUpload'");
    uploadPhotoButton = view;
    // click listener is registered through the AppDynamics runtime
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIdCardUpload();
      }
    });
  }

  @Override
  public void unbind() {
    IdVerificationFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    uploadPhotoButton.setOnClickListener(null);
    uploadPhotoButton = null;
  }
}

/*
 * Binds IdVerificationConfirmFragment to its layout. It assigns the photo ImageView to mIdView and
 * attaches debounced click handlers that call onTryUpload and onSubmitIdcard. unbind clears the
 * field and the listeners and can run only once.
 */
package com.zentafen.matchlocal.flows.newonboarding.idverification;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class IdVerificationConfirmFragment_ViewBinding implements Unbinder {
  private IdVerificationConfirmFragment target;

  private View uploadPhotoButton;

  private View submitPhotoButton;

  public IdVerificationConfirmFragment_ViewBinding(final IdVerificationConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws when the view is missing or is not an ImageView; the description string names the
    // field in that error message.
    target.mIdView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mIdView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_photo_button, "method 'onTryUpload'");
    uploadPhotoButton = view;
    // click listener is registered through the AppDynamics runtime
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_photo_button, "method 'onSubmitIdcard'");
    submitPhotoButton = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitIdcard();
      }
    });
  }

  @Override
  public void unbind() {
    IdVerificationConfirmFragment target = this.target;
    // A second call fails, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdView = null;

    // Removing the listeners drops the views' references to the fragment, so a retained view
    // cannot keep the fragment alive.
    uploadPhotoButton.setOnClickListener(null);
    uploadPhotoButton = null;
    submitPhotoButton.setOnClickListener(null);
    submitPhotoButton = null;
  }
}

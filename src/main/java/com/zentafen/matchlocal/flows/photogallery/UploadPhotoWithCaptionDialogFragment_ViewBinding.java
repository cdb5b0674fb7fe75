/*
 * Connects UploadPhotoWithCaptionDialogFragment to its layout. The image and caption fields are
 * filled by id. The cancel and send buttons, which have no fields of their own, are each given to
 * j.a with a ButterKnife DebouncingOnClickListener that calls onCancelClicked or onSendClicked.
 * The two button views are kept here so that unbind can reach them; unbind may be called once, and
 * a second call throws.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class UploadPhotoWithCaptionDialogFragment_ViewBinding implements Unbinder {
  private UploadPhotoWithCaptionDialogFragment target;

  private View cancelButtonView;

  private View sendButtonView;

  public UploadPhotoWithCaptionDialogFragment_ViewBinding(
      final UploadPhotoWithCaptionDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.caption_image, "field 'mImageView'", ImageView.class);
    target.mMessageBody = Utils.findRequiredViewAsType(source, R.id.compose_photo_caption, "field 'mMessageBody'", EditText.class);
    // Only the method is bound here, so the description names no field. A missing button id still
    // fails at this lookup.
    view = Utils.findRequiredView(source, R.id.cancel_photo_caption_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_photo_caption_button, "method 'onSendClicked'");
    sendButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadPhotoWithCaptionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes the check above the guard against a repeated unbind.
    this.target = null;

    target.mImageView = null;
    target.mMessageBody = null;

    // After the fragment's fields are cleared, the button views are passed to j.a with a null
    // listener and then dropped.
    j.a(cancelButtonView, (View.OnClickListener) null);
    cancelButtonView = null;
    j.a(sendButtonView, (View.OnClickListener) null);
    sendButtonView = null;
  }
}

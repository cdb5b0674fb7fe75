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

  /**
   * The two buttons are bound only for clicks. The fragment has no fields for them, so their views
   * are held here.
   */
  public UploadPhotoWithCaptionDialogFragment_ViewBinding(
      final UploadPhotoWithCaptionDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.b(source, R.id.caption_image, "field 'mImageView'", ImageView.class);
    target.mMessageBody = Utils.b(source, R.id.compose_photo_caption, "field 'mMessageBody'", EditText.class);
    view = Utils.a(source, R.id.cancel_photo_caption_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    // Each button forwards to the fragment through a debouncing listener, so a quick double tap on
    // send does not deliver the caption twice.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.a(source, R.id.send_photo_caption_button, "method 'onSendClicked'");
    sendButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onSendClicked();
      }
    });
  }
}

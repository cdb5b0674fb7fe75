/*
 * Dialog that previews a bitmap and collects a caption for it. The caller sets the listener and
 * the bitmap with setCaptionData before the dialog is shown. onCreateView then displays the bitmap
 * and attaches two watchers that warn once the text reaches 140 characters. Send passes the
 * trimmed caption to the listener, and cancel only dismisses; both close the dialog.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.matchlatam.femmeapp.R;

public class UploadPhotoWithCaptionDialogFragment extends DialogFragment {

  private CaptionSendListener listener;
  private Bitmap bitmap;
  public static final String TAG = UploadPhotoWithCaptionDialogFragment.class.getSimpleName();

  @BindView(R.id.caption_image)
  public ImageView mImageView;

  @BindView(R.id.compose_photo_caption)
  public EditText mMessageBody;

  @Override
  public void show(FragmentManager manager, String tag) {
    // Any exception from showing is logged and swallowed, so the caller gets neither a dialog nor
    // an error.
    try {
      super.show(manager, tag);
    } catch (Exception e) {
      Log.e(TAG, "Failed to show upload photo with caption");
      Log.e(TAG, e.getMessage());
    }
  }

  public interface CaptionSendListener {
    void onCaptionSent(String caption);
  }

  /**
   * Must run before onCreateView, which reads bitmap. The listener may stay null, in which case
   * send just dismisses.
   */
  public void setCaptionData(CaptionSendListener listener, Bitmap bitmap) {
    this.listener = listener;
    this.bitmap = bitmap;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(2, R.style.AppTheme);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Keeps the soft keyboard hidden when the dialog window first appears, even though the layout
    // contains an EditText.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Window features must be requested before content is added, which is why this call comes
    // before inflation.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    View view = inflater.inflate(R.layout.fragment_photo_caption_with_photo_dialog, container);
    ButterKnife.bind(this, view);
    // A transparent window background leaves only the inflated layout visible instead of the
    // window's default background.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mImageView.setImageBitmap(bitmap);
    mMessageBody.setOnKeyListener(new View.OnKeyListener() {
      public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Both watchers only warn: at 140 characters or more a toast appears, but nothing here
        // trims the text. Typing the 140th character triggers onTextChanged, and a hardware key
        // release at that length shows a second toast. Returning false lets the key be handled
        // normally.
        if ((event.getAction() == KeyEvent.ACTION_UP)
            && ("" + mMessageBody.getText()).length() >= 140) {
          Toast.makeText(getActivity(), getString(R.string.compose_characters_max, 140),
              Toast.LENGTH_SHORT).show();
        }
        return false;
      }
    });
    mMessageBody.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable text) {
      }

      public void beforeTextChanged(CharSequence s, int start,
          int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
        if (("" + mMessageBody.getText()).length() >= 140) {
          Toast.makeText(getActivity(), getString(R.string.compose_characters_max, 140),
              Toast.LENGTH_SHORT).show();
        }
      }
    });
    return view;
  }

  @OnClick(R.id.cancel_photo_caption_button)
  public void onCancelClicked() {
    dismiss();
  }

  @OnClick(R.id.send_photo_caption_button)
  public void onSendClicked() {
    if (listener != null) {
      // The caption is trimmed, so "  hi " is sent as "hi" and whitespace alone becomes an empty
      // string.
      listener.onCaptionSent(mMessageBody.getText().toString().trim());
    }
    dismiss();
  }
}

/*
 * RelativeLayout that fills itself with the messaging_hint_overlay layout on construction and has
 * no other behavior.
 */
package com.zentafen.matchlocal.flows.messaging.thread.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.matchlatam.femmeapp.R;

public class HintOverlayLayout extends RelativeLayout{

  public HintOverlayLayout(Context context) {
    super(context);
    inflateOverlay(context);
  }

  public HintOverlayLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateOverlay(context);
  }

  public HintOverlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateOverlay(context);
  }

  /**
   * The four-argument superclass constructor exists only from API 21, so this constructor is
   * marked for that level; older versions must use the other constructors.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HintOverlayLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflateOverlay(context);
  }

  /**
   * Every constructor calls this.
   */
  private void inflateOverlay(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With this view as the root, the resource's views become children of this overlay instead of
    // being returned for the caller to attach.
    inflater.inflate(R.layout.messaging_hint_overlay, this);
  }
}

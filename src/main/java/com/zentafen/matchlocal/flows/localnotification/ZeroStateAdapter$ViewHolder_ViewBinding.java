/*
 * Looks up the image and text views of a ZeroStateAdapter.ViewHolder by id, failing if either is
 * missing or has the wrong type, and unbind clears them. Nulling target first marks the binding as
 * released, so a second unbind throws IllegalStateException rather than clearing fields again.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class ZeroStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZeroStateAdapter.ViewHolder target;

  public ZeroStateAdapter$ViewHolder_ViewBinding(ZeroStateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.zero_state_image, "field 'imageView'", CircleImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.zero_state_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ZeroStateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}

/*
 * Binds a grid cell's ViewHolder to its item view. The constructor fills imageView and textView
 * from item_image and item_text_label and fails with an exception if either is missing or is of
 * another type. unbind nulls both fields.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class PhotosGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotosGridAdapter.ViewHolder target;

  public PhotosGridAdapter$ViewHolder_ViewBinding(PhotosGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_text_label, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotosGridAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}

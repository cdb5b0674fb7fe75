package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

/**
 * Binds the holder's four views. A second unbind throws.
 */
public class SubscribeItemsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SubscribeItemsAdapter.ItemViewHolder target;

  public SubscribeItemsAdapter$ItemViewHolder_ViewBinding(SubscribeItemsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mItemLayout = Utils.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    // The icon and text ids come from com.facebook.stetho.R, not the app's R. The item layout's
    // views must carry those same ids for these lookups to succeed.
    target.mIconView = Utils.findRequiredViewAsType(source, com.facebook.stetho.R.id.icon, "field 'mIconView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, com.facebook.stetho.R.id.text, "field 'mTextView'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    SubscribeItemsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mIconView = null;
    target.mTextView = null;
    target.mDivider = null;
  }
}

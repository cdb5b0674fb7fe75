/*
 * Butter Knife binding that fills MTalkContactFragment's six @BindView fields from the inflated
 * view and clears them on unbind. The constructor looks up each id with findRequiredViewAsType.
 * That call fails when a view is missing or has a different type, so every id must exist in the
 * layout with the declared type. unbind nulls the same fields and forgets the target, so a second
 * unbind throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.matchlatam.femmeapp.R;

public class MTalkContactFragment_ViewBinding implements Unbinder {
  private MTalkContactFragment target;

  public MTalkContactFragment_ViewBinding(MTalkContactFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this id is absent or its view is
    // not a SuperRecyclerView.
    target.mConnectionListRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_list_recycler_view, "field 'mConnectionListRecyclerView'", SuperRecyclerView.class);
    target.mZeroStateTextViewHeader = Utils.findRequiredViewAsType(source, R.id.zero_state_text_view_header, "field 'mZeroStateTextViewHeader'", TextView.class);
    target.mActionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'mActionButton'", Button.class);
    target.mZeroStateTextViewBody = Utils.findRequiredViewAsType(source, R.id.zero_state_text_view_body, "field 'mZeroStateTextViewBody'", TextView.class);
    target.mPhoneImage = Utils.findRequiredViewAsType(source, R.id.mphone_image, "field 'mPhoneImage'", ImageView.class);
    target.mZeroStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.zero_state_recycler_view, "field 'mZeroStateRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MTalkContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call hits the check
    // above.
    this.target = null;

    target.mConnectionListRecyclerView = null;
    target.mZeroStateTextViewHeader = null;
    target.mActionButton = null;
    target.mZeroStateTextViewBody = null;
    target.mPhoneImage = null;
    target.mZeroStateRecyclerView = null;
  }
}

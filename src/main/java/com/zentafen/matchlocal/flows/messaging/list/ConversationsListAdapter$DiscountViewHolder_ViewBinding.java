/*
 * Extends the base row binding for the discount row. The base constructor runs first and wires the
 * row click; then the title, text and avatar views are found as required fields. unbind clears
 * those fields before letting the base remove the row click listener, so both levels are undone.
 */
package com.zentafen.matchlocal.flows.messaging.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class ConversationsListAdapter$DiscountViewHolder_ViewBinding extends ConversationsListAdapter$BaseViewHolder_ViewBinding {
  private ConversationsListAdapter.DiscountViewHolder target;

  public ConversationsListAdapter$DiscountViewHolder_ViewBinding(ConversationsListAdapter.DiscountViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // These three ids must exist in the discount row layout, or binding throws.
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", TextView.class);
    target.latestMessage = Utils.findRequiredViewAsType(source, R.id.latestMessage, "field 'latestMessage'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConversationsListAdapter.DiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.handle = null;
    target.latestMessage = null;
    target.userImage = null;

    super.unbind();
  }
}

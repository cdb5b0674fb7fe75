/*
 * Binds a regular conversation row on top of the base row binding. After the base wires the row
 * click, it finds the handle, date, message, avatar and unread-dot views, all required. It also
 * wires the overflow icon to onOverFlowIconClicked. unbind clears the fields and the icon's
 * listener before delegating to the base, which removes the row click.
 */
package com.zentafen.matchlocal.flows.messaging.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class ConversationsListAdapter$MessageViewHolder_ViewBinding extends ConversationsListAdapter$BaseViewHolder_ViewBinding {
  private ConversationsListAdapter.MessageViewHolder target;

  private View overflowIconView;

  public ConversationsListAdapter$MessageViewHolder_ViewBinding(final ConversationsListAdapter.MessageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", TextView.class);
    target.msgDate = Utils.findRequiredViewAsType(source, R.id.msgDate, "field 'msgDate'", TextView.class);
    target.latestMessage = Utils.findRequiredViewAsType(source, R.id.latestMessage, "field 'latestMessage'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.dotConversationItem = Utils.findRequiredViewAsType(source, R.id.dotConversationItem, "field 'dotConversationItem'", ImageView.class);
    // Required as well: a message row without the overflow icon fails to bind, and the description
    // names the handler in that error.
    view = Utils.findRequiredView(source, R.id.overflow_icon, "method 'onOverFlowIconClicked'");
    this.overflowIconView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOverFlowIconClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationsListAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.handle = null;
    target.msgDate = null;
    target.latestMessage = null;
    target.userImage = null;
    target.dotConversationItem = null;

    // Removing the listener here stops a recycled view from calling into a holder that has been
    // unbound.
    this.overflowIconView.setOnClickListener(null);
    this.overflowIconView = null;

    super.unbind();
  }
}

/*
 * Binds the row-level click for every conversation list holder. The view with id
 * conversation_list_item is required in the row, and a click on it calls the holder's
 * onItemClicked with the clicked view. Subclasses call this constructor first and this unbind
 * last.
 */
package com.zentafen.matchlocal.flows.messaging.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class ConversationsListAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ConversationsListAdapter.BaseViewHolder target;

  public ConversationsListAdapter$BaseViewHolder_ViewBinding(final ConversationsListAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string names the handler method in the error thrown when the row layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.conversation_list_item, "method 'onItemClicked'");
    this.conversationListItemView = view;
    j.a(this.conversationListItemView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationsListAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaches the listener and drops the reference so the row view no longer calls into the
    // holder.
    this.conversationListItemView.setOnClickListener(null);
    this.conversationListItemView = null;
  }

  private View conversationListItemView;
}

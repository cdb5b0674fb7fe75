/*
 * Binds the views of one chat message row into a MessagesAdapter.ViewHolder and unbinds them
 * later. The constructor copies each view from the row into the holder's fields, and wires a click
 * on the avatar to the holder's onAvatarClicked. unbind releases all of these references and must
 * run at most once.
 */
package com.zentafen.matchlocal.flows.messaging.thread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
   private MessagesAdapter.ViewHolder target;
   private View avatarView;

   public MessagesAdapter$ViewHolder_ViewBinding(final MessagesAdapter.ViewHolder target, View source) {
      this.target = target;
      target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
      target.dateHeader = Utils.findRequiredViewAsType(source, R.id.dateHeader, "field 'dateHeader'", TextView.class);
      target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
      // The avatar is looked up with plain findViewById rather than as a required view. A row
      // without it therefore binds null and gets no click handler.
      View view = source.findViewById(R.id.messageUserAvatar);
      target.messageUserAvatar = Utils.castView(view, R.id.messageUserAvatar, "field 'messageUserAvatar'", ImageView.class);
      if (view != null) {
         this.avatarView = view;
         j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onAvatarClicked();
            }
         });
      }

      // Both tick icons are optional, so a layout without them leaves these fields null instead of
      // throwing.
      target.done = Utils.findOptionalViewAsType(source, R.id.done, "field 'done'", ImageView.class);
      target.doneAll = Utils.findOptionalViewAsType(source, R.id.done_all, "field 'doneAll'", ImageView.class);
      target.photo = Utils.findRequiredViewAsType(source, R.id.mediaIV, "field 'photo'", ImageView.class);
      target.mediaTV = Utils.findRequiredViewAsType(source, R.id.mediaTV, "field 'mediaTV'", TextView.class);
   }

   @Override
   public void unbind() {
      MessagesAdapter.ViewHolder target = this.target;
      // A second call throws, because target is set to null on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.messageText = null;
      target.dateHeader = null;
      target.messageTime = null;
      target.messageUserAvatar = null;
      target.done = null;
      target.doneAll = null;
      target.photo = null;
      target.mediaTV = null;

      // Clears the click handler only when an avatar was found at bind time.
      if (avatarView != null) {
         avatarView.setOnClickListener(null);
         avatarView = null;
      }
   }
}

package com.zentafen.matchlocal.flows.messaging.thread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

/**
 * Fills the holder's fields from the inflated row.
 */
public class MessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
   private MessagesAdapter.ViewHolder target;
   private View avatarView;

   public MessagesAdapter$ViewHolder_ViewBinding(final MessagesAdapter.ViewHolder target, View source) {
      this.target = target;
      target.messageText = Utils.b(source, R.id.messageText, "field 'messageText'", TextView.class);
      target.dateHeader = Utils.b(source, R.id.dateHeader, "field 'dateHeader'", TextView.class);
      target.messageTime = Utils.b(source, R.id.messageTime, "field 'messageTime'", TextView.class);
      // The avatar is looked up directly because it may be absent. A click handler is attached
      // only when the view exists, matching @Optional on the holder.
      View view = source.findViewById(R.id.messageUserAvatar);
      target.messageUserAvatar = Utils.c(view, R.id.messageUserAvatar, "field 'messageUserAvatar'", ImageView.class);
      if (view != null) {
         this.avatarView = view;
         // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the profile once.
         j.a(view, new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
               target.onAvatarClicked();
            }
         });
      }

      target.done = Utils.a(source, R.id.done, "field 'done'", ImageView.class);
      target.doneAll = Utils.a(source, R.id.done_all, "field 'doneAll'", ImageView.class);
      target.photo = Utils.b(source, R.id.mediaIV, "field 'photo'", ImageView.class);
      target.mediaTV = Utils.b(source, R.id.mediaTV, "field 'mediaTV'", TextView.class);
   }
}

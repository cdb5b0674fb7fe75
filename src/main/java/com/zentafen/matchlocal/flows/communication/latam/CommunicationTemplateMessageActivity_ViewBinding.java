/*
 * Sets CommunicationTemplateMessageActivity's list, toolbar, profile header views and submit
 * button from a view hierarchy, and routes submit clicks to sendMessage through a
 * DebouncingOnClickListener. The submit view is also kept in this class so unbind can clear its
 * listener. unbind nulls every bound field, and because target is nulled first, a second call
 * throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.communication.latam;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class CommunicationTemplateMessageActivity_ViewBinding implements Unbinder {

  private CommunicationTemplateMessageActivity target;

  private View submitButtonView;

  public CommunicationTemplateMessageActivity_ViewBinding(final CommunicationTemplateMessageActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.template_msg_list_view, "field 'mListView'", ListView.class);
    // A single lookup serves both the mSubmitButton field and the sendMessage click binding.
    submitButtonView = Utils.findRequiredView(source, R.id.submit_template_message_button, "field 'mSubmitButton' and method 'sendMessage'");
    // castView fails at bind time if the found view is not a Button.
    target.mSubmitButton = Utils.castView(submitButtonView, R.id.submit_template_message_button, "field 'mSubmitButton'", Button.class);
    j.a(submitButtonView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTargetProfileLastSeen = Utils.findRequiredViewAsType(source, R.id.target_profile_last_seen, "field 'mTargetProfileLastSeen'", TextView.class);
    target.mTargetProfileHandle = Utils.findRequiredViewAsType(source, R.id.target_profile_handle, "field 'mTargetProfileHandle'", TextView.class);
    target.mTargetProfileImage = Utils.findRequiredViewAsType(source, R.id.target_profile_image, "field 'mTargetProfileImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CommunicationTemplateMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSubmitButton = null;
    target.mToolbar = null;
    target.mTargetProfileLastSeen = null;
    target.mTargetProfileHandle = null;
    target.mTargetProfileImage = null;

    // Clearing the listener stops later clicks from calling sendMessage on the unbound activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}

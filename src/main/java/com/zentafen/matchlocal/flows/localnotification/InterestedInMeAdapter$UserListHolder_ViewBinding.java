/*
 * Links one list-row holder to the views inside its row layout. The constructor finds each
 * required view by id and stores it in the holder's fields. It then hooks the dots view and the
 * contents view to the holder's onDotsClicked and onDetailSectionClick handlers through debounced
 * click listeners. unbind undoes this once, nulling the holder's fields and detaching both
 * listeners; a second call throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class InterestedInMeAdapter$UserListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and a null value marks the binding as cleared.
   */
  private InterestedInMeAdapter.UserListHolder target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View interactionDotsView;

  private View contentsView;

  public InterestedInMeAdapter$UserListHolder_ViewBinding(final InterestedInMeAdapter.UserListHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails with an error
    // naming the quoted field.
    target.mAgeLocation = Utils.findRequiredViewAsType(source, R.id.age_location, "field 'mAgeLocation'", TextView.class);
    target.mMorePhotos = Utils.findRequiredViewAsType(source, R.id.more_photos, "field 'mMorePhotos'", TextView.class);
    target.mActiveStatus = Utils.findRequiredViewAsType(source, R.id.active_status, "field 'mActiveStatus'", TextView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'mMessageText'", TextView.class);
    target.mMessageDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mMessageDate'", TextView.class);
    target.mHandle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mHandle'", TextView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.mMutualInteractionView = Utils.findRequiredViewAsType(source, R.id.mutual_interaction, "field 'mMutualInteractionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.interaction_dots, "method 'onDotsClicked'");
    interactionDotsView = view;
    // The debouncing listener drops a click that follows too closely on another, so one tap does
    // not run onDotsClicked twice.
    com.appdynamics.eumagent.runtime.j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDotsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contents, "method 'onDetailSectionClick'");
    contentsView = view;
    com.appdynamics.eumagent.runtime.j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailSectionClick();
      }
    });
  }

  @Override
  public void unbind() {
    InterestedInMeAdapter.UserListHolder target = this.target;
    // Makes unbind single-use: the target is cleared before the fields, so a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgeLocation = null;
    target.mMorePhotos = null;
    target.mActiveStatus = null;
    target.mMessageText = null;
    target.mMessageDate = null;
    target.mHandle = null;
    target.mProfileImage = null;
    target.mMutualInteractionView = null;

    // Listeners are detached before the view references are dropped, so the views stop holding the
    // target through the anonymous listeners.
    interactionDotsView.setOnClickListener(null);
    interactionDotsView = null;
    contentsView.setOnClickListener(null);
    contentsView = null;
  }
}

/*
 * Binds the views of one search result row to a SearchProfilesAdapter.SearchProfilesHolder and
 * later tears them down. The constructor looks up each required view by id in source, casts it and
 * stores it in the holder. The message and photo-like views also get DebouncingOnClickListeners
 * that forward to the holder's onMessageIconClicked and onPhotoLikeClicked, and they are kept in
 * fields so unbind can detach those listeners. unbind clears every holder field and both
 * listeners, and it throws if called a second time.
 */
package com.zentafen.matchlocal.flows.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class SearchProfilesAdapter$SearchProfilesHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private SearchProfilesAdapter.SearchProfilesHolder target;

  private View messageView;

  private View photoLikeView;

  public SearchProfilesAdapter$SearchProfilesHolder_ViewBinding(final SearchProfilesAdapter.SearchProfilesHolder target,
                                                                View source) {
    this.target = target;

    View view;
    target.mHandle = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mHandle'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mUserImage'", ImageView.class);
    // Uses the untyped lookup because the raw View is also needed as the click target kept in
    // messageView; the cast to ImageView follows separately.
    view = Utils.findRequiredView(source, R.id.message, "field 'mIvMessage' and method 'onMessageIconClicked'");
    target.mIvMessage = Utils.castView(view, R.id.message, "field 'mIvMessage'", ImageView.class);
    messageView = view;
    // The DebouncingOnClickListener collapses rapid repeat taps into one doClick, which calls the
    // holder's handler.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_like, "field 'mIvPhotoLike' and method 'onPhotoLikeClicked'");
    target.mIvPhotoLike = Utils.castView(view, R.id.photo_like, "field 'mIvPhotoLike'", ImageView.class);
    photoLikeView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoLikeClicked();
      }
    });
    target.mSearchOnlineStatusImageView = Utils.findRequiredViewAsType(source, R.id.search_online_status_image_view, "field 'mSearchOnlineStatusImageView'", ImageView.class);
    target.mSearchPhotoCountTextView = Utils.findRequiredViewAsType(source, R.id.search_photo_count_text_view, "field 'mSearchPhotoCountTextView'", TextView.class);
    target.mAgeLocSummary = Utils.findRequiredViewAsType(source, R.id.ageLocSummary, "field 'mAgeLocSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchProfilesAdapter.SearchProfilesHolder target = this.target;
    // target is nulled right after this check, so any later call throws here instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHandle = null;
    target.mUserImage = null;
    target.mIvMessage = null;
    target.mIvPhotoLike = null;
    target.mSearchOnlineStatusImageView = null;
    target.mSearchPhotoCountTextView = null;
    target.mAgeLocSummary = null;

    // Both views are non-null here, because a constructor that returns normally has set both.
    messageView.setOnClickListener(null);
    messageView = null;
    photoLikeView.setOnClickListener(null);
    photoLikeView = null;
  }
}

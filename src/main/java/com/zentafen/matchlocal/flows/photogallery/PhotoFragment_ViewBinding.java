/*
 * Wires a PhotoFragment to its inflated layout: the constructor looks up twelve views by id and
 * stores each in a field of the fragment. Four of them (likes, comment send, comments, overflow)
 * are also handed to j.a with a ButterKnife DebouncingOnClickListener that calls the matching
 * fragment handler. Those four views are kept in this object's own fields, because unbind needs
 * them after the fragment's fields have been nulled. The constructor runs once on a view tree that
 * must contain every id; unbind may follow once, and a second call throws.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were already cleared.
   */
  private PhotoFragment target;

  private View likesImageView;

  private View commentSendView;

  private View commentsImageView;

  private View overflowIconView;

  public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception whose message uses the description string. A
    // layout that lacks an id or holds the wrong widget type therefore breaks here rather than
    // later with a null field.
    target.mPhotoImageView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhotoImageView'", ImageView.class);
    target.mCaptionText = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'mCaptionText'", TextView.class);
    target.mCaptionsContainer = Utils.findRequiredView(source, R.id.captionsContainer, "field 'mCaptionsContainer'");
    // Views with a click handler are first found as a plain View so that the same object can be
    // cast into the field, kept for unbind and given its listener. The local view is reassigned
    // for each of the four.
    view = Utils.findRequiredView(source, R.id.gallery_likes_image, "field 'mLikesImage' and method 'onLikesClicked'");
    target.mLikesImage = Utils.castView(view, R.id.gallery_likes_image, "field 'mLikesImage'", ImageButton.class);
    likesImageView = view;
    // doClick runs the handler. The ButterKnife base class ignores further debounced clicks until
    // a runnable it posts after the first click has run.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikesClicked();
      }
    });
    target.mLikesText = Utils.findRequiredViewAsType(source, R.id.gallery_likes_text, "field 'mLikesText'", TextView.class);
    target.mGalleryTextBar = Utils.findRequiredView(source, R.id.gallery_text_bar, "field 'mGalleryTextBar'");
    target.mGalleryCommentEditText = Utils.findRequiredViewAsType(source, R.id.gallery_comment_edit_text, "field 'mGalleryCommentEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gallery_comment_send, "field 'mGalleryCommentSend' and method 'onGalleryCommentSendClicked'");
    target.mGalleryCommentSend = Utils.castView(view, R.id.gallery_comment_send, "field 'mGalleryCommentSend'", Button.class);
    commentSendView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryCommentSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_comments_image, "field 'mCommentsImage' and method 'onCommentsClicked'");
    target.mCommentsImage = Utils.castView(view, R.id.gallery_comments_image, "field 'mCommentsImage'", ImageButton.class);
    commentsImageView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentsClicked();
      }
    });
    target.mCommentsText = Utils.findRequiredViewAsType(source, R.id.gallery_comments_text, "field 'mCommentsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gallery_overflow_icon, "field 'mOverflowIcon' and method 'onOverflowClicked'");
    target.mOverflowIcon = Utils.castView(view, R.id.gallery_overflow_icon, "field 'mOverflowIcon'", ImageButton.class);
    overflowIconView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverflowClicked();
      }
    });
    target.mGalleryPhotoPending = Utils.findRequiredView(source, R.id.gallery_photo_pending, "field 'mGalleryPhotoPending'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any work, so a repeated call reaches the
    // null check and throws IllegalStateException instead of clearing twice.
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoImageView = null;
    target.mCaptionText = null;
    target.mCaptionsContainer = null;
    target.mLikesImage = null;
    target.mLikesText = null;
    target.mGalleryTextBar = null;
    target.mGalleryCommentEditText = null;
    target.mGalleryCommentSend = null;
    target.mCommentsImage = null;
    target.mCommentsText = null;
    target.mOverflowIcon = null;
    target.mGalleryPhotoPending = null;

    // Each kept view is passed to j.a with a null listener and then released. The fragment's
    // fields are already null, so these private copies are the only view references this object
    // still holds.
    j.a(likesImageView, (View.OnClickListener) null);
    likesImageView = null;
    j.a(commentSendView, (View.OnClickListener) null);
    commentSendView = null;
    j.a(commentsImageView, (View.OnClickListener) null);
    commentsImageView = null;
    j.a(overflowIconView, (View.OnClickListener) null);
    overflowIconView = null;
  }
}

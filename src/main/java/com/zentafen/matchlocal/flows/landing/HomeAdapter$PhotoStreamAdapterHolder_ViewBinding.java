/*
 * Connects a photo-stream row's views to its holder. The constructor looks up each required view
 * under the row's root and casts eight of them into the holder's fields. It also attaches a
 * debounced click listener to six of them, each forwarding to one holder click method. The
 * header-labels container gets only a listener, while the handle, age/location and comment views
 * get only field assignments. unbind undoes this and works once per instance; a second call
 * throws.
 */
package com.zentafen.matchlocal.flows.landing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class HomeAdapter$PhotoStreamAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound marker: a non-null value means unbind has not run yet.
   */
  private HomeAdapter.PhotoStreamAdapterHolder target;

  /**
   * Each of these view fields keeps a clicked view so unbind can detach its listener after the
   * holder's own fields are nulled.
   */
  private View thumbnailView;

  private View profileImageView;

  private View likeButtonView;

  private View sendButtonView;

  private View playButtonView;

  private View headerLabelsView;

  public HomeAdapter$PhotoStreamAdapterHolder_ViewBinding(
      final HomeAdapter.PhotoStreamAdapterHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.thumbNail, "field 'thumbnail' and method 'onThumbnailClicked'");
    target.thumbnail = Utils.castView(view, R.id.thumbNail, "field 'thumbnail'", ImageView.class);
    thumbnailView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // fast double tap reaches the holder method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThumbnailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onProfileImageClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", ImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageClicked();
      }
    });
    target.handleLabel = Utils.findRequiredViewAsType(source, R.id.handle_label, "field 'handleLabel'", TextView.class);
    target.ageLoc = Utils.findRequiredViewAsType(source, R.id.age_loc, "field 'ageLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_badge, "field 'likeButton' and method 'onLikeBadgeClicked'");
    target.likeButton = Utils.castView(view, R.id.like_badge, "field 'likeButton'", Button.class);
    likeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeBadgeClicked();
      }
    });
    target.inLineCommentTxt = Utils.findRequiredViewAsType(source, R.id.inline_comment_txt, "field 'inLineCommentTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onSendButtonClicked'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", ImageView.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.playButton, "field 'playButton' and method 'onPlayButtonClicked'");
    target.playButton = Utils.castView(view, R.id.playButton, "field 'playButton'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayButtonClicked();
      }
    });
    // This container is looked up only for its click, so no holder field receives it and unbind
    // only removes its listener.
    view = Utils.findRequiredView(source, R.id.headerLabelsContainer, "method 'onLabelsClicked'");
    headerLabelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabelsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeAdapter.PhotoStreamAdapterHolder target = this.target;
    // target is the only state checked, so a repeated unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.profileImage = null;
    target.handleLabel = null;
    target.ageLoc = null;
    target.likeButton = null;
    target.inLineCommentTxt = null;
    target.sendButton = null;
    target.playButton = null;

    // Listeners are removed as well as references dropped, so a view reused later no longer calls
    // into a released holder.
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    headerLabelsView.setOnClickListener(null);
    headerLabelsView = null;
  }
}

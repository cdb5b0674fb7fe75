/*
 * Connects a MyStoryCardView to the views of an inflated story layout. The constructor looks up
 * the video player and the title by id, and fails at once if either is missing. It also routes
 * debounced clicks on the overflow icon to onOverFlowIconClicked. unbind releases those references
 * and may run only once per binding.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.videoplayer.MatchVideoView;
import com.matchlatam.femmeapp.R;

public class MyProfileActivity$MyStoryCardView_ViewBinding implements Unbinder {
  private MyProfileActivity.MyStoryCardView target;

  private View overflowIconView;

  public MyProfileActivity$MyStoryCardView_ViewBinding(final MyProfileActivity.MyStoryCardView target,
      View source) {
    this.target = target;

    target.matchVideoView = Utils.findRequiredViewAsType(source, R.id.matchVideoPlayer, "field 'matchVideoView'", MatchVideoView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.her_match_stories, "field 'titleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.overflow_icon, "method 'onOverFlowIconClicked'");
    // Kept so unbind can still reach the same icon view after the card's own fields are cleared.
    overflowIconView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverFlowIconClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileActivity.MyStoryCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.matchVideoView = null;
    target.titleText = null;

    j.a(overflowIconView, (View.OnClickListener) null);
    overflowIconView = null;
  }
}

/*
 * Connects a CoachingDialogFragment to its inflated layout. The constructor looks up each view by
 * id in source, checks it against the field's type and stores it in the fragment's field. It also
 * attaches click handlers that call the fragment's methods for the profile image, the got-it
 * button and the close button. It keeps those three views so unbind can detach their listeners
 * later. unbind clears every field and listener and may run only once per binding, because a
 * second call throws.
 */
package com.zentafen.matchlocal.flows.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.zentafen.matchlocal.widget.CoachingRowView;
import com.matchlatam.femmeapp.R;

public class CoachingDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private CoachingDialogFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View profileImageView;

  private View gotItView;

  private View closeView;

  public CoachingDialogFragment_ViewBinding(final CoachingDialogFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
    // wrong type, and the quoted text names the field or methods in that error message.
    target.mCoachingBackground = Utils.findRequiredViewAsType(source, R.id.coaching_background, "field 'mCoachingBackground'", RelativeLayout.class);
    View view;
    // The profile image is looked up once and used for the field and for both its click and
    // long-click handlers.
    view = Utils.findRequiredView(source, R.id.coaching_profile_image, "field 'mCoachingProfileImage', method 'onCoachingProfileImageClicked', and method 'onCoachingProfileImageLongClick'");
    target.mCoachingProfileImage = Utils.castView(view, R.id.coaching_profile_image, "field 'mCoachingProfileImage'", CircleImageView.class);
    profileImageView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // calls onCoachingProfileImageClicked only once.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoachingProfileImageClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The fragment's return value decides whether the long press is consumed.
        return target.onCoachingProfileImageLongClick();
      }
    });
    target.mCoachingTitle = Utils.findRequiredViewAsType(source, R.id.coaching_title, "field 'mCoachingTitle'", TextView.class);
    target.mCoachingTitle2 = Utils.findRequiredViewAsType(source, R.id.coaching_title_2, "field 'mCoachingTitle2'", TextView.class);
    target.mCoachingDayScrollView = Utils.findRequiredViewAsType(source, R.id.coaching_day_scrollview, "field 'mCoachingDayScrollView'", HorizontalScrollView.class);
    target.mCoachingDayLayout = Utils.findRequiredViewAsType(source, R.id.coaching_day_layout, "field 'mCoachingDayLayout'", LinearLayout.class);
    target.mCoachingHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.coaching_horizontal_progress_bar, "field 'mCoachingHorizontalProgressBar'", ProgressBar.class);
    target.mCoachingProgressText = Utils.findRequiredViewAsType(source, R.id.coaching_progress_text, "field 'mCoachingProgressText'", TextView.class);
    target.mCoachingRowsLayout = Utils.findRequiredViewAsType(source, R.id.coaching_rows_layout, "field 'mCoachingRowsLayout'", LinearLayout.class);
    target.mCoachingDoneLayout = Utils.findRequiredViewAsType(source, R.id.coaching_done_layout, "field 'mCoachingDoneLayout'", ViewGroup.class);
    // Overlay parts that need no specific type are stored as plain View.
    target.mOverlayBackground = Utils.findRequiredView(source, R.id.overlay_background, "field 'mOverlayBackground'");
    target.mOverlayText1 = Utils.findRequiredView(source, R.id.overlay_text_1, "field 'mOverlayText1'");
    target.mOverlayText2 = Utils.findRequiredView(source, R.id.overlay_text_2, "field 'mOverlayText2'");
    target.mOverlayText3 = Utils.findRequiredView(source, R.id.overlay_text_3, "field 'mOverlayText3'");
    target.mOverlayText4 = Utils.findRequiredView(source, R.id.overlay_text_4, "field 'mOverlayText4'");
    target.mOverlayArrowDown = Utils.findRequiredView(source, R.id.overlay_arrow_down, "field 'mOverlayArrowDown'");
    target.mOverlayArrowUp = Utils.findRequiredView(source, R.id.overlay_arrow_up, "field 'mOverlayArrowUp'");
    target.mOverlayCardView = Utils.findRequiredView(source, R.id.overlay_card_view, "field 'mOverlayCardView'");
    target.mOverlayProgressBar = Utils.findRequiredViewAsType(source, R.id.overlay_progress_bar, "field 'mOverlayProgressBar'", ProgressBar.class);
    target.mOverlayProgressText = Utils.findRequiredViewAsType(source, R.id.overlay_progress_text, "field 'mOverlayProgressText'", TextView.class);
    target.mOverlayCoachingRow = Utils.findRequiredViewAsType(source, R.id.overlay_coaching_row, "field 'mOverlayCoachingRow'", CoachingRowView.class);
    view = Utils.findRequiredView(source, R.id.overlay_got_it, "field 'mOverlayGotIt' and method 'onGotItClicked'");
    target.mOverlayGotIt = Utils.castView(view, R.id.overlay_got_it, "field 'mOverlayGotIt'", Button.class);
    gotItView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotItClicked();
      }
    });
    // The close button has no field and is looked up only to attach onCloseClicked.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    closeView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoachingDialogFragment target = this.target;
    // Reading and then nulling target first makes a second unbind fail at once with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference leaves the fragment holding no views after unbind.
    target.mCoachingBackground = null;
    target.mCoachingProfileImage = null;
    target.mCoachingTitle = null;
    target.mCoachingTitle2 = null;
    target.mCoachingDayScrollView = null;
    target.mCoachingDayLayout = null;
    target.mCoachingHorizontalProgressBar = null;
    target.mCoachingProgressText = null;
    target.mCoachingRowsLayout = null;
    target.mCoachingDoneLayout = null;
    target.mOverlayBackground = null;
    target.mOverlayText1 = null;
    target.mOverlayText2 = null;
    target.mOverlayText3 = null;
    target.mOverlayText4 = null;
    target.mOverlayArrowDown = null;
    target.mOverlayArrowUp = null;
    target.mOverlayCardView = null;
    target.mOverlayProgressBar = null;
    target.mOverlayProgressText = null;
    target.mOverlayCoachingRow = null;
    target.mOverlayGotIt = null;

    // The listeners set in the constructor are removed, so these views no longer call into the
    // fragment.
    profileImageView.setOnClickListener(null);
    profileImageView.setOnLongClickListener(null);
    profileImageView = null;
    gotItView.setOnClickListener(null);
    gotItView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

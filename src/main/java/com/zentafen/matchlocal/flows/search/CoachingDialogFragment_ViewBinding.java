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
import butterknife.internal.a;
import butterknife.internal.b;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.zentafen.matchlocal.widget.CoachingRowView;
import com.matchlatam.femmeapp.R;

/**
 * Binds the dialog's views by id into the target's fields and wires its click handlers. The views
 * that carry listeners are kept in fields.
 */
public class CoachingDialogFragment_ViewBinding implements Unbinder {
  private CoachingDialogFragment target;

  private View profileImageView;

  private View gotItView;

  private View closeView;

  public CoachingDialogFragment_ViewBinding(final CoachingDialogFragment target, View source) {
    this.target = target;

    // Each id must exist in fragment_coaching_dialog with a matching view type. The quoted text
    // names the field for the lookup's error message.
    target.mCoachingBackground = b.b(source, R.id.coaching_background, "field 'mCoachingBackground'", RelativeLayout.class);
    View view;
    // A single lookup serves the field, the click handler and the long-click handler.
    view = b.a(source, R.id.coaching_profile_image, "field 'mCoachingProfileImage', method 'onCoachingProfileImageClicked', and method 'onCoachingProfileImageLongClick'");
    target.mCoachingProfileImage = b.c(view, R.id.coaching_profile_image, "field 'mCoachingProfileImage'", CircleImageView.class);
    profileImageView = view;
    j.a(view, new a() {
      @Override
      public void a(View v) {
        target.onCoachingProfileImageClicked();
      }
    });
    // The handler's return value is passed through. onCoachingProfileImageLongClick always returns
    // true, so the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onCoachingProfileImageLongClick();
      }
    });
    target.mCoachingTitle = b.b(source, R.id.coaching_title, "field 'mCoachingTitle'", TextView.class);
    target.mCoachingTitle2 = b.b(source, R.id.coaching_title_2, "field 'mCoachingTitle2'", TextView.class);
    target.mCoachingDayScrollView = b.b(source, R.id.coaching_day_scrollview, "field 'mCoachingDayScrollView'", HorizontalScrollView.class);
    target.mCoachingDayLayout = b.b(source, R.id.coaching_day_layout, "field 'mCoachingDayLayout'", LinearLayout.class);
    target.mCoachingHorizontalProgressBar = b.b(source, R.id.coaching_horizontal_progress_bar, "field 'mCoachingHorizontalProgressBar'", ProgressBar.class);
    target.mCoachingProgressText = b.b(source, R.id.coaching_progress_text, "field 'mCoachingProgressText'", TextView.class);
    target.mCoachingRowsLayout = b.b(source, R.id.coaching_rows_layout, "field 'mCoachingRowsLayout'", LinearLayout.class);
    target.mCoachingDoneLayout = b.b(source, R.id.coaching_done_layout, "field 'mCoachingDoneLayout'", ViewGroup.class);
    // The overlay parts are bound as plain View because the fragment only changes their
    // visibility.
    target.mOverlayBackground = b.a(source, R.id.overlay_background, "field 'mOverlayBackground'");
    target.mOverlayText1 = b.a(source, R.id.overlay_text_1, "field 'mOverlayText1'");
    target.mOverlayText2 = b.a(source, R.id.overlay_text_2, "field 'mOverlayText2'");
    target.mOverlayText3 = b.a(source, R.id.overlay_text_3, "field 'mOverlayText3'");
    target.mOverlayText4 = b.a(source, R.id.overlay_text_4, "field 'mOverlayText4'");
    target.mOverlayArrowDown = b.a(source, R.id.overlay_arrow_down, "field 'mOverlayArrowDown'");
    target.mOverlayArrowUp = b.a(source, R.id.overlay_arrow_up, "field 'mOverlayArrowUp'");
    target.mOverlayCardView = b.a(source, R.id.overlay_card_view, "field 'mOverlayCardView'");
    target.mOverlayProgressBar = b.b(source, R.id.overlay_progress_bar, "field 'mOverlayProgressBar'", ProgressBar.class);
    target.mOverlayProgressText = b.b(source, R.id.overlay_progress_text, "field 'mOverlayProgressText'", TextView.class);
    target.mOverlayCoachingRow = b.b(source, R.id.overlay_coaching_row, "field 'mOverlayCoachingRow'", CoachingRowView.class);
    view = b.a(source, R.id.overlay_got_it, "field 'mOverlayGotIt' and method 'onGotItClicked'");
    target.mOverlayGotIt = b.c(view, R.id.overlay_got_it, "field 'mOverlayGotIt'", Button.class);
    gotItView = view;
    j.a(view, new a() {
      @Override
      public void a(View v) {
        target.onGotItClicked();
      }
    });
    // The close button has no field and only gets a click handler.
    view = b.a(source, R.id.close_button, "method 'onCloseClicked'");
    closeView = view;
    j.a(view, new a() {
      @Override
      public void a(View v) {
        target.onCloseClicked();
      }
    });
  }
}

/*
 * Binds a suggestion item's holder in the variant fragment to the views of its row. The icon,
 * title, badge and frame are found by id and stored in the holder, and frame clicks reach
 * onFrameClicked through a debouncing listener that drops rapid repeat taps. unbind nulls those
 * fields and removes the frame's listener, and it may run only once.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.essay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class EssayHelperLatamFragment$ItemViewHolder_ViewBinding implements Unbinder {
  private EssayHelperLatamFragment.ItemViewHolder target;

  /**
   * Kept so unbind can still reach the frame after the holder's mFrame field is set to null.
   */
  private View frameView;

  public EssayHelperLatamFragment$ItemViewHolder_ViewBinding(
      final EssayHelperLatamFragment.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.matchIcon, "field 'mIconView'",
        ImageView.class);
    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.viewTitle, "field 'mViewTitle'",
        TextView.class);
    target.mBadgeView = Utils.findRequiredView(source, R.id.badge, "field 'mBadgeView'");
    // One lookup feeds both the field and the click handler, so the description names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.thumbFrame, "field 'mFrame' and method 'onFrameClicked'");
    target.mFrame = Utils.castView(view, R.id.thumbFrame, "field 'mFrame'",
        RelativeLayout.class);
    frameView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFrameClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EssayHelperLatamFragment.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails the check above.
    this.target = null;

    target.mIconView = null;
    target.mViewTitle = null;
    target.mBadgeView = null;
    target.mFrame = null;

    frameView.setOnClickListener(null);
  }
}

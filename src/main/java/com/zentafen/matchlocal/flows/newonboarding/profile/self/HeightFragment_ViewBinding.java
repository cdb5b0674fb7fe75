/*
 * Binds HeightFragment's seek bar, question header and height button to the inflated layout and
 * routes debounced button clicks to onButtonClicked. All three views are required, so a missing id
 * throws while binding. unbind nulls the fields, removes the click listener and throws if called a
 * second time.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.flows.newonboarding.widget.RangeSeekBar;
import com.matchlatam.femmeapp.R;

public class HeightFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that is how a repeated unbind is detected.
   */
  private HeightFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View heightButtonView;

  public HeightFragment_ViewBinding(final HeightFragment target, View source) {
    this.target = target;

    target.mRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mRangeSeekBar'", RangeSeekBar.class);
    target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.questionHeader, "field 'mQuestionView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.heightButton, "field 'mHeightButton' and method 'onButtonClicked'");
    target.mHeightButton = Utils.castView(view, R.id.heightButton, "field 'mHeightButton'", Button.class);
    heightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HeightFragment target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRangeSeekBar = null;
    target.mQuestionView = null;
    target.mHeightButton = null;

    heightButtonView.setOnClickListener(null);
    heightButtonView = null;
  }
}

/*
 * Binds a HeightDialogFragment to its layout. The constructor fills the target's question header,
 * range bar and save button fields. It hands the save and close buttons to j.a, each with a
 * DebouncingOnClickListener that calls onSaveAndContinue or onCloseDialog. unbind nulls those
 * fields, removes both click listeners and may run only once.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.seek;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.flows.newonboarding.widget.RangeSeekBar;
import com.matchlatam.femmeapp.R;

public class HeightDialogFragment_ViewBinding implements Unbinder {
  private HeightDialogFragment target;

  private View closeButtonView;

  private View saveButtonView;

  public HeightDialogFragment_ViewBinding(final HeightDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.questionHeader, "field 'mQuestionView'", TextView.class);
    target.mRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.rangeBar, "field 'mRangeSeekBar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButton' and method 'onSaveAndContinue'");
    target.mSaveButton = Utils.castView(view, R.id.saveButton, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAndContinue();
      }
    });
    // The close button is needed only for its click handler, so no target field is set; its raw
    // view is still kept so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseDialog'");
    closeButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    HeightDialogFragment target = this.target;
    // A second unbind throws here, because this.target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionView = null;
    target.mRangeSeekBar = null;
    target.mSaveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}

/*
 * Connects an AgeDialogFragment's layout to its question header, range bar and save button, and
 * sends clicks on the save and close buttons to its handlers. unbind() clears the fields and
 * listeners and may be called only once.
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

public class AgeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second call finds null and throws.
   */
  private AgeDialogFragment target;

  /**
   * Kept so that unbind() can remove this view's click listener.
   */
  private View viewSaveButton;

  private View viewCloseButton;

  public AgeDialogFragment_ViewBinding(final AgeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.questionHeader, "field 'mQuestionView'", TextView.class);
    target.mRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.rangeBar, "field 'mRangeSeekBar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButton' and method 'onSaveAndContinue'");
    target.mSaveButton = Utils.castView(view, R.id.saveButton, "field 'mSaveButton'", Button.class);
    viewSaveButton = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAndContinue();
      }
    });
    // The close button is bound only for its click handler and has no field, so unbind() only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseDialog'");
    viewCloseButton = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    AgeDialogFragment target = this.target;
    // A repeat unbind() throws IllegalStateException and does not silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionView = null;
    target.mRangeSeekBar = null;
    target.mSaveButton = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous handlers.
    this.viewSaveButton.setOnClickListener(null);
    this.viewSaveButton = null;
    this.viewCloseButton.setOnClickListener(null);
    this.viewCloseButton = null;
  }
}

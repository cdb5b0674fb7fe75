/*
 * Binds the fragment's scroll view, message text, row container and save button to views found by
 * id in its root view. Save button clicks go to onSaveButtonClicked through a debouncing listener
 * that drops rapid repeat taps. unbind nulls those four fields and removes the save button's
 * listener, and a second call throws because the target is cleared first.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.essay;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class EssayHelperFragment_ViewBinding implements Unbinder {
  private EssayHelperFragment target;

  /**
   * Held so unbind can still reach the button after target.mSaveButton is set to null.
   */
  private View saveButtonView;

  public EssayHelperFragment_ViewBinding(final EssayHelperFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the id is absent or the view
    // has the wrong type, so a layout without these views fails while binding, not later.
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.essaySuggestionContainer, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mEssayMessageResult = Utils.findRequiredViewAsType(source, R.id.essayMessageResult, "field 'mEssayMessageResult'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.horizontalbar, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButton' and method 'onSaveButtonClicked'");
    target.mSaveButton = Utils.castView(view, R.id.saveButton, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EssayHelperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalScrollView = null;
    target.mEssayMessageResult = null;
    target.mLinearLayout = null;
    target.mSaveButton = null;

    saveButtonView.setOnClickListener(null);
  }
}

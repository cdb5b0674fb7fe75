/*
 * Binds InterestsFragment's interest layout, question header and save button, and routes debounced
 * clicks: save to onSaveAndContinue, skip to onSkipViewClicked, and back to onBackViewClicked.
 * Required lookups throw when an id is missing. The back button is looked up with findViewById and
 * wired only when present. unbind nulls the fields, removes the listeners, and throws if called
 * again.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class InterestsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value signals the bindings are already gone.
   */
  private InterestsFragment target;

  private View saveButtonView;

  private View skipView;

  private View backButtonView;

  public InterestsFragment_ViewBinding(final InterestsFragment target, View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.interestView, "field 'mLayout'", InterestsLinearLayout.class);
    target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.questionHeader, "field 'mQuestionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButon' and method 'onSaveAndContinue'");
    target.mSaveButon = Utils.castView(view, R.id.saveButton, "field 'mSaveButon'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveAndContinue();
      }
    });
    // The skip view has no field in the fragment; it is bound only for its click handler and kept
    // here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.skip, "method 'onSkipViewClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipViewClicked();
      }
    });
    // Optional lookup, so layouts without a back button still bind; backButtonView then stays
    // null.
    view = source.findViewById(R.id.backbutton);
    if (view != null) {
      backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBackViewClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    InterestsFragment target = this.target;
    // Prevents a second unbind from touching already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mQuestionView = null;
    target.mSaveButon = null;

    // Detaching the listeners drops their reference to the fragment.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    // The back button is optional in the layout
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
  }
}

/*
 * Connects the single-choice fragment's layout. The list and header are required fields, the skip
 * view is required for its debounced click to onSkipViewClicked, and the back button is wired only
 * if the layout has one. The selection delay is read from integer resources into
 * mDelayInMilliseconds at bind time. unbind clears fields and listeners once and throws
 * IllegalStateException on a second call.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class SingleChoiceQuestionFragment_ViewBinding implements Unbinder {
  private SingleChoiceQuestionFragment target;

  private View skipView;

  private View backButtonView;

  public SingleChoiceQuestionFragment_ViewBinding(final SingleChoiceQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.questionHeader, "field 'mQuestionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip, "method 'onSkipViewClicked'");
    skipView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipViewClicked();
      }
    });
    view = source.findViewById(R.id.backbutton);
    if (view != null) {
      backButtonView = view;
      j.a(view, new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBackViewClicked();
        }
      });
    }
    // Read through the source view's context, so the value is the one from the configuration in
    // effect when binding runs.
    target.mDelayInMilliseconds = source.getContext().getResources().getInteger(R.integer.new_onboarding_choice_selection_delay);
  }

  @Override
  public void unbind() {
    SingleChoiceQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mQuestionView = null;

    skipView.setOnClickListener(null);
    skipView = null;
    // Matches the optional lookup: the back button may never have been bound.
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
  }
}

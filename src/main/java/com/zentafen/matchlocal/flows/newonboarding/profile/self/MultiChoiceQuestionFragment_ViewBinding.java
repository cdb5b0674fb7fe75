/*
 * Connects the multi-choice fragment's layout to its fields and click handlers. The list, header
 * and save button are required views, the skip view is required for its click, and the back button
 * is looked up as optional. Each click goes through a DebouncingOnClickListener into the matching
 * fragment method. unbind clears the fields and click listeners once and throws
 * IllegalStateException if called again.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MultiChoiceQuestionFragment_ViewBinding implements Unbinder {
  private MultiChoiceQuestionFragment target;

  private View saveButtonView;

  private View skipView;

  private View backButtonView;

  public MultiChoiceQuestionFragment_ViewBinding(final MultiChoiceQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.questionHeader, "field 'mQuestionView'", TextView.class);
    // One lookup serves both the mSaveButon field and the onSaveAndContinue click, and castView
    // checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButon' and method 'onSaveAndContinue'");
    target.mSaveButon = Utils.castView(view, R.id.saveButton, "field 'mSaveButon'", Button.class);
    saveButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveAndContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onSkipViewClicked'");
    skipView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipViewClicked();
      }
    });
    // findViewById returns null when the layout has no back button, so the click is wired only
    // when one exists, and unbind checks for null to match.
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
  }

  @Override
  public void unbind() {
    MultiChoiceQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mQuestionView = null;
    target.mSaveButon = null;

    // Clearing each listener stops a late click from reaching a fragment whose fields are already
    // null.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
  }
}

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

/**
 * Binds the question header, the list and the save button. Skip and save are required; back is
 * optional.
 */
public class MultiChoiceQuestionFragment_ViewBinding implements Unbinder {
  private MultiChoiceQuestionFragment target;

  private View saveButtonView;

  private View skipView;

  private View backButtonView;

  public MultiChoiceQuestionFragment_ViewBinding(final MultiChoiceQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.b(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mQuestionView = Utils.b(source, R.id.questionHeader, "field 'mQuestionView'", TextView.class);
    // One view serves both as the mSaveButon field and as the save click target.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButon' and method 'onSaveAndContinue'");
    target.mSaveButon = Utils.c(view, R.id.saveButton, "field 'mSaveButon'", Button.class);
    saveButtonView = view;
    // Rapid repeat clicks are collapsed, so a double tap does not call completeStep twice.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onSaveAndContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onSkipViewClicked'");
    skipView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onSkipViewClicked();
      }
    });
    // Looked up without the required check because the back button may be absent from the layout.
    // This matches @Optional on onBackViewClicked.
    view = source.findViewById(R.id.backbutton);
    if (view != null) {
      backButtonView = view;
      j.a(view, new DebouncingOnClickListener() {
        @Override
        public void a(View v) {
          target.onBackViewClicked();
        }
      });
    }
  }
}

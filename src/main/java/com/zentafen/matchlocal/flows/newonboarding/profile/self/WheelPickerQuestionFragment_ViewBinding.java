/*
 * Binds WheelPickerQuestionFragment's header text and wheel picker and routes clicks on skip,
 * back, picker-up and picker-down to the fragment's handlers through debouncing listeners. All
 * views are required except the back button, which may be absent from the layout. unbind clears
 * every listener it attached and may run only once.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.flows.newonboarding.widget.wheelpicker.WheelPicker;
import com.matchlatam.femmeapp.R;

public class WheelPickerQuestionFragment_ViewBinding implements Unbinder {
  private WheelPickerQuestionFragment target;

  private View skipView;

  private View backButtonView;

  private View pickerUpView;

  private View pickerDownView;

  public WheelPickerQuestionFragment_ViewBinding(final WheelPickerQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.questionHeader, "field 'mQuestionView'", TextView.class);
    target.mAnswerPicker = Utils.findRequiredViewAsType(source, R.id.answerPicker, "field 'mAnswerPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.skip, "method 'onSkipViewClicked'");
    skipView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipViewClicked();
      }
    });
    // The back button is looked up with plain findViewById rather than a required lookup, matching
    // the handler's @Optional mark. When the view is missing, no listener is attached and
    // backButtonView stays null.
    view = source.findViewById(R.id.backbutton);
    if (view != null) {
      backButtonView = view;
      j.a(view, new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackViewClicked();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.pickerup, "method 'pickerUpOption'");
    pickerUpView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickerUpOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickerDown, "method 'pickerDownOption'");
    pickerDownView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickerDownOption();
      }
    });
  }

  @Override
  public void unbind() {
    WheelPickerQuestionFragment target = this.target;
    // Throws on a second call, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionView = null;
    target.mAnswerPicker = null;

    skipView.setOnClickListener(null);
    skipView = null;
    // Mirrors the optional lookup: the listener is cleared only if a back button was found when
    // binding.
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
    pickerUpView.setOnClickListener(null);
    pickerUpView = null;
    pickerDownView.setOnClickListener(null);
    pickerDownView = null;
  }
}

/*
 * Connects AboutYourselfFragment's view fields and click handlers to views in the inflated layout,
 * and undoes this in unbind. The save button, counter, essay field, scroll view and skip link are
 * looked up with Butter Knife's required lookups, which throw when an id is missing. The back
 * button uses a plain findViewById and is wired only when it exists. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeated clicks. unbind clears everything and may
 * run only once.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class AboutYourselfFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private AboutYourselfFragment target;

  /**
   * Kept so unbind can remove the click listener that holds a reference to the fragment.
   */
  private View saveButtonView;

  private View skipView;

  private View backButtonView;

  public AboutYourselfFragment_ViewBinding(final AboutYourselfFragment target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButton' and method 'onSaveButtonClicked'");
    target.mSaveButton = Utils.castView(view, R.id.saveButton, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClicked();
      }
    });
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.charCount, "field 'mTextCount'", TextView.class);
    target.mEssayEditText = Utils.findRequiredViewAsType(source, R.id.essay, "field 'mEssayEditText'", EditText.class);
    target.mScrollViewAboutYourself = Utils.findRequiredViewAsType(source, R.id.scrollAboutYourself, "field 'mScrollViewAboutYourself'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'mTextSkip' and method 'onSkipButtonClicked'");
    target.mTextSkip = Utils.castView(view, R.id.skip, "field 'mTextSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipButtonClicked();
      }
    });
    // An optional lookup, so a layout without a back button still binds; backButtonView then stays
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
    AboutYourselfFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveButton = null;
    target.mTextCount = null;
    target.mEssayEditText = null;
    target.mScrollViewAboutYourself = null;
    target.mTextSkip = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // reachable.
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

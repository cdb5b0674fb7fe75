/*
 * Binds the variant fragment's scroll view, message text, row container and save button to views
 * found by id. It also wires the save button and, if present, the back button to their handlers
 * through debouncing listeners that drop rapid repeat taps. unbind nulls the four required fields
 * and removes the listeners it attached, and it may run only once.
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

public class EssayHelperLatamFragment_ViewBinding implements Unbinder {
  private EssayHelperLatamFragment target;

  private View saveButtonView;

  /**
   * Stays null when the layout has no back button, which is why unbind checks it before clearing
   * its listener.
   */
  private View backButtonView;

  public EssayHelperLatamFragment_ViewBinding(final EssayHelperLatamFragment target,
      View source) {
    this.target = target;

    View view;
    // These lookups throw with the quoted description when a view is missing or of the wrong type,
    // so only the back button may be absent.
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
    // The back button is optional in this layout
    view = source.findViewById(R.id.backbutton);
    // findViewById returns null instead of throwing, so a layout without this id still binds,
    // matching the @Optional handler on the fragment.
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
    EssayHelperLatamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.mHorizontalScrollView = null;
    target.mEssayMessageResult = null;
    target.mLinearLayout = null;
    target.mSaveButton = null;

    saveButtonView.setOnClickListener(null);
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
    }
  }
}

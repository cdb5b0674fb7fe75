/*
 * Connects an EssayLandingFragment's layout to its fields and sends clicks on the save and go-back
 * buttons to the fragment's handlers. The constructor does the binding, and unbind() undoes it
 * once.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.essay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class EssayLandingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second unbind() finds null and throws.
   */
  private EssayLandingFragment target;

  /**
   * Kept so that unbind() can remove this view's click listener after the target's fields are
   * cleared.
   */
  private View viewSaveButton;

  private View viewGoBackButton;

  public EssayLandingFragment_ViewBinding(final EssayLandingFragment target, View source) {
    this.target = target;

    View view;
    target.mEssaySuggestionView = Utils.findRequiredViewAsType(source, R.id.essaySuggestion, "field 'mEssaySuggestionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButton' and method 'onSaveAndContinue'");
    target.mSaveButton = Utils.castView(view, R.id.saveButton, "field 'mSaveButton'", Button.class);
    viewSaveButton = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAndContinue();
      }
    });
    // The goBackButton id fills the field mAddMore, and its clicks call onAddMoreButton, so the id
    // and the names on the Java side do not match.
    view = Utils.findRequiredView(source, R.id.goBackButton, "field 'mAddMore' and method 'onAddMoreButton'");
    target.mAddMore = Utils.castView(view, R.id.goBackButton, "field 'mAddMore'", Button.class);
    viewGoBackButton = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMoreButton();
      }
    });
  }

  @Override
  public void unbind() {
    EssayLandingFragment target = this.target;
    // Each binding can be unbound once; a repeat call fails loudly and does not silently do
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEssaySuggestionView = null;
    target.mSaveButton = null;
    target.mAddMore = null;

    // Clearing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click handlers, which hold a reference to target.
    this.viewSaveButton.setOnClickListener(null);
    this.viewSaveButton = null;
    this.viewGoBackButton.setOnClickListener(null);
    this.viewGoBackButton = null;
  }
}

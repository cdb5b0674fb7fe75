/*
 * Binds RegistrationFragment's views by id into its fields and connects the terms link and the
 * continue button to their click methods, then undoes all of it in unbind. The required-view
 * lookups throw when an id is missing from the layout, so the layout must contain all four views.
 * Each click listener is a DebouncingOnClickListener, which ignores rapid repeat clicks, and is
 * handed to j.a together with its view. The two view fields are kept only so that unbind can
 * remove their listeners.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  private View termsConditionView;

  private View continueButtonView;

  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.editUsername, "field 'mUsername'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'mPassword'", EditText.class);
    // The terms view backs both a field and a click method, so it is looked up once, then cast and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.termsCondition, "field 'mPrivacyTermsCondition' and method 'onTermsConditionClicked'");
    target.mPrivacyTermsCondition = Utils.castView(view, R.id.termsCondition, "field 'mPrivacyTermsCondition'", TextView.class);
    termsConditionView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsConditionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonViewSingles, "field 'mContinueButton' and method 'onContinueClicked'");
    target.mContinueButton = Utils.castView(view, R.id.buttonViewSingles, "field 'mContinueButton'", Button.class);
    continueButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsername = null;
    target.mPassword = null;
    target.mPrivacyTermsCondition = null;
    target.mContinueButton = null;

    // The listeners hold a reference to the fragment, so they are removed to keep the views from
    // holding onto it.
    termsConditionView.setOnClickListener(null);
    termsConditionView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}

/*
 * Binds the login screen's views and click handlers onto a LoginActivity, then releases them
 * later. The constructor looks up each view in the source tree and stores it in the activity's
 * fields. For every clickable view it keeps a private reference here and builds a debouncing
 * listener that forwards clicks to an activity method. unbind reverses this exactly once: it nulls
 * the activity's fields, clears the click listener on each stored view and drops it, and any later
 * call throws.
 */
package com.zentafen.matchlocal.flows.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept only so unbind can clear their click listeners; the three optional
   * ones stay null when the layout lacks them.
   */
  private View loginButtonView;

  private View forgotPasswordView;

  private View forgotEmailView;

  private View helpLoginView;

  private View signUpView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so every layout
    // used with this activity must contain the email and password fields.
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    // The login button is looked up once as a plain view for the click handler, then cast to
    // Button for the mLoginButton field.
    view = Utils.findRequiredView(source, R.id.btn_login_with_email_password, "method 'onLoginClicked'");
    loginButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
            @Override
          public void doClick(View v) {
      target.onLoginClicked(v);
    }
  });
    target.mLoginButton = Utils.castView(view, R.id.btn_login_with_email_password, "field 'mLoginButton'", Button.class);

    // Optional lookup: mButtonDivider is left null when the layout has no such view.
    target.mButtonDivider = Utils.findOptionalViewAsType(source, R.id.button_divider, "field 'mButtonDivider'", TextView.class);
    // findViewById may return null, so the stored reference and the listener are set only when the
    // view exists; this is why unbind null-checks these three views.
    view = source.findViewById(R.id.btn_forgotten_email);
    target.mBtnForgotEmail = Utils.castView(view, R.id.btn_forgotten_email, "field 'mBtnForgotEmail'", TextView.class);
    if (view != null) {
      forgotEmailView = view;
      j.a(view, new DebouncingOnClickListener() {
            @Override
          public void doClick(View v) {
        target.onForgotEmailClicked();
      }
    });
    }
    view = source.findViewById(R.id.btn_forgotten_pwd);
    target.mBtnForgotPassword = Utils.castView(view, R.id.btn_forgotten_pwd, "field 'mBtnForgotPassword'", TextView.class);
    if (view != null) {
      forgotPasswordView = view;
      j.a(view, new DebouncingOnClickListener() {
            @Override
          public void doClick(View v) {
        target.onForgotPasswordClicked();
      }
    });
    }
    view = source.findViewById(R.id.helpnologin);
    target.mBtnHelpLogin = Utils.castView(view, R.id.helpnologin, "field 'mBtnHelpLogin'", TextView.class);
    if (view != null) {
      helpLoginView = view;
      j.a(view, new DebouncingOnClickListener() {
            @Override
          public void doClick(View v) {
        target.onHelplogin();
      }
    });
    }
    // Required like the login button, so unbind clears its listener without a null check.
    view = Utils.findRequiredView(source, R.id.btn_onboarding_sign_up, "method 'onBackToSignupButtonClicked'");
    signUpView = view;
    j.a(view, new DebouncingOnClickListener() {
            @Override
          public void doClick(View v) {
      target.onBackToSignupButtonClicked(v);
    }
  });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so the guard trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
    target.mButtonDivider = null;
    target.mBtnForgotEmail = null;
    target.mBtnForgotPassword = null;
    target.mBtnHelpLogin = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    // the optional views may be missing from the layout
    if (forgotEmailView != null) {
      forgotEmailView.setOnClickListener(null);
      forgotEmailView = null;
    }
    if (forgotPasswordView != null) {
      forgotPasswordView.setOnClickListener(null);
      forgotPasswordView = null;
    }
    if (helpLoginView != null) {
      helpLoginView.setOnClickListener(null);
      helpLoginView = null;
    }
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}

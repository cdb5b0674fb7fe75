/*
 * Binds the change-password activity's views and its submit click handler by resource id. Six
 * views are looked up and type-checked straight into the activity's fields. The submit button is
 * looked up once and cast to Button for mSubmit, and its debounced listener calls onSubmitClicked,
 * which is how the activity's @OnClick method is reached.
 */
package com.zentafen.matchlocal.flows.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class ChangePasswordSettingsActivity_ViewBinding implements Unbinder {
  private ChangePasswordSettingsActivity target;

  /**
   * Holds the submit view found in the constructor, apart from the activity's mSubmit field.
   */
  private View viewSubmitChangePassword;

  public ChangePasswordSettingsActivity_ViewBinding(final ChangePasswordSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMatchToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
    target.mUsernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'mUsernameText'", TextView.class);
    target.mCurrentPassword = Utils.findRequiredViewAsType(source, R.id.text_current_password, "field 'mCurrentPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", TextView.class);
    target.mTextNewPassword = Utils.findRequiredViewAsType(source, R.id.text_new_password, "field 'mTextNewPassword'", EditText.class);
    target.mConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.text_confirm_new_password, "field 'mConfirmNewPassword'", EditText.class);
    // If this id is missing, the exception message names both the field and the click method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.submit_change_password, "field 'mSubmit' and method 'onSubmitClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit_change_password, "field 'mSubmit'", Button.class);
    viewSubmitChangePassword = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}

/*
 * Lets the signed-in user change the password through three fields: current, new and confirm. Each
 * field is enabled only once the one before it holds at least two characters. Text watchers and
 * updateSubmitState together keep this chain in step and decide whether submit is enabled. On
 * submit, the current password is checked against the stored session credentials and the two new
 * entries are compared, and only then is a request event posted. A successful response event saves
 * the new password into the stored credentials and leaves the screen.
 */
package com.zentafen.matchlocal.flows.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.ChangePasswordRequestEvent;
import com.zentafen.matchlocal.events.ChangePasswordResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.membership.AppSession.SessionCredentials;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordSettingsActivity extends MatchActivity {

  public static final String TAG = ChangePasswordSettingsActivity.class.getSimpleName();

  /**
   * Minimum length each field must reach before the next field or submit is enabled. For example,
   * one typed character keeps the next field disabled, and two characters enable it.
   */
  final private int minPasswordLength = 2;
  /**
   * Used only for the new-password label and the max-characters toast at 16. No input length limit
   * is set on the fields here.
   */
  final private int maxPasswordLength = 16;

  @BindView(R.id.match_toolbar) Toolbar mMatchToolbar;
  @BindView(R.id.username_text) TextView mUsernameText;
  @BindView(R.id.text_current_password) EditText mCurrentPassword;
  /**
   * Label above the new-password input, not the input itself; onCreate fills it with
   * maxPasswordLength.
   */
  @BindView(R.id.new_password) TextView mNewPassword;
  @BindView(R.id.text_new_password) EditText mTextNewPassword;
  @BindView(R.id.text_confirm_new_password) EditText mConfirmNewPassword;
  @BindView(R.id.submit_change_password) Button mSubmit;

  //==============================================================================================
  // Methods
  //==============================================================================================

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentViewWithButterKnife(R.layout.activity_change_password_settings);
    this.setupToolbar();
    TrackingManager.trackAction("_ChangePasswordScreen");

    // Keeps the soft keyboard hidden when the screen opens, until the user taps a field.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setSupportActionBar(mMatchToolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setTitle(getString(R.string.account_password_change));
    }

    // Pre-populate the username with the account's handle, although not editable
    UserAccount userAccount = CurrentUser.getCurrentUser();
    mUsernameText.setText(userAccount.getHandle());

    // Formats the label string resource with 16 as its argument.
    mNewPassword.setText(getString(R.string.title_password_new_max_char, maxPasswordLength));

    // On this screen, we want to disable the new password EditText's until a min number of
    // characters in the "current password" EditText is reached
    mTextNewPassword.setEnabled(false);

    // On this screen, we want to disable the confirm new password EditText until a min number
    // characters in the new password EditText is reached
    mConfirmNewPassword.setEnabled(false);

    // Registered last, once every field is bound and the two later fields are disabled. From here
    // on, each edit runs the enable and disable chain, including the clearing calls made after a
    // failed submit.
    this.setupTextWatchers();
  }

  @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
    // Up takes the same path as Back and ends in discardChanges; the event is still passed to
    // super afterwards.
    switch (menuItem.getItemId()) {
      case android.R.id.home:
        // Respond to the action bar's Up/Home button, just like the back button does.
        this.onBackPressed();
        break;
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override public void onBackPressed() {
    this.discardChanges();
  }

  private void setupTextWatchers() {
    mCurrentPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // When the current password drops below two characters, every later control is disabled,
        // not just the next field, so a half-cleared form cannot be submitted.
        if (mCurrentPassword.getText().length() >= minPasswordLength) {
          mTextNewPassword.setEnabled(true);
        } else {
          mTextNewPassword.setEnabled(false);
          mConfirmNewPassword.setEnabled(false);
          mSubmit.setEnabled(false);
        }
        // updateSubmitState then rechecks all three lengths. When all three are at least two, it
        // re-enables every field, which can undo disables made in another watcher.
        updateSubmitState();
      }
    });

    mTextNewPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change. Any edit that leaves the field at 16 or more characters shows the
        // toast again, for example typing from 15 to 16 or deleting from 17 to 16.
        if (mTextNewPassword.getText().length() >= maxPasswordLength) {
          Toast.makeText(getApplicationContext(), R.string.txt_max_chars_reached, Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        final int textLength = mTextNewPassword.getText().length();
        if (textLength >= minPasswordLength) {
          mConfirmNewPassword.setEnabled(true);
        } else {
          mConfirmNewPassword.setEnabled(false);
          mSubmit.setEnabled(false);
        }
        updateSubmitState();
      }
    });

    mConfirmNewPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mConfirmNewPassword.getText().length() >= maxPasswordLength) {
          Toast.makeText(getApplicationContext(), R.string.txt_max_chars_reached, Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        final int textLength = mConfirmNewPassword.getText().length();
        if (textLength >= minPasswordLength) {
          // A confirm entry of two or more re-enables the new field and submit directly.
          // updateSubmitState then settles submit from all three lengths: with lengths 1, 2 and 2,
          // submit is enabled here and disabled again there.
          mTextNewPassword.setEnabled(true);
          mSubmit.setEnabled(true);
        } else {
          mSubmit.setEnabled(false);
        }
        updateSubmitState();
      }
    });
  }

  /**
   * Enables only when all three fields reach the minimum, and it never disables an input field
   * itself, leaving that to the watchers. For example, lengths 2, 5 and 1 leave submit disabled,
   * while 2, 5 and 2 enable submit and all three fields.
   */
  private void updateSubmitState() {
    int currentLength = mCurrentPassword.getText().length();
    int newLength = mTextNewPassword.getText().length();
    int confirmLength = mConfirmNewPassword.getText().length();

    if (currentLength >= minPasswordLength && newLength >= minPasswordLength &&
            confirmLength >= minPasswordLength) {

      mSubmit.setEnabled(true);
      mCurrentPassword.setEnabled(true);
      mTextNewPassword.setEnabled(true);
      mConfirmNewPassword.setEnabled(true);
    } else {
      mSubmit.setEnabled(false);
    }
  }

  @OnClick(R.id.submit_change_password)
  public void onSubmitClicked() {
    AppLogger.debug(TAG, "onSubmitClicked");

    String oldPassword = mCurrentPassword.getText().toString();
    String newPassword1 = mTextNewPassword.getText().toString();
    String newPassword2 = mConfirmNewPassword.getText().toString();

    // The current password is checked locally against the stored credentials before anything is
    // sent, and only then are the two new entries compared. A wrong current password takes
    // priority, so its message is shown even when the new entries also differ.
    if (isCurrentPasswordValid(oldPassword) && newPassword1.equals(newPassword2)) {
      submitNewPassword();
    } else {
      if (isCurrentPasswordValid(oldPassword)) {
        showErrorDialog(R.string.modal_password_new_invalid);
        // Clearing fires the text watchers. Lengths drop to zero, so the confirm field and submit
        // are disabled again.
        clearNewPasswordFields();
      } else {
        showErrorDialog(R.string.modal_password_current_invalid);
        // Clears all three fields, because clearCurrentPasswordField also clears the new ones.
        clearCurrentPasswordField();
      }
    }
  }

  /**
   * Returns false when no credentials are stored, so without a saved session every submit ends in
   * the current-password error.
   */
  private boolean isCurrentPasswordValid(String passwordToTest) {
    AppSession session = AppSession.getInstance();
    SessionCredentials sessionCredentials = session.getCredentials(this);
    if (sessionCredentials != null) {
      return passwordToTest.equals(sessionCredentials.getPassword());
    }
    return false;
  }

  private void submitNewPassword() {
    String newPassword = mTextNewPassword.getText().toString();
    AppLogger.debug(TAG, "submitNewPassword");
    // Only the request is posted here; the response arrives later in onMessageEvent.
    eventBus.post(new ChangePasswordRequestEvent(newPassword));
  }

  private void showErrorDialog(int message) {

    AlertDialog.Builder alertDialogBuilder = null;
    // The styled builder is used only on regional sites running API 21 or later; everywhere else
    // the default dialog theme applies.
    if (FeatureToggle.isAnyRegionalSite() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      alertDialogBuilder = new AlertDialog.Builder(this, R.style.DialogAboveAndroid6);
    } else {
      alertDialogBuilder = new AlertDialog.Builder(this);
    }

    // The OK button has no action, so pressing it only dismisses the dialog and leaves the fields
    // as the caller left them.
    alertDialogBuilder.setMessage(message)
        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            // Do Nothing;
          }
        }).show();
  }

  private void clearCurrentPasswordField() {
    // Clear current password and disable new password fields and submit button
    mCurrentPassword.setText("");
    clearNewPasswordFields();
  }

  private void clearNewPasswordFields() {
    // Clear new passwords and disable submit button
    mTextNewPassword.setText("");
    mConfirmNewPassword.setText("");
  }

  /**
   * POSTING delivers the event on whatever thread posted the response, so this method runs on that
   * thread.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(ChangePasswordResponseEvent responseEvent) {
    AppLogger.debug(TAG, "onEvent: ChangePasswordResponseEvent");
    // Only a successful response is handled here
    if (responseEvent.isSuccessful()) {
      Toast.makeText(this, R.string.toast_password_successful, Toast.LENGTH_LONG).show();

      // Update the stored credentials with the new password
      String username = AppSession.getInstance().getCredentials(this).getUsername();
      // The new password is read from the field again when the response arrives, so the field must
      // still hold the submitted value at that point. The stored username is kept unchanged.
      AppSession.getInstance().saveCredentials(this, username, mTextNewPassword.getText().toString());

      // After saving, leaves the screen through the same discardChanges path that Back uses.
      discardChanges();
    }
  }
}

/*
 * Sets TextAlertsSettingsActivity's six view fields by looking up their ids in a source view and
 * clears them again on unbind. The constructor must run before those fields are used, and unbind
 * may be called only once.
 */
package com.zentafen.matchlocal.flows.settings;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class TextAlertsSettingsActivity_ViewBinding implements Unbinder {
  private TextAlertsSettingsActivity target;

  public TextAlertsSettingsActivity_ViewBinding(TextAlertsSettingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id and casts the view to the given class, failing with
    // the quoted field name in its message if the view is missing or of another type.
    target.mMatchToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
    target.mEmailSwitch = Utils.findRequiredViewAsType(source, R.id.email_switch, "field 'mEmailSwitch'", SwitchCompat.class);
    target.mEmailContainer = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailContainer'", RelativeLayout.class);
    target.mWinksSwitch = Utils.findRequiredViewAsType(source, R.id.winks_switch, "field 'mWinksSwitch'", SwitchCompat.class);
    target.mWinksContainer = Utils.findRequiredViewAsType(source, R.id.winks, "field 'mWinksContainer'", RelativeLayout.class);
    target.mEditMobileNumber = Utils.findRequiredViewAsType(source, R.id.editMobileNumber, "field 'mEditMobileNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    TextAlertsSettingsActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchToolbar = null;
    target.mEmailSwitch = null;
    target.mEmailContainer = null;
    target.mWinksSwitch = null;
    target.mWinksContainer = null;
    target.mEditMobileNumber = null;
  }
}

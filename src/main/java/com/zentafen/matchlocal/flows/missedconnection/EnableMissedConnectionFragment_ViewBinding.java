/*
 * Binds the enrolment switch into the fragment's mToggleSwitch field when constructed and clears
 * that field on unbind.
 */
package com.zentafen.matchlocal.flows.missedconnection;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class EnableMissedConnectionFragment_ViewBinding implements Unbinder {
  private EnableMissedConnectionFragment target;

  public EnableMissedConnectionFragment_ViewBinding(EnableMissedConnectionFragment target,
      View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view there is not a Switch.
    target.mToggleSwitch = Utils.findRequiredViewAsType(source, R.id.enable_missed_connection, "field 'mToggleSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    EnableMissedConnectionFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToggleSwitch = null;
  }
}

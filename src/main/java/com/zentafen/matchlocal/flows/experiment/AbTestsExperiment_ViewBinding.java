/*
 * Assigns AbTestsExperiment's list and switch fields from the inflated layout and forwards the
 * switch's checked changes to onToggleExperimentTest. unbind reverses this only once: it nulls the
 * fields and removes the listener, and it throws on any later call.
 */
package com.zentafen.matchlocal.flows.experiment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class AbTestsExperiment_ViewBinding implements Unbinder {
  private AbTestsExperiment target;

  private View toggleView;

  public AbTestsExperiment_ViewBinding(final AbTestsExperiment target, View source) {
    this.target = target;

    View view;
    target.mExperimentsList = Utils.findRequiredViewAsType(source, R.id.experimentList, "field 'mExperimentsList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.enableDisableTestExperiments, "field 'mEnableDisable' and method 'onToggleExperimentTest'");
    target.mEnableDisable = Utils.castView(view, R.id.enableDisableTestExperiments, "field 'mEnableDisable'", Switch.class);
    // The switch view is kept here so unbind can detach the listener after the target's field has
    // been cleared.
    toggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onToggleExperimentTest(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    AbTestsExperiment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above fail on a second unbind.
    this.target = null;

    target.mExperimentsList = null;
    target.mEnableDisable = null;

    ((CompoundButton) toggleView).setOnCheckedChangeListener(null);
    toggleView = null;
  }
}

/*
 * Extends the base binding with the three region spinners and the Continue button: the superclass
 * binds the email field first, then this constructor binds the spinners and routes Continue clicks
 * to onContinueClicked. unbind clears its own fields and the button's click listener before the
 * superclass clears the email field.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class RegionFragment_ViewBinding extends RegionFragmentBase_ViewBinding {
  /**
   * Kept apart from the superclass's target so unbind can still reach the RegionFragment fields.
   */
  private RegionFragment target;

  private View continueButton;

  public RegionFragment_ViewBinding(final RegionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSpinnerCountries = Utils.findRequiredViewAsType(source, R.id.spinner_countries, "field 'mSpinnerCountries'", Spinner.class);
    target.mSpinnerStates = Utils.findRequiredViewAsType(source, R.id.spinner_states, "field 'mSpinnerStates'", Spinner.class);
    target.mSpinnerCities = Utils.findRequiredViewAsType(source, R.id.spinner_cities, "field 'mSpinnerCities'", Spinner.class);
    continueButton = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onContinueClicked'");
    j.a(continueButton, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener forwards each accepted click to onContinueClicked.
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegionFragment target = this.target;
    this.target = null;

    target.mSpinnerCountries = null;
    target.mSpinnerStates = null;
    target.mSpinnerCities = null;

    continueButton.setOnClickListener(null);
    continueButton = null;

    super.unbind();
  }

}

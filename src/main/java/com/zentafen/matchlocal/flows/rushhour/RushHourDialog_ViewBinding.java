/*
 * Binds the animated counter field and the boost, upgrade and skip click handlers of a
 * RushHourDialog to the inflated view, and accepts a layout without the boost or upgrade button.
 */
package com.zentafen.matchlocal.flows.rushhour;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.AnimateNumbersTextView;
import com.matchlatam.femmeapp.R;

public class RushHourDialog_ViewBinding implements Unbinder {
  private RushHourDialog target;

  private View boostView;

  private View upgradeView;

  private View skipView;

  public RushHourDialog_ViewBinding(final RushHourDialog target, View source) {
    this.target = target;

    View view;
    // Required: a missing counter view throws IllegalStateException.
    target.mAnimateNumbersTextView = Utils.findRequiredViewAsType(source, R.id.animate_numbers_text_view, "field 'mAnimateNumbersTextView'", AnimateNumbersTextView.class);
    // Plain findViewById returns null when the button is absent, and then no listener is created,
    // matching the Optional handlers.
    view = source.findViewById(R.id.rushHourBoostButton);
    if (view != null) {
      boostView = view;
      j.a(view,new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBoostMeClicked();
        }
      });
    }
    view = source.findViewById(R.id.rushHourUpgradeButton);
    if (view != null) {
      upgradeView = view;
      j.a(view,new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUpgradeButtonClicked();
        }
      });
    }
    // Skip must exist in either layout; findRequiredView throws otherwise.
    view = Utils.findRequiredView(source, R.id.rushHourSkipText, "method 'onSkipClicked'");
    skipView = view;
    j.a(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw; the view references are dropped along with it.
    target = null;

    boostView = null;
    upgradeView = null;
    skipView = null;
  }
}

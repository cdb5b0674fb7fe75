/*
 * Binds the discount dialog's message and button TextViews by id and routes clicks on the button
 * to onUpgradeButtonClicked. unbind nulls the fields and removes the listener, and may run only
 * once.
 */
package com.zentafen.matchlocal.flows.discount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class SubscriptionDiscountDialog_ViewBinding implements Unbinder {
  private SubscriptionDiscountDialog target;

  /**
   * Kept so the click listener can be removed in unbind.
   */
  private View viewGetDiscountNow;

  public SubscriptionDiscountDialog_ViewBinding(final SubscriptionDiscountDialog target,
      View source) {
    this.target = target;

    View view;
    target.mSubDiscountText = Utils.findRequiredViewAsType(source, R.id.sub_discount_text, "field 'mSubDiscountText'", TextView.class);
    // The one lookup serves the field and the click handler, so the button is cast to a TextView
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.getDiscountNow, "field 'mSubBtnText' and method 'onUpgradeButtonClicked'");
    target.mSubBtnText = Utils.castView(view, R.id.getDiscountNow, "field 'mSubBtnText'", TextView.class);
    viewGetDiscountNow = view;
    // The debouncing listener is passed to j.a with the button, and each accepted click calls
    // onUpgradeButtonClicked.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpgradeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionDiscountDialog target = this.target;
    // A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubDiscountText = null;
    target.mSubBtnText = null;

    // Removing the listener drops the reference to the listener that calls back into the dialog.
    viewGetDiscountNow.setOnClickListener(null);
    viewGetDiscountNow = null;
  }
}

/*
 * Binds four TextViews of the discount screen by id and routes clicks on the upgrade_now view to
 * onUpgradeNowClicked. unbind nulls the fields and removes the click listener, and may run only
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

public class DiscountFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null its fields; null once unbind has run.
   */
  private DiscountFragment target;

  /**
   * Kept only so the click listener can be removed in unbind.
   */
  private View viewUpgradeNow;

  public DiscountFragment_ViewBinding(final DiscountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView.
    target.mCommunicationsDiscountTitle = Utils.findRequiredViewAsType(source, R.id.communications_discount_title, "field 'mCommunicationsDiscountTitle'", TextView.class);
    target.mCommunicationsDiscountText1 = Utils.findRequiredViewAsType(source, R.id.communications_discount_text_1, "field 'mCommunicationsDiscountText1'", TextView.class);
    target.mDiscount25PercentOff = Utils.findRequiredViewAsType(source, R.id.discount_25_percent_off, "field 'mDiscount25PercentOff'", TextView.class);
    target.mCommunicationsDiscountText2 = Utils.findRequiredViewAsType(source, R.id.communications_discount_text_2, "field 'mCommunicationsDiscountText2'", TextView.class);
    // upgrade_now is looked up only for its click, with no field to store it in the fragment.
    view = Utils.findRequiredView(source, R.id.upgrade_now, "method 'onUpgradeNowClicked'");
    viewUpgradeNow = view;
    // The debouncing listener is passed to j.a with the upgrade view, and each accepted click
    // calls onUpgradeNowClicked.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpgradeNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DiscountFragment target = this.target;
    // Calling unbind twice throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommunicationsDiscountTitle = null;
    target.mCommunicationsDiscountText1 = null;
    target.mDiscount25PercentOff = null;
    target.mCommunicationsDiscountText2 = null;

    // Removing the listener drops the reference to the listener that calls back into the fragment.
    viewUpgradeNow.setOnClickListener(null);
    viewUpgradeNow = null;
  }
}

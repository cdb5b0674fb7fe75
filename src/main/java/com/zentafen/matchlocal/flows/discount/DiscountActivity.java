/*
 * Shows a new DiscountFragment as its single fragment, created in onAppForeground, the hook
 * SingleFragmentActivity calls.
 */
package com.zentafen.matchlocal.flows.discount;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.flows.browse.SingleFragmentActivity;

public class DiscountActivity extends SingleFragmentActivity {
  public static final String TAG = DiscountActivity.class.getSimpleName();

  @Override
  protected MatchFragment onAppForeground() {
    return new DiscountFragment();
  }
}

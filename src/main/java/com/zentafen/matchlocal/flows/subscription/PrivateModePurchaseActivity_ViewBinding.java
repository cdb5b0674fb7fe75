/*
 * Binds the activity's progress overlay and web view from the inflated layout into its
 * package-private fields, and clears them again on unbind. Binding fails with an exception naming
 * the field if either id is missing or has the wrong type. A second unbind throws
 * IllegalStateException.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.MatchWebView;
import com.matchlatam.femmeapp.R;

public class PrivateModePurchaseActivity_ViewBinding implements Unbinder {
  private PrivateModePurchaseActivity target;

  public PrivateModePurchaseActivity_ViewBinding(PrivateModePurchaseActivity target, View source) {
    this.target = target;

    target.mLoading = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'mLoading'", ViewGroup.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.rateWebView, "field 'mWebView'", MatchWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateModePurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call hits the check
    // above.
    this.target = null;

    target.mLoading = null;
    target.mWebView = null;
  }
}

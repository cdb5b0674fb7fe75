/*
 * Connects MatchMePurchaseActivity's two view fields to views in the given root and clears them
 * again on unbind. unbind may run only once: a second call throws IllegalStateException because
 * target has already been set to null.
 */
package com.zentafen.matchlocal.flows.subscription.matchme;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.MatchWebView;
import com.matchlatam.femmeapp.R;

public class MatchMePurchaseActivity_ViewBinding implements Unbinder {
  private MatchMePurchaseActivity target;

  public MatchMePurchaseActivity_ViewBinding(MatchMePurchaseActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout that lacks progressWebView or rateWebView, or
    // holds a view of another type under either id, fails the binding here.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'mLoading'", ViewGroup.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.rateWebView, "field 'mWebView'", MatchWebView.class);
  }

  @Override
  public void unbind() {
    MatchMePurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mWebView = null;
  }
}

/*
 * Binds ForgotEmailActivity's toolbar, loading overlay and web view fields from a view tree, and
 * nulls them again on unbind. All three lookups are required, so a layout missing any of these
 * ids, or holding the wrong view type, makes the constructor throw.
 */
package com.zentafen.matchlocal.flows.login.viewmodel;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.MatchWebView;
import com.matchlatam.femmeapp.R;

public class ForgotEmailActivity_ViewBinding implements Unbinder {
  private ForgotEmailActivity target;

  public ForgotEmailActivity_ViewBinding(ForgotEmailActivity target, View source) {
    this.target = target;

    target.mMatchToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'mLoading'", ViewGroup.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MatchWebView.class);
  }

  @Override
  public void unbind() {
    ForgotEmailActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchToolbar = null;
    target.mLoading = null;
    target.mWebView = null;
  }
}

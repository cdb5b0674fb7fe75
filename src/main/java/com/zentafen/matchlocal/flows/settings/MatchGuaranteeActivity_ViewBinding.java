/*
 * Binds the guarantee screen's toolbar, loading overlay and web view by id into the activity's
 * fields, and checks each against its expected type. A missing or wrongly typed view throws during
 * construction. No click handlers are bound here.
 */
package com.zentafen.matchlocal.flows.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.MatchWebView;
import com.matchlatam.femmeapp.R;

public class MatchGuaranteeActivity_ViewBinding implements Unbinder {
  private MatchGuaranteeActivity target;

  public MatchGuaranteeActivity_ViewBinding(MatchGuaranteeActivity target, View source) {
    this.target = target;

    target.mMatchToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'mLoading'", ViewGroup.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MatchWebView.class);
  }

  @Override
  public void unbind() {
  }
}

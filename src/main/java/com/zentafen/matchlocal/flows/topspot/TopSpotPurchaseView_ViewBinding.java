/*
 * Wires TopSpotPurchaseView's mLoading and mWebView to views found under the given root, failing
 * if either id is missing or has the wrong type. unbind clears them again.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.MatchWebView;
import com.matchlatam.femmeapp.R;

public class TopSpotPurchaseView_ViewBinding  implements Unbinder {
  private TopSpotPurchaseView target;

  public TopSpotPurchaseView_ViewBinding(TopSpotPurchaseView target, View source) {
    this.target = target;

    target.mLoading = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'mLoading'", ViewGroup.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.match_web_view, "field 'mWebView'", MatchWebView.class);
  }

  @Override
  public void unbind() {
    TopSpotPurchaseView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mLoading = null;
    target.mWebView = null;
  }
}

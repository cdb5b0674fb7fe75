/*
 * Binds the upsell row's text and container views to a SearchProfilesAdapter.SearchUpsellHolder by
 * id, failing if either is missing. unbind nulls both fields and throws if called a second time.
 */
package com.zentafen.matchlocal.flows.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class SearchProfilesAdapter$SearchUpsellHolder_ViewBinding implements Unbinder {
  private SearchProfilesAdapter.SearchUpsellHolder target;

  public SearchProfilesAdapter$SearchUpsellHolder_ViewBinding(SearchProfilesAdapter.SearchUpsellHolder target,
                                                              View source) {
    this.target = target;

    // Both are plain View lookups; the holder casts upsellText to TextView itself when it sets the
    // message.
    target.upsellText = Utils.findRequiredView(source, R.id.upsellText, "field 'upsellText'");
    target.upsellContainer = Utils.findRequiredView(source, R.id.upsell_container, "field 'upsellContainer'");
  }

  @Override
  public void unbind() {
    SearchProfilesAdapter.SearchUpsellHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upsellText = null;
    target.upsellContainer = null;
  }
}

/*
 * Binds the CheckedTextView of one spinner row holder by id and nulls it on unbind;
 * RegionViewHolder's ButterKnife.bind call uses this for each newly inflated row.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class RegionsAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private RegionsAdapter.RegionViewHolder target;

  public RegionsAdapter$RegionViewHolder_ViewBinding(RegionsAdapter.RegionViewHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.checkedTextView, "field 'mTextView'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    RegionsAdapter.RegionViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared the target reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextView = null;
  }
}

/*
 * Wires the loading footer's ProgressBar into FeedAdapter.LoadingViewHolder and later clears it.
 * unbind may run only once; a second call throws IllegalStateException because the target has
 * already been set to null.
 */
package com.zentafen.matchlocal.flows.missedconnection.feed;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class FeedAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.LoadingViewHolder target;

  public FeedAdapter$LoadingViewHolder_ViewBinding(FeedAdapter.LoadingViewHolder target,
      View view) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(view, R.id.loading, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}

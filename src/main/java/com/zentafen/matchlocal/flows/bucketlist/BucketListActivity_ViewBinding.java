/*
 * Sets BucketListActivity's toolbar and expandable list fields from a view hierarchy, and routes
 * clicks on the save view to onSaveClicked through a DebouncingOnClickListener. The save view is
 * kept in a field so unbind can remove that listener. unbind nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.bucketlist;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public final class BucketListActivity_ViewBinding implements Unbinder {

  private BucketListActivity target;

  private View saveView;

  public BucketListActivity_ViewBinding(final BucketListActivity target, View source) {
    this.target = target;

    target.mMatchToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mExpandableListView'", ExpandableListView.class);
    // Only a click handler is bound for this view, so it is held here, not on the target.
    saveView = Utils.findRequiredView(source, R.id.bucket_list_save, "method 'onSaveClicked'");
    j.a(saveView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BucketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchToolbar = null;
    target.mExpandableListView = null;

    // Passes the same view with a null listener, so the save view no longer calls into the unbound
    // activity.
    j.a(saveView, (View.OnClickListener) null);
    saveView = null;
  }
}

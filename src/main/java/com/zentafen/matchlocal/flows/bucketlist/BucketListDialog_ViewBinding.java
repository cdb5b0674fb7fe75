/*
 * Routes clicks on the yes and no buttons of BucketListDialog to its two handler methods through
 * DebouncingOnClickListener instances. Neither button is stored on the dialog. This class keeps
 * both views so unbind can clear their listeners. unbind nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.bucketlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public final class BucketListDialog_ViewBinding implements Unbinder {

  private BucketListDialog target;

  private View yesButton;

  private View noButton;

  public BucketListDialog_ViewBinding(final BucketListDialog target, View source) {
    this.target = target;

    // This lookup fails if bucket_list_yes_button is missing from the view hierarchy.
    yesButton = Utils.findRequiredView(source, R.id.bucket_list_yes_button, "method 'onBucketListYesClicked$mobile_femmeRelease'");
    j.a(yesButton, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBucketListYesClicked$mobile_femmeRelease();
      }
    });
    noButton = Utils.findRequiredView(source, R.id.bucket_list_no_button, "method 'onBucketListNoClicked$mobile_femmeRelease'");
    j.a(noButton, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBucketListNoClicked$mobile_femmeRelease();
      }
    });
  }

  @Override
  public void unbind() {
    BucketListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Each button is passed with a null listener, so later clicks do not reach the dialog after
    // unbind.
    j.a(yesButton, (View.OnClickListener) null);
    yesButton = null;
    j.a(noButton, (View.OnClickListener) null);
    noButton = null;
  }
}

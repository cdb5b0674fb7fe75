/*
 * Attaches MatchPhoneSubscriptionDialogFragment's three click handlers to the skip, close and
 * subscribe views found in the given root, and holds each view so unbind can detach it. Each view
 * gets a DebouncingOnClickListener whose doClick forwards to the matching fragment method. unbind
 * clears the target first, so a second call throws IllegalStateException; it then removes the
 * click listeners and drops the held views.
 */
package com.zentafen.matchlocal.flows.subscription.matchphone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MatchPhoneSubscriptionDialogFragment_ViewBinding implements Unbinder {
  private MatchPhoneSubscriptionDialogFragment target;

  private View skipView;

  private View closeView;

  private View subscribeView;

  public MatchPhoneSubscriptionDialogFragment_ViewBinding(final MatchPhoneSubscriptionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the method being wired and appears in the error ButterKnife
    // raises when the required view is absent.
    view = Utils.findRequiredView(source, R.id.match_phone_subscription_skip, "method 'onCheckItOutLater'");
    skipView = view;
    // The anonymous listener refers to the target parameter rather than the field, which is why
    // the constructor declares that parameter final.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckItOutLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.match_phone_subscribe, "method 'onBuyNow'");
    subscribeView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBuyNow();
      }
    });
  }

  @Override
  public void unbind() {
    MatchPhoneSubscriptionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting a null click listener stops further clicks from reaching the fragment through these
    // views.
    skipView.setOnClickListener(null);
    skipView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}

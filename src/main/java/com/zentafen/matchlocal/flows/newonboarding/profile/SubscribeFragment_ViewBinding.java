package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

/**
 * Binds the join button, skip and list into the fragment. Both click handlers are wrapped in a
 * DebouncingOnClickListener, so near-simultaneous taps reach the handler once.
 */
public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  private View joinButtonView;
  private View skipClickView;

  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.joinButton, "field 'joinButton' and method 'onContinueButtonClicked'");
    target.joinButton = Utils.castView(view, R.id.joinButton, "field 'joinButton'", Button.class);
    joinButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkipClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    skipClickView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    target.mListRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecylerView, "field 'mListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubscribeFragment target = this.target;
    // A second unbind throws. Clearing target first also stops later use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinButton = null;
    target.skip = null;
    target.mListRecyclerView = null;

    // The clicked views are kept only so their listeners can be detached here.
    j.a(joinButtonView, null);
    joinButtonView = null;
    j.a(skipClickView, null);
    skipClickView = null;
  }
}

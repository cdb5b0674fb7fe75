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
 * Binds the grid, save button and skip into the fragment. Clicks go through a
 * DebouncingOnClickListener, so near-simultaneous taps reach the handler once.
 */
public class WowFragment_ViewBinding implements Unbinder {
  private WowFragment target;

  private View saveButtonView;
  private View skipClickView;

  public WowFragment_ViewBinding(final WowFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.wowRecylerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButton' and method 'onContinueButtonClicked'");
    target.mSaveButton = Utils.castView(view, R.id.saveButton, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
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
  }

  @Override
  public void unbind() {
    WowFragment target = this.target;
    // A second unbind throws. Clearing target first also stops later use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSaveButton = null;
    target.skip = null;

    // The clicked views are kept only so their listeners can be detached here.
    j.a(saveButtonView, null);
    saveButtonView = null;
    j.a(skipClickView, null);
    skipClickView = null;
  }
}

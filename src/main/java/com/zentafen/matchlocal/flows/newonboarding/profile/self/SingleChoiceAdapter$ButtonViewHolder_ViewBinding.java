/*
 * Binds a single-choice row: it finds the required button by id, stores it as the holder's mButton
 * and sends its debounced clicks to onItemClicked. unbind clears the field and the click listener
 * and throws IllegalStateException if the bindings were already cleared.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class SingleChoiceAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private SingleChoiceAdapter.ButtonViewHolder target;

  private View buttonView;

  public SingleChoiceAdapter$ButtonViewHolder_ViewBinding(
      final SingleChoiceAdapter.ButtonViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife reports if the row layout lacks this id.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onItemClicked'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    buttonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChoiceAdapter.ButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}

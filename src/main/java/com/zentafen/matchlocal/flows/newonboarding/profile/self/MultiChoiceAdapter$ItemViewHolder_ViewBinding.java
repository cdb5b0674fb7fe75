/*
 * Wires a multi-choice list row to its holder: the constructor finds the checkbox and text views
 * by id and stores them in the holder's fields. It sends clicks on the row's list_item view to
 * onItemClick through a DebouncingOnClickListener, which ignores rapid repeat clicks. unbind
 * undoes this once; a second call throws IllegalStateException because target is already null.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MultiChoiceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MultiChoiceAdapter.ItemViewHolder target;

  private View listItemView;

  public MultiChoiceAdapter$ItemViewHolder_ViewBinding(final MultiChoiceAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error ButterKnife raises when the row layout
    // lacks this id.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mAnswerView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mAnswerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_item, "method 'onItemClick'");
    listItemView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    MultiChoiceAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mAnswerView = null;

    listItemView.setOnClickListener(null);
    listItemView = null;
  }
}

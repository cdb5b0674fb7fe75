/*
 * Connects AboutMeFragment to its inflated layout. The constructor finds the expandable list and
 * the save button in source, stores them in the fragment's fields and sends save clicks to
 * onSaveClicked. unbind undoes this, and only one call is allowed.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class AboutMeFragment_ViewBinding implements Unbinder {
  private AboutMeFragment target;

  /**
   * Kept separately so unbind can still remove the save button's click listener after target has
   * been set to null.
   */
  private View saveButtonView;

  public AboutMeFragment_ViewBinding(final AboutMeFragment target, View source) {
    this.target = target;

    View view;
    target.mQuestionGroupList = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'mQuestionGroupList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutMeFragment target = this.target;
    // A second unbind call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionGroupList = null;
    saveButtonView.setOnClickListener(null);
    target.saveButton = null;
    saveButtonView = null;
  }
}

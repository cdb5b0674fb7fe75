/*
 * Binds the titles, headline, essay, counters, indicator icons and save button of InDetailFragment
 * into its fields. It builds a debouncing listener that calls onSaveClicked and hands it to j.a
 * with the save button. unbind clears all fields and passes j.a a null listener for that button.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class InDetailFragment_ViewBinding implements Unbinder {
  private InDetailFragment target;

  /**
   * Held separately so that unbind can still reach the save button after mSaveButton is set to
   * null.
   */
  private View saveButtonView;

  public InDetailFragment_ViewBinding(final InDetailFragment target, View source) {
    this.target = target;

    // Each required lookup fails when its id is missing or the view has the wrong type, and the
    // message names the field.
    target.mHeadLineTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.headline_title, "field 'mHeadLineTitle'", TextView.class);
    target.mHeadLine = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.headline, "field 'mHeadLine'", EditText.class);
    target.mHeadlineTextCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.headline_text_count, "field 'mHeadlineTextCount'", TextView.class);
    target.mHeadlineTextWatcherIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.headline_text_watcher_indicator, "field 'mHeadlineTextWatcherIndicator'", ImageView.class);
    target.mEssayTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.essay_title, "field 'mEssayTitle'", TextView.class);
    target.mEssay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.essay, "field 'mEssay'", EditText.class);
    target.mEssayTextCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.essay_text_count, "field 'mEssayTextCount'", TextView.class);
    target.mEssayTextWatcherIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.essay_text_watcher_indicator, "field 'mEssayTextWatcherIndicator'", ImageView.class);
    View view;
    // Found first as a plain View and then cast, so the same view serves both the field and the
    // listener hookup.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onSaveClicked'");
    target.mSaveButton = butterknife.internal.Utils.castView(view, R.id.save_button, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    // Debouncing ignores a click that follows another in quick succession, so a double tap calls
    // onSaveClicked once.
    j.a(saveButtonView, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InDetailFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLineTitle = null;
    target.mHeadLine = null;
    target.mHeadlineTextCount = null;
    target.mHeadlineTextWatcherIndicator = null;
    target.mEssayTitle = null;
    target.mEssay = null;
    target.mEssayTextCount = null;
    target.mEssayTextWatcherIndicator = null;
    target.mSaveButton = null;

    // The saved view is passed to j.a with a null listener in place of the one given in the
    // constructor, and then dropped.
    j.a(saveButtonView, (View.OnClickListener) null);
    saveButtonView = null;
  }
}

/*
 * Connects a MatchStoriesCard to its views. The constructor looks up the required newItem text
 * view and the create-story button, and hands the button and a debouncing click listener that
 * calls onCreateYourStoryClicked to j.a. unbind drops those references and passes a null listener
 * for the button to j.a.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MeDashboardFragment$MatchStoriesCard_ViewBinding implements Unbinder {
  private MeDashboardFragment.MatchStoriesCard target;

  private View createYourStoryButton;

  public MeDashboardFragment$MatchStoriesCard_ViewBinding(final MeDashboardFragment.MatchStoriesCard target,
      View source) {
    this.target = target;

    target.newItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.newItem, "field 'newItem'", TextView.class);
    createYourStoryButton = butterknife.internal.Utils.findRequiredView(source, R.id.btnCreateYourStory, "method 'onCreateYourStoryClicked'");
    j.a(createYourStoryButton, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCreateYourStoryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeDashboardFragment.MatchStoriesCard target = this.target;
    // target is nulled before anything else is cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newItem = null;

    j.a(createYourStoryButton, (View.OnClickListener) null);
    createYourStoryButton = null;
  }
}

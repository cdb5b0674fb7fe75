package com.zentafen.matchlocal.flows.myprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

/**
 * Binds the stories card's badge field and the create-story click to the card instance.
 */
public class MeDashboardFragment$MatchStoriesCard_ViewBinding implements Unbinder {
  private MeDashboardFragment.MatchStoriesCard target;

  private View createYourStoryButton;

  public MeDashboardFragment$MatchStoriesCard_ViewBinding(final MeDashboardFragment.MatchStoriesCard target,
      View source) {
    this.target = target;

    // The field is bound before the click listener, so refreshBadge can use it as soon as the
    // constructor runs.
    target.newItem = butterknife.internal.b.b(source, R.id.newItem, "field 'newItem'", TextView.class);
    createYourStoryButton = butterknife.internal.b.a(source, R.id.btnCreateYourStory, "method 'onCreateYourStoryClicked'");
    j.a(createYourStoryButton, new butterknife.internal.a() {
      @Override
      public void a(View view) {
        target.onCreateYourStoryClicked();
      }
    });
  }
}

/*
 * Wires the search sort dialog's views to its fragment by resource id. The constructor looks up
 * nine sort radio buttons, stores each on the fragment, and attaches a debounced click listener
 * that calls the matching fragment handler. The close and view-results buttons get a handler but
 * no fragment field. unbind then reverses this: it nulls the fragment's fields, removes every
 * click listener and drops the stored views, and it may run only once.
 */
package com.zentafen.matchlocal.flows.search;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class SearchSortDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fragment. unbind sets it to null, and that is what
   * makes a second unbind call fail.
   */
  private SearchSortDialogFragment target;

  /**
   * Each view field below keeps its bound view so that unbind can later remove the click listener.
   * The radio buttons are also stored on the fragment, but the close and view-results buttons live
   * only here.
   */
  private View viewSortOurPicks;

  private View viewSortActivityDate;

  private View viewSortNewest;

  private View viewSortAge;

  private View viewSortPhotoCount;

  private View viewSortDistance;

  private View viewSortMutualMatch;

  private View viewSortReverseMatch;

  private View viewSortUsername;

  private View viewCloseButton;

  private View viewViewResultsButton;

  /**
   * Resolves all eleven ids under source in a fixed order. The first view that is missing or of
   * the wrong type throws, and the views after it stay unbound, so the inflated layout must
   * contain every id.
   */
  public SearchSortDialogFragment_ViewBinding(final SearchSortDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if sort_our_picks is absent.
    // The same view is then cast to RadioButton for the fragment's field.
    view = Utils.findRequiredView(source, R.id.sort_our_picks, "field 'mSortOurPicks' and method 'onClickedOurPicks'");
    target.mSortOurPicks = Utils.castView(view, R.id.sort_our_picks, "field 'mSortOurPicks'", RadioButton.class);
    viewSortOurPicks = view;
    // The debouncing listener forwards to the fragment's handler and ignores clicks that arrive
    // before the previous click has been handled, so a quick double tap calls onClickedOurPicks
    // once.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOurPicks();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_activity_date, "field 'mSortActivityDate' and method 'onClickedActivityDate'");
    target.mSortActivityDate = Utils.castView(view, R.id.sort_activity_date, "field 'mSortActivityDate'", RadioButton.class);
    viewSortActivityDate = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedActivityDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_newest, "field 'mSortNewest' and method 'onClickedNewest'");
    target.mSortNewest = Utils.castView(view, R.id.sort_newest, "field 'mSortNewest'", RadioButton.class);
    viewSortNewest = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedNewest();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_age, "field 'mSortAge' and method 'onClickedAge'");
    target.mSortAge = Utils.castView(view, R.id.sort_age, "field 'mSortAge'", RadioButton.class);
    viewSortAge = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_photo_count, "field 'mSortPhotoCount' and method 'onClickedPhotoCount'");
    target.mSortPhotoCount = Utils.castView(view, R.id.sort_photo_count, "field 'mSortPhotoCount'", RadioButton.class);
    viewSortPhotoCount = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedPhotoCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_distance, "field 'mSortDistance' and method 'onClickedDistance'");
    target.mSortDistance = Utils.castView(view, R.id.sort_distance, "field 'mSortDistance'", RadioButton.class);
    viewSortDistance = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedDistance();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_mutual_match, "field 'mSortMutualMatch' and method 'onClickedMutualMatch'");
    target.mSortMutualMatch = Utils.castView(view, R.id.sort_mutual_match, "field 'mSortMutualMatch'", RadioButton.class);
    viewSortMutualMatch = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedMutualMatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_reverse_match, "field 'mSortReverseMatch' and method 'onClickedReverseMatch'");
    target.mSortReverseMatch = Utils.castView(view, R.id.sort_reverse_match, "field 'mSortReverseMatch'", RadioButton.class);
    viewSortReverseMatch = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedReverseMatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_username, "field 'mSortUsername' and method 'onClickedUsername'");
    target.mSortUsername = Utils.castView(view, R.id.sort_username, "field 'mSortUsername'", RadioButton.class);
    viewSortUsername = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedUsername();
      }
    });
    // The close and view-results buttons are bound only for their click handlers. No fragment
    // field receives them, so they are not cast.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    viewCloseButton = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_results_button, "method 'onViewResultsClicked'");
    viewViewResultsButton = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewResultsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first. A second unbind finds null and throws
    // IllegalStateException instead of clearing the views twice.
    SearchSortDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the radio-button references means the fragment no longer holds any of the bound
    // views after unbind.
    target.mSortOurPicks = null;
    target.mSortActivityDate = null;
    target.mSortNewest = null;
    target.mSortAge = null;
    target.mSortPhotoCount = null;
    target.mSortDistance = null;
    target.mSortMutualMatch = null;
    target.mSortReverseMatch = null;
    target.mSortUsername = null;

    // Each listener captures the fragment, so it is detached with setOnClickListener(null) before
    // the binding drops its own reference to the view.
    viewSortOurPicks.setOnClickListener(null);
    viewSortOurPicks = null;
    viewSortActivityDate.setOnClickListener(null);
    viewSortActivityDate = null;
    viewSortNewest.setOnClickListener(null);
    viewSortNewest = null;
    viewSortAge.setOnClickListener(null);
    viewSortAge = null;
    viewSortPhotoCount.setOnClickListener(null);
    viewSortPhotoCount = null;
    viewSortDistance.setOnClickListener(null);
    viewSortDistance = null;
    viewSortMutualMatch.setOnClickListener(null);
    viewSortMutualMatch = null;
    viewSortReverseMatch.setOnClickListener(null);
    viewSortReverseMatch = null;
    viewSortUsername.setOnClickListener(null);
    viewSortUsername = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
    viewViewResultsButton.setOnClickListener(null);
    viewViewResultsButton = null;
  }
}

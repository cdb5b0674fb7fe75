/*
 * Binds the toolbar, title, edit text, counter and Profile Pro banner of
 * EditTellUsMoreAboutYouActivity into its fields. It builds a debouncing listener that calls
 * onProfileProClicked and hands it to j.a together with the banner. unbind clears the fields and
 * passes j.a a null listener for the same banner.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class EditTellUsMoreAboutYouActivity_ViewBinding implements Unbinder {
  private EditTellUsMoreAboutYouActivity target;

  /**
   * Kept so that unbind can still reach the banner after the activity's field has been set to
   * null.
   */
  private View profileProBannerView;

  public EditTellUsMoreAboutYouActivity_ViewBinding(final EditTellUsMoreAboutYouActivity target,
      View source) {
    this.target = target;

    target.mMatchToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
    // The chained assignment stores the banner both in the activity field and here;
    // findRequiredView fails when the id is absent.
    profileProBannerView = target.mProfileProBanner = butterknife.internal.Utils.findRequiredView(source,
        R.id.tell_us_more_about_you_profile_pro_banner,
        "field 'mProfileProBanner' and method 'onProfileProClicked'");
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap calls onProfileProClicked once.
    j.a(profileProBannerView, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfileProClicked();
      }
    });
    target.mTellUsMoreAboutYouTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tell_us_more_about_you_title,
        "field 'mTellUsMoreAboutYouTitle'", TextView.class);
    target.mTellUsMoreAboutYouEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tell_us_more_about_you_edit_text,
        "field 'mTellUsMoreAboutYouEditText'", EditText.class);
    target.mTellUsMoreAboutYouCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tell_us_more_about_you_count,
        "field 'mTellUsMoreAboutYouCount'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTellUsMoreAboutYouActivity target = this.target;
    // Unbinding works once: after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchToolbar = null;
    target.mProfileProBanner = null;
    target.mTellUsMoreAboutYouTitle = null;
    target.mTellUsMoreAboutYouEditText = null;
    target.mTellUsMoreAboutYouCount = null;

    j.a(profileProBannerView, (View.OnClickListener) null);
    profileProBannerView = null;
  }
}

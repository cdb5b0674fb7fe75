/*
 * Butter Knife view binding for SettingsActivity. The constructor looks up each view in the source
 * layout and stores typed references in the activity's fields. For nine clickable views it also
 * registers a DebouncingOnClickListener whose doClick calls the matching activity method. Those
 * nine views are kept in this binder's own fields, so unbind can remove their listeners after the
 * activity's fields are nulled. unbind clears fifteen activity fields, detaches the nine listeners
 * and drops the activity reference, and a second call throws.
 */
package com.zentafen.matchlocal.flows.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public final class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Views that carry click listeners; they are held here because two of them have no activity
   * field, and the rest are cleared on the activity before their listeners are removed.
   */
  private View learnAboutPrivateModeView;
  private View abTestsView;
  private View textAlertsView;
  private View notificationsView;
  private View guaranteeView;
  private View missedConnectionView;
  private View breakAuthView;
  private View changePasswordView;
  private View signOutView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is found once, then cast
    // for the field and kept for its listener.
    View view;
    target.mMatchToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
    target.mUsernameTextView = Utils.findRequiredViewAsType(source, R.id.username_text_view, "field 'mUsernameTextView'", TextView.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.email_text_view, "field 'mEmailTextView'", TextView.class);
    target.mVisibilityRadioGroup = Utils.findRequiredViewAsType(source, R.id.visibility_radio_group, "field 'mVisibilityRadioGroup'", RadioGroup.class);
    target.mPrivateRadioButton = Utils.findRequiredViewAsType(source, R.id.private_radio_button, "field 'mPrivateRadioButton'", RadioButton.class);
    // The description string is only used in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.learn_about_private_mode_text_view,
        "field 'mLearnAboutPrivateModeTextView' and method 'onLearnMoreAboutPrivateMode'");
    // castView checks the found view against TextView before it is assigned.
    target.mLearnAboutPrivateModeTextView = Utils.castView(view, R.id.learn_about_private_mode_text_view,
        "field 'mLearnAboutPrivateModeTextView'", TextView.class);
    learnAboutPrivateModeView = view;
    j.a(learnAboutPrivateModeView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLearnMoreAboutPrivateMode();
      }
    });
    target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.version_text_view, "field 'mVersionTextView'", TextView.class);
    target.mCopyrightTextView = Utils.findRequiredViewAsType(source, R.id.copyright_text_view, "field 'mCopyrightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ab_tests_button, "field 'mAbTestsButton' and method 'launchAbTestsController'");
    target.mAbTestsButton = Utils.castView(view, R.id.ab_tests_button, "field 'mAbTestsButton'", Button.class);
    abTestsView = view;
    j.a(abTestsView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchAbTestsController();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_alerts_text_view, "field 'mTextAlertsTextView' and method 'onTextAlertsClicked'");
    target.mTextAlertsTextView = Utils.castView(view, R.id.text_alerts_text_view, "field 'mTextAlertsTextView'", TextView.class);
    textAlertsView = view;
    j.a(textAlertsView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextAlertsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_text_view, "field 'mNotificationsTextView' and method 'onNotificationsClicked'");
    target.mNotificationsTextView = Utils.castView(view, R.id.notifications_text_view, "field 'mNotificationsTextView'", TextView.class);
    notificationsView = view;
    j.a(notificationsView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotificationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee_text_view, "field 'mGuaranteeTextView' and method 'onMatchGuaranteeClicked'");
    target.mGuaranteeTextView = Utils.castView(view, R.id.guarantee_text_view, "field 'mGuaranteeTextView'", TextView.class);
    guaranteeView = view;
    j.a(guaranteeView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMatchGuaranteeClicked();
      }
    });
    // The guarantee container is bound only as a field and gets no listener.
    target.mMatchGuaranteeContainer = Utils.findRequiredViewAsType(source, R.id.match_guarantee_container,
        "field 'mMatchGuaranteeContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.missed_connection_layout, "field 'mMissedConnectionLayout' and method 'onMissedConnectionClicked'");
    target.mMissedConnectionLayout = Utils.castView(view, R.id.missed_connection_layout, "field 'mMissedConnectionLayout'", LinearLayout.class);
    missedConnectionView = view;
    j.a(missedConnectionView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMissedConnectionClicked();
      }
    });
    // Bound both as mBreakAuth and as a click target that calls toggleBreakAuthClicked.
    view = Utils.findRequiredView(source, R.id.button_toggle_invalidate_session, "field 'mBreakAuth'");
    target.mBreakAuth = Utils.castView(view, R.id.button_toggle_invalidate_session, "field 'mBreakAuth'", Button.class);
    breakAuthView = view;
    j.a(breakAuthView, new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.toggleBreakAuthClicked();
        }
    });
    // Change password has no activity field; the view is kept only here, for its listener.
    changePasswordView = Utils.findRequiredView(source, R.id.change_password_text_view, "method 'onChangePasswordClicked'");

    j.a(changePasswordView,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePasswordClicked();
      }
    });
    // Sign out is likewise kept only here, for its listener.
    signOutView = Utils.findRequiredView(source, R.id.buttonSignOut, "method 'onSignOutClicked'");

    j.a(signOutView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignOutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Throws if called a second time, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchToolbar = null;
    target.mUsernameTextView = null;
    target.mEmailTextView = null;
    target.mVisibilityRadioGroup = null;
    target.mPrivateRadioButton = null;
    target.mLearnAboutPrivateModeTextView = null;
    target.mVersionTextView = null;
    target.mCopyrightTextView = null;
    target.mAbTestsButton = null;
    target.mTextAlertsTextView = null;
    target.mNotificationsTextView = null;
    target.mGuaranteeTextView = null;
    target.mMatchGuaranteeContainer = null;
    target.mMissedConnectionLayout = null;
    target.mBreakAuth = null;

    // Listeners are removed from every stored view so that the views no longer call into the
    // activity.
    learnAboutPrivateModeView.setOnClickListener(null);
    learnAboutPrivateModeView = null;
    abTestsView.setOnClickListener(null);
    abTestsView = null;
    textAlertsView.setOnClickListener(null);
    textAlertsView = null;
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    guaranteeView.setOnClickListener(null);
    guaranteeView = null;
    missedConnectionView.setOnClickListener(null);
    missedConnectionView = null;
    breakAuthView.setOnClickListener(null);
    breakAuthView = null;

    changePasswordView.setOnClickListener(null);
    changePasswordView = null;

    signOutView.setOnClickListener(null);
    signOutView = null;
  }
}

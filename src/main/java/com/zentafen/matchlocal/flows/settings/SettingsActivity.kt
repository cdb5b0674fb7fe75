/*
 * Settings screen that shows the signed-in user's details and app version, hides or shows rows
 * based on feature toggles and A/B flags, and opens the sub-settings screens. onCreate sets up the
 * layout once. Each onResume refreshes the user fields and posts a profile request and a
 * user-settings request on the default EventBus. The two @Subscribe handlers take the replies on
 * the main thread: one checks the visibility radio button that matches the stored setting, and the
 * other arms a listener that posts a visibility change whenever the selection changes. Most click
 * handlers log a tracking view and then start another activity.
 */
package com.zentafen.matchlocal.flows.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import butterknife.Optional

import com.zentafen.android.networklib.ServerConfig
import com.zentafen.android.networklib.util.FeatureToggle
import com.zentafen.android.networklib.util.SiteUtils
import com.zentafen.matchlocal.appbase.MatchActivity
import com.zentafen.matchlocal.subscribers.LoginSessionHandler
import com.zentafen.matchlocal.events.ProfileRequestEvent
import com.zentafen.matchlocal.events.ProfileResponseEvent
import com.zentafen.matchlocal.events.ProfileVisibilityRequestEvent
import com.zentafen.matchlocal.events.UserSettingsRequestEvent
import com.zentafen.matchlocal.events.UserSettingsResponseEvent
import com.zentafen.matchlocal.session.AbTestManager
import com.zentafen.matchlocal.session.AppEnvironment
import com.zentafen.matchlocal.session.CurrentUser
import com.zentafen.matchlocal.flows.experiment.AbTestsExperiment
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage
import com.zentafen.matchlocal.flows.search.SearchFragment
import com.zentafen.matchlocal.util.TrackingManager
import com.zentafen.matchlocal.util.LegalLinks
import com.zentafen.matchlocal.logging.AppLogger
import com.matchlatam.femmeapp.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsActivity : MatchActivity() {

    @BindView(R.id.match_toolbar)
    lateinit var mMatchToolbar: Toolbar
    @BindView(R.id.username_text_view)
    lateinit var mUsernameTextView: TextView
    @BindView(R.id.email_text_view)
    lateinit var mEmailTextView: TextView
    @BindView(R.id.copyright_text_view)
    lateinit var mCopyrightTextView: TextView
    @BindView(R.id.version_text_view)
    lateinit var mVersionTextView: TextView
    @BindView(R.id.guarantee_text_view)
    lateinit var mGuaranteeTextView: TextView
    @BindView(R.id.match_guarantee_container)
    lateinit var mMatchGuaranteeContainer: LinearLayout
    /**
     * Its label mirrors SearchFragment's add-free-flow flag, and onCreate hides it.
     */
    @BindView(R.id.button_toggle_invalidate_session)
    lateinit var mBreakAuth: Button
    @BindView(R.id.ab_tests_button)
    lateinit var mAbTestsButton: Button
    @BindView(R.id.text_alerts_text_view)
    lateinit var mTextAlertsTextView: TextView
    @BindView(R.id.notifications_text_view)
    lateinit var mNotificationsTextView: TextView
    @BindView(R.id.learn_about_private_mode_text_view)
    lateinit var mLearnAboutPrivateModeTextView: TextView
    /**
     * Each child must be a RadioButton whose tag parses as an integer visibility value, because
     * both event handlers read the tags that way.
     */
    @BindView(R.id.visibility_radio_group)
    lateinit var mVisibilityRadioGroup: RadioGroup
    @BindView(R.id.private_radio_button)
    lateinit var mPrivateRadioButton: RadioButton
    @BindView(R.id.missed_connection_layout)
    lateinit var mMissedConnectionLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The @BindView lateinit fields are only bound by this call, and reading any of them
        // earlier throws.
        setContentViewWithButterKnife(R.layout.activity_settings)

        setupToolbar()

        TrackingManager.trackAction("_SettingsScreen")

        // Both buttons are hidden here and nothing in this class shows them again, but
        // updateBreakAuthText still keeps mBreakAuth's label current.
        mAbTestsButton.visibility = View.GONE
        mBreakAuth.visibility = View.GONE
        mTextAlertsTextView.visibility =
            if (FeatureToggle.isAnyRegionalSite()) View.GONE else View.VISIBLE


        // The row is visible whenever FeatureToggle.isAlwaysFalse() returns false.
        mNotificationsTextView.visibility =
            if (!FeatureToggle.isAlwaysFalse()) View.VISIBLE else View.GONE

        setSupportActionBar(mMatchToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setTitle(getString(R.string.settings))
        }

        try {
            //get versionName
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = pInfo.versionName

            val environment = AppEnvironment.getEnvironment()
            val label = ServerConfig.labels[environment]

            mCopyrightTextView.append(versionName)

            mVersionTextView.text = label
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The row is only ever made visible here, so otherwise it keeps its layout visibility.
        if (AbTestManager.isFlybyCbsa()) {
            mMissedConnectionLayout.visibility = View.VISIBLE
        }

        // Starts the label from the flag's current value so that it matches before any tap.
        updateBreakAuthText(SearchFragment.isInAddFreeFlow())

        // On regional sites the legal links go into the guarantee container, and onResume leaves
        // the guarantee's visibility alone on those sites.
        if (FeatureToggle.isAnyRegionalSite()) {
            LegalLinks
                .addLegalLinks(findViewById<View>(R.id.match_guarantee_container) as ViewGroup, this)
        }
    }

    private fun hideMatchGuarantee() {
        mMatchGuaranteeContainer.visibility = View.GONE
        mGuaranteeTextView.visibility = View.GONE
    }

    private fun showMatchGuarantee() {
        mMatchGuaranteeContainer.visibility = View.VISIBLE
        mGuaranteeTextView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        // This is recomputed on every resume, so a change in user status or in the flag shows up
        // after returning from another screen.
        mLearnAboutPrivateModeTextView.visibility =
            if (AbTestManager.isPrivateModePurchase() && CurrentUser.isUserActive()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val currentUser = CurrentUser.getCurrentUser()

        if (currentUser != null) {
            EventBus.getDefault()
                .post(ProfileRequestEvent(currentUser.userId, false))

            mUsernameTextView.text = currentUser.handle
            mEmailTextView.text = currentUser.email

            if (!FeatureToggle.isAnyRegionalSite()) {
                // The guarantee shows only for a subscribed user whose site code is 1. An
                // unsubscribed user, or any other site code, hides it.
                if (currentUser.isSubscribed && SiteUtils.getSiteCode() == 1) {
                    showMatchGuarantee()
                } else {
                    hideMatchGuarantee()
                }
            }
        } else {
            AppLogger.info(className, "No user object available. Finishing SettingsActivity. Should we force the user to logout?")
            // With no current user no profile request is sent, but the settings request below is
            // still posted.
            discardChanges()
        }

        EventBus.getDefault().post(UserSettingsRequestEvent())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through onBackPressed so that it sets the same result code as the back key,
            // and super is still called for the return value.
            android.R.id.home -> //Up button behaves like backPress
                onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @OnClick
    fun launchAbTestsController() {
        val intent = Intent(this, AbTestsExperiment::class.java)
        startActivity(intent)
    }

    @OnClick
    @Optional
    fun toggleBreakAuthClicked() {
        // Flips the shared flag and relabels to match, for example false becomes true and shows
        // the "on" text.
        val refreshPending = !SearchFragment.isInAddFreeFlow()
        SearchFragment.setInAddFreeFlow(refreshPending)
        updateBreakAuthText(refreshPending)
    }

    private fun updateBreakAuthText(refreshPending: Boolean) {
        if (refreshPending) {
            mBreakAuth.text = getString(R.string.settings_toggle_break_auth_on)
        } else {
            mBreakAuth.text = getString(R.string.settings_toggle_break_auth_off)
        }
    }

    @OnClick
    fun onLearnMoreAboutPrivateMode() {
        TrackingManager.trackView("_SettingsScreen_PrivateMode_LearnMore_Clicked")
        startActivity(Intent(this, PrivateModeSettingsActivity::class.java))
    }

    @OnClick
    fun onTextAlertsClicked() {
        TrackingManager.trackView("_SettingsScreen_TextEmailAlertSettingsClicked")
        startActivity(Intent(this, TextAlertsSettingsActivity::class.java))
    }

    @OnClick
    fun onNotificationsClicked() {
        TrackingManager.trackView("_SettingsScreen_NotificationSettingsClicked")
        startActivity(Intent(this, NotificationSettingsActivity::class.java))
    }

    @OnClick
    fun onChangePasswordClicked() {
        TrackingManager.trackView("_SettingsScreen_ChangePasswordClicked")
        startActivity(Intent(this, ChangePasswordSettingsActivity::class.java))
    }

    @OnClick
    fun onMatchGuaranteeClicked() {
        TrackingManager.trackView("_SettingsScreen_MatchGuarantee_tapped")
        startActivity(Intent(this, MatchGuaranteeActivity::class.java))
    }

    @OnClick
    fun onSignOutClicked() {
        // Clears the stored profile bitmap and the Facebook access token before
        // LoginSessionHandler signs the user out.
        OnboardingBitmapStorage.deleteProfileBitmap(this)
        com.facebook.AccessToken.setCurrentAccessToken(null) // this is done from facebooksdk
        TrackingManager.trackView("_SettingsScreen_logoutClicked")
        LoginSessionHandler.signOut(this)
    }

    @OnClick
    fun onMissedConnectionClicked() {
        TrackingManager.trackView("_SettingsScreen_MissedConnectionButton_Tapped")
        startActivity(Intent(this, com.zentafen.matchlocal.flows.missedconnection.setting.SettingActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(userSettingsResponseEvent: UserSettingsResponseEvent) {
        if (userSettingsResponseEvent.isSuccess) {
            val userSettings = userSettingsResponseEvent.userSettings
            var profileVisibility = userSettings.getProfileVisibility()

            val count = mVisibilityRadioGroup.childCount
            // The loop stops at the first button whose tag equals the stored value, so with tags
            // 0, 1 and 2 and a visibility of 2 the third button gets checked. If no tag matches,
            // nothing changes.
            for (i in 0 until count) {
                val radioButton = mVisibilityRadioGroup.getChildAt(i) as RadioButton

                if (Integer.parseInt(radioButton.tag.toString()) == profileVisibility) {
                    // If the profile handler has already set its listener, this programmatic check
                    // fires it too and posts a visibility request for the same value.
                    radioButton.isChecked = true
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(profileResponseEvent: ProfileResponseEvent) {
        if (profileResponseEvent.isSuccess) {
            // Assumes at least one profile; an empty list throws.
            val profile = profileResponseEvent.profiles[0]
            // The private option is selectable only for private-mode subscribers. The other
            // buttons keep their enabled state.
            mPrivateRadioButton.isEnabled = profile.isViewerPrivateModeSubscriber
            // The listener is replaced on each successful profile response and keeps that
            // response's userId for the requests it posts.
            mVisibilityRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                val checkRadio = findViewById<View>(checkedId)!!
                // The checked button's tag gives the visibility sent to the server, for example a
                // button tagged 1 posts 1.
                val visibility = Integer.parseInt(checkRadio.tag.toString())
                EventBus.getDefault()
                    .post(
                        ProfileVisibilityRequestEvent(profile.userId, false,
                            visibility))
            }
        }
    }

    override fun onBackPressed() {
        // Sets result code 1012 for the caller, then hands off to discardChanges, which onResume
        // also calls when there is no user.
        setResult(1012)
        discardChanges()
    }

    companion object {
        /**
         * Used as the log tag for AppLogger.
         */
        val className = SettingsActivity::class.java.simpleName
    }
}

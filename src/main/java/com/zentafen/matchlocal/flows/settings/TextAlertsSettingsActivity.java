/*
 * Shows email and SMS alert switches plus a mobile number field, prefilled from the current user,
 * and sends the choices to the server when the Done menu item is pressed. isModified records
 * whether anything changed: switch changes and container taps set it, and each text edit sets it
 * to whether the number differs, ignoring case, from the stored one. Done posts a
 * TextAlertsRequestEvent if modified and otherwise calls discardChanges. A TextAlertsResponseEvent
 * with settings writes the server's values back into the user in a Realm transaction, saves the
 * user and calls discardChanges. Back or up with changes calls showDiscardChangesDialog instead.
 */
package com.zentafen.matchlocal.flows.settings;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.NotificationSettings;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.TextAlertsRequestEvent;
import com.zentafen.matchlocal.events.TextAlertsResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.KeyboardUtil;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextAlertsSettingsActivity extends MatchActivity implements View.OnClickListener {

    public static final String TAG = TextAlertsSettingsActivity.class.getSimpleName();

    @BindView(R.id.match_toolbar) Toolbar mMatchToolbar;
    @BindView(R.id.email_switch) SwitchCompat mEmailSwitch;
    @BindView(R.id.email) RelativeLayout mEmailContainer;
    @BindView(R.id.winks_switch) SwitchCompat mWinksSwitch;
    @BindView(R.id.winks) RelativeLayout mWinksContainer;
    @BindView(R.id.editMobileNumber) EditText mEditMobileNumber;

    /**
     * Read by onBackPressed and onAppForeground to choose between saving or confirming and just
     * leaving.
     */
    private boolean isModified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_text_alerts_settings);
        setupToolbar();

        // Track
        TrackingManager.trackAction("_TextAlertSettingsScreen");

        // Setup action bar
        setSupportActionBar(mMatchToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Set up default options
        final UserAccount user = CurrentUser.getCurrentUser();
        // Captured once, so the text watcher compares every edit against the number the screen
        // opened with.
        final String previousMobile = user.getMobile();

        mEditMobileNumber.setText(previousMobile);

        // These setChecked calls run before the listeners below are attached, so prefilling does
        // not mark the screen as modified.
        mEmailSwitch.setChecked(user.isEmailAlerts());
        mWinksSwitch.setChecked(user.isSmsAlerts());

        // Put the cursor at the end of the number
        mEditMobileNumber.setSelection(mEditMobileNumber.getText().length());

        // Route container clicks to onClick
        j.a(mEmailContainer, this);
        j.a(mWinksContainer, this);

        // Listeners
        mEmailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                isModified = true;
                TrackingManager.trackView("_TextAlertSettingsScreen_EmailClicked");
            }
        });

        mWinksSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                isModified = true;
                TrackingManager.trackView("_TextAlertSettingsScreen_WinksClicked");
            }
        });

        mEditMobileNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit rather than only set, so typing back the original
                // number, in any letter case, makes this false again.
                isModified = !s.toString().equalsIgnoreCase(previousMobile);
                AppLogger.debug(TAG, "onTextChanged ---> mIsModified = " + isModified);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Keep the soft keyboard hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    // region Listener Methods >>>>>>>>>>>>>>><<<<<<<<<<<<<<<


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.email:
                // performClick toggles the switch, which also fires its change listener;
                // isModified is set here as well.
                mEmailSwitch.performClick();
                isModified = true;
                break;

            case R.id.winks:
                mWinksSwitch.performClick();
                isModified = true;
                break;

            default:
                AppLogger.debug(TAG, "onClick: unknown view");
                break;
        }
    }


    // endregion Listener Methods >>>>>>>>>>>>>>><<<<<<<<<<<<<<<

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the "Done" action, ordered at position 1
        menu.add(Menu.NONE, 0, 1, getResources().getString(R.string.DONE))
                .setTitle(getResources().getString(R.string.DONE))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The Done item is added before the superclass adds its own items.
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Id 0 is the Done item added in onCreateOptionsMenu; it runs the save path in
            // onAppForeground.
            case 0:
                TrackingManager.trackView("_TextAlertSettingsScreen_DoneClicked");
                onAppForeground();
                break;

            // The toolbar's up arrow goes through onBackPressed, so unsaved changes get the same
            // check there.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        // Handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // With changes, showDiscardChangesDialog is called; otherwise discardChanges runs at once.
        if (isModified) {
            showDiscardChangesDialog();
        } else {
            discardChanges();
        }
    }

    /**
     * Runs when Done is chosen: it hides the keyboard, then either posts the current switch states
     * and number or, with nothing changed, calls discardChanges.
     */
    private void onAppForeground() {
        // clear keyboard
        KeyboardUtil.hideKeyboard(this);

        if (isModified) {

            AppLogger.debug(TAG, "saveTextAlerts");

            Toast.makeText(getApplicationContext(), getString(R.string.saving_text_alerts), Toast.LENGTH_SHORT).show();

            boolean isEmail = mEmailSwitch.isChecked();
            boolean isSms = mWinksSwitch.isChecked();
            String mobileNum = mEditMobileNumber.getText().toString();

            // The screen stays open after posting; it is left only when onMessageEvent receives a
            // response carrying settings.
            eventBus.post(new TextAlertsRequestEvent(isEmail, isSms, mobileNum));
        } else {
            AppLogger.debug(TAG, "saveTextAlerts - nothing to save");
            discardChanges();
        }
    }

    // region Event Handlers >>>>>>>>>>>>>>><<<<<<<<<<<<<<<

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(TextAlertsResponseEvent e) {
        // POSTING mode runs this handler on the thread that posted the response. A null event or
        // null text alerts only logs, and the screen stays open with the user's edits.
        if (e == null || e.getTextAlerts() == null) {
            AppLogger.debug(TAG, "TextAlertsResponseEvent failed");

        } else {
            NotificationSettings notificationSettings = e.getTextAlerts().getPayload();

            AppLogger.debug(TAG, "TextAlertsResponseEvent success");
            AppLogger.debug(TAG, "isEmail: " + notificationSettings.isEmailEnabled());
            AppLogger.debug(TAG, "isSms: " + notificationSettings.isSmsEnabled());
            AppLogger.debug(TAG, "isSwarm: " + notificationSettings.isSwarmEnabled());
            AppLogger.debug(TAG, "isRecipientSubscribedToSite: " + notificationSettings.isRecipientSubscribed());
            AppLogger.debug(TAG, "getMobileNumber: " + notificationSettings.getMobileNumber());
            AppLogger.debug(TAG, "getFreq: " + notificationSettings.getFrequency());

            // Make settings match up with what's on the server
            UserAccount user = CurrentUser.getCurrentUser();
            // The three setters run between beginTransaction and commitTransaction as one Realm
            // write transaction, and the instance is closed right after commit.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            user.setEmailAlerts(notificationSettings.isEmailEnabled());
            user.setSmsAlerts(notificationSettings.isSmsEnabled());
            user.setMobile(notificationSettings.getMobileNumber());

            realm.commitTransaction();
            realm.close();
            // The user is saved after the Realm instance is closed, then discardChanges is called.
            CurrentUser.saveCurrentUser(user);

            discardChanges();
        }
    }
}

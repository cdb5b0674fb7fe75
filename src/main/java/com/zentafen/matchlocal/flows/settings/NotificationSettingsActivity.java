/*
 * Lets the user switch notification types on and off, and saves the choice as one integer bit
 * mask. onCreate posts two event-bus requests, one for the list of types and one for the current
 * mask, and the two response handlers may run in either order. Whichever handler runs second
 * leaves the adapter holding the server mask, sets initialMask and records a per-type baseline.
 * The Done menu item posts the edited mask and tracks each type that changed against that
 * baseline, and the save response then leaves through discardChanges. Back with unsaved edits goes
 * to a discard dialog instead.
 */
package com.zentafen.matchlocal.flows.settings;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.zentafen.android.networklib.model.ModelItem;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.NotificationMaskRequestEvent;
import com.zentafen.matchlocal.events.NotificationMaskResponseEvent;
import com.zentafen.matchlocal.events.NotificationTypesRequestEvent;
import com.zentafen.matchlocal.events.NotificationTypesResponseEvent;
import com.zentafen.matchlocal.events.PostNotificationMaskRequestEvent;
import com.zentafen.matchlocal.events.PostNotificationMaskResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationSettingsActivity extends MatchActivity {
    public static final String TAG = NotificationSettingsActivity.class.getSimpleName();

    @BindView(R.id.match_toolbar)
    Toolbar mMatchToolbar;

    @BindView(R.id.notifications_listview)
    ListView mNotificationsListView;

    /**
     * Mask last received from the server, replaced by the adapter's edited mask when Done saves;
     * it stays 0 until the mask response arrives.
     */
    int notificationMask;
    /**
     * Mask the screen opened with; Done and back compare adapter.selectedFlags against it to
     * detect unsaved edits.
     */
    int initialMask;
    List<ModelItem> notificationTypes;
    NotificationToggleAdapter adapter;
    /**
     * Maps a type id to whether that type was on when the baseline was taken; it stays empty until
     * onAppForeground runs.
     */
    private Map<Integer, Boolean> initialStates = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_notification_settings);
        setupToolbar();

        TrackingManager.trackAction("_NotificationsSettingsScreen");

        setSupportActionBar(mMatchToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle(getString(R.string.notifications));
        }

        // Both requests go out together and their responses are handled independently, so neither
        // handler can assume the other has already run.
        eventBus.post(new NotificationTypesRequestEvent());
        eventBus.post(new NotificationMaskRequestEvent());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NotificationTypesResponseEvent event) {
        notificationTypes = event.getNotificationTypes().getPayload();
        AppLogger.debug(TAG, "NotificationTypesResponseEvent -----> " + notificationTypes.size());
        adapter = new NotificationToggleAdapter(this, notificationTypes);
        // If the mask response has not arrived yet, this seeds the adapter with 0; the mask
        // handler overwrites it later because the adapter then exists.
        adapter.selectedFlags = this.notificationMask;
        initialMask = notificationMask;
        // A mask of 0 means either the mask hasn't arrived, in which case its handler takes the
        // baseline later, or nothing is on; in the second case no baseline is stored and every
        // type reads as previously off, which agrees with a zero mask.
        if (notificationMask > 0) {
            onAppForeground();
        }
        mNotificationsListView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NotificationMaskResponseEvent event) {
        // A missing mask leaves notificationMask, the adapter and the baseline as they were.
        if (event == null || event.getNotificationMask() == null) {
            AppLogger.debug(TAG, "NotificationMaskResponseEvent failed");
        }
        else {
            this.notificationMask = event.getNotificationMask().getPayload().getNotificationMask();
            AppLogger.debug(TAG, "NotificationMaskResponseEvent success -----> " + notificationMask);
            // When types haven't arrived yet, only notificationMask is stored; the types handler
            // later copies it into the new adapter.
            if (adapter != null) {
                adapter.selectedFlags = this.notificationMask;
                initialMask = notificationMask;
                adapter.notifyDataSetChanged();
                AppLogger.debug(TAG, "Updated adapter with new notification mask: " + this.notificationMask);
                onAppForeground();
            }
        }
    }

    // Records each type's current on/off state as the baseline for later comparison.
    private void onAppForeground() {
        // Reads each type's flag from notificationMask, so this must run after that field holds
        // the server value.
        for (ModelItem item : notificationTypes) {
            boolean isSelected = adapter.isFlagSet(item.getId(), this.notificationMask);
            initialStates.put(item.getId(), isSelected);
        }
    }

    // Tracks every notification type whose state differs from the recorded baseline.
    private void onAppBackground() {
        // Returns without tracking if called before the types response has built the adapter.
        if (initialStates == null || adapter == null) {
            AppLogger.info(TAG, "compareToInitialState ignored since adapter and initial settings are not ready");
            return;
        }

        for (ModelItem item : notificationTypes) {
            if (item == null) continue;

            Boolean isInitialStateSelected = initialStates.get(item.getId());
            // A type with no recorded state, such as every type when the baseline was skipped for
            // a zero mask, counts as previously off.
            boolean wasSelected = isInitialStateSelected != null && isInitialStateSelected;
            // Compares against notificationMask, which the Done handler sets to the edited mask
            // just before calling this.
            boolean isSelected = adapter.isFlagSet(item.getId(), this.notificationMask);
            if (wasSelected != isSelected) {
                // The baseline is keyed by getId, but the tracking name is chosen by getType:
                // types 1 to 8 map to fixed event names, and any other type is only logged.
                switch (item.getType()) {
                    case 1:
                        TrackingManager.trackEvent(isSelected ? "_SettingsScreen_NotificationSettings_Winks_On" : "_SettingsScreen_NotificationSettings_Winks_Off");
                        break;
                    case 2:
                        TrackingManager.trackEvent(isSelected ? "_SettingsScreen_NotificationSettings_Messages_On" : "_SettingsScreen_NotificationSettings_Messages_Off");
                        break;
                    case 3:
                        TrackingManager.trackEvent(isSelected ? "_SettingsScreen_NotificationSettings_Interested_On" : "_SettingsScreen_NotificationSettings_Interested_Off");
                        break;
                    case 4:
                        TrackingManager.trackEvent(isSelected ? "_SettingsScreen_NotificationSettings_Favorites_On" : "_SettingsScreen_NotificationSettings_Favorites_Off");
                        break;
                    case 5:
                        TrackingManager.trackEvent(isSelected ? "_SettingsScreen_NotificationSettings_Photo_Likes_On" : "_SettingsScreen_NotificationSettings_Photo_Likes_Off");
                        break;
                    case 6:
                        TrackingManager.trackEvent(isSelected ? "_SettingsScreen_NotificationSettings_Daily_Matches_On" : "_SettingsScreen_NotificationSettings_Daily_Matches_Off");
                        break;
                    case 7:
                        TrackingManager.trackEvent(isSelected ? "_SettingsScreen_NotificationSettings_Account_Alerts_On" : "_SettingsScreen_NotificationSettings_Account_Alerts_Off");
                        break;
                    case 8:
                        TrackingManager.trackEvent(isSelected ? "_SettingsScreen_NotificationSettings_Match_Offers_On" : "_SettingsScreen_NotificationSettings_Match_Offers_Off");
                        break;
                    default:
                        AppLogger.info(TAG, "compareToInitialState - unknown push type ID: " + item.getType() + ", " + item.getName());
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PostNotificationMaskResponseEvent event) {
        // Success or failure changes only the log line; discardChanges runs in both cases.
        if (event != null && event.getNotificationMask().getPayloadFlag()) {
            AppLogger.debug(TAG, "PostNotificationMaskResponseEvent success");
        }
        else {
            AppLogger.debug(TAG, "PostNotificationMaskResponseEvent failed");
        }

        discardChanges();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is what onOptionsItemSelected matches as the Done action.
        menu.add(0, 0, 1, getResources().getString(R.string.DONE))
                .setTitle(getResources().getString(R.string.DONE))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            case 0:
                // Done does nothing here when the mask is unchanged from initialMask or the
                // adapter doesn't exist yet.
                if (adapter != null && this.initialMask != adapter.selectedFlags) {
                    TrackingManager.trackView("_NotificationsSettingsScreen_DoneClicked");
                    // notificationMask must be updated before onAppBackground, which reads it as
                    // the new state.
                    this.notificationMask = adapter.selectedFlags;
                    AppLogger.debug(TAG, "Saving Notifications: " + this.notificationMask);
                    // The mask is sent as its decimal string, for example 5 becomes "5".
                    eventBus.post(new PostNotificationMaskRequestEvent(this.notificationMask + ""));
                    // The toast shows as soon as the request is posted, before the save response
                    // arrives.
                    Toast.makeText(getApplicationContext(), getString(R.string.save_notifications), Toast.LENGTH_SHORT).show();
                    onAppBackground();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same unsaved-edit test as Done: with initialMask 3 and selectedFlags 7 the dialog shows,
        // and equal values leave directly.
        if (adapter != null && this.initialMask != adapter.selectedFlags) {
            showDiscardChangesDialog();
        }
        else {
            discardChanges();
        }
    }
}

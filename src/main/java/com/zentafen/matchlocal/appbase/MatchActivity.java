/*
 * Shared base for the app's activities. Each instance opens its own Realm in onCreate and closes
 * it in onDestroy. It is subscribed to the default EventBus from onResume to onStop, handling
 * TextEvent, ProgressEvent and PermissionResultEvent messages by showing snackbars or toasts,
 * progress indicators or dialogs, or by re-requesting location. A static foregroundCount shared by
 * all subclasses turns overlapping onStart/onStop calls into single app foreground and background
 * transitions that stamp times and fire tracking. Permission requests combine static per-process
 * counts, per-permission limits and counts kept in AppPreferences to choose between a rationale
 * dialog, the system prompt and a settings dialog.
 */
package com.zentafen.matchlocal.appbase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.appdynamics.eumagent.runtime.j;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.CustomEvent;
import com.zentafen.android.networklib.model.NotificationTrackingRequest;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.NotificationCache;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.events.AnalyticsEvent;
import com.zentafen.matchlocal.events.ApplicationEventTrackingRequestEvent;
import com.zentafen.matchlocal.events.ApplicationVisitTrackingRequestEvent;
import com.zentafen.matchlocal.events.DeviceTrackingRequestEvent;
import com.zentafen.matchlocal.events.GoogleApiEvent;
import com.zentafen.matchlocal.events.KeyValueEvent;
import com.zentafen.matchlocal.events.PermissionResultEvent;
import com.zentafen.matchlocal.events.PlayServicesEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.events.TextEvent;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.flows.topspot.TopSpotBannerHandler;
import com.zentafen.matchlocal.location.LocationUpdatesClient;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import net.singular.sdk.Singular;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MatchActivity extends AppCompatActivity{
    private static final String TAG = MatchActivity.class.getSimpleName();
    static Map<String, String> eventPropertyCache = new ConcurrentHashMap<>(8);
    /**
     * Upper bound on the in-process request count at which a denied permission still gets the
     * settings dialog. Location allows it while the count is at most 1, while camera and storage
     * use Integer.MAX_VALUE, which no count exceeds.
     */
    private static Map<String, Integer> permissionRequestLimits = new ConcurrentHashMap<>(4);
    static {
        permissionRequestLimits.put(Manifest.permission.ACCESS_FINE_LOCATION, 1);
        permissionRequestLimits.put(Manifest.permission.ACCESS_COARSE_LOCATION, 1);
        permissionRequestLimits.put(Manifest.permission.CAMERA, Integer.MAX_VALUE);
        permissionRequestLimits.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, Integer.MAX_VALUE);
        permissionRequestLimits.put("Camera Permissions", Integer.MAX_VALUE);
    }
    /**
     * In-memory request counts per permission, or per the "Camera Permissions" group, raised only
     * by recordPermissionRequest. Being static, they are shared by all activities and start empty
     * in each new process.
     */
    static Map<String, Integer> permissionRequestCounts = new ConcurrentHashMap<>(8);
    protected EventBus eventBus; // this needs to be protected so it can be accessed in subclasses
    protected CoordinatorLayout snackbarLayout;
    protected View progressBar;
    static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    private TopSpotBannerHandler topSpotBannerHandler;
    // Used to detect app in foreground or background
    private static int foregroundCount = -1;
    /**
     * Per-activity Realm, valid between onCreate and onDestroy; getRealm exposes it to callers.
     */
    private Realm realm;

    private Dialog dialog;

    @Override
    protected void onStart() {
        j.b(this);
        super.onStart();
        onAppForeground();
    }

    protected void onLayoutReady() {
        //noop, subclasses overrides this
    }

    /**
     * Binds views after setContentView so the bound fields can be found, then looks up the
     * progress bar used by setProgressVisible; snackbarLayout is set only by setupToolbar.
     */
    protected void setContentViewWithButterKnife(int layoutResId) {
        setContentView(layoutResId);
        ButterKnife.bind(this);

        // find the progress bar
        progressBar = findViewById(R.id.progress_bar);
    }

    private void onAppForeground() {
        // foregroundCount starts at -1, so the first start brings it to 0 and marks the app
        // foregrounded. Switching from A to B runs B.onStart before A.onStop, so the count goes 0,
        // 1, 0 and fires nothing; only the last stop takes it back to -1.
        if (++foregroundCount == 0) {
            AppLogger.error("Tracking", "Foregrounding the app now!!! ");
            saveTimestamp("start_time");
            AppPreferences.setAppInForeground(true);
            TrackingManager.trackEvent("_MatchAppForeground");
            EventBus.getDefault().post(new DeviceTrackingRequestEvent("app_open"));
            trackSessionStart();
        }
    }

    private void onAppBackground() {
        // Mirror of onAppForeground: fires only when the count drops below zero, that is, when no
        // started activity remains.
        if (--foregroundCount < 0) {
            AppLogger.error("Tracking", "Backgrounding the app now!!! ");
            saveTimestamp("end_time");
            EventBus.getDefault().post(new ApplicationVisitTrackingRequestEvent("normal"));
            AppPreferences.setAppInForeground(false);
            TrackingManager.trackEvent("_MatchAppBackground");
            TrackingManager.persistSequenceNumber();
            try {
                // Set on every backgrounding, so after the first visit the flag stays true.
                SharedPrefsManager.getInstance(this).putBoolean("post_first_launch", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void saveTimestamp(String timestampName) {
        // Setting GMT here and appending a literal Z gives UTC ISO-8601 text for start_time and
        // end_time.
        timestampFormat.setTimeZone(TimeZone.getTimeZone("gmt"));
        try {
            // Save in Shared Preferences under "start_time" or "end_time"
            String formattedDate = timestampFormat.format(new Date(System.currentTimeMillis())) + "Z";
            SharedPrefsManager.getInstance(this).putString(timestampName, formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        j.a(this);
        super.onCreate(savedInstanceState);
        // Each activity holds its own Realm instance; the close in onDestroy must stay paired with
        // this open.
        realm = Realm.getDefaultInstance();
        eventBus = EventBus.getDefault();
    }

    @Override
    protected void onDestroy() {
        j.f(this);
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        j.g(this);
    }

    @Override
    protected void onResume() {
        j.c(this);
        super.onResume();
        Singular.onResume();
        Crashlytics.setString("TopScreen", this.getClass().getSimpleName());
        // Registration lasts until onStop, so resuming after a pause without a stop finds it still
        // registered; registering twice would make the bus throw.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Before Android M, location permission is granted at install, so no runtime check is
        // needed.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocationIfNeeded();
        }

        if (topSpotBannerHandler != null) {
            topSpotBannerHandler.refresh();
        }
    }

    protected void requestLocationIfNeeded() {
        long lastLocationTime = 0;
        if (hasLastLocation()) {
            try {
                // If the read fails, lastLocationTime stays 0, so the age below equals the current
                // epoch time in milliseconds.
                lastLocationTime = SharedPrefsManager.getInstance(this).getLong("LAST_LOCATION_TIME", 0);
            } catch (Exception e) {
                AppLogger.warn(TAG, "error saving location timestamp to shared preferences", e);
            }
            // Posts PlayServicesEvent only when the last fix is older than
            // LocationUpdatesClient.staleThreshold, measured in milliseconds against
            // System.currentTimeMillis.
            if ((System.currentTimeMillis() - lastLocationTime) > LocationUpdatesClient.staleThreshold) {
                eventBus.post(new PlayServicesEvent());
            }
        }
    }

    @Override
    protected void onPause() {
        j.d(this);
        super.onPause();
        Singular.onPause();
    }

    @Override
    protected void onStop() {
        j.e(this);
        // Pairs with the register in onResume; events posted while stopped are not delivered to
        // this activity.
        eventBus.unregister(this);
        onAppBackground();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reports the saved state size as a CustomEvent posted on the bus, so only a CustomEvent
        // subscriber sees it.
        eventBus.post(new CustomEvent("Bundle Size").putCustomAttribute("Size", outState.size()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextEvent event) {
        showUserError(event);
    }

    public void showUserError(TextEvent errorEvent) {
        AppLogger.debug(MatchActivity.class.getSimpleName(), "handleUserError: " + errorEvent.getText());
        // Hides the inline progress first, so an error ends any loading state even when the text
        // is empty and nothing is shown.
        setProgressVisible(false);
        if (errorEvent != null && errorEvent.getText() != null && !errorEvent.getText().isEmpty()) {
            // snackbarLayout is set only by setupToolbar; activities that never call it get a
            // Toast instead.
            if (snackbarLayout != null) {
                Snackbar snackbar = Snackbar.make(snackbarLayout, errorEvent.getText(), Snackbar.LENGTH_LONG);
                TextView text = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                if (text != null) {
                    // Allows up to three lines of error text.
                    text.setMaxLines(3);
                }
                snackbar.show();
            }
            else {
                Toast.makeText(this, errorEvent.getText(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Does nothing until a progress bar has been found by setContentViewWithButterKnife or
     * setupToolbar.
     */
    protected void setProgressVisible(boolean isProgressVisible) {
        if (progressBar != null) {
            progressBar.setVisibility(isProgressVisible ? View.VISIBLE : View.GONE);
            // A Lottie progress view also needs its animation started or cancelled, so it doesn't
            // keep running while hidden.
            if (progressBar instanceof LottieAnimationView) {
                if (isProgressVisible) {
                    ((LottieAnimationView) progressBar).playAnimation();
                } else {
                    ((LottieAnimationView) progressBar).cancelAnimation();
                }
            }
        }
    }

    protected void handleDialogEvent(ProgressEvent progressEvent) {
        // Reuses the single lazily created progress dialog, re-applying the cancel flags from each
        // event before showing or dismissing it.
        Dialog dialog = getDialog();
        dialog.setCancelable(progressEvent.isCancelable());
        dialog.setCanceledOnTouchOutside(progressEvent.isCanceledOnTouchOutside());
        if (progressEvent.isShowing()) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent progressEvent) {
        if (progressEvent.isModal()) { // show a "modal" progress dialog that prevents user interaction
            handleDialogEvent(progressEvent);
        } else { // show an inline progress bar
            setProgressVisible(progressEvent.isShowing());
        }
    }


    protected void setupToolbar() {
        // Sets the snackbar host used by showUserError and refreshes progressBar; the toolbar
        // itself is optional in the layout.
        snackbarLayout = (CoordinatorLayout) findViewById(R.id.snackbar_position);
        progressBar = findViewById(R.id.progress_bar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.match_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * Assumes the Application is a MatchApplication; the cast fails otherwise.
     */
    private void trackSessionStart() {
        ((MatchApplication) getApplication()).getMobileAppTracker().setReferralSources(this);
        ((MatchApplication) getApplication()).getMobileAppTracker().measureSession();
    }

    /**
     * Confirming runs discardChanges; cancelling just closes the dialog and keeps the screen.
     */
    protected void showDiscardChangesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(getString(R.string.discard_changes_text));

        builder.setPositiveButton(getString(R.string.discard), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                discardChanges();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //do nothing
            }
        });

        builder.show();
    }

    protected void discardChanges() {
        // Calls TrackingManager.popViewId before finish; an override that doesn't call super loses
        // both steps.
        TrackingManager.popViewId();
        finish();
    }

    public void openSubscription() {
        startActivity(new Intent(this, SubscriptionActivity.class));
    }

    /**
     * resultCode is used as the request code of startActivityForResult, so onActivityResult
     * reports it as requestCode.
     */
    public void openSubscriptionForResult(int resultCode) {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        startActivityForResult(intent, resultCode);
    }

    public void openSubscriptionWithSource(String subscriptionSource) {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        // A null or empty source leaves SUBSCRIBE_SOURCE out of the intent entirely.
        if (subscriptionSource != null && !subscriptionSource.isEmpty()) {
            intent.putExtra("SUBSCRIBE_SOURCE", subscriptionSource);
        }
        startActivity(intent);
    }

    /**
     * True while a signed-in user is stored.
     */
    protected boolean isLoggedIn() {
        return CurrentUser.getCurrentUser() != null;
    }

    protected boolean hasLastLocation() {
        // Returns true when the stored user's photo URL is non-empty; requestLocationIfNeeded uses
        // this as its gate.
        return !TextUtils.isEmpty(CurrentUser.getUserPhotoUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissionResultEvent permissionEvent) {
        //If the user has granted the location permission, request the location again.
        if (permissionEvent.getRequestCode() == 3) {
            // Only request code 3 is handled, and only the first grant result is checked. On a
            // grant it posts GoogleApiEvent and then re-runs the staleness check.
            if (permissionEvent.getGrantResults().length > 0 && permissionEvent.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED) {
                eventBus.post(new GoogleApiEvent());
                requestLocationIfNeeded();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Posted sticky before calling super, so the bus keeps the latest result. The handler
        // above is not marked sticky and receives the result only if it is registered at post
        // time.
        eventBus.postSticky(new PermissionResultEvent(requestCode, permissions, grantResults));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public boolean hasCameraPermissions() {
        return (hasPermission(Manifest.permission.CAMERA) &&
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    public void requestCameraPermissions() {
        // Request code 1 is what a PermissionResultEvent for camera permissions will carry.
        int requestId = 1;
        requestCameraAndStoragePermissions(requestId);
    }

    /**
     * Treats camera and storage as one group counted under the key "Camera Permissions", and does
     * nothing when both are granted. Otherwise it shows a rationale dialog that requests on OK;
     * or, if the persisted count is 0, opens the system prompt directly; or else shows the
     * settings dialog.
     */
    public void requestCameraAndStoragePermissions(final int requestCode) {
        final String key = "Camera Permissions";
        if (!permissionRequestCounts.containsKey(key)) { // init to zero if not found
            permissionRequestCounts.put(key, 0);
        }
        final List<String> missingPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // True after an earlier plain denial of either permission. False both before the first
        // prompt and after a denial with don't-ask-again, which the persisted count tells apart.
        final boolean mustShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The settings-dialog branch compares against Integer.MAX_VALUE, so once a request has
        // been recorded, the dialog appears on every call that needs no rationale.
        if (missingPermissions.size() != 0) {
            if (mustShowRationale) {
                showOkDialog(getString(R.string.vu_need_access_to_1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Counting happens only when the system prompt is actually requested, not
                        // when a dialog is shown.
                        recordPermissionRequest(key);
                        ActivityCompat.requestPermissions(MatchActivity.this, missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
                    }
                });
            } else if (AppPreferences.getIntPreference(key) == 0){
                recordPermissionRequest(key);
                ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
            } else if (permissionRequestCounts.get(key) <= permissionRequestLimits.get(key)){
                //User has denied the permission, let's display the settings dialog.
                showSettingsDialog(getString(R.string.please_enable_camera_and_storage_from_device_settings));
            }
        }
    }

    // Requests a permission, displays a rationale if needed
    @SuppressLint("NewApi")
    public void requestPermission(final String permissionToRequest, final int requestId, String rationale) {
        // Passes no alternate title, so a denial with no rationale due shows no settings dialog
        // here.
        requestPermissionWithRationale(permissionToRequest, requestId, rationale, null);
    }

    // Requests a permission, displays a rationale if needed
    public void requestPermissionWithRationale(final String permissionToRequest, final int requestId, String rationale, String alternateTitle) {
        // Nothing happens when the permission is already granted; when a rationale is due but its
        // text is empty, nothing is shown either.
        if (!hasPermission(permissionToRequest)) {
            if (!permissionRequestCounts.containsKey(permissionToRequest)) {// init to zero if not found
                permissionRequestCounts.put(permissionToRequest, 0);
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionToRequest)) {
                if (!TextUtils.isEmpty(rationale)) {
                    showOkDialog(rationale, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            recordPermissionRequest(permissionToRequest);
                            ActivityCompat.requestPermissions(MatchActivity.this, new String[]{permissionToRequest}, requestId);
                        }
                    });
                }
            } else if (AppPreferences.getIntPreference(permissionToRequest) == 0){
                // A first-ever request, judged by the persisted count, goes straight to the system
                // prompt. After that, with no rationale due, the settings dialog shows only while
                // the in-process count is within the limit. For location, after two recorded
                // requests in one process the count is 2 and the dialog is suppressed.
                recordPermissionRequest(permissionToRequest);
                ActivityCompat.requestPermissions(this, new String[]{permissionToRequest}, requestId);
            } else if (!TextUtils.isEmpty(alternateTitle) && (permissionRequestCounts.get(permissionToRequest) <= permissionRequestLimits.get(permissionToRequest))) {
                //User has denied the permission, let's display the settings dialog.
                showSettingsDialog(alternateTitle);
            }
        }
    }

    protected void recordPermissionRequest(String permissionToRequest) {
        // Callers must seed permissionRequestCounts with 0 first, as both request methods do,
        // because a missing key would unbox null. Raises both the in-process count and the
        // AppPreferences count.
        permissionRequestCounts.put(permissionToRequest, permissionRequestCounts.get(permissionToRequest) + 1);
        AppPreferences.setIntPreference(permissionToRequest, AppPreferences.getIntPreference(permissionToRequest) + 1);
    }

    protected synchronized AlertDialog showDialogWithIntent(String alertText, final Intent intent) {
        // Only the OK button launches the intent, with request code 0. The cancel button shares
        // the listener but falls through, so it just closes the dialog.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    startActivityForResult(intent, 0);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(alertText);
        builder.setPositiveButton(getString(R.string.ok), dialogClickListener);
        builder.setNeutralButton(getString(R.string.comm_dialog_cancel), dialogClickListener);
        final AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    protected void handleViewUrlEvent(KeyValueEvent keyValueEvent) {
        // The event's first value is the message and its second the URL opened by OK.
        showDialogWithIntent(keyValueEvent.getFirst(), new Intent(Intent.ACTION_VIEW, Uri.parse(keyValueEvent.getSecond())));
    }

    protected void showSettingsDialog(String dialogTitle) {
        showDialogWithIntent(dialogTitle, new Intent(Settings.ACTION_SETTINGS));
    }

    public boolean hasPermission(String permissionId) {
        // Besides answering, it sets the stored location-granted flag when a location permission
        // is granted but recorded as not granted; it never clears that flag.
        boolean allPermissionsGranted = ContextCompat.checkSelfPermission(this, permissionId) == PackageManager.PERMISSION_GRANTED;
        //overwrite shared prefs, if somehow permission is granted and the sharedprefs is saved as false.
        boolean isLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION.equals(permissionId)
                || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissionId);
        if (allPermissionsGranted && isLocationPermission && AppPreferences.isLocationPermissionGranted() == false) {
            AppPreferences.setLocationPermissionGranted(true);
        }
        return allPermissionsGranted;
    }
    protected void showOkDialog(String alertText, DialogInterface.OnClickListener dialogClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(alertText);
        builder.setPositiveButton(getString(R.string.ok), dialogClickListener);
        builder.show();
    }

    protected void clearUserData() {
        // Runs only when a user is stored, so a second call does nothing.
        if (CurrentUser.getCurrentUser() != null) {
            CurrentUser.clearCurrentUser();
            AppSession.getInstance().init(getApplicationContext());
            OnboardingProfileStore.clearOnboardingProfile();
            NotificationCache.clearEverything();

            AppPreferences.clearTopSpotCounters();
            try {
                // The same SharedPrefsManager store holds the referrer ids, the start and end
                // timestamps and post_first_launch.
                SharedPrefsManager.getInstance(getApplicationContext()).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

           EventBus.getDefault().post(new AnalyticsEvent("Prevented Profile WipeOut"));
        }
    }

    synchronized private Dialog getDialog() {
        // Created on first use and kept for the activity's life, so show and dismiss events act on
        // the same dialog.
        if (dialog == null) {
            dialog = DialogUtils.createProgressDialog(this);
        }
        return dialog;
    }

    protected void handleLocalNotification(Bundle extras) {
        if (isLocalNotification(extras)) {
            // Only local notifications carrying a uniqueId are reported; the id becomes the
            // notification id of a _LocalNotification_Tapped tracking event.
            if (extras.containsKey("uniqueId")) {
                ApplicationEventTrackingRequestEvent eventTrackingRequestEvent = new ApplicationEventTrackingRequestEvent("_LocalNotification_Tapped");
                NotificationTrackingRequest notificationTrackingRequest = new NotificationTrackingRequest();
                notificationTrackingRequest.setNotificationId(extras.getString("uniqueId"));
                notificationTrackingRequest.setNotificationTypeName("Local_Notification");
                eventTrackingRequestEvent.setNotificationTrackingRequest(notificationTrackingRequest);
                EventBus.getDefault().post(eventTrackingRequestEvent);
            }
        }
    }

    protected boolean isLocalNotification(Bundle extras) {
        // A local notification is recognised by the presence of that extra key, whatever its
        // value; null extras count as not local.
        return extras != null && extras.containsKey("com.zentafen.matchlocal.pushnotifications.MatchAlarmReceiver");
    }

    public Realm getRealm() {
        // The instance is closed in onDestroy, so holders must not use it afterwards.
        return realm;
    }
}

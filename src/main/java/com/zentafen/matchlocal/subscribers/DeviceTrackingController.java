/*
 * Answers each DeviceTrackingRequestEvent by filling it with a DeviceInfo built from the device
 * and the app, then passing it to ApiRequests.sendDeviceTracking on a background thread.
 * populateDeviceInfo gathers an AppsFlyer uid, a GMT timestamp, the advertising id, the app
 * version, the bundle id, the model, the SDK level and the Android id. A lookup that fails leaves
 * its field at a fallback rather than stopping the send: the advertiser flag stays false and the
 * version becomes empty.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.zentafen.android.networklib.model.AppsFlyerProperties;
import com.zentafen.android.networklib.model.DeviceInfo;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.DeviceTrackingRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceTrackingController extends BaseController
{
    public static DeviceTrackingController instance = null;
    private static final String TAG = DeviceTrackingController.class.getSimpleName();

    public DeviceTrackingController(Context context)
    {
        super(context);
    }

    public synchronized static void initialize(Context context)
    {
        if (instance == null)
        {
            instance = new DeviceTrackingController(context);
            instance.getEventBus().register(instance);
        }
    }

    protected static void dispatch(DeviceTrackingRequestEvent event)
    {
        ApiRequests.sendDeviceTracking(event);
    }

    /**
     * Builds AppsFlyerProperties with only the install date set, formatted from the current time
     * as yyyy-MM-dd'T'HH:mm:ss in GMT with a literal Z appended; Locale.US keeps the digits ASCII
     * whatever the device locale is.
     */
    static AppsFlyerProperties createTimestamp()
    {
        long timestamp = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        String gmtTime = sdf.format(new Date(timestamp)) + "Z";

        AppsFlyerProperties timestampObject = new AppsFlyerProperties();
        timestampObject.setInstallDate(gmtTime);

        return timestampObject;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DeviceTrackingRequestEvent event)
    {
        // populateDeviceInfo fills the same event object and returns it; the null branch only logs
        // and sends nothing.
        event = populateDeviceInfo(event);
        if (event != null)
        {
            dispatch(event);
        }
        else
        {
            AppLogger.warn(TAG, "Populating the DeviceTrackingRequestEvent failed");
        }

    }

    DeviceTrackingRequestEvent populateDeviceInfo(DeviceTrackingRequestEvent event)
    {
        DeviceInfo deviceInfo = new DeviceInfo();
        AppsFlyerProperties appsFlyerProperties = createTimestamp();
        // The uid is added after createTimestamp, so the properties carry both the install date
        // and the AppsFlyer uid.
        appsFlyerProperties.setUid(AppsFlyerLib.getInstance().getAppsFlyerUID(context));
        deviceInfo.setProperties(appsFlyerProperties);

        // Set before the lookup, so the flag reads false when the advertising id can't be fetched
        // or its info is null.
        deviceInfo.setAdvertiserIdEnabled(false);
        setAdvertisingId(deviceInfo);

        deviceInfo.setSystemVersion(getAppVersion());
        deviceInfo.setBundleIdentifier(context.getString(R.string.bundle_id));
        deviceInfo.setDeviceModel(Build.MODEL);
        // The model field and the name field both receive Build.MODEL; the platform field holds
        // the SDK level as a string, for example "28".
        deviceInfo.setDeviceName(Build.MODEL);
        deviceInfo.setPlatform(String.valueOf(Build.VERSION.SDK_INT));
        String deviceAndroidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);

        // An empty or null ANDROID_ID leaves the vendor id unset instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(deviceAndroidId)) {
            deviceInfo.setVendorId(deviceAndroidId);
        }

        event.setDeviceInfo(deviceInfo);

        return event;
    }

    /**
     * Fills the advertiser id and marks it enabled only when the user has not limited ad tracking.
     * Any of the caught failures is printed and leaves deviceInfo as it was. The Play services
     * call blocks, and here it is reached only from the BACKGROUND subscriber.
     */
    private void setAdvertisingId(DeviceInfo deviceInfo)
    {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (adInfo != null) {
                deviceInfo.setAdvertiserId(adInfo.getId());
                deviceInfo.setAdvertiserIdEnabled(!adInfo.isLimitAdTrackingEnabled());
            }
        } catch (GooglePlayServicesNotAvailableException | IllegalStateException | IOException |
            GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the versionName from the package manager, or an empty string when the lookup throws.
     */
    private String getAppVersion()
    {
        String appVersion = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pi.versionName;
        } catch (Exception e) {
            AppLogger.warn(TAG, "getVersion exception: " + e);
        }

        return appVersion;
    }
}

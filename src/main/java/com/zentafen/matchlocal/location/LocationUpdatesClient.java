package com.zentafen.matchlocal.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.events.LocationRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for one fresh location once its API client connects (a stored location is older than
 * staleThreshold), sends it to the server, stores when it was taken and disconnects.
 */
public class LocationUpdatesClient implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = LocationUpdatesClient.class.getSimpleName();

    /**
     * Age in milliseconds after which the stored location is refreshed: 30 minutes.
     */
    public static long staleThreshold = 30 * 60 * 1000L;

    private final Context context;
    private final GoogleApiClient apiClient;

    public LocationUpdatesClient(Context context) {
        this.context = context.getApplicationContext();
        this.apiClient = new GoogleApiClient.Builder(this.context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Sends the location to the server and records the time it was read.
     */
    static void reportLocation(Context context, Location location) {
        EventBus.getDefault().post(new LocationRequestEvent(location));
        try {
            SharedPrefsManager.getInstance(context).putLong("LAST_LOCATION_TIME", System.currentTimeMillis());
        } catch (Exception e) {
            AppLogger.warn(TAG, "error saving location timestamp to shared preferences", e);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            apiClient.disconnect();
            return;
        }
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setNumUpdates(1);
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        reportLocation(context, location);
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            apiClient.disconnect();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        AppLogger.info(TAG, "location client suspended: " + cause);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        AppLogger.warn(TAG, "location client failed: " + result);
    }
}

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
import com.google.android.gms.location.LocationServices;
import com.zentafen.matchlocal.logging.AppLogger;

/**
 * Reads the device's last known location once its API client connects, sends it to the server
 * (LocationRequestEvent), stores when it was taken ("LAST_LOCATION_TIME") and disconnects.
 */
public class LastLocationClient implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = LastLocationClient.class.getSimpleName();

    private final Context context;
    private final GoogleApiClient apiClient;

    public LastLocationClient(Context context) {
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

    @Override
    public void onConnected(Bundle bundle) {
        // Without the location permission there is nothing to read.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (location != null) {
                LocationUpdatesClient.reportLocation(context, location);
            } else {
                AppLogger.info(TAG, "no last known location");
            }
        }
        apiClient.disconnect();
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

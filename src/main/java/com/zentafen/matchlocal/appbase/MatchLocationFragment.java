package com.zentafen.matchlocal.appbase;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.matchlatam.femmeapp.R;

/**
 * Base for screens that need the device location turned on. showLocationSettingsDialog checks the
 * device setting, asks the user to turn it on when it is off, and reports the outcome through
 * onLocationStateChanged.
 */
public abstract class MatchLocationFragment extends MatchFragment {

    /**
     * Called with the location permission state and whether the device location is on.
     */
    protected abstract void onLocationStateChanged(boolean locationPermissionGranted, boolean locationEnabled);

    protected void showLocationSettingsDialog() {
        final Context context = getActivity();
        if (context == null) {
            return;
        }
        final boolean permissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (isLocationEnabled(context)) {
            onLocationStateChanged(permissionGranted, true);
            return;
        }
        logResolutionDialogShown();
        new AlertDialog.Builder(context)
                .setMessage(getString(R.string.location_settings_message))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logNativeYes();
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logNativeNo();
                        onLocationStateChanged(permissionGranted, false);
                    }
                })
                .show();
    }

    private static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    protected void logResolutionDialogShown() {
    }

    protected void logNativeYes() {
    }

    protected void logNativeNo() {
    }
}

package com.github.pwittchen.networkevents.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.github.pwittchen.networkevents.library.event.ConnectivityChanged;

/**
 * Stand-in for the networkevents library's monitor (the library is not served). register() starts
 * watching the system's connectivity broadcasts and posts a ConnectivityChanged through the given
 * bus with the state at the start and at each change of state. enableInternetCheck() turns on the internet check:
 * a Wi-Fi network then counts as having internet only once the system has validated it;
 * without the check (or before Android 6, which has no validation) every connected Wi-Fi network
 * counts as having internet.
 */
public class NetworkEvents {

    private final Context context;
    private final BusWrapper busWrapper;
    private boolean internetCheck;
    private ConnectivityStatus lastStatus;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            postIfChanged();
        }
    };

    public NetworkEvents(Context context, BusWrapper busWrapper) {
        this.context = context;
        this.busWrapper = busWrapper;
    }

    /** Turns on the internet check for Wi-Fi networks. */
    public NetworkEvents enableInternetCheck() {
        internetCheck = true;
        return this;
    }

    /** Starts watching, and posts the current state. */
    public void register() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        postIfChanged();
    }

    private void postIfChanged() {
        ConnectivityStatus status = currentStatus();
        if (status != lastStatus) {
            lastStatus = status;
            busWrapper.post(new ConnectivityChanged(status));
        }
    }

    private ConnectivityStatus currentStatus() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return ConnectivityStatus.UNKNOWN;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConnectivityStatus.OFFLINE;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return ConnectivityStatus.MOBILE_CONNECTED;
        }
        if (!internetCheck || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return ConnectivityStatus.WIFI_CONNECTED_HAS_INTERNET;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ? ConnectivityStatus.WIFI_CONNECTED_HAS_INTERNET
                : ConnectivityStatus.WIFI_CONNECTED_HAS_NO_INTERNET;
    }
}

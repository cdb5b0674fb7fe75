package com.github.pwittchen.networkevents.library.event;

import com.github.pwittchen.networkevents.library.ConnectivityStatus;

/**
 * Stand-in for the networkevents library's event (the library is not served): posted by
 * NetworkEvents when the connectivity state changes.
 */
public class ConnectivityChanged {

    private final ConnectivityStatus connectivityStatus;

    public ConnectivityChanged(ConnectivityStatus connectivityStatus) {
        this.connectivityStatus = connectivityStatus;
    }

    public ConnectivityStatus getConnectivityStatus() {
        return connectivityStatus;
    }

    @Override
    public String toString() {
        return "ConnectivityChanged{connectivityStatus=" + connectivityStatus + "}";
    }
}

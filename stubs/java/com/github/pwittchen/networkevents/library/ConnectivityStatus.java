package com.github.pwittchen.networkevents.library;

/**
 * Stand-in for the networkevents library's connectivity states (the library is not served): the
 * states that NetworkEvents reports.
 */
public enum ConnectivityStatus {
    UNKNOWN,
    OFFLINE,
    MOBILE_CONNECTED,
    WIFI_CONNECTED_HAS_INTERNET,
    WIFI_CONNECTED_HAS_NO_INTERNET
}

package net.singular.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Singular SDK's install-referrer receiver (not served). The referrer is not
 * sent anywhere: there is no attribution service here.
 */
public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

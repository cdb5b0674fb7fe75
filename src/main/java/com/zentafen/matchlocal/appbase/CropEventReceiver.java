/*
 * Listens for the image cropper's rotate broadcasts and turns each into a debug log entry plus a
 * tracked view named for the direction; actions matching neither string are ignored.
 */
package com.zentafen.matchlocal.appbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;

public class CropEventReceiver extends BroadcastReceiver {
    private static final String TAG = CropEventReceiver.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        // The comparison is an exact string match, so left and right are told apart only by the
        // full action name.
        if (intent.getAction().equals("com.soundcloud.android.crop.ROTATE_LEFT_EVENT")) {
            AppLogger.debug(TAG, "received broadcast event: com.soundcloud.android.crop.ROTATE_LEFT_EVENT");
            TrackingManager.trackView("_Cropper_Rotate_Left");
        }
        else if (intent.getAction().equals("com.soundcloud.android.crop.ROTATE_RIGHT_EVENT")) {
            AppLogger.debug(TAG, "received broadcast event: com.soundcloud.android.crop.ROTATE_RIGHT_EVENT");
            TrackingManager.trackView("_Cropper_Rotate_Right");
        }
    }
}

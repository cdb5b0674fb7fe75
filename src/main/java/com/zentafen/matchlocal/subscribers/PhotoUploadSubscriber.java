package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.BatchPhotoUploadRequestEvent;
import com.zentafen.matchlocal.events.PhotoUploadRequestEvent;
import com.zentafen.matchlocal.events.PhotoUploadResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PhotoUploadSubscriber extends BaseController {

    public static final String TAG = PhotoUploadSubscriber.class.getSimpleName();

    /**
     * Only initialize assigns this field, once. The private constructor makes initialize the only
     * way to get an instance.
     */
    private static BaseController instance;

    private PhotoUploadSubscriber(Context ctx) {
        super(ctx);
    }

    public synchronized static void initialize(Context ctx) {
        if (instance == null) {
            instance = new PhotoUploadSubscriber(ctx);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(PhotoUploadRequestEvent event) {

        AppLogger.debug(TAG, " PhotoUploadRequestEvent: " + event.getPhotoUrl() + ", " + event.getPhotoId() + " " + event.getSlot() + " source: " + event.getSource());

        // The upload flag is set before the request is sent, so it is recorded even when the
        // request fails.
        AppPreferences.markPhotoUploaded();
        ApiRequests.sendPhotoUpload(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(PhotoUploadResponseEvent event) {
        // Any upload response turns on upload push. Nothing here checks whether the upload
        // succeeded.
        AppPreferences.setPhotoUploadPushEnabled(true);
    }

    /**
     * Unlike single uploads above, batch uploads do not call markPhotoUploaded.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(BatchPhotoUploadRequestEvent event) {

        AppLogger.debug(TAG, " BatchPhotoUploadRequestEvent: " + event.getPath() + ", " + event.getCaption() + " " + event.getIndex() + " source: " + event.getImageSource());

        ApiRequests.sendBatchPhotoUpload(event);
    }
}

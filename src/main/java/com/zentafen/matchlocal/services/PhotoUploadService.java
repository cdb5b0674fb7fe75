/*
 * Runs a started service that uploads one PhotoSelection in batches. onStartCommand resets the
 * counters, shows a progress notification and hands the selection to an UploadHandler on a
 * background HandlerThread. The handler takes the next batch from PhotoUploadQueue and turns each
 * photo into a BatchPhotoUploadRequestEvent, first downloading remote photos to a cache file.
 * Upload responses update the counters and the notification, and once the queue reports every
 * photo marked, the handler is asked for the next batch. A null batch ends the run with a
 * completion notification, sticky events and stopSelf; a 15-minute timer does the same if the run
 * has not ended by then.
 */
package com.zentafen.matchlocal.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.zentafen.matchlocal.events.AnalyticsEvent;
import com.zentafen.matchlocal.events.BatchPhotoUploadRequestEvent;
import com.zentafen.matchlocal.events.BatchPhotoUploadResponseEvent;
import com.zentafen.matchlocal.events.PhotoUploadEvent;
import com.zentafen.matchlocal.events.ProfileRefreshEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage;
import com.zentafen.matchlocal.flows.photoupload.PhotoUploadQueue;
import com.zentafen.matchlocal.flows.photoupload.PhotoSelection;
import com.zentafen.matchlocal.flows.photoupload.PhotoUploadItem;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uploads a selection of profile photos in batches and shows the progress in a notification.
 */
public class PhotoUploadService extends Service {
    private final static String TAG = PhotoUploadService.class.getSimpleName();

    private static final String ARGUMENT_KEY_PHOTOS = "photos";
    private static final String ARGUMENT_KEY_PROFILE_ID = "profileId";

    /**
     * A handler message without HANDLER_KEY_NEXT_BATCH set to true is read as a new selection
     * carrying photos and a profile id.
     */
    private static final String HANDLER_KEY_NEXT_BATCH = "next_batch";
    private static final String ARGUMENT_KEY_DONT_SEND_PROGRESS = "dont_send_progress_event";

    /**
     * Each response that is not retried adds to processed and to exactly one of success or
     * failure. All three are reset in onStartCommand.
     */
    private int mProcessedCount = 0;
    private int mProgressFailure = 0;
    private int mProgressSuccess = 0;

    /**
     * Set on the handler thread when a new selection arrives. The notification helpers use its
     * size as the total.
     */
    private PhotoSelection mPhotoBatch;
    /**
     * Records which photos are marked uploaded and hands out batches; nextBatch returning null
     * means the selection is done.
     */
    private PhotoUploadQueue mBatchManager;

    /**
     * Taken from the start intent, 0 when the extra is missing, and copied into every upload
     * request.
     */
    private int mProfileId;


    private Looper mServiceLooper;
    private UploadHandler mHandler;

    /**
     * A fixed id, so every progress and completion update replaces the same notification.
     */
    private int mNotificationId = 1;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Start id of the active run, or null when idle. It gates onStartCommand and is cleared when a
     * null batch finishes the run.
     */
    private Integer mStartId = null;


    @Override
    public void onCreate() {
        // Registered for the service's lifetime so upload responses reach onMessageEvent.
        EventBus.getDefault().register(this);

        // Uploads run on this thread, which lets uploadPhoto block on a download without using the
        // main thread.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Thread.MAX_PRIORITY);
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        mHandler = new UploadHandler(mServiceLooper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start request that arrives while mStartId is set only returns, so its photos are not
        // queued.
        if (mStartId == null) {
            mProcessedCount = 0;
            mProgressFailure = 0;
            mProgressSuccess = 0;

            PhotoSelection photos = intent.getParcelableExtra(ARGUMENT_KEY_PHOTOS);

            mStartId = startId;

            // The first text uses the counts just reset, so a selection of three photos shows
            // "(0/3)".
            showProgressNotification(photos);

            // This message has no next-batch flag, so the handler treats it as a new selection.
            Message msg = mHandler.obtainMessage();
            msg.arg1 = startId;
            int profileId = intent.getIntExtra(ARGUMENT_KEY_PROFILE_ID, 0);

            // Pass to handler to process.
            Bundle args = new Bundle();
            args.putParcelable(ARGUMENT_KEY_PHOTOS, photos);
            args.putInt(ARGUMENT_KEY_PROFILE_ID, profileId);
            msg.setData(args);
            mHandler.sendMessage(msg);

            // A missing extra counts as false, so ProgressEvent(true) is built unless the caller
            // passes true explicitly.
            if (!intent.getBooleanExtra(ARGUMENT_KEY_DONT_SEND_PROGRESS, false)) {
                EventBus.getDefault().post(new ProgressEvent(true));
            }

          // 900000 ms is 15 × 60 × 1000. The timeout is posted to the same handler after the
          // selection message, so mPhotoBatch is set before it can run. removeCallbacksAndMessages
          // in dispatchBatch cancels it when the run ends normally.
          final int delay_15mins = 900000;
            mHandler.postDelayed(new Runnable() {
                @Override

                //Run this if it takes longer than 15 mins to complete upload
                public void run() {
                    showCompletionNotification();

                    // Sticky posts let subscribers that register later still receive the final
                    // progress, refresh and upload events.
                    EventBus.getDefault().postSticky(new ProgressEvent(false));
                    EventBus.getDefault().postSticky(new ProfileRefreshEvent(true));
                    EventBus.getDefault().postSticky(new PhotoUploadEvent(null, true));
                    stopSelf();
                }
            }, delay_15mins);
        }

        // With START_NOT_STICKY, the system does not recreate the service to resume an upload if
        // the process is killed.
        return START_NOT_STICKY;

    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Quitting the looper ends the HandlerThread and drops its pending messages, including the
        // timeout.
        mServiceLooper.quit();
        super.onDestroy();
    }

    /**
     * Runs on the handler thread. A non-null batch is sent photo by photo; a null batch means the
     * queue is exhausted and finishes the run.
     */
    private void dispatchBatch(List<PhotoUploadItem> batch) {
        if (batch != null) {
            for (PhotoUploadItem photo : batch) {
                uploadPhoto(photo);
            }
        } else {
            AppLogger.debug(TAG, "dispatchBatch(): batch is null");
            showCompletionNotification();
            AppLogger.debug(TAG, "finishing sending progressbar event off and refreshing ");
            EventBus.getDefault().postSticky(new ProgressEvent(false));
            EventBus.getDefault().postSticky(new ProfileRefreshEvent(true));
            EventBus.getDefault().postSticky(new PhotoUploadEvent(null, true));
            // Removes the pending timeout and any queued messages so the run is not finished a
            // second time.
            mHandler.removeCallbacksAndMessages(null);

            // mStartId is cleared first so the next start request can begin a new run.
            // stopSelf(startId) stops the service only if no newer start has been delivered since.
            if (mStartId != null) {
                int startIdTemp = mStartId;
                mStartId = null;
                stopSelf(startIdTemp);
            } else {
                EventBus.getDefault().post(new AnalyticsEvent("In PhotoUploadSercice#dispatchBatch(batch) mStartId is null"));
                stopSelf();
            }

        }
    }

    /**
     * Uploads the photo to the server
     *
     * @param photo the photo to upload
     */
    private void uploadPhoto(PhotoUploadItem photo) {
        // For remote photos, this path is also the source path that the response will be marked
        // by.
        String urlPath = photo.getDisplayUri().getPath();
        AppLogger.debug(TAG, "uploadPhotoToServer profileId: " + mProfileId + " sourcePath: " + urlPath);

        // Any display URI beginning with "http", https included, is treated as remote.
        if (photo.getDisplayUri().toString().startsWith("http")) {
            // remote photo, save it to the cache before uploading
            try {
                // Blocks this handler thread until the download ends or fails.
                Bitmap bitmap = Picasso.with(this).load(photo.getDisplayUri().toString()).get();
                AppLogger.debug(TAG, "uploadPhotoToServer: got bitmap");
                // The cache name joins whole seconds with the photo position. For example, 5000 ms
                // and position 2 give "facebook_5_2.jpg".
                Uri result = Uri.fromFile(OnboardingBitmapStorage.saveBitmapToCache(this, bitmap, "facebook_" + System.currentTimeMillis() / 1000 + "_" + photo.getPosition() + ".jpg"));
                // The request carries the cached file as its photo path and the original URI path
                // as its source path. The response therefore marks the original path and deletes
                // the cached copy.
                BatchPhotoUploadRequestEvent event = new BatchPhotoUploadRequestEvent(photo.getLabel(), mProfileId, result.getPath(), "", photo.getPosition(), photo.getDisplayUri().getPath().toString());
                EventBus.getDefault().post(event);
            } catch (IOException e) {
                // No request is built for this photo, so it never receives a response. It is
                // counted here as a final failure instead.
                e.printStackTrace();
                // Marks the same path a response would, and queues the next batch if this was the
                // last unmarked photo.
                mBatchManager.markUploaded(photo.getDisplayUri().getPath());
                mProcessedCount++;
                ++mProgressFailure;
                showProgressNotificationUpdate();
                if (mBatchManager.allUploaded()) {
                    Message msg = mHandler.obtainMessage();
                    Bundle args = new Bundle();
                    args.putBoolean(HANDLER_KEY_NEXT_BATCH, true);
                    msg.setData(args);
                    mHandler.sendMessage(msg);
                }
            }
        } else {
            // local photo
            BatchPhotoUploadRequestEvent event = new BatchPhotoUploadRequestEvent(photo.getLabel(), mProfileId, urlPath, "", photo.getPosition());
            // A local file is sent under its own path.
            EventBus.getDefault().post(event);
        }
    }


    /**
     * POSTING mode runs this on whatever thread posted the response, not on the handler thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BatchPhotoUploadResponseEvent event) {
        int position = ((BatchPhotoUploadRequestEvent) event.getRequest()).getPhotoNum();
        AppLogger.debug(TAG, "onEvent: BatchPhotoUploadResponseEvent: photoNumber: " + position);
        logResponse(event);
        handleResponse(event);
    }

    private void logResponse(BatchPhotoUploadResponseEvent event) {
        int position = ((BatchPhotoUploadRequestEvent) event.getRequest()).getPhotoNum();
        AppLogger.debug(TAG, "onEvent: BatchPhotoUploadResponseEvent: photoNumber: " + position);

        if (event.isSuccess()) {
            AppLogger.debug(TAG, "BatchPhotoUploadResponseEvent: " + getString(R.string.myprofile_upload_success) + " " + position);
        } else if (event.getErrorResponse() != null && event.getErrorResponse().getError() != null) {
            // Duplicate error codes are logged at info level, and other coded errors at warn.
            if (event.getErrorResponse().getError().getCode().contains("duplicate")) {
                AppLogger.info(TAG, "BatchPhotoUploadResponseEvent: Ignoring duplicate message");
            } else
                AppLogger.warn(TAG, "BatchPhotoUploadResponseEvent: 1 " + event.getErrorResponse().getError().getMessage() + " " + position);
        } else if (!event.isSuccess()) {
            AppLogger.warn(TAG, "BatchPhotoUploadResponseEvent: 2 " + event.getErrorMessage() + " " + position);
        } else {
            AppLogger.warn(TAG, "BatchPhotoUploadResponseEvent: 3 " + getString(R.string.myprofile_upload_failed_other) + " " + position);
        }
    }

    /**
     * The service handles indiscriminately the processing of responses regardless of whether the upload was a success or error.
     * The {@code handleResponse(BatchPhotoUploadResponseEvent)} handles on response upload
     *
     * @param event the event carrying either a successful upload or an error.
     */
    private void handleResponse(final BatchPhotoUploadResponseEvent event) {
        // A success is marked, its cached file deleted and the processed count raised before the
        // success count rises.
        if (event.isSuccess()) {
            processPhotoResponse(event);
            ++mProgressSuccess;
            showProgressNotificationUpdate();
        } else if (event.isRetryable() && hasRetries(event)) {
            // the upload will be retried, nothing to count yet
        } else {
            // failed
            processPhotoResponse(event);
            // Every branch adds one to mProgressFailure; they differ only in the debug log.
            if (event.getErrorResponse() != null && event.getErrorResponse().getError() != null) {
                if (event.getErrorResponse().getError().getCode().contains("duplicate")) {
                    ++mProgressFailure;
                    AppLogger.debug(TAG, "duplicate mProgressFailure: " + mProgressFailure);
                } else {
                    ++mProgressFailure;
                    AppLogger.debug(TAG, "other mProgressFailure: " + mProgressFailure);
                }
            } else {
                ++mProgressFailure;
                AppLogger.debug(TAG, "unknown mProgressFailure: " + mProgressFailure);
            }
            showProgressNotificationUpdate();
        }

        // Checked after every response, including retried ones. For example, in a batch of two, a
        // success for the first photo leaves it false, and a final failure for the second makes it
        // true and queues the next batch.
        if (mBatchManager.allUploaded()) {
            Message msg = mHandler.obtainMessage();
            Bundle args = new Bundle();
            args.putBoolean(HANDLER_KEY_NEXT_BATCH, true);
            msg.setData(args);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The queue key is the request's source path when set, otherwise its photo path. The file at
     * the photo path is passed to deleteCachedFile either way.
     */
    private void processPhotoResponse(BatchPhotoUploadResponseEvent event) {
        String mediaSelectedPath = ((BatchPhotoUploadRequestEvent) event.getRequest()).getPhotoPath();
        String source;
        if (((BatchPhotoUploadRequestEvent) event.getRequest()).getSourcePath() == null) {
            source = ((BatchPhotoUploadRequestEvent) event.getRequest()).getPhotoPath();
            mBatchManager.markUploaded(source);
        } else {
            source = ((BatchPhotoUploadRequestEvent) event.getRequest()).getSourcePath();
            mBatchManager.markUploaded(source);
        }

        AppLogger.debug(TAG, "processPhotoResponse uploadPath: " + mediaSelectedPath);
        mBatchManager.deleteCachedFile(getApplicationContext(), mediaSelectedPath);
        mProcessedCount++;
    }

    /**
     * Called from onStartCommand before the handler has set mPhotoBatch, so the selection comes in
     * as an argument. The builder created here is reused by every later update.
     */
    private void showProgressNotification(PhotoSelection photoBatch) {
        mBuilder = new NotificationCompat.Builder(this, "match_channel_uploads")
                .setSmallIcon(R.mipmap.ic_match_notifications)
                .setContentTitle((CharSequence) getString(R.string.photo_upload_notification_title))
                .setProgress(0, 0, false)
                .setContentText((CharSequence) (getString(R.string.photo_upload_in_progress_notification_text) + " (" + mProcessedCount + "/" + photoBatch.getPhotos().size() + ")"));


        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyManager.notify(mNotificationId, mBuilder.build());

    }

    private void showCompletionNotification() {
        // Failures are counted as total minus successes, not taken from mProgressFailure, so
        // photos that never got a response, as on timeout, count as failed. For example, 5 photos
        // with 3 successes read "3 successful 2 failed".
        int failed = mPhotoBatch.getPhotos().size() - mProgressSuccess;

        NotificationCompat.InboxStyle bigStyleNotification = new NotificationCompat.InboxStyle();
        // The later setProgress(0, 0, false) overrides the first call. The text always shows the
        // total over itself, such as "(5/5)".
        mBuilder
                .setSmallIcon(R.mipmap.ic_match_notifications)
                .setProgress(mPhotoBatch.getPhotos().size(), mProcessedCount, false)
                .setContentTitle((CharSequence) getString(R.string.photo_upload_notification_title))
                .setProgress(0, 0, false)
                .setContentText((CharSequence) (getString(R.string.photo_upload_complete_notification_text) + " (" + mPhotoBatch.getPhotos().size() + "/" + mPhotoBatch.getPhotos().size() + ")"));

        bigStyleNotification.setBigContentTitle(getString(R.string.photo_upload_complete_notification_text) + " (" + mPhotoBatch.getPhotos().size() + "/" + mPhotoBatch.getPhotos().size() + ")");
        bigStyleNotification.addLine(mProgressSuccess + " successful " + failed + " failed");
        mBuilder.setStyle(bigStyleNotification);

        mNotifyManager.notify(mNotificationId, mBuilder.build());
    }

    /**
     * Bar and text both compare the processed count to the selection size. For example, 1 of 4
     * gives "(1/4)" and a bar one quarter full.
     */
    private void showProgressNotificationUpdate() {
        NotificationCompat.InboxStyle bigStyleNotification = new NotificationCompat.InboxStyle();
        mBuilder
                .setSmallIcon(R.mipmap.ic_match_notifications)
                .setProgress(mPhotoBatch.getPhotos().size(), mProcessedCount, false)
                .setContentTitle((CharSequence) getString(R.string.photo_upload_notification_title));

        AppLogger.debug(TAG, getString(R.string.photo_upload_in_progress_notification_text) + " (" + mProcessedCount + "/" + mPhotoBatch.getPhotos().size() + ")");

        bigStyleNotification.setBigContentTitle(getString(R.string.photo_upload_in_progress_notification_text) + " (" + mProcessedCount + "/" + mPhotoBatch.getPhotos().size() + ")");
        bigStyleNotification.addLine(mProgressSuccess + " successful " + mProgressFailure + " failed");
        mBuilder.setStyle(bigStyleNotification);

        mNotifyManager.notify(mNotificationId, mBuilder.build());
    }

    private boolean hasRetries(BatchPhotoUploadResponseEvent event) {
        AppLogger.debug(TAG, "has retries: " + event.getRequest().getRetriesLeft());
        // A retry is waited for only while the request reports more than zero retries left; at
        // zero, the response counts as a final failure.
        return event.getRequest().getRetriesLeft() > 0;
    }

    /**
     * Handler running on the service's background thread. It starts a new
     * selection or dispatches the next batch of photos.
     */
    private final class UploadHandler extends Handler {
        public UploadHandler(Looper looper) {
            super(looper);
        }


        /**
         * A new-selection message must be handled before any next-batch message, because
         * next-batch messages reuse mBatchManager; onStartCommand sends it first.
         */
        @Override
        public void handleMessage(Message msg) {
            Bundle args = msg.getData();
            if (!args.getBoolean(HANDLER_KEY_NEXT_BATCH, false)) {
                mProfileId = args.getInt(ARGUMENT_KEY_PROFILE_ID);
                mPhotoBatch = args.getParcelable(ARGUMENT_KEY_PHOTOS);
                mBatchManager = new PhotoUploadQueue(mPhotoBatch);
            }

            // Both message kinds end by dispatching the next batch, so a new selection starts
            // uploading at once.
            dispatchBatch(mBatchManager.nextBatch());
        }
    }

}

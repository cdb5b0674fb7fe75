/*
 * Encodes a set of media clips into one video on a background thread and then uploads it,
 * reporting each stage through one notification that is replaced in place. onStartCommand copies
 * size, frame rate and clip lists from the intent into fields, builds the playlist and queues a
 * message for EncodeHandler, which creates the encoder and runs it. When an EncodingFinishedEvent
 * arrives over the event bus, onMessageEvent builds a VideoUpload for the encoded file. Upload
 * success, upload failure and an encoding exception each delete the temporary files and end the
 * request through stopIfIdle. Only one request is worked on at a time, tracked by startId.
 */
package com.zentafen.matchlocal.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.NotificationCompat;

import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.AnalyticsEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.encoding.EncodingFinishedEvent;
import com.zentafen.matchlocal.flows.matchstories.gallery.Media;
import com.zentafen.matchlocal.flows.tutorials.matchstories.StoryTutorialHelper;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.upload.VideoUpload;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.video.VideoEncoder;
import com.zentafen.matchlocal.video.clips.Playlist;
import com.zentafen.matchlocal.video.clips.VideoClip;
import com.matchlatam.femmeapp.R;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoUploadService extends Service {

    private static final String TAG = VideoUploadService.class.getSimpleName();
    /**
     * Intent extra keys read by onStartCommand; when the size or frame rate extras are missing,
     * the values fall back to 1280, 720 and 25.
     */
    public static String WIDTH_EXTRA = "WIDTH_KEY";
    public static String HEIGHT_EXTRA = "HEIGHT_KEY";
    public static String FRAME_RATE_EXTRA = "FRAME_RATE_KEY";
    public static String MEDIA_LIST_EXTRA = "MEDIA_LIST_KEY";
    public static String RECIPE_LIST_EXTRA = "RECIPE_LIST_KEY";

    /**
     * Clip inputs taken from the intent; recipeList is applied to the playlist that is built from
     * mediaList.
     */
    private ArrayList<Media> mediaList;
    private ArrayList<VideoClip> recipeList;

    private int width;
    private int height;
    private int frameRate;

    /**
     * Replaced on the handler thread for each request, then read by onMessageEvent and
     * deleteTempFiles for its output, encoded-file and thumbnail paths, so those methods need
     * handleMessage to have assigned it first.
     */
    private VideoEncoder encoder;
    /**
     * Every status notification is posted under this same id, so each one replaces the one shown
     * before it.
     */
    private int notificationId = 1;

    /**
     * Both are created only in showStartNotification, and the other show methods reuse them, so
     * those methods rely on it having run first.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    private EncodeHandler handler;
    private Playlist timeline;

    /**
     * Kept so onDestroy can quit the background thread's loop.
     */
    private Looper looper;

    // start id of the request being handled; null while no request is in progress
    private Integer startId = null;

    @Override
    public void onCreate() {
        // Registration lets onMessageEvent receive EncodingFinishedEvent; the matching unregister
        // call is in onDestroy.
        EventBus.getDefault().register(this);

        // start up the thread running the service.  note that we create a
        // separate thread because the service normally runs in the process's
        // main thread, which we don't want to block.
        HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        // get the HandlerThread's Looper and use it for our Handler
        looper = thread.getLooper();
        // Messages and runnables sent to this handler run one at a time on the background thread,
        // in the order they are due.
        handler = new EncodeHandler(looper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // While a request is in progress, later starts are ignored and their intents are not read,
        // so only the first request's clips are encoded.
        if (this.startId == null) {
            this.startId = startId;
            // For each start request, send a message to start a job and deliver the
            // start ID so we know which request we're stopping when we finish the job
            Message msg = handler.obtainMessage();
            msg.arg1 = startId;

            // These fields must be set before sendMessage below, because handleMessage reads them
            // to build the encoder.
            width = intent.getIntExtra(WIDTH_EXTRA, 1280);
            height = intent.getIntExtra(HEIGHT_EXTRA, 720);
            frameRate = intent.getIntExtra(FRAME_RATE_EXTRA, 25);
            mediaList = intent.getParcelableArrayListExtra(MEDIA_LIST_EXTRA);
            recipeList = intent.getParcelableArrayListExtra(RECIPE_LIST_EXTRA);

            timeline = new Playlist(mediaList);
            timeline.updateClips(recipeList);

            // This message is queued ahead of the delayed failsafe, so the start notification, and
            // with it notificationBuilder, always exists before the failsafe can use it.
            handler.sendMessage(msg);

            /*
            Failsafe to stop our service after 15 minutes if it hasn't stopped by then
             */
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the same looper as the encode message, so it can only fire after
                    // handleMessage returns, 900,000 ms (1000 * 60 * 15) after posting, unless
                    // onDestroy removed it first; stopSelf() with no id stops regardless of later
                    // starts.
                    showGeneralFailureNotification();
                    stopSelf();
                }
            }, 1000 * 60 * 15);
        }
        // If we get killed, after returning, we should NOT be restarted from scratch with a null intent
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // drop the pending failsafe so it can't report a failure after the service has finished
        handler.removeCallbacksAndMessages(null);
        // Quitting ends the background thread's loop, and anything still queued on it is dropped.
        looper.quit();
        super.onDestroy();
    }

    private void showStartNotification() {
        // Runs on the background thread at the start of handleMessage and creates the builder and
        // manager that every later show method updates.
        notificationBuilder = new NotificationCompat.Builder(this, "match_channel_uploads")
                .setSmallIcon(R.mipmap.ic_match_notifications)
                .setContentTitle(getString(R.string.video_encoding_notification_title))
                .setContentText(getString(R.string.start_encoding_notification));
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId,notificationBuilder.build());
    }

    /**
     * This and the show methods after it differ only in the string resource: each reapplies the
     * shared builder with an InboxStyle that has no lines and reposts under notificationId.
     */
    private void showErrorNotification() {
        final NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        notificationBuilder.setSmallIcon(R.mipmap.ic_match_notifications)
                .setStyle(style)
                .setContentTitle(getString(R.string.video_encoding_notification_title))
                .setContentText(getString(R.string.encoding_exception_notification));
        notificationManager.notify(notificationId,notificationBuilder.build());
    }

    private void showFinishedNotification() {
        final NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        notificationBuilder.setSmallIcon(R.mipmap.ic_match_notifications)
                .setStyle(style)
                .setContentTitle(getString(R.string.video_encoding_notification_title))
                .setContentText(getString(R.string.finished_encoding_notification));
        notificationManager.notify(notificationId,notificationBuilder.build());
    }

    private void showUploadSuccessNotification() {
        final NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        notificationBuilder.setSmallIcon(R.mipmap.ic_match_notifications)
                .setStyle(style)
                .setContentTitle(getString(R.string.video_encoding_notification_title))
                .setContentText(getString(R.string.finished_upload_notification_success));
        notificationManager.notify(notificationId,notificationBuilder.build());
    }

    private void showUploadFailureNotification() {
        final NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        notificationBuilder.setSmallIcon(R.mipmap.ic_match_notifications)
                .setStyle(style)
                .setContentTitle(getString(R.string.video_encoding_notification_title))
                .setContentText(getString(R.string.finished_upload_notification_failure));
        notificationManager.notify(notificationId,notificationBuilder.build());
    }

    private void showGeneralFailureNotification() {
        final NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        notificationBuilder.setSmallIcon(R.mipmap.ic_match_notifications)
                .setStyle(style)
                .setContentTitle(getString(R.string.video_encoding_notification_title))
                .setContentText(getString(R.string.finished_general_notification_failure));
        notificationManager.notify(notificationId,notificationBuilder.build());
    }

    // Called once encoding has finished; uploads the encoded video
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EncodingFinishedEvent encodingFinishedEvent) {

        // In POSTING mode this runs on whichever thread posts the event, and it reads the encoder
        // that handleMessage created.
        AppLogger.debug(TAG, "outputFilename: " + encoder.getOutputDirectory() + " " + encoder.getOutputFilename());
        showFinishedNotification();

        // The upload is given the same encoded path that deleteTempFiles removes in both callbacks
        // below.
        VideoUpload upload = new VideoUpload(encoder.getEncodedFilePath());

        upload.setListener(new VideoUpload.UploadCallback() {
            @Override
            public void onSuccess() {
                AppLogger.debug(TAG, "Upload successful");

                showUploadSuccessNotification();

                TrackingManager.trackEvent("_MS_UPLOADSUCCESS");

                // clean up, delete temp files
                deleteTempFiles();

                // Called after the files are deleted, so cleanup is done before the service is
                // asked to stop.
                stopIfIdle();

                // request a profile refresh once the upload succeeded
                EventBus.getDefault().post(new ProfileRequestEvent(CurrentUser.getUserAge(), false));

            }

            @Override
            public void onFailure() {
                AppLogger.debug(TAG, "Upload failed");

                showUploadFailureNotification();

                // clean up, delete temp files
                deleteTempFiles();

                // reset the last upload time
                StoryTutorialHelper.saveLastUploadTime(getApplicationContext(), 0L);

                stopIfIdle();
            }
        });
    }

    /**
     * Removes each playlist clip's file, the encoded video and its thumbnail. Null paths and files
     * that no longer exist are skipped, and the result of delete is ignored, so a file that cannot
     * be removed stays and nothing is reported. The method reads timeline and encoder, so a
     * request must have reached handleMessage before it runs.
     */
    private void deleteTempFiles() {
        // delete video clip files
        for (VideoClip clip : timeline.getClips()) {
            String tempFileName = clip.getPath();
            if (tempFileName != null) {
                File tmpFile = new File(tempFileName);
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
        }

        // delete encoded mp4 file
        String tempMp4Filename = encoder.getEncodedFilePath();
        if (tempMp4Filename != null) {
            File tempMp4 = new File(tempMp4Filename);
            if (tempMp4.exists()) {
                tempMp4.delete();
            }
        }

        // delete video thumbnail image
        String tempVideoThumb = encoder.getThumbnailPath();
        if (tempVideoThumb != null) {
            File tmpThumb = new File(tempVideoThumb);
            if (tmpThumb.exists()) {
                tmpThumb.delete();
            }
        }
    }

    /**
     * startId is cleared before stopping, so a second call finds null and takes the else branch.
     * stopSelf(id) stops the service only if id is still the most recent start id, so a start that
     * came in during the work keeps it running; the else branch posts an analytics event and stops
     * unconditionally.
     */
    private void stopIfIdle() {
        // Stop service indicating StartID
        if(startId != null) {
            int id = startId;
            startId = null;
            stopSelf(id);
        } else {
            EventBus.getDefault().post(new AnalyticsEvent("In VideoUploadSercice#shutdown mStartId is null"));
            stopSelf();
        }
    }


    // Handler that receives messages from the thread
    private final class EncodeHandler extends Handler {

        public EncodeHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the background thread. When encode returns normally the service is not stopped
         * here; that is left to the EncodingFinishedEvent path, and only an EncodingException ends
         * the request in this method.
         */
        @Override
        public void handleMessage(Message msg) {
            showStartNotification();
            msg.getData();

            // A new encoder is built for each request and overwrites the field that the later
            // callbacks read.
            encoder = new VideoEncoder(getApplicationContext(), width, height, frameRate, timeline);
            try {
                encoder.encode();
            } catch(VideoEncoder.EncodingException e) {

                AppLogger.warn(TAG, "EncodingException: ", e);

                AppLogger.logException(e);

                showErrorNotification();

                // clean up, delete temp files
                deleteTempFiles();
                stopIfIdle();
            }
        }
    }
}

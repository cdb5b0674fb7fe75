/*
 * Previews a slideshow of media clips before it is published, and then starts the upload. onCreate
 * builds a Playlist from the "mediaList" and "recipeList" intent extras. Each clip is shown as its
 * thumbnail while a PlaybackTimer counts down that clip's duration, and a MediaPlayer plays the
 * file of any clip that has a path. When a timer finishes it moves currentIndex on, and
 * advanceSlide shows the next clip or rewinds to the start; the seek bar tracks progress across
 * the whole playlist in milliseconds. The lifecycle callbacks pause, release and rebuild the
 * player and timer around the playing flag, and publishing stops both, starts VideoUploadService
 * and finishes.
 */
package com.zentafen.matchlocal.flows.matchstories;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.CloseActivityEvent;
import com.zentafen.matchlocal.flows.matchstories.gallery.Media;
import com.zentafen.matchlocal.flows.tutorials.matchstories.StoryTutorialHelper;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.services.VideoUploadService;
import com.zentafen.matchlocal.subscribers.NetworkController;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.video.MediaPlayerException;
import com.zentafen.matchlocal.video.clips.Playlist;
import com.zentafen.matchlocal.video.seek.SeekPosition;
import com.zentafen.matchlocal.widget.AspectRatioImageView;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VideoPreviewActivity extends MatchActivity {
    private static String TAG = VideoPreviewActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.seekBar)
    SeekBar mSeekBar;

    @BindView(R.id.endTime)
    TextView mEndTime;

    @BindView(R.id.videoImageView)
    AspectRatioImageView mImageView;

    @BindView(R.id.publishButton)
    Button mPublishButton;

    @BindView(R.id.playImageImage)
    ImageView mPlayControl;

    @BindView(R.id.playCircle)
    FrameLayout mPlayCircle;

    /**
     * First item of the media list, handed on in the sticky MediaHolder when publishing.
     */
    private Media currentMedia;
    private Playlist slideshow;
    /**
     * Player for the current clip's file. It is null while the clip has no path, after onStop and
     * between clips, so every use checks for null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Countdown for the current clip. A CountDownTimer can't continue after cancel, so resuming
     * and seeking replace it with a new one built from the remaining time.
     */
    private PlaybackTimer playbackTimer;
    private Dialog progressDialog;
    /**
     * Player position in ms saved by onStop and passed to restorePlayback by the next onStart.
     */
    private int savedPosition;

    /**
     * Output size and frame rate sent to the upload service; these defaults stay unless the "res"
     * and "fps" preferences override them in trackSessionStart.
     */
    private int videoWidth = 1280;
    private int videoHeight = 720;
    private int fps = 25;
    /**
     * Index of the clip shown now. It can reach the clip count after the last clip ends, which
     * advanceSlide treats as the end of the playlist.
     */
    private int currentIndex = 0;

    /**
     * Returned by the seek bar touch listener, so true would consume touches before the seek bar
     * handles them.
     */
    private boolean touchBlocked = false;

    /**
     * True while the user drags the seek bar, so timer ticks don't move the thumb under the
     * finger.
     */
    private boolean seeking = false;
    /**
     * Set by onStop only when a player existed, so that onStart rebuilds one at savedPosition.
     */
    private boolean resumeOnStart = false;
    /**
     * Whether the user wants playback; onPause keeps it true so that onResume can continue.
     */
    private boolean playing = false;
    /**
     * Limits the play icon tracking event to the first tap on play.
     */
    private boolean playIconFirstTap = true;

    private TextView appbarTitle;
    private TextView appbarExtra;
    private Button nextButton;

    /**
     * Toggles the play/pause overlay with a one-second fade each time the preview image is tapped.
     */
    @OnClick
    public void onVideoImageViewClick() {
        if (mPlayCircle.getVisibility() == View.VISIBLE) {
            fadeOut(mPlayCircle);
        } else {
            fadeIn(mPlayCircle);
        }
    }

    /**
     * Toggles between paused and playing. Pausing swaps in the play icon and cancels the timer,
     * which also pauses the player. Playing from progress 0 starts the current clip from its
     * beginning; otherwise it continues mid-clip from the stored elapsed time.
     */
    @OnClick
    public void onPlayControlClick() {
        if (playing) { // pause
            playing = false;
            Bitmap playButton = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_play_arrow_white_48dp);
            mPlayControl.setImageBitmap(playButton);
            if (playbackTimer != null) {
                playbackTimer.pause();
            }
        } else { // play
            if (playIconFirstTap) {
                TrackingManager.trackView("_MS_PREVIEWPAGE_PLAYICON_CLICKED");
            }
            playIconFirstTap = false;
            playing = true;
            Bitmap pauseButton = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_pause_white_48dp);
            mPlayControl.setImageBitmap(pauseButton);
            // Hides the overlay three seconds after playback starts so it does not cover the
            // preview.
            mPlayControl.postDelayed(new Runnable() {
                @Override
                public void run() {

                    fadeOut(mPlayCircle);

                }
            }, 3000);
            // Progress 0 means nothing has played yet or advanceSlide rewound the playlist, so the
            // clip starts fresh with a new timer and player.
            if (mSeekBar.getProgress() == 0) {
                advanceSlide();
                preparePlayer();
            } else {
                // The cancelled timer can't continue, so a new one covers only the rest of the
                // clip. With a 5000 ms clip and 3000 ms elapsed, it counts down 2000 ms and keeps
                // 3000 as its elapsed value.
                long elapsedMs = playbackTimer.getElapsedMs();
                playbackTimer = new PlaybackTimer(slideshow.clipAt(currentIndex).getDurationMs() - elapsedMs, 100, elapsedMs);
                playbackTimer.resume();
            }
        }
    }

    /**
     * Publishing needs a connection; when offline it only shows a toast and the preview stays
     * open.
     */
    @OnClick
    public void onPublishButtonClick() {
        if (!NetworkController.isConnected()) {
            Toast.makeText(VideoPreviewActivity.this, getString(R.string.you_are_offline), Toast.LENGTH_SHORT).show();
        } else {
            TrackingManager.trackView("_MS_PREVIEWPAGE_PUBLISHICON_CLICKED");
            onAppBackground();
        }
    }

    /**
     * Stops the timer and releases the player before uploading, so nothing keeps playing after
     * finish. The upload start, the sticky events and finish run in that order.
     */
    private void onAppBackground() {
        StoryTutorialHelper.saveLastUploadTime(getApplicationContext(), System.currentTimeMillis());
        if (playbackTimer != null) {
            playbackTimer.pause();
            playbackTimer = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        upload();
        // Sticky, so a subscriber that registers after this activity finishes still receives the
        // first media item.
        EventBus.getDefault().postSticky(new MediaHolder(currentMedia));
        finish();
    }

    /**
     * Order matters here. Preferences are read first, and the layout is bound before the action
     * bar setup uses mToolbar. The playlist must exist before the thumbnails, the time label and
     * the seek bar range are set up from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.debug(TAG, "app state: onCreate");
        trackSessionStart();
        setContentViewWithButterKnife(R.layout.activity_video_preview);
        getDialog();
        Bundle extras = getIntent().getExtras();
        ArrayList<Media> mediaList = extras.getParcelableArrayList("mediaList");
        // The first media item becomes currentMedia; an empty list would throw here.
        currentMedia = mediaList.get(0);
        ArrayList recipeList = extras.getParcelableArrayList("recipeList");
        slideshow = new Playlist(mediaList);
        // Applies the recipe list to the playlist's clips before any duration is read from them.
        slideshow.updateClips(recipeList);
        mediaPlayer = null;
        preloadThumbnails();
        setupPlaybackDialog();
        TrackingManager.trackAction("_MS_PREVIEWPAGE_VIEWED");
    }

    /**
     * Registers for EventBus while visible. If onStop released a player, one is rebuilt and
     * prepared at savedPosition but not started; onResume, which runs after onStart, starts it
     * through the new timer.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppLogger.debug(TAG, "app state: onStart");
        EventBus.getDefault().register(this);
        if (resumeOnStart) {
            resumeOnStart = false;
            restorePlayback(savedPosition);
        }
    }

    /**
     * Releases the player whenever the activity leaves the screen, keeping its position so that
     * onStart can rebuild it.
     */
    @Override
    public void onStop() {
        super.onStop();
        AppLogger.debug(TAG, "app state: onStop");
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            savedPosition = mediaPlayer.getCurrentPosition();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            resumeOnStart = true;
        } else {
            resumeOnStart = false;
        }
    }

    /**
     * Continues only when the user was playing and a timer exists. It rebuilds the timer the same
     * way a tap on play does and fades the overlay out after three seconds.
     */
    @Override
    protected void onResume() {
        AppLogger.debug(TAG, "app state: onResume");
        super.onResume();
        if (playing) {
            if (playbackTimer != null) {
                Bitmap pauseButton = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_pause_white_48dp);

                mPlayControl.setImageBitmap(pauseButton);
                mPlayControl.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fadeOut(mPlayCircle);

                    }
                }, 3000);
                if (mSeekBar.getProgress() == 0) {
                    advanceSlide();
                    preparePlayer();
                } else {
                    long elapsedMs = playbackTimer.getElapsedMs();
                    playbackTimer = new PlaybackTimer(slideshow.clipAt(currentIndex).getDurationMs() - elapsedMs, 100, elapsedMs);
                    playbackTimer.resume();
                }
            }
        }
    }

    /**
     * Pauses the timer and player but leaves playing true, which onResume uses to continue.
     */
    @Override
    protected void onPause() {
        AppLogger.debug(TAG, "app state: onPause");
        super.onPause();
        if (playing) {
            Bitmap playButton = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_play_arrow_white_48dp);
            mPlayControl.setImageBitmap(playButton);
            if (playbackTimer != null) {
                playbackTimer.pause();
            }
        }
    }

    /**
     * The home arrow sends the same tracking action as the back key, then calls the base class
     * back handling directly rather than this class's onBackPressed override.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        if (item.getItemId() == android.R.id.home) {
            TrackingManager.trackAction("_MS_TOOLPAGE_VIEWED");
            super.onBackPressed();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    /**
     * The base class handling runs first, and then the player is stopped and released.
     */
    @Override
    public void onBackPressed() {
        TrackingManager.trackAction("_MS_TOOLPAGE_VIEWED");
        super.onBackPressed();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reads the frame rate and resolution preferences used for the upload. "fps" defaults to 25.
     * "res" is split once on "x", so "1920x1080" gives width 1920 and height 1080, and an empty
     * value keeps 1280x720. A value that isn't a number makes parseInt throw.
     */
    private void trackSessionStart() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        fps = Integer.parseInt(sharedPref.getString("fps", String.valueOf(25)));
        String resolution = sharedPref.getString("res", "");
        if (resolution != null && !resolution.equals("")) {
            String[] res = resolution.split("x", 2);
            videoWidth = Integer.parseInt(res[0]);
            videoHeight = Integer.parseInt(res[1]);
        }
    }

    /**
     * Sets up the toolbar as the action bar with a custom layout: the preview title is nudged down
     * 10 dp, the extra label and next button are hidden, and the up arrow is shown.
     */
    private void getDialog() {
        setSupportActionBar(mToolbar);
        View view = getLayoutInflater().inflate(R.layout.actionbar_layout_slideshow, null);
        appbarTitle = (TextView) view.findViewById(R.id.appbar_title);
        appbarTitle.setText(getString(R.string.slide_selection_preview));
        appbarExtra = (TextView) view.findViewById(R.id.appbar_extra);
        appbarExtra.setVisibility(View.INVISIBLE);
        appbarTitle.setTranslationY(DisplayUtils.dpToPx(10));
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(view);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        nextButton = (Button) view.findViewById(R.id.next_button);
        nextButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the first thumbnail and the total-length label, builds the hidden progress dialog and
     * sizes the seek bar. The seek bar max is the playlist length in ms, the same unit
     * PlaybackTimer writes as progress.
     */
    private void setupPlaybackDialog() {
        updateTimeLabel();
        // Pressing back on this dialog closes it and also finishes the activity.
        progressDialog = new Dialog(this) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                finish();
            }
        };
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progress_animation);
        progressDialog.hide();
        mSeekBar.setMax(slideshow.getTotalDurationMs());
        mSeekBar.setProgress(0);
        setupSeekBarListeners();
    }

    /**
     * Touches pass through to the seek bar while touchBlocked is false, the track is tinted white,
     * and releasing the thumb moves playback to the chosen point.
     */
    private void setupSeekBarListeners() {

        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });

        mSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts overall progress into a clip index and a ms offset inside that clip.
                // The old timer is cancelled, and a new one covers the rest of that clip. If
                // paused, the new timer isn't started, and the next play tap continues from its
                // stored offset. If playing, seekTo starts it and reloads the player at the
                // offset.
                SeekPosition position = SeekPosition.locate(mSeekBar.getProgress(), slideshow);
                currentIndex = position.getIndex();
                final long offset = position.getOffset();
                if (playbackTimer != null) {
                    playbackTimer.pause();
                }
                playbackTimer = new PlaybackTimer(
                        slideshow.clipAt(currentIndex).getDurationMs() - offset, 100, offset
                );
                loadThumbnail(currentIndex, mImageView);
                if (playing) {
                    playbackTimer.seekTo(offset);
                }
                seeking = false;
            }
        });
    }

    /**
     * Clips without a path get no player, so only the timer and thumbnail run for them. For a clip
     * with a path, the player is created once with its listeners, then given the file and prepared
     * synchronously; the prepared listener marks playing and starts it.
     */
    private void preparePlayer() {
        if (slideshow.clipAt(currentIndex).getPath() != null) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        playing = true;
                        mediaPlayer.start();
                    }
                });
                attachErrorListener(mediaPlayer);
            }
            try {
                mediaPlayer.setDataSource(slideshow.clipAt(currentIndex).getPath());
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            mediaPlayer = null;
        }
    }

    /**
     * Logs MediaPlayer errors with their what and extra codes. Returning false means the error is
     * not treated as handled, so the player's completion listener, if set, is called.
     */
    private void attachErrorListener(MediaPlayer player) {
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                MediaPlayerException e = new MediaPlayerException(
                        TAG + " MediaPlayer#onError(what: " + what + " extra: " + extra + ")");
                AppLogger.debug(TAG, "MediaPlayer#onError: what: " + what + " extra: " + extra);
                AppLogger.logException(e);
                return false;
            }
        });
    }

    /**
     * Reloads the current clip and starts it at elapsedTime ms; used after a seek while playing.
     * An existing player is stopped and reset so it can take a new data source; otherwise a new
     * one is made. When not playing, or when the clip has no path, the player reference is
     * cleared.
     */
    private void restartPlaybackAt(final long elapsedTime) {
        if (playing && slideshow.clipAt(currentIndex).getPath() != null) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
            } else {
                mediaPlayer = new MediaPlayer();
            }
            try {
                mediaPlayer.setDataSource(slideshow.clipAt(currentIndex).getPath());
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        playing = true;
                        // The seek waits until the player is prepared, since an unprepared player
                        // can't seek.
                        mediaPlayer.seekTo((int) elapsedTime);
                        mediaPlayer.start();
                    }
                });
                attachErrorListener(mediaPlayer);
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            AppLogger.debug(TAG, "elapsedTime: " + elapsedTime + " duration: "
                    + slideshow.clipAt(currentIndex).getDurationSeconds() * 1000 + " getAudioDuration: "
                    + slideshow.clipAt(currentIndex).getMetaDurationMs() + " getAudioDurationMs: "
                    + slideshow.clipAt(currentIndex).getMetaDurationMsInt());
        } else {
            mediaPlayer = null;
        }
    }

    /**
     * Rebuilds the player after onStop and seeks it to the saved position without starting it.
     * savedPosition is cleared only when preparing succeeds.
     */
    private void restorePlayback(int elapsedTime) {
        if (slideshow.clipAt(currentIndex).getPath() != null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(slideshow.clipAt(currentIndex).getPath());
                attachErrorListener(mediaPlayer);
                mediaPlayer.prepare();
                mediaPlayer.seekTo(elapsedTime);
                savedPosition = 0;
            } catch (IOException e) {
                e.printStackTrace();
            }
            AppLogger.debug(TAG, "elapsedTime: " + elapsedTime + " duration: "
                    + slideshow.clipAt(currentIndex).getDurationSeconds() * 1000 + " getAudioDuration: "
                    + slideshow.clipAt(currentIndex).getMetaDurationMs() + " getAudioDurationMs: "
                    + slideshow.clipAt(currentIndex).getMetaDurationMsInt());
        } else {
            mediaPlayer = null;
        }
    }

    /**
     * Runs each time a clip begins. Once currentIndex is past the last clip, it rewinds to clip 0,
     * zeroes the progress, clears playing and shows the play icon, so the next tap starts over.
     * Otherwise it shows the clip's thumbnail and starts a timer for the clip's full length,
     * ticking every 100 ms.
     */
    private void advanceSlide() {

        if (currentIndex >= slideshow.getClips().size()) {
            currentIndex = 0;
            loadThumbnail(currentIndex, mImageView);
            mSeekBar.setProgress(0);
            playing = false;
            Bitmap playButton = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_play_arrow_white_48dp);
            mPlayControl.setImageBitmap(playButton);
        } else {
            loadThumbnail(currentIndex, mImageView);
            playbackTimer = new PlaybackTimer(slideshow.clipAt(currentIndex).getDurationMs(), 100);
            playbackTimer.resume();
        }
    }

    /**
     * Starts the upload, then posts a sticky CloseActivityEvent so that subscribers, including
     * ones that register later, receive it.
     */
    private void upload() {
        startUploadService();
        EventBus.getDefault().postSticky(new CloseActivityEvent());
    }

    /**
     * Passes the output size, the frame rate, and both the media and clip lists to the upload
     * service.
     */
    private void startUploadService() {
        Intent intent = new Intent(this, VideoUploadService.class);
        intent.putExtra(VideoUploadService.WIDTH_EXTRA, videoWidth);
        intent.putExtra(VideoUploadService.HEIGHT_EXTRA, videoHeight);
        intent.putExtra(VideoUploadService.FRAME_RATE_EXTRA, fps);
        intent.putParcelableArrayListExtra(VideoUploadService.MEDIA_LIST_EXTRA, slideshow.getMedia());
        intent.putParcelableArrayListExtra(VideoUploadService.RECIPE_LIST_EXTRA, slideshow.getClips());
        this.startService(intent);
    }

    /**
     * Shows the current thumbnail and the total playlist length in seconds, e.g. ":15".
     */
    private void updateTimeLabel() {
        loadThumbnail(currentIndex, mImageView);
        mEndTime.setText(":" + String.valueOf(slideshow.getTotalDurationSeconds()));
    }

    /**
     * Loads clip i's image into imageView. Facebook images load from their URI into a 200 dp
     * square with centerInside. Local files are read for size only, their ratio is classified, and
     * Picasso resizes them to that ratio's dimensions in dp.
     */
    private void loadThumbnail(int i, ImageView imageView) {
        Media media = slideshow.clipAt(i).getMedia();
        if (media.getType() == Media.Type.FACEBOOK_IMAGE) {
            Picasso.with(VideoPreviewActivity.this).load(media.getUri())
                    .resize(DisplayUtils.dpToPx(200), DisplayUtils.dpToPx(200))
                    .centerInside()
                    .into(imageView);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(media.getUri().getPath(), options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            AppLogger.debug(TAG, "original height: " + imageHeight + " original width: " + imageWidth);
            String imageType = AspectRatioImageView.ratioOf(imageHeight, imageWidth);
            AspectRatioImageView.Dimensions dimensions = AspectRatioImageView.sizeForRatio(imageType);
            AppLogger.debug(TAG, imageType + " dimensions height: " + dimensions.getWidth() + " original width: " + dimensions.getHeight());
            // An "other" ratio is fitted whole with centerInside; known ratios fill the target
            // with centerCrop.
            if (imageType.equals("other")) {
                Picasso.with(VideoPreviewActivity.this).load("file://" + media.getUri())
                        .resize(DisplayUtils.dpToPx(dimensions.getHeight()), DisplayUtils.dpToPx(dimensions.getWidth()))
                        .centerInside()
                        .into(imageView);
            } else {
                Picasso.with(VideoPreviewActivity.this).load("file://" + media.getUri())
                        .resize(DisplayUtils.dpToPx(dimensions.getHeight()), DisplayUtils.dpToPx(dimensions.getWidth()))
                        .centerCrop()
                        .into(imageView);
            }
        }
    }

    /**
     * Loads every clip's thumbnail once into a throwaway ImageView, so each image is requested
     * before playback reaches it.
     */
    private void preloadThumbnails() {
        for (int i = 0; i < slideshow.getClips().size(); i++) {
            loadThumbnail(i, new ImageView(this));
        }
    }

    /**
     * Counts down one clip in 100 ms ticks while keeping the seek bar and player in step.
     * elapsedMs is the time already played in the current clip, which the pause and resume paths
     * read to build the replacement timer.
     */
    private class PlaybackTimer extends CountDownTimer {
        private long elapsedMs = 0;

        public PlaybackTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            elapsedMs = 0;
        }

        public PlaybackTimer(long millisInFuture, long countDownInterval, long elapsed) {
            super(millisInFuture, countDownInterval);
            elapsedMs = elapsed;
        }

        @Override
        public void onTick(long ms) {
            // For example, a 5000 ms clip ticking with 2000 ms left gives elapsedMs 3000.
            elapsedMs = slideshow.clipAt(currentIndex).getDurationMs() - ms;
            // seek bar progress covers the whole slideshow, so add the time of the earlier clips
            long totalMs = slideshow.durationBefore(currentIndex)
                    + (slideshow.clipAt(currentIndex).getDurationMs() - ms);
            if (!seeking) {
                mSeekBar.setProgress((int) totalMs);
            }
        }

        /**
         * Moves to the next clip. The player is released and cleared, and advanceSlide shows the
         * next clip or rewinds at the end. A player is prepared only while still playing, because
         * advanceSlide clears playing when it rewinds.
         */
        @Override
        public void onFinish() {
            currentIndex++;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            mediaPlayer = null;
            advanceSlide();
            if (playing) {
                preparePlayer();
            }
        }

        /**
         * Cancelling stops ticks and onFinish; afterwards the countdown can only be replaced, not
         * continued.
         */
        public void pause() {
            cancel();
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        }

        public long getElapsedMs() {
            return elapsedMs;
        }

        /**
         * Starts the countdown from its full length and starts the player if one exists.
         */
        public void resume() {
            start();
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }

        /**
         * Starts this timer, pauses any playing player, then restarts playback at ms through
         * restartPlaybackAt.
         */
        public void seekTo(long ms) {
            start();
            if (mediaPlayer != null) {
                if (playing) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                }
            }
            restartPlaybackAt(ms);
        }
    }

    /**
     * Fades the view out over one second, then sets it GONE so it stops taking taps.
     */
    private void fadeOut(final View view) {
        Animation fadeOut = new AlphaAnimation(1, 0);  // the 1 and 0 here are alpha values
        fadeOut.setInterpolator(new AccelerateInterpolator()); //use AccelerateInterpolator
        fadeOut.setDuration(1000);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        view.startAnimation(fadeOut);
    }

    /**
     * Fades the view in over one second.
     */
    private void fadeIn(final View view) {
        Animation fadeIn = new AlphaAnimation(0, 1);  // the 0 and 1 here are alpha values
        fadeIn.setInterpolator(new AccelerateInterpolator()); //use AccelerateInterpolator
        fadeIn.setDuration(1000);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        // The view is made visible before animating, because a GONE view would not draw the
        // animation.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(fadeIn);
    }
}

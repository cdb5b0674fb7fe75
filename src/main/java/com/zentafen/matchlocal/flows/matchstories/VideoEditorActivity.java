/*
 * Runs the story editor screen, where the user picks two to five photos from gallery fragments or
 * the camera, records up to ten seconds of microphone audio per slide, plays it back, and then
 * opens a preview activity with the media and clip list. The selection lives in three structures
 * kept in step: an insertion-ordered map keyed by URI string, a list padded with EMPTY
 * placeholders to five slots, and a Playlist whose clips hold each slide's audio path. Fragments
 * talk to the activity over EventBus. Highlight events move currentPosition, MediaListEvent
 * carries reordered lists back, and sticky permission results resume the action that asked for
 * them. Gallery fragments share one container, and a map backup taken when one opens lets back
 * press discard picks made in it.
 */
package com.zentafen.matchlocal.flows.matchstories;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.CloseActivityEvent;
import com.zentafen.matchlocal.events.PermissionResultEvent;
import com.zentafen.matchlocal.events.stories.ButtonEnabledEvent;
import com.zentafen.matchlocal.events.stories.CameraRequestEvent;
import com.zentafen.matchlocal.events.stories.ClearSelectionEvent;
import com.zentafen.matchlocal.events.stories.DeleteAudioEvent;
import com.zentafen.matchlocal.events.stories.DismissEvent;
import com.zentafen.matchlocal.events.stories.FpsChangedEvent;
import com.zentafen.matchlocal.events.stories.HighlightSlideEvent;
import com.zentafen.matchlocal.events.stories.MediaListEvent;
import com.zentafen.matchlocal.events.stories.PlaybackPositionEvent;
import com.zentafen.matchlocal.events.stories.PlayToggleEvent;
import com.zentafen.matchlocal.events.stories.ResolutionChangedEvent;
import com.zentafen.matchlocal.events.stories.SelectedAlbumEvent;
import com.zentafen.matchlocal.events.stories.SelectionLimitEvent;
import com.zentafen.matchlocal.flows.matchstories.gallery.DualGalleryFragment;
import com.zentafen.matchlocal.flows.matchstories.gallery.FacebookAlbumPhotosControllerFragment;
import com.zentafen.matchlocal.flows.matchstories.gallery.GalleryFragment;
import com.zentafen.matchlocal.flows.matchstories.gallery.Media;
import com.zentafen.matchlocal.flows.matchstories.gallery.MediaSelectorFragment;
import com.zentafen.matchlocal.flows.photoupload.PhotoUploadItem;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload.UploadOptionAdapter;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.zentafen.matchlocal.util.FileUriHelper;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.video.MediaPlayerException;
import com.zentafen.matchlocal.video.clips.Playlist;
import com.zentafen.matchlocal.video.clips.VideoClip;
import com.zentafen.matchlocal.widget.AspectRatioImageView;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Video editor for story slideshows
 */
public class VideoEditorActivity extends MatchActivity implements VoiceNudgeDialog.VoiceNudgeListener, StoryNavigator {

    /**
     * Tag for AppLogger calls, taken from the class's simple name.
     */
    private static String TAG = VideoEditorActivity.class.getSimpleName();
    private static final File EXTERNAL_STORAGE_DIR = Environment.getExternalStorageDirectory();

    public static int editorRequestCode = 2099;

    /** Video properties loaded from the preferences */
    private int videoWidth = 1280; // video width
    /**
     * Together with videoWidth above, defaults to 1280x720; loadSettings replaces both when the
     * "res" preference is set, and ResolutionChangedEvent replaces them later.
     */
    private int videoHeight = 720; // video height
    /**
     * Default of 25, overwritten by loadSettings (whose own default is also "25") and by
     * FpsChangedEvent.
     */
    private int fps = 25; // FPS

    /** Struttura dati per la lista */
    private MediaSelectorFragment mediaSelectorFragment; // Slide selector shown below the preview
    /**
     * Slot list shown by the selector: real media in map order, followed by EMPTY placeholders up
     * to five entries; its indexes line up with the playlist clips and with currentPosition.
     */
    private ArrayList<Media> mediaList = new ArrayList<>(); // Main list containing Media
    /**
     * Keys of the real media in the same order as mediaList, rebuilt alongside it in syncMediaList
     * and removeSelectedMedia and saved across recreation.
     */
    private ArrayList<String> selectedKeys; // Backup array containing key for list
    /**
     * Index into mediaList and the playlist, changed only by HighlightSlideEvent and used for
     * recording, playback, deletion and thumbnails.
     */
    private int currentPosition; // Position of the currently highlighted slide
    private GalleryFragment galleryFragment; // Local photo gallery picker
    private DualGalleryFragment dualGalleryFragment; // Gallery picker with Facebook and Local Photos
    private FacebookAlbumPhotosControllerFragment facebookAlbumFragment; // Facebook handler
    /**
     * Keyed by the media URI string, so picking the same URI twice keeps a single entry;
     * LinkedHashMap keeps insertion order, which becomes slide order when the list is rebuilt from
     * it.
     */
    private LinkedHashMap<String, Media> mediaMap; // Main hash that contains a Linked list of Media. LinkedList key is the uri of the media
    /**
     * Snapshot taken when a gallery opens; restoreMediaMap copies it back when a back press
     * cancels an add-media session.
     */
    private LinkedHashMap<String, Media> mediaMapBackup = new LinkedHashMap<>(); // Backup list for mediaMap

    /** Views */
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.galleryContainer) FrameLayout galleryContainer;
    @BindView(R.id.mediaSelectorContainer) FrameLayout mediaSelectorContainer;
    @BindView(R.id.mSeekBar) SeekBar mSeekBar;
    @BindView(R.id.mMicProgressButton) ProgressBar mMicProgressButton;
    @BindView(R.id.mDeleteImage) ImageView mDeleteImage;
    @BindView(R.id.mEndTime) TextView mEndTime;
    @BindView(R.id.mImageView) AspectRatioImageView mImageView;
    @BindView(R.id.mDefaultVideoImage) ImageView mDefaultVideoImage;
    @BindView(R.id.mGalleryBackgroundView) View mGalleryBackgroundView;
    @BindView(R.id.mAddMediaButton) Button mAddMediaButton;
    @BindView(R.id.mToolTipLayout) RelativeLayout mToolTipLayout;
    @BindView(R.id.mSeekBarLayout) RelativeLayout mSeekBarLayout;
    @BindView(R.id.mMicToolTipLayout) RelativeLayout mMicToolTipLayout;
    @BindView(R.id.mTileTooltipLayout) RelativeLayout mTileTooltipLayout;
    @BindView(R.id.mMicToolTipArrow) ImageView mMicToolTipArrow;
    @BindView(R.id.mMicToolTipTextView) TextView mMicToolTipTextView;
    private Button nextButton;
    private TextView titleView;
    private TextView subtitleView;
    /**
     * Returned from the seek bar touch listener; while true, every touch is consumed so the user
     * cannot drag the bar, and only the timer and animators move it.
     */
    private boolean blockSeekBarTouch = true;  /* Media player seek bar change controller */

    /** Audio Recorder Settings */
    private MediaRecorder mediaRecorder = null;
    /**
     * Recordings go into the audio folder under this one; ensureDirectories creates the two in
     * that order because mkdir makes one level at a time.
     */
    private String storiesDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/match_stories/";
    private String audioDirectory = storiesDirectory + "audio/";
    /**
     * Each recording's file is this prefix plus the epoch seconds at start plus ".m4a";
     * deleteStaleAudio later matches on the .m4a suffix.
     */
    private String audioFilePrefix = audioDirectory + "/match_stories_audioclip_";
    /**
     * True between startRecording and stopRecording; most button and menu handlers do nothing
     * while it is set.
     */
    private boolean recording = false;  // Recording state

    /** Animation for mic button */
    private ObjectAnimator micAnimator;
    /**
     * Move the mic progress ring and the seek bar from 0 to 500 over the ten-second recording
     * window.
     */
    private ObjectAnimator seekBarAnimator;

    /** Video recipe */
    private Playlist playlist;

    /** Media player controls */
    private PlaybackTimer playbackTimer; /* Audible playback timer */
    /**
     * togglePlayback replaces this with a fresh instance on each new playback, and onDestroy
     * releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();  /* Media player for playing the audio tracks */
    private boolean playing = false; /* Audio playback state */
    /**
     * While true, PlaybackTimer ticks leave the seek bar position alone.
     */
    private boolean seekBarTracking = false;  /* Suppresses timer updates of the SeekBar */
    /**
     * galleryPage and galleryOffset are written by the StoryNavigator callbacks and pushed into
     * the dual gallery each time it is fetched.
     */
    private int galleryPage = 0;  /* Page to show in the dual gallery */
    private int galleryOffset = 0;  /* Scroll offset to restore in the dual gallery */

    /** Restore state variables */
    private boolean stateRestored = false; // Control flag
    private String[] permissions = { android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /** Vibrate on mic button press */
    private Vibrator vibrator;

    /** Progress dialog */
    private Dialog progressDialog;
    private boolean micUsed = false; // Set once the mic button has been used; keeps the mic tooltip hidden
    private boolean tileTooltipShown = false; // Controls if the tile tooltip has been shown before
    private String albumTitle; // Title of the selected album
    private List<String> uploadOptions;  // Custom upload list container
    private PhotoUploadItem photoUploadItem = new PhotoUploadItem(); // Bean object to handle taking camera photos
    private boolean restoredCapturedPhoto = false;  // Controls that when restoring state, that the finished selection page is shown, or the duel gallery is shown
    private boolean addingMedia = false;  // Indicates if on back button press, the Dual Gallery is picked first or the Original Photo upload pre-view page.

    /** Mic tooltip arrow animation */
    private ValueAnimator micTooltipAnimator;
    /**
     * Compared with each highlighted position, so the tile tooltip hides once the user moves to
     * another slide.
     */
    private int tileTooltipPosition; // Slide position at which the tile tooltip was shown

    /**********************************************************/
    // LIFECYCLE METHODS
    /**********************************************************/

    @OnClick(R.id.mDeleteImage) public void onDeleteClick() {

        // Ignored while recording. Audio that is playing is paused first, and the timer's onFinish
        // puts the seek bar back at 0 before the confirmation appears.
        if (recording == false) {

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playing = false;

                if (playbackTimer != null) {
                    playbackTimer.stopTimer();
                    playbackTimer.onFinish();
                }
            }

            // The bound counts placeholder slots too, since mediaList holds them; it keeps
            // currentPosition a valid index for the delete steps below.
            if (mediaList.size() > 0 && currentPosition <= mediaList.size() - 1) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.story_delete_media_title))
                        .setMessage(getString(R.string.story_delete_media_message))
                        .setPositiveButton(getString(R.string.story_delete_positive), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                TrackingManager.trackView("_MS_TOOLPAGE_DELETEICONCLICKED");

                                // The clip's audio file is removed first, with doWork false so the
                                // mic button is not reset, and then the media leaves the list and
                                // the map.
                                deleteClip(currentPosition, false);
                                removeSelectedMedia();
                            }

                        })
                        .setNegativeButton(getString(R.string.story_delete_negative), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setIcon(R.drawable.match_avatar).show();

            }

        }

    }

    @OnClick(R.id.mAddMediaButton) public void onAddMediaClick() {

        if (recording == false) {

            TrackingManager.trackView("_MS_TOOLPAGE_PLUSICONCLICKED");
            // Marks this gallery session as an addition, so a back press from the gallery restores
            // the backed-up selection instead of finishing the activity.
            addingMedia = true;
            showUploadDialog();

        }

    }

    private void setupToolbar3() {

        // Installs the toolbar and swaps its title for a custom layout whose title, subtitle and
        // next button are kept in fields for later text and visibility changes.
        setSupportActionBar(mToolbar);

        View v = getLayoutInflater().inflate(R.layout.actionbar_layout_slideshow, null); // load your layout here

        // Get a reference to the TextView
        titleView = (TextView) v.findViewById(R.id.appbar_title);
        titleView.setText(getString(R.string.slide_selection_create));
        subtitleView = (TextView) v.findViewById(R.id.appbar_extra);
        nextButton = (Button) v.findViewById(R.id.next_button);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

    }

    /**
     * Builds the editor. It loads preferences and binds views, then restores the selection from
     * saved state or launch extras, or starts empty. Next it builds the map, playlist and
     * placeholders, and finally wires the next button, progress dialog, seek bar, gallery and
     * tooltip animation. mediaMap must exist before fillEmptySlots runs, because that method
     * counts it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLogger.d(TAG, "app state: onCreate");

        loadSettings();

        setContentViewWithButterKnife(R.layout.activity_video_editor);
        setupToolbar3();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        Bundle bundle = getIntent().getExtras();

        if (savedInstanceState != null) {
            // This gets the state

            mediaList = new ArrayList<>();

            // Saved lists include EMPTY placeholders; they are dropped here and added back by
            // fillEmptySlots below, so the slot count comes out at five again.
            ArrayList<Media> tmpList = savedInstanceState.<Media>getParcelableArrayList("MEDIALIST_KEY");
            selectedKeys = savedInstanceState.getStringArrayList("SELECTEDPOSITIONS_KEY");
            photoUploadItem = savedInstanceState.getParcelable("PHOTODATA_KEY");

            for (Media m : tmpList) {

                if (m.getType() != Media.Type.EMPTY) {
                    mediaList.add(m);
                }

            }

            // A camera photo pending when the activity was recreated is recovered from the file
            // name stored in photoUploadItem. It is added only if the file exists, and
            // restoredCapturedPhoto makes setupGallery skip the initial gallery.
            if (photoUploadItem != null && photoUploadItem.getOriginalUri() != null) {
                restoredCapturedPhoto = true;

                String lastPhotoFilePath = Environment.getExternalStorageDirectory() + File.separator + photoUploadItem.getName();
                AppLogger.d(TAG, "restoring captured photo: " + lastPhotoFilePath);
                File f = new File(lastPhotoFilePath);

                if (f.exists()) {
                    // Epoch seconds cast to int, the same timestamp form onActivityResult uses for
                    // camera media.
                    long tsLong = System.currentTimeMillis() / 1000;
                    int ts = (int) tsLong;
                    Media media = new Media(Uri.fromFile(f), Media.Type.IMAGE, ts, 0, 0);
                    mediaList.add(media);
                }

                // Replaced with a blank item so the same photo is not restored again on a later
                // recreation.
                photoUploadItem = new PhotoUploadItem();

            }

        } else if (bundle != null) {

            mediaList = bundle.getParcelableArrayList("mediaList");
            selectedKeys = bundle.getStringArrayList("selectedPositions");

        } else {
            mediaList = new ArrayList<>();
            selectedKeys = new ArrayList<>();
        }

        // Each entry's URI must be non-null here, since its string becomes the key; duplicate URIs
        // in the list collapse into one map entry.
        mediaMap = new LinkedHashMap<>();
        playlist  = new Playlist(mediaList);

        if (mediaList != null) {
            for (int i = 0; i < mediaList.size(); i++) {
                Media m = mediaList.get(i);
                mediaMap.put(m.getUri().toString(), m);
            }
        }

        // This order fixes the dialog positions read in showUploadDialog: 0 opens the album
        // picker, 1 the camera and 2 the local gallery.
        uploadOptions = new ArrayList<>();
        uploadOptions.add(getString(R.string.FACEBOOK));
        uploadOptions.add(getString(R.string.CAMERA));
        uploadOptions.add(getString(R.string.GALLERY));

        // Pads mediaList to five slots based on the map size.
        fillEmptySlots();

        // Select Photos Button Handler
        j.a(nextButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (recording == false) {

                    // In a gallery, the button confirms the picks: at least two are required, then
                    // the list is rebuilt from the map. In the editor the count must be two to
                    // five. The preview opens directly only if some slide has audio; otherwise the
                    // voice nudge dialog shows first.
                    if (isGalleryShown()) {
                        String mMessage = getString(R.string.encode_min_message_photos);

                        if (mediaMap.size() < 2) {
                            // select_min is formatted with 2, and the photos message is appended
                            // after a space.
                            Toast.makeText(VideoEditorActivity.this, String.format(getString(R.string.select_min), 2) + " " + mMessage, Toast.LENGTH_LONG).show();
                        } else {
                            TrackingManager.trackAction("_MS_TOOLPAGE_VIEWED");

                            // The album fragment is moved back to its first page before the list
                            // is synced.
                            if (isFacebookAlbumShown()) {
                                getShownFacebookFragment().goToFirstPage();
                            }

                            syncMediaList();

                        }

                    } else {
                        String mMessage= getString(R.string.encode_min_message_photos);

                        if (mediaMap.size() < 2 || mediaMap.size() > 5) {
                            // If less than 2 slides per editor OR more than 5
                            String mVoiceSelectSlideText = getString(R.string.encode_min_message) + " 2 " + getString(R.string.encode_max_message) + " 5 " + mMessage;
                            Toast.makeText(VideoEditorActivity.this, mVoiceSelectSlideText, Toast.LENGTH_LONG).show();
                        } else {

                            if (hasRecordedAudio()) {
                                openPreview(playlist);
                            } else {
                                showVoiceNudge();
                            }

                        }

                    }

                }

            }
        });
        // End

        // Progress Animation
        progressDialog = new Dialog(this) {
            // Pressing back while the progress dialog is showing closes the activity as well as
            // the dialog.
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                VideoEditorActivity.this.finish();
            }
        };
        // Untitled and transparent, not closed by outside touches, and hidden until it is needed.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progress_animation);
        progressDialog.hide();
        // End

        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                AppLogger.d(TAG, "touching seekbar");
                return blockSeekBarTouch;
            }
        });
        // Tints the progress track red and the thumb white with SRC_IN.
        mSeekBar.getProgressDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.SRC_IN);
        mSeekBar.getThumb().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);

        // Starts with the controls hidden; setupGallery then opens the gallery unless a camera
        // photo was just restored.
        resetControls();
        setupGallery();

        if (mediaMap != null && mediaMap.size() >= 2) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }

        // Mic Button Tooltip Animation
        micTooltipAnimator = ValueAnimator.ofFloat(0, DisplayUtils.dpToPx(10));
        micTooltipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                if (mMicToolTipArrow != null) {
                    mMicToolTipArrow.setTranslationY(value);
                }
            }
        });

        micTooltipAnimator.setInterpolator(new LinearInterpolator());
        micTooltipAnimator.setDuration(1000);

        micTooltipAnimator.setRepeatCount(ValueAnimator.INFINITE);
        micTooltipAnimator.setRepeatMode(ValueAnimator.REVERSE);

        /** Request permission to write on the device if it is missing; otherwise prepare the directories */
        if (!hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 6, getString(R.string.write_external_storage_permission_message));
        } else {
            ensureDirectories();
            deleteStaleAudio();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {

        // Saves the padded list, the keys and the pending camera item under the same three keys
        // onCreate reads back.
        super.onSaveInstanceState(savedInstanceState);

        // Save custom values into the bundle
        savedInstanceState.putParcelableArrayList("MEDIALIST_KEY", mediaList);
        savedInstanceState.putStringArrayList("SELECTEDPOSITIONS_KEY", selectedKeys);
        savedInstanceState.putParcelable("PHOTODATA_KEY", photoUploadItem);

    }

    private boolean hasRecordedAudio() {

        // True as soon as any clip has both a file path and the selected flag, which
        // startRecording sets together and deleteClip clears together.
        for (VideoClip vc : playlist.getClips()) {

            if (vc.getPath() != null && vc.isSelected()) {
                return true;
            }

        }

        return false;

    }

    /**
     * Voice nudge callback: tracks the yes choice and posts position 0 as a PlaybackPositionEvent
     * instead of opening the preview.
     */
    @Override
    public void onAppForeground() {

        TrackingManager.trackView("_MS_ADDVOICENUDGE_CLICKEDYES");
        PlaybackPositionEvent event = new PlaybackPositionEvent(0);
        EventBus.getDefault().post(event);

    }

    /**
     * The other voice nudge choice goes straight to the preview without audio.
     */
    @Override
    public void onAppBackground() {
        TrackingManager.trackView("_MS_ADDVOICENUDGE_CLICKEDNO");
        openPreview(playlist);
    }

    /**
     * Shown by the next button when no slide has audio; the dialog reports back through the two
     * callbacks above.
     */
    private void showVoiceNudge() {
        TrackingManager.trackAction("_MS_ADDVOICENUDGE_VIEWED");
        VoiceNudgeDialog nudge = VoiceNudgeDialog.newInstance();
        nudge.show(getSupportFragmentManager(), VoiceNudgeDialog.TAG);
    }

    /**
     * Creates the stories folder, then the audio folder inside it. mkdir makes only one level, so
     * the order matters, and a failed first step makes the second fail too. Results are only
     * logged.
     */
    private void ensureDirectories() {

        File tempMatchStoryFilePathDirectory = new File(storiesDirectory);
        if (!tempMatchStoryFilePathDirectory.exists()) {
            AppLogger.d(TAG, "creating " + storiesDirectory + " directory");
            if (tempMatchStoryFilePathDirectory.mkdir()) {
                AppLogger.d(TAG, "Successfully created " + storiesDirectory + " directory");
            } else {
                AppLogger.e(TAG, "Failed to create " + storiesDirectory + " directory");
            }
        } else {
            AppLogger.e(TAG, "mVideoFilePathDirectory: " + storiesDirectory + " exists");
        }

        File tempAudioFilePathDirectory = new File(audioDirectory);
        if (!tempAudioFilePathDirectory.exists()) {
            AppLogger.d(TAG, "creating " + audioDirectory + " directory");
            if (tempAudioFilePathDirectory.mkdir()) {
                AppLogger.d(TAG, "Successfully created " + audioDirectory + " directory");
            } else {
                AppLogger.e(TAG, "Failed to create " + audioDirectory + " directory");
            }
        } else {
            AppLogger.e(TAG, "mAudioFilePathDirectory: " + audioDirectory + " exists");
        }

    }

    /**
     * Deletes recordings older than 30 minutes and keeps any file ending in _audioclip_blank.m4a.
     * lastModified is in milliseconds, so it is divided by 1000 to compare in seconds. Example: at
     * now = 10,000 s, staleTime is 8,200; a file modified at 8,000 s is deleted, one at 9,000 s is
     * kept.
     */
    private void deleteStaleAudio() {

        File staleAudio = new File(audioDirectory);
        if (staleAudio.exists()) {
            File[] files = staleAudio.listFiles();

            for (File f : files) {

                if (f.getName().endsWith(".m4a") && !f.getName().endsWith("_audioclip_blank.m4a")) {

                    long staleSeconds = 1800; // 30 minutes
                    long modifiedTime = f.lastModified();
                    modifiedTime = modifiedTime / 1000;
                    long staleTime = (System.currentTimeMillis() / 1000) - staleSeconds;

                    AppLogger.d(TAG, "modifiedTime: " + modifiedTime + " staleTime: " + staleTime);

                    if (modifiedTime < staleTime) {
                        f.delete();
                    }

                }

            }

        }
    }

    /**
     * A sticky CloseActivityEvent left on the bus closes this screen with RESULT_OK. It is removed
     * first so it does not also close the next instance.
     */
    @Override
    protected void onResume() {
        AppLogger.d(TAG, "app state: onResume");
        super.onResume();
        final CloseActivityEvent closeActivityEvent = EventBus.getDefault().getStickyEvent(CloseActivityEvent.class);
        if (closeActivityEvent != null) {
            EventBus.getDefault().removeStickyEvent(closeActivityEvent);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onPause() {
        AppLogger.d(TAG, "app state: onPause");

        super.onPause();
    }

    /**
     * Releases the player and nulls it, so the null checks elsewhere skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Registering here also delivers pending sticky events, such as permission results, to the
     * sticky subscriber below.
     */
    @Override public void onStart() {
        super.onStart();
        AppLogger.d(TAG, "app state: onStart");
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters, then pauses audio that is playing and rebuilds the timer from its elapsed time,
     * the same way togglePlayback pauses, so a later toggle resumes from that point.
     */
    @Override public void onStop() {
        super.onStop();
        AppLogger.d(TAG, "app state: onStop");
        EventBus.getDefault().unregister(this);

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playing = false;

            if (playbackTimer != null) {
                long millis = playbackTimer.getElapsed();
                playbackTimer.stopTimer();
                playbackTimer = new PlaybackTimer(getTrackDuration() - millis, 50, millis);
            }
        }

    }

    /**
     * Three states by selection size. With none, every control is reset. With one, the controls
     * show but next stays disabled and the hint tooltip sits 20dp lower. With two or more, the
     * controls show and next is enabled.
     */
    private void updateControls() {

        if (mediaMap == null || mediaMap.size() == 0) {
            resetControls();
            mToolTipLayout.setTranslationY(DisplayUtils.dpToPx(0));
        } else if (mediaMap.size() < 2) {
            showControls();
            nextButton.setEnabled(false);
            mToolTipLayout.setVisibility(View.VISIBLE);
            mToolTipLayout.setTranslationY(DisplayUtils.dpToPx(20));
            hideMicTooltip();
        } else {
            showControls();
            mToolTipLayout.setTranslationY(DisplayUtils.dpToPx(0));
            nextButton.setEnabled(true);
        }

    }

    /**
     * Empty-editor state: delete and seek bar are hidden, the mic is shown but disabled, the hint
     * and default image are shown, and the preview is cleared to transparent.
     */
    private void resetControls() {
        nextButton.setEnabled(false);
        mDeleteImage.setVisibility(View.INVISIBLE);
        mSeekBarLayout.setVisibility(View.INVISIBLE);
        mMicProgressButton.setEnabled(false);
        mMicProgressButton.setVisibility(View.VISIBLE);
        hideMicTooltip();
        mToolTipLayout.setVisibility(View.VISIBLE);
        mDefaultVideoImage.setVisibility(View.VISIBLE);
        mImageView.setImageResource(android.R.color.transparent);
    }

    /**
     * The mic tooltip appears only until the mic has been used, and only when at least two slides
     * are picked.
     */
    private void showControls() {
        mDeleteImage.setVisibility(View.VISIBLE);
        mSeekBarLayout.setVisibility(View.VISIBLE);
        mMicProgressButton.setEnabled(true);

        if (micUsed == false && mediaMap.size() >= 2) {
            showMicTooltip();
        } else {
            hideMicTooltip();
        }

        mToolTipLayout.setVisibility(View.INVISIBLE);
        mDefaultVideoImage.setVisibility(View.INVISIBLE);
    }

    /**
     * The initial gallery is skipped when a camera photo was restored, leaving the editor visible;
     * the selector and mic are set up in both cases.
     */
    private void setupGallery() {

        if (!restoredCapturedPhoto) {
            showInitialGallery();
        }

        setupMediaSelector();
        setupMicButton();

    }

    /**
     * Starts the preview with placeholders stripped from the media list and the clip list as it
     * stands; the "mediaList" key is the same one onCreate reads from extras.
     */
    private void openPreview(Playlist p) {

        Intent intent = new Intent(VideoEditorActivity.this, VideoPreviewActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<Media> mMediaList = new ArrayList<>();

        for (Media m : p.getMedia()) {

            if (m.getType() != Media.Type.EMPTY) {
                mMediaList.add(m);
            }

        }

        bundle.putParcelableArrayList("mediaList", mMediaList);
        bundle.putParcelableArrayList("recipeList", p.getClips());
        intent.putExtras(bundle);

        startActivity(intent);

    }

    /**
     * Replaces any existing selector with a new one built from the current list.
     */
    private void setupMediaSelector() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        mediaSelectorFragment = MediaSelectorFragment.newInstance(mediaList);
        fragmentManager.beginTransaction().replace(R.id.media_selector_fragment_container, mediaSelectorFragment).commit();
        mediaSelectorContainer.setVisibility(View.VISIBLE);

    }

    /**
     * The mic button toggles recording. A first tap, when there are slides, a microphone and
     * record permission, pauses playback, resets the seek bar to a 0–500 scale and starts two
     * ten-second animators. The mic animator's start begins recording and its end stops it. A
     * second tap ends both animators early, which runs the same end listener, so recording stops
     * either way.
     */
    private void setupMicButton() {

        // Mic Button Handler
        j.a(mMicProgressButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If we have photos here.
                if (mediaList != null && mediaList.size() != 0) {

                    // Without a microphone this falls through to the else branch below, where the
                    // mic is disabled; with a microphone but no permission, code 5 is requested,
                    // and a granted result taps this button again.
                    if (trackSessionStart() && !hasPermission(android.Manifest.permission.RECORD_AUDIO)) {

                        requestPermission(android.Manifest.permission.RECORD_AUDIO, 5, getString(R.string.mic_permission_message));

                    } else {

                        if (trackSessionStart()) {

                            if (recording == false) {

                                micUsed = true; // Keeps the mic tooltip hidden from now on

                                vibrator.vibrate(100);
                                TrackingManager.trackView("_MS_TOOLPAGE_MIC_CLICKED");

                                // Stop any audio that is playing.
                                if (playing == true && mediaPlayer != null) {
                                    mediaPlayer.pause();
                                    playing = false;

                                    if (playbackTimer != null) {
                                        playbackTimer.stopTimer();
                                        playbackTimer.onFinish();

                                    }

                                }

                                // Set Progress to 0;
                                mSeekBar.setProgress(0);

                                // Reset seek bar.
                                mSeekBar.setMax(500);

                                // Progress runs from 0 to 500 over 10,000 ms, so each unit is 20
                                // ms; the mic ring slows toward the end under the decelerate
                                // interpolator.
                                micAnimator = ObjectAnimator.ofInt(mMicProgressButton, "progress", 0, 500);
                                seekBarAnimator = ObjectAnimator.ofInt(mSeekBar, "progress", 0, 500);
                                micAnimator.addListener(new Animator.AnimatorListener() {

                                    @Override
                                    public void onAnimationStart(Animator animator) {
                                        // Recording begins when the animation starts, so the file
                                        // and the ring begin together; the flag check keeps a
                                        // second recorder from starting.
                                        if (recording == false) {
                                            startRecording();
                                        }

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animator) {

                                        // Puts the ring and label back to their ready look, then
                                        // hides the mic because the slide now has audio and posts
                                        // a PlaybackPositionEvent for the current slide.
                                        mMicProgressButton.setProgress(0);
                                        mMicToolTipTextView.setText(getString(R.string.story_record_message));
                                        mMicProgressButton.setBackgroundResource(R.drawable.stories_mic);
                                        hideMicButton(true);

                                        if (recording == true) {
                                            stopRecording();
                                        }

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animator) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animator) {

                                    }
                                });

                                seekBarAnimator.addListener(new Animator.AnimatorListener() {

                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Returns the bar to 0 whether the ten seconds run out or
                                        // the animation is ended early.
                                        mSeekBar.setProgress(0);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });

                                micAnimator.setDuration(10000); // 10 secs
                                micAnimator.setInterpolator(new DecelerateInterpolator());
                                seekBarAnimator.setDuration(10000); // 10 secs

                                // Tooltip bobbing stops while recording, and the label switches to
                                // the stop message.
                                if (micTooltipAnimator != null) {
                                    micTooltipAnimator.cancel();
                                }

                                mMicToolTipTextView.setText(getString(R.string.story_stop_recording_message));
                                mMicProgressButton.setBackgroundResource(R.drawable.record_round_button_inprogress);

                                micAnimator.start();
                                seekBarAnimator.start();

                            } else {

                                vibrator.vibrate(100);
                                // end() jumps both animators to their final values and fires
                                // onAnimationEnd, which calls stopRecording.
                                micAnimator.end();
                                seekBarAnimator.end();

                                // The tile tooltip shows once per activity instance, after the
                                // first recording, and remembers the slide it was shown on.
                                if (tileTooltipShown == false) {
                                    tileTooltipShown = true;
                                    mTileTooltipLayout.setVisibility(View.VISIBLE);
                                    tileTooltipPosition = currentPosition;
                                }

                            }

                        } else {

                            mMicProgressButton.setEnabled(false);
                            hideMicTooltip();

                        }

                    }

                }
            }
        });

        mMicProgressButton.clearAnimation();

    }

    /**
     * While recording, every menu item is swallowed and reported as handled; otherwise Up goes
     * through the same back handling as the system back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = true;

        if (recording == false) {

            switch (item.getItemId()) {
                case android.R.id.home:

                    handleBackPress();

                    handled = true;
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
            }

        }

        return handled;
    }

    /**
     * Returns true if the device has a microphone.
     */
    protected boolean trackSessionStart() {
        // Check if there are any microphones attached.
        PackageManager pm = getPackageManager();
        // Despite its name, this only asks the package manager for the microphone feature; the mic
        // handler uses it to decide whether recording can happen at all.
        return pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }

    /**
     * Sets up a new or reused recorder for mono AAC at 44,100 Hz and 96,000 bit/s in an MPEG-4
     * container, writing a new .m4a file. The setters must run in this order and before prepare.
     * The clip at currentPosition gets the path and selected flag only after start succeeds.
     */
    private void startRecording() {

        recording = true;

        if (mediaRecorder == null) {
            // Create new instance
            mediaRecorder = new MediaRecorder();
        }

        // It is important that the order of the methods are as they are below.

        // Set the source first
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        // Doc says that you must do this immediately after setting the source
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        // best to do this right after
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        long tsLong = System.currentTimeMillis()/1000;

        // Example: a start at epoch second N writes audioFilePrefix + N + ".m4a".
        String p = audioFilePrefix + tsLong + ".m4a";
        mediaRecorder.setOutputFile(p);
        mediaRecorder.setAudioChannels(1);
        mediaRecorder.setAudioSamplingRate(44100);
        mediaRecorder.setAudioEncodingBitRate(96000);

        try {
            // Finally prepare and start recording.
            mediaRecorder.prepare();
            mediaRecorder.start();
            playlist.clipAt(currentPosition).setPath(p);
            playlist.clipAt(currentPosition).setSelected(true);
        } catch (IOException e) {
            AppLogger.e(TAG, "error calling mMediaRecorder.prepare(): ", e);
            e.printStackTrace();
        }

    }

    /**
     * Stops and releases the recorder, then shows the new clip's length in whole seconds, rounded
     * up. If stop throws, the recorder is still released and the flag cleared so the next tap can
     * start again, while the clip keeps the path set in startRecording.
     */
    private void stopRecording() {

        if (recording == true) {

            try {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                recording = false;

                int seconds = getDurationSeconds();
                mEndTime.setText(":" + String.valueOf(seconds));
            } catch (Exception e) {
                AppLogger.e(TAG, "stopRecordingAudio: " + e.getMessage());
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                }
                mediaRecorder = null;
                recording = false;
            }
        }

    }

    /**
     * Acts only when the tooltip is hidden, so repeated calls do not stack animations. It fades in
     * from the 40dp offset set by hideMicTooltip; the 500 ms delay plus 300 ms fade end at 800 ms,
     * which is when the arrow bobbing starts.
     */
    private void showMicTooltip() {

        if (mMicToolTipLayout.getVisibility() != View.VISIBLE) {
            mMicToolTipLayout.setVisibility(View.VISIBLE);
            mMicToolTipLayout.animate().alpha(1f).translationY(0).setDuration(300L).setStartDelay(500L).start();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (micTooltipAnimator != null) {
                        micTooltipAnimator.start();
                    }
                }
            }, 800L);

        }

    }

    /**
     * Resets alpha and offset so the next showMicTooltip animates in from 40dp below.
     */
    private void hideMicTooltip() {
        mMicToolTipLayout.setVisibility(View.INVISIBLE);
        mMicToolTipLayout.setAlpha(0f);
        mMicToolTipLayout.setTranslationY(DisplayUtils.dpToPx(40));
    }

    /**
     * Returns the mic to its ready look for a slide without audio; with doWork, it also posts the
     * current position as a PlaybackPositionEvent.
     */
    private void resetMicButton(boolean doWork) {
        mMicProgressButton.setEnabled(true);
        mMicToolTipTextView.setText(getString(R.string.story_record_message));
        mMicProgressButton.setBackgroundResource(R.drawable.stories_mic);
        mMicProgressButton.setVisibility(View.VISIBLE);

        if (micUsed == false && mediaMap.size() >= 2) {
            showMicTooltip();
        } else {
            hideMicTooltip();
        }

        if (doWork) {
            PlaybackPositionEvent event = new PlaybackPositionEvent(currentPosition);
            EventBus.getDefault().post(event);

        }

    }

    /**
     * Hides the mic for a slide that already has audio, with the same optional event as
     * resetMicButton.
     */
    private void hideMicButton(boolean doWork) {
        mMicProgressButton.setEnabled(false);
        mMicProgressButton.setVisibility(View.INVISIBLE);
        hideMicTooltip();

        if (doWork) {
            PlaybackPositionEvent event = new PlaybackPositionEvent(currentPosition);
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Sticky, so a result posted while this activity was stopped still arrives on the next
     * register. Only the first grant result is checked. On a grant, code 5 retries the mic tap, 7
     * the camera, 6 creates the directories, and 7777 creates them and opens the gallery. Each
     * handled event is removed so it is not delivered again.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(final PermissionResultEvent updatePermissionEvent) {

        if (updatePermissionEvent.getGrantResults().length > 0 && updatePermissionEvent.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED) {

            switch (updatePermissionEvent.getRequestCode()) {

                case 5:
                    mMicProgressButton.performClick();
                    eventBus.removeStickyEvent(updatePermissionEvent);
                    break;
                case 2:
                case 7:
                    launchCamera();
                    eventBus.removeStickyEvent(updatePermissionEvent);
                    break;
                case 6:
                    ensureDirectories();
                    eventBus.removeStickyEvent(updatePermissionEvent);
                    break;

                case 7777:
                    ensureDirectories();
                    openGalleryPicker();
                    eventBus.removeStickyEvent(updatePermissionEvent);
                    break;

            }

        }

    }

    /**********************************************************/
    // APPBUS MANAGEMENT
    /**********************************************************/

    /** Subscriber */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ButtonEnabledEvent e) {

        // Only events named "next_button" matter; their flag is copied onto the next button.
        if (e.getButtonName().equals("next_button")) {

            if (e.isEnabled() == true) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }

        }

    }

    /**
     * Refreshes the controls for the current selection size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DismissEvent d) {
        updateControls();
    }

    /**
     * Closes the gallery selection.
     * @param d
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearSelectionEvent d) {
        finishGallerySelection();
    }

    /**
     * Positions outside the list are logged and ignored. On a new position, currentPosition moves
     * first. An EMPTY slot returns right there and leaves the previous slide's preview in place;
     * any other slot stops playback and resets the seek bar to the 0–500 scale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HighlightSlideEvent h) {

        if (h.getPosition() >= 0 && mediaList != null && h.getPosition() < mediaList.size()) {

            if (h.getPosition() != currentPosition) {

                currentPosition = h.getPosition(); // This updates the VideoEditorActivity with the slide that is highlighted.
                Media m = mediaList.get(currentPosition);

                if (m != null && m.getType() == Media.Type.EMPTY) {
                    return;
                } else {
                    // Set Progress to 0;
                    mSeekBar.setProgress(0);
                    // Reset seek bar.
                    mSeekBar.setMax(500);

                    if (playbackTimer != null) {
                        playbackTimer.stopTimer();
                        playbackTimer.onFinish();
                    }

                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        playing = false;
                    }

                }

            }

            // Runs even when the same position is highlighted again. A clip with audio shows its
            // length and hides the mic; a clip without audio shows ":10" and a ready mic.
            if (playlist.clipAt(currentPosition).isSelected()) {
                int seconds = getDurationSeconds();
                mEndTime.setText(":" + String.valueOf(seconds));
                hideMicButton(false);
                mMicProgressButton.setProgress(0);
            } else {
                mEndTime.setText(":" + String.valueOf(10));
                mMicProgressButton.setProgress(0);
                resetMicButton(false);
            }

            // The first-recording tooltip hides once a different slide is highlighted.
            if (h.getPosition() != tileTooltipPosition) {

                // Hide tile tooltip.
                if (mTileTooltipLayout != null && mTileTooltipLayout.getVisibility() == View.VISIBLE) {
                    mTileTooltipLayout.setVisibility(View.INVISIBLE);
                }

            }

            loadThumbnail(currentPosition, mImageView); // This loads the image preview of the slide highlighted.

        } else {
            AppLogger.w(TAG, "HighlightSlideEvent ignored since event.getPosition() = " + h.getPosition());
        }

    }

    /**
     * Play/pause requests posted on the bus all go through togglePlayback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayToggleEvent p) {
        togglePlayback();
    }

    /**
     * Loads the slide at position into the view. FACEBOOK_IMAGE media are loaded by URI and fitted
     * inside 200x200dp. Local files are measured with inJustDecodeBounds, which reads only width
     * and height without allocating pixels, and AspectRatioImageView's ratio label then picks the
     * target size. The "other" label fits the image inside that size; named ratios are cropped to
     * fill it.
     */
    private void loadThumbnail(int position, ImageView view) {

        Media media = playlist.clipAt(position).getMedia();

        if (media.getType() == Media.Type.FACEBOOK_IMAGE) {
            Picasso.with(this).load(media.getUri()).resize(DisplayUtils.dpToPx(200), DisplayUtils.dpToPx(200)).centerInside().into(view);
        } else {
            // Read only the image bounds to pick the matching aspect ratio
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(media.getUri().getPath(), options);
            int height = options.outHeight;
            int width = options.outWidth;
            AppLogger.d(TAG, "original height: " + height + " original width: " + width);

            String ratio = AspectRatioImageView.ratioOf(width, height);
            AspectRatioImageView.Dimensions dimensions = AspectRatioImageView.sizeForRatio(ratio);
            AppLogger.d(TAG, ratio + " dimensions height: " + dimensions.getHeight() + " original width: " + dimensions.getWidth());

            if (ratio.equals("other")) {
                Picasso.with(this).load("file://" + media.getUri()).resize(DisplayUtils.dpToPx(dimensions.getWidth()), DisplayUtils.dpToPx(dimensions.getHeight())).centerInside().into(view);
            } else {
                Picasso.with(this).load("file://" + media.getUri()).resize(DisplayUtils.dpToPx(dimensions.getWidth()), DisplayUtils.dpToPx(dimensions.getHeight())).centerCrop().into(view);
            }
        }

    }

    /**
     * Ignored while recording. A bar at 0 starts a fresh playback: the bar's max becomes the track
     * length in ms, a 50 ms timer starts, and a new player loads the clip at currentPosition. A
     * nonzero bar resumes the paused player and timer. Pausing saves the elapsed time and replaces
     * the timer with one for the remaining time. Example: an 8,000 ms track paused at 3,000 ms
     * gives a 5,000 ms timer seeded with 3,000 elapsed.
     */
    private void togglePlayback() {

        if (recording ==false) {

            if (playing == false) {

                // Progress 0 means there is no paused session; onFinish and slide changes put it
                // back to 0.
                if (mSeekBar.getProgress() == 0) {

                    mSeekBar.setMax(Integer.valueOf((int) getTrackDuration()));
                    playbackTimer = new PlaybackTimer(getTrackDuration(), 50);
                    playbackTimer.startTimer();

                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    // On completion, playing is cleared and the current position is posted as a
                    // PlaybackPositionEvent.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {

                            playing = false;
                            PlaybackPositionEvent event = new PlaybackPositionEvent(currentPosition);
                            EventBus.getDefault().post(event);

                        }
                    });

                    attachErrorListener(mediaPlayer);

                    try {
                        mediaPlayer.setDataSource(playlist.clipAt(currentPosition).getPath());
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    playing = true;
                    mediaPlayer.start();

                } else {
                    playbackTimer.startTimer();
                    playing = true;
                    mediaPlayer.start();
                }

            } else {

                long millis = playbackTimer.getElapsed();
                long duration = getTrackDuration();
                playbackTimer.stopTimer();

                mediaPlayer.pause();
                playing = false;

                playbackTimer = new PlaybackTimer(duration - millis, 50, millis);

            }

        }

    }

    /**
     * Reads the current clip's duration metadata, in milliseconds, from its file; returns 0 when
     * the clip has no path, as on a slide never recorded.
     */
    private long getTrackDuration() {

        String duration;
        String trackPath = playlist.clipAt(currentPosition).getPath();

        if (trackPath != null && !trackPath.isEmpty()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(trackPath);
            duration =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try { retriever.release(); } catch (java.io.IOException ignored) { }
            return Long.parseLong(duration);
        }

        return 0;

    }

    /**
     * An event's resolution replaces the values loaded from preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResolutionChangedEvent r) {
        videoWidth = r.getWidth();
        videoHeight = r.getHeight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FpsChangedEvent event) {
        // Any sticky copy of this event is cleared from the bus after it has been applied.
        AppLogger.d(TAG, "!!! event received: fps => " + event.getFps());
        setFps(event);
        EventBus.getDefault().removeStickyEvent(event); // Sticky
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteAudioEvent e) {

        // The position comes from the event, not from currentPosition; confirming deletes that
        // clip's audio with doWork true, so the mic is reset too.
        final int p = e.getPosition();

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.story_delete_audio_title))
                .setMessage(getString(R.string.story_delete_audio_message))
                .setPositiveButton(getString(R.string.story_delete_positive), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteClip(p, true);
                    }

                })
                .setNegativeButton(getString(R.string.story_delete_negative), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(R.drawable.match_avatar).show();

    }

    /**
     * Removes the audio file associated with the VideoClip recipe item at the position specified.
     * <p>
     * The file path is set to <code>null</code> after deletion
     * @param position The position of the <code>VideoClip</code>
     * @param doWork If <code>false</code>, the mic button will not be reset.
     */
    private void deleteClip(final int position, boolean doWork) {

        // Does nothing for a clip without audio. Playback is paused first so the player stops
        // using the file, and the path and flag are cleared only when the file was found.
        if (playlist.clipAt(position).isSelected()) {

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playing = false;

                if (playbackTimer != null) {
                    playbackTimer.stopTimer();
                    playbackTimer.onFinish();
                }

            }

            String copyFrom = playlist.clipAt(position).getPath();
            File from = new File(copyFrom);

            // Now delete the original file
            if (from.exists()) {
                from.delete();

                playlist.clipAt(position).setPath(null);
                playlist.clipAt(position).setSelected(false);

                if (doWork) {
                    resetMicButton(true);
                }

            }

        }

    }

    /**
     * StoryNavigator hooks: the playlist and the playing and recording flags are exposed under
     * these names, and the two position callbacks only store the page and offset used by
     * getDualGalleryFragment.
     */
    @Override
    public Playlist getVideoPlayer() {
        return playlist;
    }

    @Override
    public boolean hasVideo() {
        return playing;
    }

    @Override
    public boolean canAdvance() {
        return recording;
    }

    @Override
    public void showStoryAt(int position) {
        galleryPage = position;
    }

    @Override
    public void hideStoryAt(int position) {
        galleryOffset = position;
    }

    /**
     * Countdown that drives the seek bar in milliseconds. elapsed is the full track length minus
     * the time left, so a timer built for the remainder after a pause still reports the absolute
     * position. Example: track 8,000 ms, resumed timer of 5,000 ms, a tick with 4,000 left gives
     * 4,000 elapsed. The three-argument form seeds elapsed so a pause before the first tick keeps
     * the position.
     */
    private class PlaybackTimer extends CountDownTimer {

        private long elapsed = 0L;

        public PlaybackTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            elapsed = 0L;
        }

        public PlaybackTimer(long millisInFuture, long countDownInterval, long timestamp) {
            super(millisInFuture, countDownInterval);
            elapsed = timestamp;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            elapsed = getTrackDuration() - millisUntilFinished;
            // Skipped while seekBarTracking is set.
            if (seekBarTracking == false) {
                mSeekBar.setProgress((int) elapsed);
            }
        }

        @Override
        public void onFinish() {
            // Both the natural finish and the explicit onFinish calls after a stop reset the bar
            // to 0, which togglePlayback reads as a fresh start.
            mSeekBar.setProgress(0);
        }

        /**
         * cancel() stops ticks without calling onFinish, so callers invoke onFinish themselves
         * when they want the bar reset.
         */
        public void stopTimer() {
            this.cancel();
        }

        public long getElapsed() {
            return elapsed;
        }

        public void startTimer() {
            this.start();
        }
    }

    /**********************************************************/
    // IMPLEMENTED FRAGMENTS
    /**********************************************************/

    /**
     * Gets/creates the local gallery fragment.
     */
    private GalleryFragment getGalleryFragment() {

        // Created lazily and reused, so the same instance comes back on every opening.
        if (galleryFragment == null) {
            galleryFragment = new GalleryFragment();
        }
        return galleryFragment;
    }


    private DualGalleryFragment getDualGalleryFragment() {

        // Reused; the current map, page and offset are pushed into it every time it is fetched.
        if (dualGalleryFragment == null) {
            dualGalleryFragment = new DualGalleryFragment();
        }

        dualGalleryFragment.setMediaMap(mediaMap);
        // Passes current state to DualGalleryFragment
        dualGalleryFragment.setInitialPage(galleryPage); // Position Local Gallery Page
        dualGalleryFragment.setInitialOffset(galleryOffset); // Send offset of image on screen
        return dualGalleryFragment;
    }

    /**
     * Gets/creates the Facebook Album fragment
     */
    private FacebookAlbumPhotosControllerFragment getFacebookAlbumFragment() {

        // Reused, and handed the current mediaMap on each fetch.
        if (facebookAlbumFragment == null) {
            facebookAlbumFragment = new FacebookAlbumPhotosControllerFragment();
        }

        facebookAlbumFragment.setMediaMap(mediaMap);
        return facebookAlbumFragment;
    }

    /**
     * First gallery shown on open. Unlike the later openers, it uses add rather than replace and
     * takes no backup of the map.
     */
    private void showInitialGallery() {

        // Show the gallery.
        galleryContainer.setVisibility(View.VISIBLE);
        mGalleryBackgroundView.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.VISIBLE);
        titleView.setTranslationY(0);
        titleView.setText(getString(R.string.slide_selection_gallery_photos));
        mToolTipLayout.setVisibility(View.INVISIBLE);
        mDefaultVideoImage.setVisibility(View.INVISIBLE);
        nextButton.setText(getString(R.string.next_select));
        TrackingManager.trackAction("_MS_ADDMEDIA_GALLERY_INITIAL_VIEWED");
        getSupportFragmentManager().beginTransaction().add(R.id.gallery_fragment_container, getDualGalleryFragment()).commit();

    }

    /**
     * Opens the dual gallery over the editor from a back press, after taking a snapshot of the
     * selection.
     */
    private void showDualGallery() {

        mToolTipLayout.setVisibility(View.INVISIBLE);
        mDefaultVideoImage.setVisibility(View.INVISIBLE);
        TrackingManager.trackAction("_MS_ADDMEDIA_VIEWED");
        // Show the gallery.
        galleryContainer.setVisibility(View.VISIBLE);
        mGalleryBackgroundView.setVisibility(View.VISIBLE);

        // The backup must be taken before the fragment shows, so restoreMediaMap can undo picks
        // made inside it.
        backupMediaMap(mediaMap);

        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.match_stories_slide_up_bottom, R.anim.match_stories_slide_down_top).replace(R.id.gallery_fragment_container, getDualGalleryFragment()).commit();
        nextButton.setText(getString(R.string.next_select));
        subtitleView.setVisibility(View.VISIBLE);
        titleView.setTranslationY(0);
        titleView.setText(getString(R.string.slide_selection_gallery_photos));

    }

    /**
     * Needs storage write access; without it, code 7777 is requested, and the grant calls this
     * method again. Otherwise it backs up the map, hands it to the local gallery and slides the
     * gallery in.
     */
    private void openGalleryPicker() {

        if (!hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 7777, getString(R.string.write_external_storage_permission_message));
        } else {

            TrackingManager.trackAction("_MS_ADDMEDIA_VIEWED");

            mToolTipLayout.setVisibility(View.INVISIBLE);
            mDefaultVideoImage.setVisibility(View.INVISIBLE);
            // Show the gallery.
            galleryContainer.setVisibility(View.VISIBLE);
            mGalleryBackgroundView.setVisibility(View.VISIBLE);

            backupMediaMap(mediaMap);

            if (mediaMap != null) {
                getGalleryFragment().onSelectedMediaChanged(mediaMap);
            }

            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.match_stories_slide_up_bottom, R.anim.match_stories_slide_down_top).replace(R.id.gallery_fragment_container, getGalleryFragment()).commit();
            nextButton.setText(getString(R.string.next_select));
            subtitleView.setVisibility(View.VISIBLE);
            titleView.setTranslationY(0);
            titleView.setText(getString(R.string.slide_selection_gallery_photos));

        }

    }

    /**
     * Album picker: the next button is hidden, the subtitle hidden and the title shifted down
     * 10dp; a SelectionLimitEvent later brings the button back.
     */
    private void openFacebookAlbum() {

        mToolTipLayout.setVisibility(View.INVISIBLE);
        mDefaultVideoImage.setVisibility(View.INVISIBLE);
        TrackingManager.trackAction("_MS_ADDMEDIA_VIEWED");
        // Show the gallery.
        galleryContainer.setVisibility(View.VISIBLE);
        mGalleryBackgroundView.setVisibility(View.VISIBLE);

        backupMediaMap(mediaMap);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.match_stories_slide_up_bottom, R.anim.match_stories_slide_down_top).replace(R.id.gallery_fragment_container, getFacebookAlbumFragment()).commit();

        nextButton.setText(getString(R.string.next_select));
        nextButton.setVisibility(View.INVISIBLE);
        titleView.setText(getString(R.string.add_media));
        subtitleView.setVisibility(View.INVISIBLE);
        titleView.setTranslationY(DisplayUtils.dpToPx(10));

    }

    /**
     * Returns from any gallery to the editor. Controls are updated for the current map size first,
     * then the visible gallery fragment is removed and the toolbar switches to its done state;
     * with no visible gallery, only the controls and the background change.
     */
    private void finishGallerySelection() {

        updateControls();

        mGalleryBackgroundView.setVisibility(View.GONE);
        Fragment currFrag = getVisibleGalleryFragment();
        if (currFrag != null) {

            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.match_stories_slide_up_bottom, R.anim.match_stories_slide_down_top).remove(currFrag).commit();
            nextButton.setText(getString(R.string.next_done));
            nextButton.setVisibility(View.VISIBLE);
            titleView.setText(getString(R.string.slide_selection_create));
            subtitleView.setVisibility(View.INVISIBLE);
            titleView.setTranslationY(DisplayUtils.dpToPx(10));

        }

    }

    /**
     * Gets the currently visible gallery fragment (local, dual or Facebook)
     */
    private Fragment getVisibleGalleryFragment() {

        // Checked in the order local, dual, album; the first that is both added and visible is
        // returned, else null.
        if (galleryFragment != null) {

            if (galleryFragment.isAdded() && galleryFragment.isVisible()) {
                return galleryFragment;
            }

        }

        if (dualGalleryFragment != null) {

            if (dualGalleryFragment.isAdded() && dualGalleryFragment.isVisible()) {
                return dualGalleryFragment;
            }

        }

        if (facebookAlbumFragment != null) {

            if (facebookAlbumFragment.isAdded() && facebookAlbumFragment.isVisible()) {
                return facebookAlbumFragment;
            }

        }

        return null;
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Playback is paused first; while recording nothing else happens. From the editor, back opens
     * the dual gallery with addingMedia false. In the album picker, it steps back a page until the
     * first. Otherwise an add-media session restores the backup and closes the gallery, and any
     * other gallery exit finishes the activity.
     */
    private void handleBackPress() {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playing = false;

            if (playbackTimer != null) {
                playbackTimer.stopTimer();
                playbackTimer.onFinish();
            }

        }

        if (recording == false) {

            if (!isGalleryShown()) {
                addingMedia = false; // Sets flag so background press will proceed as normal
                showDualGallery();
            } else {

                if (isFacebookAlbumShown() && getShownFacebookFragment().isFirstPage() == false) {
                    getShownFacebookFragment().goToPreviousPage();
                } else {

                   if (addingMedia == true) {
                       restoreMediaMap();
                       finishGallerySelection();
                       TrackingManager.trackAction("_MS_TOOLPAGE_VIEWED");
                   } else {
                       finish();
                   }

                }

            }

        }

    }

    private boolean isGalleryShown() {
        // Any fragment in the shared container counts, whatever its kind.
        Fragment currFrag = getSupportFragmentManager().findFragmentById(R.id.gallery_fragment_container);
        return currFrag != null && currFrag.isAdded() && currFrag.isVisible();
    }

    private boolean isFacebookAlbumShown() {
        Fragment currFrag = getSupportFragmentManager().findFragmentById(R.id.gallery_fragment_container);

        if (currFrag == null) {
            return false;
        } else if (currFrag instanceof FacebookAlbumPhotosControllerFragment) {
            return true;
        } else {
            return false;
        }

    }

    private FacebookAlbumPhotosControllerFragment getShownFacebookFragment() {

        // Callers here check isFacebookAlbumShown first, since the cast assumes that type.
        Fragment currFrag = getSupportFragmentManager().findFragmentById(R.id.gallery_fragment_container);

        if (currFrag == null) {
            return null;
        } else {
            return (FacebookAlbumPhotosControllerFragment) currFrag;
        }

    }

    /**********************************************************/
    // MEDIA FUNCTIONALITY
    /**********************************************************/

    private void backupMediaMap(LinkedHashMap<String, Media> list) {

        // Copies the entries into the backup rather than keeping the map reference, so later
        // changes to mediaMap leave the backup as it was; the Media objects themselves are shared.
        // A null argument leaves the old backup in place.
        String key;
        Media m;

        if (list != null) {

            mediaMapBackup.clear();

            for (Map.Entry<String, Media> entry : list.entrySet()) {
                key = entry.getKey();
                m = entry.getValue();
                mediaMapBackup.put(key, m);
            }

        }

    }

    private void restoreMediaMap() {

        String key;
        Media m;

        // Refills the existing mediaMap object in backup order, so fragments that were handed this
        // map still hold the same instance.
        if (mediaMapBackup != null) {

            mediaMap.clear();

            for (Map.Entry<String, Media> entry : mediaMapBackup.entrySet()) {
                key = entry.getKey();
                m = entry.getValue();
                mediaMap.put(key, m);
            }

        }

    }

    /**********************************************************/
    // NON LIFECYCLE METHODS
    /**********************************************************/
    /**
     * Sets the fps from FpsChangedEvent
     */
    public void setFps(FpsChangedEvent event) {
        fps = event.getFps();
    }

    /**
     * Loads the video properties stored in the default preferences.
     * <p>
     * Called from {@link #onCreate(android.os.Bundle)}.
     */
    private void loadSettings() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Stored as a string; a missing key gives "25", and a value that is not a number makes
        // parseInt throw NumberFormatException out of onCreate.
        fps = Integer.parseInt(prefs.getString("fps", "25"));

        // Get the resolution.  This value is stored as a string in preferences, like so: 720x480.
        String mRes = prefs.getString("res", "");

        if (mRes != null && !mRes.equals("")) {
            // Example: "720x480" splits into width 720 and height 480; the limit of 2 leaves any
            // later x inside the height part.
            String[] res = mRes.split("x", 2);

            videoWidth = Integer.parseInt(res[0]);
            videoHeight = Integer.parseInt(res[1]);
        }

    }

    /**
     * Returns the length of the current slide's audio in seconds.
     */
    private int getDurationSeconds() {

        // Example: 3,400 ms gives ceil(3.4) = 4 seconds; a clip without a path gives 0.
        long ms = getTrackDuration();
        double lengthInMillis = (double) ms;

        return (int) Math.ceil(lengthInMillis/1000);

    }

    private void attachErrorListener(MediaPlayer mediaPlayer) {
        // Errors are logged and reported as exceptions; returning false lets the player go on to
        // call its completion listener.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                AppLogger.d(TAG, "MediaPlayer#onError: what: " + what + " extra: " + extra);
                AppLogger.logException(new MediaPlayerException(TAG + " MediaPlayer#onError(what: " + what + " extra: " + extra + ")"));
                return false;
            }
        });
    }

    private void showUploadDialog() {

        // Builds a custom dialog listing uploadOptions. The clicked position picks the source, and
        // the dialog closes after each choice or a cancel. The title divider is looked up by its
        // platform identifier and made transparent when present.
        LayoutInflater inflater = getLayoutInflater();
        final Dialog uploadDialog = new Dialog(this);
        View v = inflater.inflate(R.layout.stories_media_upload_dialog, null, false);
        // Get cancel button
        j.a((Button) v.findViewById(R.id.cancel_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDialog.dismiss();
            }
        });

        ListView uploadList = (ListView) v.findViewById(R.id.uploadList);

        j.a(uploadList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {

                    TrackingManager.trackView("_MS_ADDMEDIA_FACEBOOK_MENU_ALBUMLIST_VIEWED"); // Album List
                    openFacebookAlbum();
                    uploadDialog.dismiss();

                } else if (position == 1) {

                    TrackingManager.trackView("_MS_ADDMEDIA_CAMERA_MENU_SELECTED"); // Take Photo
                    onCameraClick();
                    uploadDialog.dismiss();

                } else if (position == 2) {

                    TrackingManager.trackView("_MS_ADDMEDIA_GALLERY_MENU_VIEWED"); // Photos Gallery
                    openGalleryPicker();
                    uploadDialog.dismiss();

                }

            }
        });

        UploadOptionAdapter adapter = new UploadOptionAdapter(this,
                R.layout.stories_upload_list_item, uploadOptions);
        uploadList.setAdapter(adapter);

        uploadDialog.setContentView(v);
        uploadDialog.getWindow().setBackgroundDrawableResource(R.color.transparent); // Material
        int dividerId = uploadDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = uploadDialog.findViewById(dividerId);

        if (divider != null) {
            divider.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        uploadDialog.show();

    }

    protected void onCameraClick() {

        // The camera is refused at five or more picks, with the same 2–5 message the next button
        // uses.
        if (mediaMap.size() >= 5) {
            String mMessage = getString(R.string.encode_min_message_photos);
            String mVoiceSelectSlideText = getString(R.string.encode_min_message) + " 2 " + getString(R.string.encode_max_message) + " 5 " + mMessage;
            Toast.makeText(this, mVoiceSelectSlideText, Toast.LENGTH_LONG).show();
        } else {
            launchCamera();
        }

    }

    /**
     * Without camera permission, asks with code 7, whose grant calls this again. Otherwise it
     * names the photo with the current epoch milliseconds and keeps a file URI in photoUploadItem
     * for onActivityResult and state restore. The camera app receives a FileProvider content URI
     * with write grants, under request code 50.
     */
    private void launchCamera() {

        if (!hasCameraPermissions()) {
            requestCameraAndStoragePermissions(7);
        } else {

            photoUploadItem.setName("match_stories_camera_" + System.currentTimeMillis() + ".jpg");
            AppLogger.d(TAG, "launchCamera - PhotoName: " + photoUploadItem.getName());

            Intent intent;
            File file = new File(Environment.getExternalStorageDirectory(), photoUploadItem.getName());
            photoUploadItem.setOriginalUri(Uri.fromFile(file));
            Uri outputFileUri = FileProvider.getUriForFile(
                    this,
                    "com.matchlatam.femmeapp.provider",
                    file);

            // Create the camera_intent ACTION_IMAGE_CAPTURE it will open the camera for capture the image
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            FileUriHelper.grantUriPermissions(this, outputFileUri, intent);

            // Here we are passing extra file name to store the capture
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            AppLogger.d(TAG, "URI - " + photoUploadItem.getOriginalUri());

            startActivityForResult(intent , 50);

        }

    }

    /**
     * Handles only a successful code 50 with a pending photo name. If the camera did not write the
     * file, the small bitmap in the "data" extra is saved as a JPEG at quality 100 instead; when
     * the extras hold no bitmap, nothing is added. The photo then joins the map under its file
     * URI, the dual gallery closes if it is showing, and the list is rebuilt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        AppLogger.d(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        super.onActivityResult(requestCode, resultCode, data);
        // Result code is RESULT_OK only if the user captures the Image
        if (requestCode == 50 && resultCode == RESULT_OK && photoUploadItem.getName() != null) {
            String lastPhotoFilePath = Environment.getExternalStorageDirectory() + File.separator + photoUploadItem.getName();
            AppLogger.d(TAG, "From camera: " + lastPhotoFilePath);
            File f = new File(lastPhotoFilePath);

            if (!f.exists() && data != null && data.getExtras() != null) {

                Bitmap bm = (Bitmap) data.getExtras().get("data");
                if (bm == null) {
                    return;
                }
                AppLogger.d(TAG, "image: " + bm + " " + bm.getWidth() + "x" + bm.getHeight());

                try (FileOutputStream out = new FileOutputStream(lastPhotoFilePath)) {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Exception e) {
                    AppLogger.e(TAG, "Camera create bitmap from data exception: " + e);
                }

                f = new File(lastPhotoFilePath);
                AppLogger.d(TAG, "retry exists: " + f.exists());

            }// endif

            long tsLong = System.currentTimeMillis() / 1000;
            int ts = (int) tsLong;

            Media media = new Media(Uri.fromFile(f), Media.Type.IMAGE, ts, 0, 0);
            mediaMap.put(media.getUri().toString(), media);

            TrackingManager.trackView("_MS_ADDMEDIA_CAMERA_PHOTOADDED");

            Fragment currFrag = getVisibleGalleryFragment();

            if (currFrag != null) {

                if (currFrag instanceof  DualGalleryFragment) {
                    finishGallerySelection();
                }

            }

            syncMediaList();

        }

    }

    /**
     * Rebuilds mediaList and selectedKeys from the map in insertion order, pads to five, and
     * updates the playlist and controls. The MediaListEvent is deferred with Handler.post until
     * the current main-loop message finishes; this activity's own subscriber also receives it and
     * rebuilds the map from the list.
     */
    private void syncMediaList() {

        String key;
        Media m;

        mediaList.clear();
        selectedKeys.clear();

        for (Map.Entry<String, Media> entry : mediaMap.entrySet()) {
            key = entry.getKey();
            m = entry.getValue();
            selectedKeys.add(key);
            mediaList.add(m);
        }

        fillEmptySlots();

        playlist.setMedia(mediaList);
        updateControls();

        // Post the event on the next loop iteration
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {

                MediaListEvent mediaListEvent = new MediaListEvent(mediaList);
                EventBus.getDefault().post(mediaListEvent);

            }
        };

        handler.post(r);

    }

    /**
     * Adopts the event's list object as mediaList, possibly in a new order, and rebuilds the map
     * from its non-empty entries so map order follows slide order; then the thumbnails are
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MediaListEvent e) {

        mediaList = e.getMediaList();

        playlist.setMedia(mediaList);

        if (mediaList != null && selectedKeys != null) {

            mediaMap.clear();

            for (int i = 0; i < mediaList.size(); i++) {
                Media m = mediaList.get(i);
                if (m.getType() != Media.Type.EMPTY) {
                    mediaMap.put(m.getUri().toString(), m);
                }
            }

        }

        refreshThumbnails();

    }

    /**
     * Swaps two entries of selectedKeys, which throws IndexOutOfBoundsException for an index
     * outside it, then rebuilds the map from mediaList as it currently stands.
     */
    public void swapSlides(int index, int anotherIndex) {

        Collections.swap(selectedKeys, index, anotherIndex);
        playlist.setMedia(mediaList);

        if (mediaList != null && selectedKeys != null) {

            mediaMap.clear();

            for (int i = 0; i < mediaList.size(); i++) {
                Media m = mediaList.get(i);
                if (m.getType() != Media.Type.EMPTY) {
                    mediaMap.put(m.getUri().toString(), m);
                }
            }

        }

        refreshThumbnails();

    }

    private void refreshThumbnails() {

        // Runs loadThumbnail for each non-empty slot into a new, unattached ImageView; indexes run
        // over the clip count, so mediaList must be at least that long.
        for (int i = 0; i < playlist.getClips().size(); i++) {

            if (mediaList.get(i).getType() != Media.Type.EMPTY) {
                ImageView temp = new ImageView(this);
                loadThumbnail(i, temp);
            }

        }

    }

    /**
     * Removes the highlighted slot from the list, finds its map key by equals over the map values
     * and drops it, then rebuilds and pads the list and keys from the map. Unlike syncMediaList,
     * the MediaListEvent is posted at once, with true as its second argument. currentPosition must
     * be a valid index, which onDeleteClick checks.
     */
    private void removeSelectedMedia() {

        Media m = mediaList.remove(currentPosition);
        String key = null;

        for (Map.Entry<String, Media> entry : mediaMap.entrySet()) {
            Media m2 = entry.getValue();
            if (m.equals(m2)) {
                key = entry.getKey();
                break;
            }
        }

        if (key != null) {
            mediaMap.remove(key);
        }

        mediaList.clear();
        selectedKeys.clear();

        for (Map.Entry<String, Media> entry : mediaMap.entrySet()) {
            key = entry.getKey();
            Media m3 = entry.getValue();
            selectedKeys.add(key);
            mediaList.add(m3);
        }

        fillEmptySlots();

        playlist.setMedia(mediaList);
        updateControls();

        EventBus.getDefault().post(new MediaListEvent(mediaList, true));

    }

    /**
     * Appends EMPTY placeholders until the count reaches five, counting from the map size, so
     * mediaList must hold exactly the map's entries beforehand. Example: three picks add
     * placeholders with index 3 and 4; five or more add none.
     */
    private void fillEmptySlots() {
        if (mediaMap.size() < 5) {
            for (int i = mediaMap.size(); i < 5; i++) {
                Media empty = new Media(null, Media.Type.EMPTY, 0, 0, i);
                mediaList.add(empty); // Set Empty object as placeholder in view
            }
        }
    }

    /**
     * Shows the event's title. With a subtitle, the title sits at offset 0 and the subtitle shows;
     * without one, the title moves down 10 and the subtitle hides. The next button is shown in
     * both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectionLimitEvent s) {
        if(s.getSubtitle() != null) {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(getString(R.string.next_select));
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(s.getSubtitle());
            titleView.setTranslationY(0);
            titleView.setText(s.getTitle());
        } else {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(getString(R.string.next_select));
            subtitleView.setVisibility(View.INVISIBLE);
            titleView.setTranslationY(10);
            titleView.setText(s.getTitle());
        }
    }

    /**
     * Saves the selected album title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectedAlbumEvent s) {
        albumTitle = s.getAlbumTitle();
    }

    /**
     * Camera requests posted on the bus go through the same five-pick limit as the dialog's camera
     * option.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CameraRequestEvent event) {
       onCameraClick();
    }

}

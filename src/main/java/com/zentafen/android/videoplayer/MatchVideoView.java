/*
 * Embeds a looping video in a layout. The constructor reads XML flags and inflates one of two
 * layouts. initialize then builds the player, wires the full-screen and mute buttons, applies
 * autoplay and the starting mute state, and hooks into the host activity's lifecycle. The shared
 * player field is null before initialize and after releasePlayer; play, pause and onClick check
 * for this, but mute, unmute and toggleMute assume the player exists. Opening full screen hands
 * the URL, user agent and current position to FullScreenPlayerActivity.
 */
package com.zentafen.android.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.appdynamics.eumagent.runtime.j;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

public class MatchVideoView extends FrameLayout implements View.OnClickListener
{

    private final PlayerView playerView;
    private final ProgressBar loadingProgress;
    /**
     * Read from XML before inflation to choose the layout, so changing it after construction does
     * not swap the inflated layout.
     */
    boolean noScale = false;
    private SimpleExoPlayer player;
    /**
     * Shows loadingProgress only while the player buffers with playWhenReady set; every other
     * state, including after release, hides it.
     */
    private final Player.EventListener playerListener = new PlayerListenerAdapter()
    {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
        {
            if (player != null && player.getPlayWhenReady() && playbackState == Player.STATE_BUFFERING)
            {
                loadingProgress.setVisibility(View.VISIBLE);
            }
            else
            {
                loadingProgress.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Created during construction, so it binds to the constructing thread's Looper; it is handed
     * to every createMediaSource call.
     */
    private Handler handler = new Handler();
    private OnFullScreenListener fullScreenListener;
    private String videoUrl;
    private String userAgent;
    private ImageButton muteButton;
    /**
     * These defaults hold when attrs is null or the attribute is missing: the full-screen button
     * is enabled and the video starts muted.
     */
    private boolean disableFullScreen = false;
    private boolean muteInitially = true;

    public MatchVideoView(Context context)
    {
        this(context, null);
    }

    public MatchVideoView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MatchVideoView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
         // attrs is null when the view is built through the one-argument constructor, so the field
         // defaults stay in effect.
         if(attrs!=null){
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R2.styleable.MatchVideoView, 0, 0);

            try
            {
                disableFullScreen = a.getBoolean(R2.styleable.MatchVideoView_disableFullScreen, false);
                noScale = a.getBoolean(R2.styleable.MatchVideoView_noScale, false);
                muteInitially = a.getBoolean(R2.styleable.MatchVideoView_muteInitially, true);
            }
            finally
            {
                // Recycling in finally returns the TypedArray even if one of the reads throws.
                a.recycle();
            }
        }
        // When noScale is true, match_video_view_noscale is inflated, otherwise match_video_view;
        // both layouts need the ids looked up below.
        LayoutInflater.from(context).inflate(noScale?R2.layout.match_video_view_noscale:R2.layout.match_video_view, this);
        playerView = findViewById(R2.id.exoVideoPlayer);
        loadingProgress = playerView.findViewById(R2.id.videoLoadingProgress);
        if (disableFullScreen)
        {
            // The button is hidden, and initialize also skips its click listener for the same
            // flag.
            playerView.findViewById(R2.id.exo_fullScreen).setVisibility(View.GONE);
        }
    }

    /**
     * Call once per view: a second call replaces player without releasing the previous one and
     * registers a second lifecycle callback.
     */
    public void initialize(String videoUrl, String userAgent, boolean autoPlay, OnFullScreenListener fullScreenListener,
                           final Activity activity)
    {
        this.videoUrl = videoUrl;
        this.userAgent = userAgent;
        this.fullScreenListener = fullScreenListener;

        // Must come before mute or unmute below, because both dereference player.
        preparePlayer();
        if (!disableFullScreen)
        {
            j.a(playerView.findViewById(R2.id.exo_fullScreen), this);
        }
        // Looked up before mute or unmute, because both set this button's image.
        muteButton = findViewById(R2.id.exoMuteUnmuteButton);
        j.a(muteButton, this);

        if (autoPlay)
        {
            play();
        }
        // With muteInitially true, the volume goes to 0 and the mute icon shows; otherwise the
        // volume goes to 1 and the unmute icon shows.
        if(muteInitially){
            mute();
        }else{
            unmute();
        }
        // Release player when activity is destroyed
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter()
        {
            @Override
            public void onActivityDestroyed(Activity a)
            {
                // The callback is application-wide, so destroy events from other activities are
                // ignored; for the matching activity it releases the player and then unregisters
                // itself.
                if (a == activity)
                {
                    releasePlayer();
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityPaused(Activity a)
            {
                // There is no activity check here, so a pause of any activity in the application
                // pauses this view; after release, pause does nothing.
                MatchVideoView.this.pause();
            }
        });
    }

    /**
     * Each call builds a new looping source and player and overwrites player. The listener is
     * attached before prepare so it receives the state changes that preparing triggers.
     */
    private void preparePlayer()
    {
        MediaSource mediaSource = VideoPlayerFactory.createMediaSource(videoUrl, userAgent, handler);
        player = VideoPlayerFactory.createPlayer(getContext());

        player.addListener(playerListener);
        playerView.setPlayer(player);
        player.prepare(mediaSource);
    }

    private void releasePlayer()
    {
        // After the first call player is null, so later calls from detach or the destroy callback
        // do nothing.
        if (player != null)
        {
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // After detaching, play, pause and button clicks do nothing, while the activity callback
        // stays registered until that activity is destroyed.
        releasePlayer();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible)
    {
        super.onVisibilityAggregated(isVisible);
        // Only hiding reacts here; becoming visible again does not resume playback.
        if (!isVisible)
        {
            pause();
        }
    }

    public void pause()
    {
        if (player != null)
        {
            player.setPlayWhenReady(false);
        }
    }

    public void play()
    {
        if (player != null)
        {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * mute and unmute need both player and muteButton set, as they are after initialize; called
     * earlier, they throw a NullPointerException.
     */
    private void mute()
    {
        player.setVolume(0);
        muteButton.setImageResource(R2.drawable.mv_mute);
    }
    private void unmute()
    {
        player.setVolume(1);
        muteButton.setImageResource(R2.drawable.mv_unmute);
    }

    @Override
    public void onClick(View v)
    {
        // Clicks that arrive after the player is released are ignored.
        if (player == null)
        {
            return;
        }
        int id = v.getId();
        if (id == R2.id.exo_fullScreen)
        {
            openFullScreen();
        }
        else if (id == R2.id.exoMuteUnmuteButton)
        {
            toggleMute();
        }
    }

    private void toggleMute()
    {
        // Only a volume of exactly 0 counts as muted: at 0 a click sets the volume to 1, and at 1
        // a click sets it to 0.
        if (player.getVolume() == 0)
        {
            unmute();
        }
        else
        {
            mute();
        }
    }

    private void openFullScreen()
    {
        Intent fullscreenIntent = new Intent(getContext(), FullScreenPlayerActivity.class);
        fullscreenIntent.putExtra("video_url", videoUrl);
        fullscreenIntent.putExtra("user_agent", userAgent);
        // The value of player.getCurrentPosition() becomes the position the full-screen activity seeks to.
        fullscreenIntent.putExtra("video_position", player.getCurrentPosition());
        getContext().startActivity(fullscreenIntent);
        // The listener is optional and is notified only after startActivity has been called;
        // openFullScreen itself does not pause the inline player.
        if (fullScreenListener != null)
        {
            fullScreenListener.onFullScreen();
        }
    }

    public interface OnFullScreenListener
    {
        void onFullScreen();
    }
}

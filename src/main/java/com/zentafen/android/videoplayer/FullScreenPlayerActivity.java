package com.zentafen.android.videoplayer;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.appdynamics.eumagent.runtime.j;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

/**
 * Reads the "video_url", "user_agent" and "video_position" extras. MatchVideoView.openFullScreen
 * writes these same keys, so rename them in both places together.
 */
public class FullScreenPlayerActivity extends AppCompatActivity implements View.OnClickListener
{
    private Handler handler = new Handler();
    private SimpleExoPlayer player;
    private String videoUrl;
    private String userAgent;
    private long playbackPosition;
    private ProgressBar loadingProgress;
    private ImageButton muteButton;

    private final Player.EventListener playerListener = new PlayerListenerAdapter()
    {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
        {
            // The spinner shows only while a player exists, player.getPlayWhenReady() holds and the state is
            // buffering. Every other combination hides it.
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

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        j.a(this);
        super.onCreate(savedInstanceState);

        setContentView(R2.layout.activity_full_video_player);

        videoUrl = getIntent().getStringExtra("video_url");
        userAgent = getIntent().getStringExtra("user_agent");
        playbackPosition = getIntent().getLongExtra("video_position", 0L);

        // Without a URL there is nothing to play, so the activity closes itself.
        if (videoUrl == null)
        {
            finish();
        }
    }

    private void initPlayer()
    {
        PlayerView playerView = findViewById(R2.id.simpleExoView);
        playerView.requestFocus();
        loadingProgress = playerView.findViewById(R2.id.videoLoadingProgress);
        MediaSource mediaSource = VideoPlayerFactory.createMediaSource(videoUrl, userAgent, handler);

        player = VideoPlayerFactory.createPlayer(this);
        // Starts at the last saved position; initially the one handed over in the extras, or 0 when that extra is absent.
        player.seekTo(0, playbackPosition);

        playerView.setPlayer(player);
        player.addListener(playerListener);
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);

        j.a(findViewById(R2.id.exoExitButton), this);
        muteButton = findViewById(R2.id.exoMuteUnmuteButton);
        j.a(muteButton, this);
    }

    private void releasePlayer()
    {
        if (player != null)
        {
            playbackPosition = player.getCurrentPosition();
            player.removeListener(playerListener);
            player.release();
            // Nulling the field marks the player as released. onResume and onClick test for this.
            player = null;
        }
    }

    @Override
    public void onStart()
    {
        j.b(this);
        super.onStart();
        // Creation and release are paired by the same Util.SDK_INT test. Above 23 the player lives
        // from onStart to onStop, otherwise from onResume to onPause. Change both sides together,
        // or a player is created twice or never released.
        if (Util.SDK_INT > 23)
        {
            initPlayer();
        }
    }

    @Override
    public void onResume()
    {
        j.c(this);
        super.onResume();
        // When SDK_INT > 23, onStart has already built the player, so this branch rebuilds it only if
        // player is null.
        if ((Util.SDK_INT <= 23 || player == null))
        {
            initPlayer();
        }
    }

    @Override
    public void onPause()
    {
        j.d(this);
        super.onPause();
        if (Util.SDK_INT <= 23)
        {
            releasePlayer();
        }
    }

    @Override
    public void onStop()
    {
        j.e(this);
        super.onStop();
        if (Util.SDK_INT > 23)
        {
            releasePlayer();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Clicks that arrive after release are ignored.
        if (player == null || v == null)
        {
            return;
        }
        int id = v.getId();
        if (id == R2.id.exoExitButton)
        {
            finish();
        }
        else if (id == R2.id.exoMuteUnmuteButton)
        {
            toggleMute();
        }
    }

    private void toggleMute()
    {
        // When getVolume() returns 0, volume goes to 1; any other value sets it to 0. The icon follows the
        // new state.
        if (player.getVolume() == 0)
        {
            player.setVolume(1);
            muteButton.setImageResource(R2.drawable.mv_unmute);
        }
        else
        {
            player.setVolume(0);
            muteButton.setImageResource(R2.drawable.mv_mute);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        j.f(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        j.g(this);
    }

}

package com.zentafen.android.videoplayer;

import com.matchlatam.femmeapp.R;

/**
 * The resource ids of the video player, as its views and layouts look them up: each points at the
 * app's generated R, where the player's resources live.
 */
final class R2
{
    private R2()
    {
    }

    static final class id
    {
        static final int exoVideoPlayer = R.id.exoVideoPlayer;
        static final int videoLoadingProgress = R.id.videoLoadingProgress;
        static final int exo_fullScreen = R.id.exo_fullScreen;
        static final int exoMuteUnmuteButton = R.id.exoMuteUnmuteButton;
        static final int simpleExoView = R.id.simpleExoView;
        static final int exoExitButton = R.id.exoExitButton;
    }

    static final class layout
    {
        static final int match_video_view = R.layout.match_video_view;
        static final int match_video_view_noscale = R.layout.match_video_view_noscale;
        static final int activity_full_video_player = R.layout.activity_full_video_player;
    }

    static final class drawable
    {
        static final int mv_mute = R.drawable.mv_mute;
        static final int mv_unmute = R.drawable.mv_unmute;
    }

    static final class styleable
    {
        static final int[] MatchVideoView = R.styleable.MatchVideoView;
        static final int MatchVideoView_disableFullScreen = R.styleable.MatchVideoView_disableFullScreen;
        static final int MatchVideoView_noScale = R.styleable.MatchVideoView_noScale;
        static final int MatchVideoView_muteInitially = R.styleable.MatchVideoView_muteInitially;
    }
}

/*
 * Gives every Player.EventListener callback declared here an empty body, so a subclass overrides
 * only the events it needs. Being abstract, the class cannot be instantiated directly and serves
 * only as a base for anonymous listeners.
 */
package com.zentafen.android.videoplayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

abstract class PlayerListenerAdapter implements Player.EventListener
{
    @Override
    public void onTimelineChanged(Timeline timeline, int reason)
    {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroup, TrackSelectionArray trackSelections)
    {

    }

    @Override
    public void onLoadingChanged(boolean isLoading)
    {
    }

    /**
     * The views' anonymous listeners override this one to drive their loading spinner.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
    {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode)
    {

    }

    /**
     * Without an override, playback errors reach this empty body and nothing reacts to them.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error)
    {

    }

    @Override
    public void onPositionDiscontinuity(int reason)
    {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
    {
    }
}

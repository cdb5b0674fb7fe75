/*
 * Builds the players and media sources that both video views use. createPlayer gives each player
 * its own track selector but the one static bandwidth meter. createMediaSource parses the URL,
 * picks a source type from it, and wraps the result so that it repeats. Every source type reads
 * over HTTP with the caller's user agent.
 */
package com.zentafen.android.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

class VideoPlayerFactory
{
    /**
     * Static and shared, so every player, and the HLS and progressive data sources, feed one
     * bandwidth estimate that carries across players.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    /**
     * The adaptive factory is shared, while each createPlayer call wraps it in a new
     * DefaultTrackSelector.
     */
    private static final ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

    static SimpleExoPlayer createPlayer(Context context)
    {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        return new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
    }

    static MediaSource createMediaSource(String videoUrl, String userAgent, Handler handler)
    {
        Uri videoUri = Uri.parse(videoUrl);
        MediaSource videoSource = buildMediaSource(videoUri, userAgent, handler);
        // With a loop count of 100, the source plays 100 times back to back and then ends.
        return new LoopingMediaSource(videoSource, 100);
    }

    private static MediaSource buildMediaSource(Uri uri, String userAgent, Handler handler)
    {
        // inferContentType chooses from the URI path; for example, .m3u8 gives TYPE_HLS, .mpd
        // gives TYPE_DASH, and an unrecognised path gives TYPE_OTHER, which uses the progressive
        // source.
        int type = Util.inferContentType(uri);
        switch (type)
        {
            case C.TYPE_SS:
            {
                // Smooth Streaming and DASH pass a null meter, so their transfers are not reported
                // to bandwidthMeter; HLS and progressive pass it.
                HttpDataSource.Factory dataSourceFactory = createHttpDataSourceFactory(userAgent, null);
                // One data source factory serves both the manifest load and, through the chunk
                // source, the media segments.
                return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                        .createMediaSource(uri);
            }
            case C.TYPE_DASH:
            {
                HttpDataSource.Factory dataSourceFactory = createHttpDataSourceFactory(userAgent, null);
                return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                        .createMediaSource(uri);
            }
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(createHttpDataSourceFactory(userAgent, bandwidthMeter)).createMediaSource(uri);
            case C.TYPE_OTHER:
                // DefaultExtractorsFactory lets the progressive source detect the container format
                // from the downloaded bytes.
                return new ProgressiveMediaSource.Factory(createHttpDataSourceFactory(userAgent, bandwidthMeter),
                        new DefaultExtractorsFactory()).createMediaSource(uri);
            default:
                // Any value outside the four handled types throws, and the message carries the
                // numeric type.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Returns a new HttpDataSource factory.
     *
     * @param userAgent  the User-Agent string to use.
     * @param meter      Optional transfer listener to use.
     * @return A new HttpDataSource factory.
     */
    private static HttpDataSource.Factory createHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter meter) {
        return new DefaultHttpDataSourceFactory(userAgent, meter);
    }
}

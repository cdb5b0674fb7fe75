/*
 * Declares calls to show or hide a story by position, ask whether it can advance or has video, and
 * get a Playlist.
 */
package com.zentafen.matchlocal.flows.matchstories;

import com.zentafen.matchlocal.video.clips.Playlist;

public interface StoryNavigator {

    void showStoryAt(int position);

    boolean canAdvance();

    void hideStoryAt(int position);

    boolean hasVideo();

    Playlist getVideoPlayer();
}

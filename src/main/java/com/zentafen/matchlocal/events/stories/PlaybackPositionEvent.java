package com.zentafen.matchlocal.events.stories;

/**
 * The slide the story preview is playing. A negative position means there is nothing to play.
 */
public class PlaybackPositionEvent {
    private final int position;
    private final boolean scrollToPrevious;

    public PlaybackPositionEvent(int position) {
        this(position, false);
    }

    public PlaybackPositionEvent(int position, boolean scrollToPrevious) {
        this.position = position;
        this.scrollToPrevious = scrollToPrevious;
    }

    public int getPosition() {
        return position;
    }

    public boolean scrollToPrevious() {
        return scrollToPrevious;
    }
}

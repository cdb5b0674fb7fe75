package com.zentafen.matchlocal.events.stories;

/**
 * Removes the audio of the slide at position.
 */
public class DeleteAudioEvent {
    private final int position;

    public DeleteAudioEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

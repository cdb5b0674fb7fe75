package com.zentafen.matchlocal.video.clips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.zentafen.matchlocal.flows.matchstories.gallery.Media;
import com.zentafen.matchlocal.video.seek.SeekPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The story timeline: clip lengths, seeking within it, and reordering the chosen photos. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    private static Media photo(String name, int index) {
        return new Media(Uri.fromFile(new File("/sdcard/DCIM/" + name)), Media.Type.IMAGE, 0L, index, index);
    }

    @Test
    public void threePhotosMakeFifteenSecondsAndASeekLandsInTheRightClip() {
        ArrayList<Media> media = new ArrayList<>(Arrays.asList(photo("a.jpg", 0), photo("b.jpg", 1), photo("c.jpg", 2),
                new Media(null, Media.Type.EMPTY, 0L, 0L, 3)));
        Playlist playlist = new Playlist(media);

        assertEquals(Arrays.asList(5000, 10000, 15000), playlist.getOffsets());
        assertEquals(15, playlist.getTotalDurationSeconds());
        SeekPosition inSecond = SeekPosition.locate(7000, playlist);
        assertEquals(1, inSecond.getIndex());
        assertEquals(2000, inSecond.getOffset());
        SeekPosition atBoundary = SeekPosition.locate(5000, playlist);
        assertEquals(0, atBoundary.getIndex());
        assertEquals(5000, atBoundary.getOffset());
    }

    @Test
    public void reorderingKeepsEachPhotosVoiceAndDropsRemovedPhotos() {
        Media a = photo("a.jpg", 0);
        Media b = photo("b.jpg", 1);
        Playlist playlist = new Playlist(new ArrayList<>(Arrays.asList(a, b)));
        playlist.clipAt(0).setPath("/cache/voice-a.m4a");

        playlist.setMedia(new ArrayList<>(Arrays.asList(b, a)));
        assertNull(playlist.clipAt(0).getPath());
        assertEquals("/cache/voice-a.m4a", playlist.clipAt(1).getPath());

        playlist.setMedia(new ArrayList<>(Arrays.asList(b)));
        assertEquals(1, playlist.getClips().size());
        assertNull(playlist.clipAt(1));
    }
}

package com.zentafen.matchlocal.video;

import android.content.Context;

import com.zentafen.matchlocal.events.encoding.EncodingFinishedEvent;
import com.zentafen.matchlocal.flows.matchstories.gallery.Media;
import com.zentafen.matchlocal.video.clips.Playlist;
import com.zentafen.matchlocal.video.clips.VideoClip;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the story video encoder (a hardware/codec renderer that is not available here). It
 * does not render video: it writes one output file made of the story's parts in playlist order
 * (each clip's voice track when it has one, then its picture), and a thumbnail copied from the
 * first picture, then posts EncodingFinishedEvent like the real encoder. The upload sends that file.
 */
public class VideoEncoder {

    public static class EncodingException extends Exception {
        public EncodingException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private final Context context;
    private final int width;
    private final int height;
    private final int frameRate;
    private final Playlist timeline;
    private final String outputFilename;
    private String thumbnailPath;

    public VideoEncoder(Context context, int width, int height, int frameRate, Playlist timeline) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.timeline = timeline;
        this.outputFilename = "story_" + System.currentTimeMillis() + ".mp4";
    }

    public String getOutputDirectory() {
        return context.getCacheDir().getAbsolutePath();
    }

    public String getOutputFilename() {
        return outputFilename;
    }

    public String getEncodedFilePath() {
        return new File(getOutputDirectory(), outputFilename).getAbsolutePath();
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void encode() throws EncodingException {
        try (OutputStream out = new FileOutputStream(getEncodedFilePath())) {
            for (VideoClip clip : timeline.getClips()) {
                if (clip.getPath() != null) {
                    copy(new File(clip.getPath()), out);
                }
                Media media = clip.getMedia();
                if (media != null && media.getUri() != null && media.getUri().getPath() != null) {
                    File picture = new File(media.getUri().getPath());
                    copy(picture, out);
                    if (thumbnailPath == null && picture.exists()) {
                        File thumb = new File(getOutputDirectory(), outputFilename + ".jpg");
                        try (OutputStream thumbOut = new FileOutputStream(thumb)) {
                            copy(picture, thumbOut);
                        }
                        thumbnailPath = thumb.getAbsolutePath();
                    }
                }
            }
        } catch (IOException e) {
            throw new EncodingException("Could not write " + getEncodedFilePath(), e);
        }
        EventBus.getDefault().post(new EncodingFinishedEvent());
    }

    private static void copy(File file, OutputStream out) throws IOException {
        if (!file.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}

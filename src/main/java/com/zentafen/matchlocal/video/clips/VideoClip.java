/*
 * Holds one media item's playback flags plus the path of a chosen file, and reports a duration
 * that defaults to 5 s / 5000 ms. Once the clip is selected and has a non-empty path, the duration
 * getters read the real length from the file through MediaMetadataRetriever and store it. Seconds
 * and milliseconds use separate caches, a long and an int, each filled by its own metadata read.
 * Parceling writes and reads fields in the same fixed order; durationMs and metaDurationMsInt are
 * not written, so an unparceled clip starts again from 5000 ms and an empty int cache.
 */
package com.zentafen.matchlocal.video.clips;

import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import com.zentafen.matchlocal.flows.matchstories.gallery.Media;

public class VideoClip implements Parcelable {

    private boolean muted;
    private boolean autoPlay;
    private int rotation;
    private int position;
    private boolean selected;
    private Media media;
    /**
     * Defaults returned until a selected clip with a path yields positive metadata.
     */
    private int durationSeconds = 5;
    private int durationMs = 5000;
    private String path;
    /**
     * Zero means the file has not been read yet; both caches use this marker.
     */
    private long metaDurationMs;
    private int metaDurationMsInt;

    public VideoClip(Media media) {
        this.media = media;
    }

    protected VideoClip(Parcel in) {
        // Read order must match writeToParcel exactly, or every later field is read from the wrong
        // bytes.
        this.media = in.readParcelable(Media.class.getClassLoader());
        this.durationSeconds = in.readInt();
        this.metaDurationMs = in.readLong();
        this.muted = in.readByte() != 0;
        this.autoPlay = in.readByte() != 0;
        this.rotation = in.readInt();
        this.position = in.readInt();
        this.selected = in.readByte() != 0;
        this.path = in.readString();
    }

    public Media getMedia() {
        return this.media;
    }

    public int getDurationSeconds() {
        // The metadata read happens only while the long cache is still zero; afterwards the stored
        // durationSeconds is returned without touching the file.
        if (this.selected && path != null && !path.isEmpty() && metaDurationMs == 0) {
            long ms = getMetaDurationMs();
            if (ms > 0) {
                // Rounds up, so 4200 ms becomes 5 seconds.
                this.durationSeconds = (int) Math.ceil(ms / 1000.0);
            }
        }

        return durationSeconds;
    }

    public int getDurationMs() {
        if (this.selected && path != null && !path.isEmpty() && metaDurationMsInt == 0) {
            int ms = getMetaDurationMsInt();
            if (ms > 0) {
                // A non-positive metadata value leaves the 5000 ms default in place.
                this.durationMs = ms;
            }
        }

        return durationMs;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getMetaDurationMs() {
        // A file whose duration reads as 0 is opened again on every call, since 0 is also the "not
        // read" marker.
        if (this.metaDurationMs == 0 && getPath() != null && !getPath().isEmpty()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String time;
            try {
                retriever.setDataSource(getPath());
                time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                // Releasing in finally frees the retriever even when setDataSource throws; the
                // checked IOException that release declares is ignored.
                try { retriever.release(); } catch (java.io.IOException ignored) { }
            }

            // A null or non-numeric duration string makes parseLong throw NumberFormatException,
            // and the cache stays 0.
            this.metaDurationMs = Long.parseLong(time);
        }

        return this.metaDurationMs;
    }

    /**
     * Same read as getMetaDurationMs but into the int cache, so calling both opens the file twice.
     */
    public int getMetaDurationMsInt() {
        if (this.metaDurationMsInt == 0 && getPath() != null && !getPath().isEmpty()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String time;
            try {
                retriever.setDataSource(getPath());
                time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                try { retriever.release(); } catch (java.io.IOException ignored) { }
            }

            // parseInt throws NumberFormatException for null text or for durations beyond int
            // range.
            this.metaDurationMsInt = Integer.parseInt(time);
        }

        return this.metaDurationMsInt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order mirrors the Parcel constructor.
        dest.writeParcelable(this.media, flags);
        dest.writeInt(this.durationSeconds);
        dest.writeLong(this.metaDurationMs);
        dest.writeByte(this.muted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoPlay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rotation);
        dest.writeInt(this.position);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.path);
    }

    public static final Creator<VideoClip> CREATOR = new Creator<VideoClip>() {
        @Override
        public VideoClip createFromParcel(Parcel source) {
            return new VideoClip(source);
        }

        @Override
        public VideoClip[] newArray(int size) {
            return new VideoClip[size];
        }
    };
}

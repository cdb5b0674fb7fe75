/*
 * Wraps a video Uri so it can travel in a Parcel and, on demand, yields a still frame from the
 * file at that Uri's path. getThumbnail hands the Uri's path to loadVideoFrame, which reads one
 * frame through a MediaMetadataRetriever and releases the retriever on every path. Only the Uri is
 * parceled, so writeToParcel and the Parcel constructor must keep reading and writing that single
 * value in step.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zentafen.matchlocal.logging.AppLogger;

public class VideoThumbnail implements Parcelable  {
  private static String TAG = VideoThumbnail.class.getSimpleName();

  private Uri uri;

  public VideoThumbnail(Uri uri) {
    this.uri = uri;
  }

  public VideoThumbnail() { }

  public Uri getUri() {
    return uri;
  }

  public Bitmap getThumbnail() {
    // Only the Uri's path component reaches the retriever; scheme and authority are dropped.
    return loadVideoFrame(uri.getPath());
  }

  /**
   * Returns a frame of the video at the given path, or null if it can't be read.
   */
  public static Bitmap loadVideoFrame(String videoPath) {
    Bitmap bitmap = null;
    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
    try {
      mediaMetadataRetriever.setDataSource(videoPath);
      // 2000L microseconds is 2 ms into the video; OPTION_CLOSEST asks for the frame nearest that
      // time rather than the nearest sync frame.
      bitmap = mediaMetadataRetriever.getFrameAtTime(2000L, MediaMetadataRetriever.OPTION_CLOSEST);    //unit in microsecond
    } catch (Exception ex) {
      // Any failure here, such as an unreadable path, is logged and leaves bitmap null, so callers
      // get null instead of an exception.
      AppLogger.warn(TAG, "error in getThumbnailFromVideo: ", ex);
    } finally {
      try {
        // Released in finally so the retriever is freed after success or failure; a failure while
        // releasing is only logged, so the bitmap already read is still returned.
        mediaMetadataRetriever.release();
      } catch (Exception ex) {
        AppLogger.warn(TAG, "error releasing retriever: ", ex);
      }
    }

    return bitmap;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.uri, flags);
  }

  public static final Parcelable.Creator<VideoThumbnail> CREATOR = new Parcelable.Creator<VideoThumbnail>() {
    @Override
    public VideoThumbnail createFromParcel(Parcel source) {
      return new VideoThumbnail(source);
    }

    @Override
    public VideoThumbnail[] newArray(int size) {
      return new VideoThumbnail[size];
    }
  };

  protected VideoThumbnail(Parcel in) {
    // Reads the Uri with Uri's class loader, mirroring the single writeParcelable call in
    // writeToParcel.
    this.uri = in.readParcelable(Uri.class.getClassLoader());
  }
}

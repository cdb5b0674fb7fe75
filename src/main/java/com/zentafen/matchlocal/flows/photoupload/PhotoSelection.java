/*
 * Parcelable ordered list of photos to upload that keeps one entry per original URI. A URI set
 * held alongside the list rejects duplicates in the list constructor and in addPhoto. Only the
 * list is written to a parcel, and the URI set is rebuilt from it when read back.
 */
package com.zentafen.matchlocal.flows.photoupload;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PhotoSelection implements Parcelable {

    private List<PhotoUploadItem> photos = new ArrayList<>();
    /**
     * Holds the original URIs of the listed photos so duplicate checks are set lookups.
     */
    private HashSet<Uri> uris = new HashSet<>();

    public PhotoSelection() {
    }

    /**
     * Keeps the first item for any repeated URI. For example, items with URIs a, b, a give the
     * list a, b.
     */
    public PhotoSelection(List<PhotoUploadItem> items) {
        photos = new ArrayList<>();
        for (PhotoUploadItem item : items) {
            if (!uris.contains(item.getOriginalUri())) {
                photos.add(item);
                uris.add(item.getOriginalUri());
            }
        }
    }

    /**
     * Reads the list written by writeToParcel and rebuilds the URI set from it. Duplicates inside
     * the parcel are not filtered here.
     */
    protected PhotoSelection(Parcel in) {
        photos = in.createTypedArrayList(PhotoUploadItem.CREATOR);
        uris = new HashSet<>();
        for (PhotoUploadItem item : photos) {
            uris.add(item.getOriginalUri());
        }
    }

    public void addPhoto(PhotoUploadItem item) {
        if (!uris.contains(item.getOriginalUri())) {
            photos.add(item);
            uris.add(item.getOriginalUri());
        }
    }

    public void removePhoto(PhotoUploadItem item) {
        if (uris.contains(item.getOriginalUri())) {
            uris.remove(item.getOriginalUri());
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect this selection.
     */
    public List<PhotoUploadItem> getPhotos() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(photos);
    }

    public static final Parcelable.Creator<PhotoSelection> CREATOR =
            new Parcelable.Creator<PhotoSelection>() {
                public PhotoSelection createFromParcel(Parcel in) {
                    return new PhotoSelection(in);
                }

                public PhotoSelection[] newArray(int size) {
                    return new PhotoSelection[size];
                }
            };
}

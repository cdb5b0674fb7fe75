package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item a story can be made of: a gallery image or video, a Facebook photo, the camera tile or
 * an empty slot. Parcelable, so selections travel in intents and arguments.
 */
public class Media implements Parcelable {

    public enum Type {
        IMAGE, VIDEO, FACEBOOK_IMAGE, CAMERA_LAUNCHER, EMPTY
    }

    private final Uri uri;
    private final Type type;
    private final long date;
    private final long id;
    private final int index;

    public Media(Uri uri, Type type, long date, long id, int index) {
        this.uri = uri;
        this.type = type;
        this.date = date;
        this.id = id;
        this.index = index;
    }

    protected Media(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        type = Type.values()[in.readInt()];
        date = in.readLong();
        id = in.readLong();
        index = in.readInt();
    }

    public Uri getUri() {
        return uri;
    }

    public Type getType() {
        return type;
    }

    public long getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeInt(type.ordinal());
        dest.writeLong(date);
        dest.writeLong(id);
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}

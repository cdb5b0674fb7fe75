/*
 * Parcelable model for one picked photo, holding its original Uri, an optional cropped Uri, a
 * name, a label and a position. getDisplayUri prefers the crop, and hasCroppedUri and loadBitmap
 * build on it. The parcel constructor reads fields in the same order writeToParcel writes them, so
 * both must change together.
 */
package com.zentafen.matchlocal.flows.photoupload;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zentafen.matchlocal.util.BitmapUtils;

import java.io.File;

public class PhotoUploadItem implements Parcelable {

    private String name;
    private int position;
    /**
     * The uncropped source; croppedUri stays null until a crop is recorded.
     */
    private Uri originalUri;
    private Uri croppedUri;
    private String label;
    
    public PhotoUploadItem() {
    }

    /**
     * Reads name, original Uri, cropped Uri, position and label; either Uri may come back null.
     */
    protected PhotoUploadItem(Parcel in) {
        name = in.readString();
        originalUri = in.readParcelable(Uri.class.getClassLoader());
        croppedUri = in.readParcelable(Uri.class.getClassLoader());
        position = in.readInt();
        label = in.readString();
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public String getLabel() {
    	return label;
    }

    public void setLabel(String label) {
    	this.label = label;
    }

    public Bitmap loadBitmap() {
        // The display Uri's path is treated as a local file path; a null display Uri gives null
        // without touching the file system.
        return getDisplayUri() == null ? null : BitmapUtils.loadBitmapFromFile(new File(getDisplayUri().getPath()));
    }

    public Uri getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(Uri originalUri) {
        this.originalUri = originalUri;
    }

    public Uri getCroppedUri() {
        return croppedUri;
    }

    public void setCroppedUri(Uri croppedUri) {
        this.croppedUri = croppedUri;
    }

    public int getPosition() {
        return position;
    }
    
    public void setPosition(int pos) {
        this.position = pos;
    }

	public Uri getDisplayUri() {
        // Example: with an original and no crop it returns the original; after setCroppedUri it
        // returns the crop; with neither set it returns null.
        return getCroppedUri() == null ? getOriginalUri() : getCroppedUri();
    }

    public boolean hasCroppedUri() { 
    	return getCroppedUri() != null;
    }
	
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(originalUri, flags);
        dest.writeParcelable(croppedUri, flags);
        dest.writeInt(position);
        dest.writeString(label);
    }

    public static final Creator<PhotoUploadItem> CREATOR = new Creator<PhotoUploadItem>() {
        @Override
        public PhotoUploadItem createFromParcel(Parcel in) {
            return new PhotoUploadItem(in);
        }

        @Override
        public PhotoUploadItem[] newArray(int size) {
            return new PhotoUploadItem[size];
        }
    };
}

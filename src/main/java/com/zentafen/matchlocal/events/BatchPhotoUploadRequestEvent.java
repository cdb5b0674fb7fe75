package com.zentafen.matchlocal.events;

/**
 * Uploads one photo of a batch: its caption, the local file (path) and where it came from.
 */
public class BatchPhotoUploadRequestEvent extends MatchRequestEvent<BatchPhotoUploadResponseEvent> {
    private final String caption;
    private final int profileId;
    private final String path;
    private final String imageSource;
    private final int index;
    private final String sourcePath;

    public BatchPhotoUploadRequestEvent(String imageSource, int profileId, String path, String caption, int index) {
        this(imageSource, profileId, path, caption, index, null);
    }

    public BatchPhotoUploadRequestEvent(String imageSource, int profileId, String path, String caption, int index, String sourcePath) {
        this.caption = caption;
        this.profileId = profileId;
        this.path = path;
        this.imageSource = imageSource;
        this.index = index;
        this.sourcePath = sourcePath;
    }

    public String getCaption() {
        return caption;
    }

    public int getProfileId() {
        return profileId;
    }

    public String getPath() {
        return path;
    }

    public String getPhotoPath() {
        return path;
    }

    public String getImageSource() {
        return imageSource;
    }

    public int getIndex() {
        return index;
    }

    public int getPhotoNum() {
        return index;
    }

    /**
     * The original picture a cropped or downloaded file was made from, null when the file is the original.
     */
    public String getSourcePath() {
        return sourcePath;
    }
}

package com.zentafen.matchlocal.upload;

/**
 * The public API for uploads
 */
public final class VideoUpload {

    private final VideoUploader uploader;

    /**
     * Constructor requires a non-null file path
     * @param videoFilePath path of the video file to upload
     */
    public VideoUpload(String videoFilePath) {
        // Checked here because VideoUploader later builds a File from this path.
        if (videoFilePath == null) {
            throw new IllegalArgumentException("videoFilePath cannot be null");
        }
        uploader = new VideoUploader(videoFilePath);
    }

    /**
     * Starts the upload and reports success/fail events to the listener
     * @param listener receives the success/fail events
     */
    public void setListener(UploadCallback listener) {
        // Nothing runs until this is called. Each call starts a new upload flow for the same file.
        uploader.start(listener);
    }

    /**
     * The public callback interface, which can be used to notify app of upload success/failure
     */
    public interface UploadCallback {
        void onSuccess();
        void onFailure();
    }
}

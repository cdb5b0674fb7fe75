package com.zentafen.matchlocal.upload;

import com.zentafen.android.networklib.api.UserStoriesApi;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.UploadLink;
import com.zentafen.matchlocal.upload.VideoUpload.UploadCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The actual logic of the upload flow.  Basically, if service calls need to be added/re-written
 * for uploads, this needs to be updated.
 * <p>
 */
class VideoUploader implements UploadResponseHandler.UploadListener {

    private final String filePath;
    /**
     * Set by start. It stays null until then, and the notify methods drop events while it is null.
     */
    private UploadCallback listener;
    private UserStoriesApi api = MatchApiClient.getInstance().getStickerSearchApi();
    private final UploadResponseHandler responseHandler;

    VideoUploader(String videoFilePath) {
        filePath = videoFilePath;
        responseHandler = new UploadResponseHandler(this);
    }

    /**
     * Begin upload work flow
     *
     * @param uploadCallback listener to pass success/failure events to
     */
    void start(UploadCallback uploadCallback) {
        // Assigned before the link request is queued, so the asynchronous callbacks find the
        // listener.
        listener = uploadCallback;
        responseHandler.fetchProfile();
    }

    /**
     * Upload the file to the URL passed back from the upload link request
     *
     * @param uploadLink Object containing URL and link id to be referenced afterwards
     */
    @Override
    public void onSuccess(UploadLink uploadLink) {
        uploadVideo(uploadLink);
    }

    /**
     * Second step of the flow: sends the file to the secure URL from the link, then confirms it
     * with the link id.
     */
    private void uploadVideo(final UploadLink uploadLink) {
        File videoFile = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/*; charset=utf-8"),
                videoFile);

        // A successful HTTP response moves on to confirmUpload. An unsuccessful response or the
        // call's onFailure reports failure at this step.
        api.uploadStory(uploadLink.getUploadLinkSecure(), "video/mp4", requestBody)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response != null && response.isSuccessful()) {
                            confirmUpload(uploadLink);
                        } else {
                            notifyFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        notifyFailure();
                    }
                });
    }

    /**
     * After the video upload has responded, notify the server with the link id
     *
     * @param uploadLink Object used to get the link id to be used in the service call
     */
    private void confirmUpload(final UploadLink uploadLink) {
        // Third step of the flow. Success is reported only when this confirmation returns a
        // successful response.
        api.updateStoryUploadRequest(uploadLink.getLinkId())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response != null && response.isSuccessful()) {
                            notifySuccess();
                        } else {
                            notifyFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        notifyFailure();
                    }
                });
    }

    /**
     * Called by UploadResponseHandler when the upload link request itself fails.
     */
    @Override
    public void onFailure() {
        notifyFailure();
    }

    private void notifyFailure() {
        if (listener != null) {
            listener.onFailure();
        }
    }

    private void notifySuccess() {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}

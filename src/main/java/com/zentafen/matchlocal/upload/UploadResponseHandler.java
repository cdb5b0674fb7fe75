/*
 * Fetches an upload link asynchronously and forwards the result to a single listener. fetchProfile
 * enqueues the request with this object as its Retrofit callback; a response with a body becomes
 * onSuccess, while an empty body, a missing response or a network failure becomes onFailure. A
 * null listener drops every result.
 */
package com.zentafen.matchlocal.upload;

import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.model.UploadLink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A class used to process the response from the upload service call
 * <p>
 */

class UploadResponseHandler implements Callback<UploadLink> {

    private UploadListener owner;

    UploadResponseHandler(UploadListener uploader) {
        owner = uploader;
    }

    void fetchProfile() {
        MatchApiClient.getInstance().getStickerSearchApi().createStoryUploadRequest().enqueue(this);
    }

    @Override
    public void onResponse(Call<UploadLink> call, Response<UploadLink> response) {
        // A response whose body is null, such as an error status, is reported as failure.
        if (response != null && response.body() != null && owner != null) {
            owner.onSuccess(response.body());
        } else if (owner != null) {
            owner.onFailure();
        }
    }

    @Override
    public void onFailure(Call<UploadLink> call, Throwable t) {
        if (owner != null) {
            owner.onFailure();
        }
    }

    interface UploadListener {
        void onSuccess(UploadLink uploadLink);

        void onFailure();
    }
}

/*
 * Retrofit service for story uploads. createStoryUploadRequest returns an UploadLink, uploadStory
 * PUTs the file bytes to a full URL, and updateStoryUploadRequest updates the request by its id.
 * deleteStory removes a story.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.UploadLink;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Definitions for my story feature
 */
public interface UserStoriesApi {

    /**
     * This path has no leading slash, so it is resolved against the base URL's path.
     */
    @POST("api/userstoriesuploadrequests")
    Call<UploadLink> createStoryUploadRequest();

    @PUT("api/userstoriesuploadrequests/{Id}")
    Call<Void> updateStoryUploadRequest(@Path("Id") String storyId);

    @PUT
    Call<Void> uploadStory(@Url String url, @Header("Content-Type") String contentType, @Body RequestBody file);

    /**
     * Unlike the upload request paths, this one starts with a slash and resolves from the host
     * root.
     */
    @DELETE("/api/userstories/{Id}")
    Call<Void> deleteStory(@Path("Id") String storyId);
}

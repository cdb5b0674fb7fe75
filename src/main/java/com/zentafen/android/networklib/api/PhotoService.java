/*
 * Declares the photo endpoints as a Retrofit interface: each method only describes one HTTP
 * request (verb, path template, form fields or multipart parts) and returns a Call that sends
 * nothing until execute or enqueue runs it. Because every path here starts with a slash, it
 * resolves from the root of the base URL's host, and any path segments in the base URL are
 * dropped.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.BooleanResultResponse;
import com.zentafen.android.networklib.model.response.ConfirmResult;
import com.zentafen.android.networklib.model.response.MessageResponse;
import com.zentafen.android.networklib.model.response.PhotoListResponse;
import com.zentafen.android.networklib.model.response.StatusResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PhotoService {

    @DELETE( "/rest/photo/sitecode={sitecode}/photoid={photoid}" )
    Call<StatusResult> deletePhoto(@Path( "photoid" ) int photoId);

    /**
     * photoId fills the path segment and photoId2 the PhotoId form field; they are separate
     * arguments, so nothing here checks that they match.
     */
    @FormUrlEncoded
    @PUT( "/rest/photo/sitecode={sitecode}/deleteCaption=true/photoid={photoid}" )
    Call<Object> deletePhotoCaption(@Path( "photoid" ) int photoId, @Field( "PhotoId" ) int photoId2);

    @FormUrlEncoded
    @PUT( "/rest/photo/sitecode={sitecode}/userid={userid}" )
    Call<Object> updatePhotoCaption(@Path( "userid" ) int userId, @Field( "PhotoId" ) int photoId, @Field( "caption" ) String caption);

    /**
     * Same path as deletePhoto; only the PUT verb and the why form field set this request apart
     * from that DELETE.
     */
    @FormUrlEncoded
    @PUT( "/rest/photo/sitecode={sitecode}/photoid={photoid}" )
    Call<BooleanResultResponse> updatePhotoStatus(@Path( "photoid" ) int photoId, @Field( "why" ) String why);

    /**
     * targetUserId is a String and is URL-encoded into the path as given, so a null value makes
     * Retrofit throw while building the request.
     */
    @GET( "/rest/photo/userid={userID}/userId2={loggedInUserID}/withlikedata=1/includecounts=true/approvedonlycaptions=false/sitecode={sitecode}" )
    Call<PhotoListResponse> getUserPhotos(@Path( "userID" ) String targetUserId, @Path( "loggedInUserID" ) int loggedInUserId);

    /**
     * Identical to getUserPhotos except that the approvedonlycaptions segment reads true.
     */
    @GET( "/rest/photo/userid={userID}/userId2={loggedInUserID}/withlikedata=1/includecounts=true/approvedonlycaptions=true/sitecode={sitecode}" )
    Call<PhotoListResponse> getUserPhotosWithApprovedCaptions(@Path( "userID" ) String targetUserId, @Path( "loggedInUserID" ) int loggedInUserId);

    /**
     * A null photoGuid or ownerId throws because path values cannot be null, while a null why is
     * simply left out of the form body.
     */
    @FormUrlEncoded
    @POST( "/rest/likes/sitecode={sitecode}/photoguid={photoguid}/ownerId={ownerId}/areaid={areaid}" )
    Call<ConfirmResult> likePhoto(@Path( "photoguid" ) String photoGuid, @Path( "ownerId" ) String ownerId,
                                  @Path( "areaid" ) int areaId, @Field( "why" ) String why);

    @FormUrlEncoded
    @POST( "/api/photocomments" )
    Call<Object> addPhotoComment(@Field( "text" ) String commentText,
                                 @Field( "userId" ) String userId,
                                 @Field( "photoId" ) String photoId2,
                                 @Field( "featureOrigin" ) int featureOriginConstant);

    @POST( "/rest/certification/userid={userid}/certificationType=6/logpagecode=false/sitecode={sitecode}" )
    Call<Object> submitCertification(@Body RequestBody requestBody, @Path( "userid" ) int userId);

    /**
     * The data part takes its name from the annotation and its content type from the RequestBody;
     * the MultipartBody.Part carries its own name and headers, so its annotation must stay
     * unnamed.
     */
    @Multipart
    @POST( "/api/my/photo" )
    Call<MessageResponse> uploadPhoto(@Part( "data" ) RequestBody photoObjectUploadParams,
                                      @Part MultipartBody.Part photo);
}

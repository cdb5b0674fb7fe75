/*
 * Retrofit service for the current user and other users. It reads profiles, settings, features and
 * purchase status, writes self attributes, essays and settings, blocks and unblocks contact, and
 * submits the profile wizard.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.AttributeText;
import com.zentafen.android.networklib.model.AttributeAnswers;
import com.zentafen.android.networklib.model.FeatureStatus;
import com.zentafen.android.networklib.model.PatchOperation;
import com.zentafen.android.networklib.model.ProfileVisibilityResponse;
import com.zentafen.android.networklib.model.response.AttributeAnswersResponse;
import com.zentafen.android.networklib.model.response.MatchResult;
import com.zentafen.android.networklib.model.response.MyFeaturesResult;
import com.zentafen.android.networklib.model.response.ProfileListAltResponse;
import com.zentafen.android.networklib.model.response.ProfileListResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    @GET("/api/android/user/{userID}/profile?dontLogView=true")
    Call<ProfileListResponse> getUserProfileById(@Path("userID") int userId);

    /**
     * Same URL shape as getUserProfileById, taking an encrypted id string in place of the numeric
     * one.
     */
    @GET("/api/android/user/{encryptedUserID}/profile?dontLogView=true")
    Call<ProfileListResponse> getUserProfileByEncryptedId(@Path("encryptedUserID") String encryptedUserID);

    @GET("/api/selfattributes")
    Call<AttributeAnswersResponse> getSelfAttributes(
            @Query("userId") String userId,
            @Query("attributeType") int type
    );

    /**
     * Sends the patch operations as a JSON-style list body through the converter; no response body
     * is read.
     */
    @PATCH("/api/usersettings")
    Call<Void> updateUserSettings(@Body List<PatchOperation> patches);

    @POST("/api/selfattributes")
    Call<MatchResult> postSelfAttributes(@Body AttributeAnswers attributes);

    @POST("/api/selfessays")
    Call<MatchResult> postSelfEssays(@Body AttributeText attributeText);

    /**
     * Blocks contact by POSTing the reason as the form field why; unblockContact sends DELETE to
     * this same path.
     */
    @FormUrlEncoded
    @POST("/api/user/{userID}/contactblock")
    Call<Object> blockContact(
            @Path("userID") String userId,
            @Field("why") String contactBlockReason
    );

    /**
     * The boolean fills a path segment as true or false, and each map entry becomes a form field.
     */
    @FormUrlEncoded
    @PUT("/rest/profilewizard/ShouldIntroMinLengthBeIgnored={ShouldIntroMinLengthBeIgnored}")
    Call<MatchResult> submitProfileWizard(
            @Path("ShouldIntroMinLengthBeIgnored") boolean ShouldIntro,
            @FieldMap Map<String,String> options
    );

    /**
     * Same as submitProfileWizard, with submitForApproval=true fixed in the path.
     */
    @FormUrlEncoded
    @PUT("/rest/profilewizard/ShouldIntroMinLengthBeIgnored={ShouldIntroMinLengthBeIgnored}/submitForApproval=true")
    Call<MatchResult> submitProfileForApproval(
            @Path("ShouldIntroMinLengthBeIgnored") boolean ShouldIntro,
            @FieldMap Map<String,String> options
    );

    @DELETE("/api/user/{userID}/contactblock")
    Call<Object> unblockContact(
            @Path("userID") String userId
    );

    @GET("/api/usersettings")
    Call<ProfileVisibilityResponse> getUserSettings();

    @GET("/api/my/features")
    Call<MyFeaturesResult> getMyFeatures();

    /**
     * Same URL as getUserProfileByEncryptedId, but the response is parsed as
     * ProfileListAltResponse.
     */
    @GET("/api/android/user/{encryptedUserID}/profile?dontLogView=true")
    Call<ProfileListAltResponse> getEncryptedUserProfile(@Path("encryptedUserID") String userId);

    @GET("/api/profilepropurchases/status")
    Call<FeatureStatus> getPurchaseStatus();
}

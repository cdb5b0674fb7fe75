/*
 * Declares the region lookup, profile survey, signup validation, registration, Facebook sign-in
 * and profile-approval requests as a Retrofit interface whose methods return unstarted Call
 * objects. Paths that start with a slash resolve from the host root of the base URL. Each int or
 * boolean path or form value is written with String.valueOf, so 7 becomes "7" and true becomes
 * "true", and String path values are URL-encoded. The four registration methods post to the same
 * route and share most form fields. They differ only in how location and extra codes are sent, so
 * callers pick whichever variant matches the data they hold.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.RegionListResponse;
import com.zentafen.android.networklib.model.response.EditProfileSurveyResult;
import com.zentafen.android.networklib.model.response.RangeResult;
import com.zentafen.android.networklib.model.response.OnboardingSurveyResult;
import com.zentafen.android.networklib.model.response.ValidationResult;
import com.zentafen.android.networklib.model.response.OtherModelPayloadResponse;
import com.zentafen.android.networklib.model.response.StatusResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserProfileService {

    /**
     * The region lookups narrow step by step: this one lists every region, the next filters by
     * country, and the one after by country and state.
     */
    @GET( "/rest/region" )
    Call<RegionListResponse> getRegions();

    @GET( "/rest/region/countryCode={countryCode}" )
    Call<RegionListResponse> getRegionsByCountry(@Path("countryCode") int countryCode);

    /**
     * Both codes are rendered in decimal, so country 3 and state 12 give
     * /rest/region/countryCode=3/stateCode=12.
     */
    @GET( "/rest/region/countryCode={countryCode}/stateCode={stateCode}" )
    Call<RegionListResponse> getRegionsByState(@Path("countryCode") int countryCode, @Path("stateCode") int stateCode);

    /**
     * All three identifiers are path segments, and sitecode is taken from siteCode rather than
     * left as a placeholder.
     */
    @GET( "/rest/editprofilesurvey/userid={userID}/urlCode={urlCode}/sitecode={sitecode}" )
    Call<EditProfileSurveyResult> getEditProfileSurveyWithUrlCode(@Path("userID") int userID, @Path("urlCode") int urlCode, @Path("sitecode") int siteCode);

    /**
     * A slash inside selfSeekGender is escaped by Retrofit's path encoding instead of opening a
     * new segment, so the route keeps its three values.
     */
    @GET( "/api/getheightrange/sitecode={sitecode}/{heightCm}/{selfSeekGender}" )
    Call<RangeResult> getHeightRange(@Path("sitecode") int siteCode, @Path("heightCm") int heightCm, @Path("selfSeekGender") String selfSeekGender);

    /**
     * Unlike the values bound into the path, urlCode is appended as a query, so siteCode 1, age
     * 30, gender "x" and urlCode 5 give /api/onboardingsurvey/sitecode=1/30/x?urlCode=5.
     */
    @GET( "/api/onboardingsurvey/sitecode={sitecode}/{age}/{selfSeekGender}" )
    Call<OnboardingSurveyResult> getOnboardingSurvey(@Path("sitecode") int siteCode, @Path("age") int age, @Path("selfSeekGender") String selfSeekGender, @Query("urlCode") int urlCode);

    /**
     * The address is sent as the email form field, and the reply is converted into a
     * ValidationResult.
     */
    @FormUrlEncoded
    @POST( "/rest/usernamecheck/sitecode={sitecode}/email={email}" )
    Call<ValidationResult> checkUsername(@Field("email") String email);

    /**
     * Here the address fills the path segment and reason travels as the why form field; a null
     * reason is omitted from the body.
     */
    @FormUrlEncoded
    @POST( "/rest/emailcapture/sitecode={sitecode}/email={email}" )
    Call<Object> captureEmail(@Path("email") String email, @Field("why") String reason);

    /**
     * This variant carries country, state and city ids plus the urlcode field for a profile
     * survey. Retrofit writes the form fields in parameter order. The boolean noMobileNumber is
     * sent as true or false, and each String argument that is null, such as brandId, is dropped
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/rest/user/json/sitecode={sitecode}/LogPageCode=false")
    Call<OtherModelPayloadResponse> registerUserWithUrlCode(@Header("Authorization") String authorization,
                                      @Field("handle") String username,
                                      @Field("password") String password,
                                      @Field("email") String email,
                                      @Field("gender") int selfGender,
                                      @Field("seeking") int seekingGender,
                                      @Field("lage") int lookingAgeMin,
                                      @Field("uage") int lookingAgeMax,
                                      @Field("bday") String dateOfBirth,
                                      @Field("country") int countryId,
                                      @Field("statecode") int stateId,
                                      @Field("citycode") int cityId,
                                      @Field("mailme") int mailMe,
                                      @Field("discloselocation") int locationDisclosed,
                                      @Field("nomobilenumber") boolean noMobileNumber,
                                      @Field("deviceVendorId") String GUID,
                                      @Field("urlcode") int profileSurveyUrlCode,
                                      @Field("brandid") String brandId,
                                      @Field("trackingid") String trackingId,
                                      @Field("bannerid") String bannerId);

    /**
     * Same fields and order as registerUserWithUrlCode, but without urlcode, for signups that have
     * no survey code.
     */
    @FormUrlEncoded
    @POST("/rest/user/json/sitecode={sitecode}/LogPageCode=false")
    Call<OtherModelPayloadResponse> registerUserWithoutUrlCode(@Header("Authorization") String authorization,
                                      @Field("handle") String username,
                                      @Field("password") String password,
                                      @Field("email") String email,
                                      @Field("gender") int selfGender,
                                      @Field("seeking") int seekingGender,
                                      @Field("lage") int lookingAgeMin,
                                      @Field("uage") int lookingAgeMax,
                                      @Field("bday") String dateOfBirth,
                                      @Field("country") int countryId,
                                      @Field("statecode") int stateId,
                                      @Field("citycode") int cityId,
                                      @Field("mailme") int mailMe,
                                      @Field("discloselocation") int locationDisclosed,
                                      @Field("nomobilenumber") boolean noMobileNumber,
                                      @Field("deviceVendorId") String GUID,
                                      @Field("brandid") String brandId,
                                      @Field("trackingid") String trackingId,
                                      @Field("bannerid") String bannerId);


    /**
     * Replaces the country, statecode and citycode ints with the single postal string, so the
     * location rests on one text value instead of three ids.
     */
    @FormUrlEncoded
    @POST("/rest/user/json/sitecode={sitecode}/LogPageCode=false")
    Call<OtherModelPayloadResponse> registerUserWithPostalCode(@Header("Authorization") String authorization,
                                                                         @Field("handle") String username,
                                                                         @Field("password") String password,
                                                                         @Field("email") String email,
                                                                         @Field("gender") int selfGender,
                                                                         @Field("seeking") int seekingGender,
                                                                         @Field("lage") int lookingAgeMin,
                                                                         @Field("uage") int lookingAgeMax,
                                                                         @Field("bday") String dateOfBirth,
                                                                         @Field("postal") String postalCode,
                                                                         @Field("mailme") int mailMe,
                                                                         @Field("discloselocation") int locationDisclosed,
                                                                         @Field("nomobilenumber") boolean noMobileNumber,
                                                                         @Field("deviceVendorId") String GUID,
                                                                         @Field("brandid") String brandId,
                                                                         @Field("trackingid") String trackingId,
                                                                         @Field("bannerid") String bannerId);

    /**
     * Keeps the country, state and city ids and adds facebookid just before deviceVendorId; a null
     * fbid leaves that field out entirely.
     */
    @FormUrlEncoded
    @POST("/rest/user/json/sitecode={sitecode}/LogPageCode=false")
    Call<OtherModelPayloadResponse> registerUserWithFacebookId(@Header("Authorization") String authorization,
                                                                         @Field("handle") String username,
                                                                         @Field("password") String password,
                                                                         @Field("email") String email,
                                                                         @Field("gender") int selfGender,
                                                                         @Field("seeking") int seekingGender,
                                                                         @Field("lage") int lookingAgeMin,
                                                                         @Field("uage") int lookingAgeMax,
                                                                         @Field("bday") String dateOfBirth,
                                                                         @Field("country") int countryId,
                                                                         @Field("statecode") int stateId,
                                                                         @Field("citycode") int cityId,
                                                                         @Field("mailme") int mailMe,
                                                                         @Field("discloselocation") int locationDisclosed,
                                                                         @Field("nomobilenumber") boolean noMobileNumber,
                                                                         @Field("facebookid") String fbid,
                                                                         @Field("deviceVendorId") String GUID,
                                                                         @Field("brandid") String brandId,
                                                                         @Field("trackingid") String trackingId,
                                                                         @Field("bannerid") String bannerId);

    /**
     * Every argument is a String, so any one passed as null is dropped from the form, while the
     * request itself is still built and sent.
     */
    @FormUrlEncoded
    @POST( "/rest/facebookauth/logpagecode=false/sitecode={sitecode}" )
    Call<Object> authenticateFacebook(@Field("app_id") String appId,
                                       @Field("email") String email,
                                       @Field("emailOn") String emailOn,
                                       @Field("gendergenderseek") String gender,
                                       @Field("access_token") String accessToken,
                                       @Field("isauthorized") String isAuthorized,
                                       @Field("facebookid") String facebookId);

    /**
     * submitForApproval is written as true or false in the path, and each map entry becomes one
     * form field; a null key or value makes Retrofit throw, and an empty map sends an empty form.
     */
    @FormUrlEncoded
    @PUT("/rest/profilewizard/submitforapproval={submitForApproval}/LogPageCode=false/sitecode={sitecode}")
    Call<StatusResponse> submitProfileForApproval(@Path("submitForApproval") boolean submitForApproval, @FieldMap Map<String, String> profileParams);

    /**
     * Same survey resource as getEditProfileSurveyWithUrlCode but without the urlCode segment,
     * with only the user id taken from an argument.
     */
    @GET("/rest/editprofilesurvey/userid={userID}/sitecode={sitecode}")
    Call<EditProfileSurveyResult> getEditProfileSurvey(@Path("userID") int userID);

}

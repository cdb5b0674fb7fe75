/*
 * Loads the user, requests password resets and forgotten-email lookups, and logs in. Login sends
 * its credentials as an arbitrary form field map plus two authorization headers.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.PayloadObjectResult;
import com.zentafen.android.networklib.model.response.PayloadResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserAuthApi {

    /**
     * This is a parameterless GET whose reply parses into PayloadResult.
     */
    @GET("/rest/user")
    Call<PayloadResult> getUser();

    /**
     * segmentId is sent under the form name siteCode, the same name postForgottenEmail uses for
     * its site code.
     */
    @FormUrlEncoded
    @POST("/api/auth/password/reset")
    Call<Object> postPasswordReset(@Field("siteCode") int segmentId,  @Field("email") String emailAddress);

    /**
     * All five values go in the form body. birthDate is a plain string, so its format is whatever
     * the caller builds.
     */
    @FormUrlEncoded
    @POST("/api/auth/email/forgotten")
    Call<Object> postForgottenEmail(@Field("siteCode") int siteCode, @Field("handle") String handle,
                                   @Field("password") String password, @Field("postalCode") String postalCode,
                                   @Field("birthDate") String birthDate);

    /**
     * isVerified fills the isautologin segment as true or false. Each map entry becomes one form
     * field, and the map is the only form content, so it carries every login value. The two
     * headers are sent under the names Secondary-Authorization and Authorization.
     */
    @POST("/rest/login/sitecode={sitecode}/logpagecode=false/isautologin={isautologin}")
    @FormUrlEncoded
    Call<PayloadObjectResult> postLogin(@Path("isautologin") boolean isVerified,
                                                     @FieldMap Map<String, String> params,
                                                     @Header("Secondary-Authorization") String secondaryAuth,
                                                     @Header("Authorization") String authorization);
}

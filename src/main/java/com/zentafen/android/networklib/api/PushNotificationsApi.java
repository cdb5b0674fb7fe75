/*
 * Registers a device for push notifications with a form POST, reads notification data through a
 * single encoded data query, and lists notification types for a client version.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.BooleanPayloadResponse;
import com.zentafen.android.networklib.model.response.ModelListPayloadResponse;
import com.zentafen.android.networklib.model.response.ModelPayloadResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PushNotificationsApi {

    /**
     * The form field names are single letters: deviceId goes as c, packageId as t, and pushToken
     * as n. vendorId is sent as the int field vendorid.
     */
    @FormUrlEncoded
    @POST("/rest/mobilepushnotifications")
    Call<BooleanPayloadResponse> registerPushNotification(@Field("c") String deviceId,
                                                               @Field("t") String packageId,
                                                               @Field("n") String pushToken,
                                                               @Field("vendorid") int vendorId);

    /**
     * Same endpoint and parameter as getPushNotificationsForData; queryParams goes out as one
     * encoded data value. Saving a mask this way is answered by a flag, which
     * PostNotificationMaskResponseEvent reads.
     */
    @GET("/rest/mobilepushnotifications")
    Call<BooleanPayloadResponse> getPushNotifications(@Query("data") String queryParams);

    /**
     * This method parses the data reply into ModelPayloadResponse instead of a flag.
     */
    @GET("/rest/mobilepushnotifications")
    Call<ModelPayloadResponse> getPushNotificationsForData(@Query("data") String queryParams);

    /**
     * clientAppVersion is percent-encoded into the segment that follows clientappversion=.
     */
    @GET("/rest/mobilepushnotificationtype/clientappversion={clientappversion}")
    Call<ModelListPayloadResponse> getPushNotificationType(@Path("clientappversion") String clientAppVersion);
}

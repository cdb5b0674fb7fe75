/*
 * Retrofit service that reports another user through a form PUT to one endpoint, either briefly or
 * with a detailed complaint.
 */
package com.zentafen.android.networklib.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;

public interface ReportApi {

    @FormUrlEncoded
    @PUT("/rest/report")
    Call<Object> reportUser(@Field("reportedID") int otherUserID,
                                                @Field("reasonID") int reportType);

    /**
     * Adds the complaint text and the isDetailedReport flag, which is sent as a string rather than
     * a boolean.
     */
    @FormUrlEncoded
    @PUT("/rest/report")
    Call<Object> reportUserDetailed(@Field("reportedID") int otherUserID,
                                                @Field("reasonID") int reportType,
                                                @Field("complaintText") String detailedText,
                                                @Field("isDetailedReport") String isDetailedReport);
}

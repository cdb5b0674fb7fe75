/*
 * Retrofit service for daily picks: it records interest in a matched user, pages through picks of
 * a given type, and fetches the type X list untyped.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.BooleanResult;
import com.zentafen.android.networklib.model.response.DailyProfilesResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface DailyPicksApi {

    /**
     * userId and interest fill path segments, while location is posted in the form body under the
     * name why. That field is the only one, and it satisfies the form-encoded annotation.
     */
    @PUT("/rest/daily5slim/matchedUserid={userID}/interest={interest}/sitecode={sitecode}")
    @FormUrlEncoded
    Call<BooleanResult> updateDailyPick(@Path("userID") int userId, @Path("interest") String interest,
                                      @Field("why") String location);

    /**
     * This uses the same URL template and parameters as ConnectionsApi.getDailyPicks.
     */
    @GET("/rest/daily5slim/picktype={pickType}/page={page}/LogPageCode={logPageCode}/sitecode={sitecode}")
    Call<DailyProfilesResult> getDailyPickList(@Path("pickType") String pickType, @Path("page") int page,
                                              @Path("logPageCode") boolean fromNotification);

    /**
     * picktype is fixed to X and no page segment is sent. fromNotification becomes true or false
     * in the path.
     */
    @GET("/rest/daily5slim/picktype=X/LogPageCode={logPageCode}/sitecode={sitecode}")
    Call<Object> getDailyPickLog(@Path("logPageCode") boolean fromNotification);
}

/*
 * Fetches icebreaker configuration into IceBreakersResult. The boolean is sent as a
 * LanguageFromUrlCode header with the text true or false.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.IceBreakersResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface IcebreakersApi {

    @GET("/api/configuration/profile/nudge/icebreakers")
    Call<IceBreakersResult> getIcebreakers(@Header("LanguageFromUrlCode") boolean languageFromUrlCode);
}

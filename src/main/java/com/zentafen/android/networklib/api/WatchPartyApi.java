/*
 * Retrofit service that fetches active watch parties, with the status and one-result limit fixed
 * in the path.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.WatchPartyResult;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WatchPartyApi {

    @GET("/api/watchparties?status=Active&maxResults=1")
    Call<WatchPartyResult> getActiveWatchParty();
}

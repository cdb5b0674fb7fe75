/*
 * Posts a ProfileViewRequest, serialized by the configured converter, to the page-code route with
 * a per-call Authorization header, which is omitted when null.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.ProfileViewRequest;
import com.zentafen.android.networklib.model.response.EmptyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TrackingService {

    @POST( "api/track/pagecode" )
    Call<EmptyResponse> trackPageCode(@Body ProfileViewRequest request, @Header( "Authorization" ) String authorization);

}

/*
 * Adds and removes a favorite for another user and issues a DELETE on the search path for a user
 * id. Each path fixes logpagecode to false.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.response.EnabledResult;
import com.zentafen.android.networklib.model.response.MatchResult;
import com.zentafen.android.networklib.model.response.ToggleResult;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FavoritesApi {

    /**
     * The id fills the otherid segment. location is posted in the form body under the name why,
     * and the reply is parsed as EnabledResult.
     */
    @POST("/rest/favorite/sitecode={sitecode}/otherid={otherid}/logpagecode=false")
    @FormUrlEncoded
    Call<EnabledResult> postFavorite(@Path("otherid") int otherId, @Field("why") String location);

    /**
     * The DELETE carries no body; only the otherid segment identifies the user.
     */
    @DELETE("/rest/favorite/sitecode={sitecode}/otherid={otherid}/logpagecode=false")
    Call<ToggleResult> removeFavorite(@Path("otherid") long otherId);

    /**
     * userId fills the userid segment, and the reply parses into MatchResult.
     */
    @DELETE("/rest/search/userid={userid}/logpagecode=false")
    Call<MatchResult> deleteSearchUser(@Path("userid") long userId);
}

/*
 * Reads user settings and pages flyby search results. It also updates settings by sending a list
 * of PatchOperation2 entries as a PATCH body, reading the reply as a String. All three paths lack
 * a leading slash, so they resolve under the base URL's path.
 */
package com.zentafen.android.networklib.api;

import com.zentafen.android.networklib.model.MissedConnection;
import com.zentafen.android.networklib.model.MissedConnectionSettings;
import com.zentafen.android.networklib.model.PatchOperation2;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

public interface UserSettingsApi {

    @GET("api/usersettings")
    Call<MissedConnectionSettings> getUserSettings();

    @GET("api/presentation/search/flyby")
    Call<MissedConnection> getFlyby(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The whole list is serialized as one body, so several operations go out in a single request.
     */
    @PATCH("api/usersettings")
    Call<String> updateUserSettings(@Body List<PatchOperation2> patchOperation);
}

/*
 * Pages connections with paging, ordering and filtering all written into path segments; for
 * example, page 3 gives page=3/orderBy=…/filterBy=…. The reply is untyped.
 */
package com.zentafen.android.networklib.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FilteredConnectionsApi {

    @GET("/rest/connections2/page={pageNum}/orderBy={orderBy}/filterBy={filterBy}")
    Call<Object> getFilteredConnections(@Path("pageNum") int pageNum, @Path("orderBy") String orderBy,
                                       @Path("filterBy") String filterBy);
}

package backend.handlers;

import backend.ApiError;
import backend.ApiHandler;
import backend.Router;
import backend.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in for VisitTrackingApi (the app's server API can't be had):
 * POST /api/applicationvisittracking records the EventQuery sent (kind "visit"), with the account of
 * its AuthToken field or of the Authorization header; it answers the visit's number as a JSON string
 * (the call's type is Call&lt;String&gt;).
 */
public final class VisitTrackingApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("/api/applicationvisittracking", call -> {
            JsonElement body = call.json();
            if (!body.isJsonObject()) {
                throw ApiError.badRequest("A visit is needed");
            }
            JsonObject visit = body.getAsJsonObject();
            Store store = call.store();
            String token = visit.has("AuthToken") && !visit.get("AuthToken").isJsonNull()
                    ? visit.get("AuthToken").getAsString() : null;
            store.track("visit", token != null ? store.accountForAuthToken(token) : call.account(), visit);
            return String.valueOf(store.tracked("visit").size());
        });
    }
}

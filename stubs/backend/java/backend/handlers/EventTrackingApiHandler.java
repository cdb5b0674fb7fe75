package backend.handlers;

import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

/**
 * Backend stand-in for EventTrackingApi (the app's server API can't be had):
 * POST /api/applicationeventtracking records the AnalyticsEvent sent (kind "event"), with the account
 * of the Authorization header if any, and answers the event's number as a JSON string.
 */
public final class EventTrackingApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("/api/applicationeventtracking", call -> {
            if (!call.json().isJsonObject()) {
                throw ApiError.badRequest("An event is needed");
            }
            call.store().track("event", call.account(), call.json());
            return String.valueOf(call.store().tracked("event").size());
        });
    }
}

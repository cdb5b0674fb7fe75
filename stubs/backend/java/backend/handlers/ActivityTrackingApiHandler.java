package backend.handlers;

import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Reply;
import backend.Router;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in for ActivityTrackingApi (the app's server API can't be had): POST
 * api/track/user/activity records a view (kind "activity") and answers its event id as a JSON string;
 * PUT on the same path records an event (kind "activityevent") of the view named by viewId, under the
 * event's own eventId. The app sends both without waiting, so an event may come before its view (the
 * sequence numbers order them); an event without an eventId or viewId is refused.
 */
public final class ActivityTrackingApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("api/track/user/activity", call -> {
            JsonObject view = fields(call, "viewName", "viewId", "viewDt", "sequence");
            String eventId = "activity-" + (call.store().tracked("activity").size() + 1);
            view.addProperty("eventId", eventId);
            call.store().track("activity", call.account(), view);
            return eventId;
        });

        router.put("api/track/user/activity", call -> {
            if (call.form("eventId") == null || call.form("viewId") == null) {
                throw ApiError.badRequest("An event needs its eventId and viewId");
            }
            call.store().track("activityevent", call.account(),
                    fields(call, "eventId", "viewId", "eventName", "eventDt", "sequence", "eventType"));
            return Reply.noContent();
        });
    }

    private static JsonObject fields(ApiCall call, String... names) throws ApiError {
        Map<String, String> values = new LinkedHashMap<>();
        for (String name : names) {
            values.put(name, call.form(name));
        }
        return Router.GSON.toJsonTree(values).getAsJsonObject();
    }
}

package backend.handlers;

import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Reply;
import backend.Router;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for ActivityTrackingApi (the app's server API can't be had): POST
 * api/track/user/activity records a view (kind "activity") and answers its event id as a JSON string;
 * PUT on the same path adds an event to the view of that eventId (kind "activityevent"); an unknown
 * eventId is refused with 404.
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
            String eventId = call.form("eventId");
            boolean known = false;
            List<backend.Store.Tracked> views = call.store().tracked("activity");
            for (backend.Store.Tracked view : views) {
                known |= view.data.getAsJsonObject().get("eventId").getAsString().equals(eventId);
            }
            if (!known) {
                throw ApiError.notFound("No activity " + eventId);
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

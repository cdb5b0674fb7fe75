package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in for LikesApi (the app's server API can't be had):
 * POST /api/photolikes likes a member's photo ({photoId: its image id, recipientUserId, featureOrigin}), marks the
 * photo liked by the caller, records it as a "like" in the activity feed of
 * {@link ConnectionsApiHandler} and answers ConfirmResult's {"Payload": true};
 * POST /api/userlikes is a swipe of the mixer ({interestType, recipientUserId, featureOrigin}):
 * interestType 1 is a like, recorded as "interested", any other a pass; either way the member is
 * not offered again. GET /api/presentation/search/youmightlike offers the members not swiped yet,
 * at most pageSize of them, as RecordListResult's "items".
 */
public final class LikesApiHandler implements ApiHandler {

    /** Swipes made: "swiper:swiped". */
    static final class Swipes {
        final Set<String> pairs = new HashSet<>();
    }

    @Override
    public void register(Router router) {
        router.post("/api/photolikes", call -> {
            Account me = call.requireAccount();
            JsonObject body = body(call);
            int owner = Members.userId(call, string(body, "recipientUserId"));
            // the stream, the gallery and the profile send the photo's image id (PhotoImageId)
            PhotoServiceHandler.StoredPhoto photo = PhotoServiceHandler.photos(call).findByGuid(string(body, "photoId"));
            if (photo != null) {
                photo.like(me.userId);
            }
            ConnectionsApiHandler.interactions(call).record("like", me.userId, owner);
            return Router.object("Payload", true);
        });

        router.post("/api/userlikes", call -> {
            Account me = call.requireAccount();
            JsonObject body = body(call);
            int other = Members.userId(call, string(body, "recipientUserId"));
            boolean like = body.has("interestType") && body.get("interestType").getAsInt() == 1;
            Swipes swipes = call.store().area(Swipes.class, Swipes::new);
            synchronized (swipes) {
                swipes.pairs.add(me.userId + ":" + other);
            }
            if (like) {
                ConnectionsApiHandler.interactions(call).record("interested", me.userId, other);
            }
            return Router.object("Error", null);
        });

        router.get("/api/presentation/search/youmightlike", call -> {
            Account me = call.requireAccount();
            int pageSize = Members.intOr(call.query("pageSize"), 10);
            Swipes swipes = call.store().area(Swipes.class, Swipes::new);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Account other : Members.others(call, me)) {
                boolean swiped;
                synchronized (swipes) {
                    swiped = swipes.pairs.contains(me.userId + ":" + other.userId);
                }
                if (!swiped && items.size() < pageSize) {
                    items.add(Members.lower(call, other));
                }
            }
            return Router.object("items", items);
        });
    }

    private static JsonObject body(ApiCall call) throws ApiError {
        if (!call.json().isJsonObject()) {
            throw ApiError.badRequest("A JSON object is needed");
        }
        return call.json().getAsJsonObject();
    }

    private static String string(JsonObject body, String name) throws ApiError {
        if (!body.has(name) || body.get(name).isJsonNull()) {
            throw ApiError.badRequest(name + " is missing");
        }
        return body.get(name).getAsString();
    }
}

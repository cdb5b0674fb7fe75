package backend.handlers;

import backend.Account;
import backend.ApiError;
import backend.ApiHandler;
import backend.Reply;
import backend.Router;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for UserSettingsApi (the app's server API can't be had): the signed-in account's
 * settings, GET and PATCH api/usersettings (which UserApi's getUserSettings and updateUserSettings
 * call too). GET answers them with the keys MissedConnectionSettings and ProfileVisibilityResponse
 * read; PATCH takes a JSON Patch list ({"op":"replace","path":"/Key","value":...}), the key matched
 * without regard to case, applies all of it or, if one operation names no setting or has a value of
 * the wrong kind, none (400), and answers 204 (both interfaces' calls then get a null body).
 * GET api/presentation/search/flyby answers the missed connections.
 */
public final class UserSettingsApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.get("api/usersettings", call -> new LinkedHashMap<>(call.requireAccount().settings));

        // Missed connections: the members who opted in to flyby, as the caller did, and whose
        // location is known, a page (pageIndex, pageSize) of MissedConnection's "items".
        router.get("api/presentation/search/flyby", call -> {
            Account account = call.requireAccount();
            List<Map<String, Object>> items = new ArrayList<>();
            if (Boolean.TRUE.equals(account.settings.get("optInForFlyBy"))) {
                for (Account other : call.store().accounts()) {
                    if (other.userId != account.userId && Boolean.TRUE.equals(other.settings.get("optInForFlyBy"))
                            && other.latitude != null && other.longitude != null) {
                        items.add(Router.object("userId", String.valueOf(other.userId), "handle", other.handle,
                                "age", other.age(), "isOnline", Members.onlineNow(other), "flyByCount", 1,
                                "flybyLatitude", Double.valueOf(other.latitude), "flybyLongitude", Double.valueOf(other.longitude)));
                    }
                }
            }
            return Router.object("totalItems", items.size(), "items", Members.page(items,
                    Members.intOr(call.query("pageIndex"), 0), Members.intOr(call.query("pageSize"), 20)));
        });

        router.patch("api/usersettings", call -> {
            Account account = call.requireAccount();
            JsonElement body = call.json();
            if (!body.isJsonArray()) {
                throw ApiError.badRequest("A list of patch operations is needed");
            }
            Map<String, Object> changes = new LinkedHashMap<>();
            for (JsonElement element : body.getAsJsonArray()) {
                JsonObject operation = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
                String op = operation.has("op") ? operation.get("op").getAsString() : "";
                String path = operation.has("path") ? operation.get("path").getAsString() : "";
                String key = settingKey(account, path.startsWith("/") ? path.substring(1) : path);
                JsonElement value = operation.get("value");
                if (!("replace".equalsIgnoreCase(op) || "add".equalsIgnoreCase(op)) || key == null
                        || value == null || !value.isJsonPrimitive()) {
                    throw ApiError.badRequest("Not a setting change: " + operation);
                }
                Object current = account.settings.get(key);
                if (current instanceof Boolean && value.getAsJsonPrimitive().isBoolean()) {
                    changes.put(key, value.getAsBoolean());
                } else if (current instanceof Integer && value.getAsJsonPrimitive().isNumber()) {
                    changes.put(key, value.getAsInt());
                } else {
                    throw ApiError.badRequest("Wrong kind of value for " + key);
                }
            }
            account.settings.putAll(changes);
            return Reply.noContent();
        });
    }

    private static String settingKey(Account account, String name) {
        for (String key : account.settings.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return key;
            }
        }
        return null;
    }
}

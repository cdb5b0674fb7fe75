package backend.handlers;

import backend.Account;
import backend.ApiError;
import backend.ApiHandler;
import backend.Reply;
import backend.Router;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in for UserSettingsApi (the app's server API can't be had): the signed-in account's
 * settings, GET and PATCH api/usersettings (which UserApi's getUserSettings and updateUserSettings
 * call too). GET answers them with the keys MissedConnectionSettings and ProfileVisibilityResponse
 * read; PATCH takes a JSON Patch list ({"op":"replace","path":"/Key","value":...}), the key matched
 * without regard to case, applies all of it or, if one operation names no setting or has a value of
 * the wrong kind, none (400), and answers 204 (both interfaces' calls then get a null body).
 */
public final class UserSettingsApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.get("api/usersettings", call -> new LinkedHashMap<>(call.requireAccount().settings));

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

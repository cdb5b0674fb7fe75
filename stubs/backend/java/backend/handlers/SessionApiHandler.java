package backend.handlers;

import backend.ApiHandler;
import backend.Router;
import backend.Store;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in for SessionApi (the app's server API can't be had): POST /rest/session makes a
 * session for the device fields sent and answers its token as PayloadStringResponse reads it
 * ({"Payload":{"Token":...}}). The login (UserAuthApi) then needs that token in Authorization.
 */
public final class SessionApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("/rest/session/sitecode={sitecode}", call -> {
            Map<String, String> fields = new LinkedHashMap<>();
            for (String name : new String[]{"mobileid", "deviceos", "appVersion", "trackingId", "bannerId"}) {
                fields.put(name, call.form(name));
            }
            fields.put("sitecode", call.path("sitecode"));
            Store.Session session = call.store().createSession(fields);
            return Router.object("Payload", Router.object("Token", session.token));
        });
    }
}

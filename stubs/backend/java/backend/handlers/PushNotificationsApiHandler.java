package backend.handlers;

import backend.Account;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for PushNotificationsApi (the app's server API can't be had):
 * POST /rest/mobilepushnotifications registers the signed-in account's device for pushes (form c:
 * device id, t: package, n: the push registration, which the app sends as "c=VERSION/t=TOKEN/eid=/vid=1")
 * and answers Payload true; a later registration of the same device replaces the token. GET
 * /rest/mobilepushnotificationtype and /rest/mobilepushnotifications?data= are the push preferences.
 */
public final class PushNotificationsApiHandler implements ApiHandler {

    /** The push token of each registered device id, and the account it was registered for. */
    static final class Devices {
        final Map<String, String> tokens = new LinkedHashMap<>();
        final Map<String, Integer> owners = new LinkedHashMap<>();
    }

    @Override
    public void register(Router router) {
        router.post("/rest/mobilepushnotifications", call -> {
            Account account = call.requireAccount();
            String device = String.valueOf(call.form("c"));
            Devices devices = call.store().area(Devices.class, Devices::new);
            synchronized (devices) {
                devices.tokens.put(device, token(call.form("n")));
                devices.owners.put(device, account.userId);
            }
            return Router.object("Payload", true);
        });

        // The push preferences (flows/settings NotificationSettingsActivity): the kinds of push, each
        // a bit of the mask, as ModelListPayloadResponse reads them; data=mask answers the account's
        // mask (all on at first) as NotificationSettings2 reads it, a number as data saves it.
        router.get("/rest/mobilepushnotificationtype/clientappversion={clientappversion}", call -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (int type = 1; type <= TYPES.length; type++) {
                types.add(Router.object("Id", type, "Type", type, "Name", TYPES[type - 1], "Title", TYPES[type - 1],
                        "Flags", 1 << (type - 1)));
            }
            return Router.object("Payload", types);
        });
        router.get("/rest/mobilepushnotifications", call -> {
            Account account = call.requireAccount();
            Masks masks = call.store().area(Masks.class, Masks::new);
            String data = call.query("data");
            synchronized (masks) {
                if ("mask".equals(data)) {
                    return Router.object("Payload", Router.object("notificationmask",
                            masks.byAccount.getOrDefault(account.userId, (1 << TYPES.length) - 1)));
                }
                try {
                    masks.byAccount.put(account.userId, Integer.parseInt(String.valueOf(data)));
                } catch (NumberFormatException e) {
                    throw ApiError.badRequest("data is mask or a mask");
                }
                return Router.object("Payload", true);
            }
        });
    }

    private static final String[] TYPES = {"Winks", "Messages", "Interested", "Favorites", "Photo likes",
            "Daily matches", "Account alerts", "Offers"};

    /** The push preferences mask of each account (by user id). */
    static final class Masks {
        final Map<Integer, Integer> byAccount = new LinkedHashMap<>();
    }

    /** The token of a registration "c=VERSION/t=TOKEN/eid=/vid=1"; a bare value is the token itself. */
    static String token(String registration) {
        if (registration == null) {
            return null;
        }
        for (String part : registration.split("/")) {
            if (part.startsWith("t=")) {
                return part.substring(2);
            }
        }
        return registration;
    }
}

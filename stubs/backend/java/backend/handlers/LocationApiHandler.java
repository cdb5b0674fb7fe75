package backend.handlers;

import backend.Account;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;


/**
 * Backend stand-in for LocationApi (the app's server API can't be had): POST /rest/location keeps the
 * signed-in account's latitude and longitude (Account.latitude, longitude).
 */
public final class LocationApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("/rest/location", call -> {
            Account account = call.requireAccount();
            String latitude = call.form("latitude");
            String longitude = call.form("longitude");
            if (!inRange(latitude, 90) || !inRange(longitude, 180)) {
                throw ApiError.badRequest("Latitude and longitude are needed");
            }
            account.latitude = latitude.trim();
            account.longitude = longitude.trim();
            return Router.object();
        });
    }

    private static boolean inRange(String text, double limit) {
        try {
            double value = Double.parseDouble(text.trim());
            return value >= -limit && value <= limit;
        } catch (RuntimeException e) {
            return false;
        }
    }
}

package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for SpotlightApi (the app's server API can't be had): the spotlight profiles
 * shown on empty screens, GET /rest/spotlight/... with or without a site code, at most maxresults
 * other members within the age range lage..uage (members with no birth date always qualify), as
 * SpotlightProfilesResponse's "Payload".
 */
public final class SpotlightApiHandler implements ApiHandler {

    private static final String PATH = "/rest/spotlight/page=0/maxresults={maxresults}/latitude={latitude}"
            + "/longitude={longitude}/GenderGenderSeek={GenderGenderSeek}/lage={lage}/uage={uage}";

    @Override
    public void register(Router router) {
        router.get(PATH, SpotlightApiHandler::spotlight);
        router.get(PATH + "/sitecode={siteCode}", SpotlightApiHandler::spotlight);
    }

    private static Object spotlight(ApiCall call) throws ApiError {
        Account me = call.requireAccount();
        int maxResults = Members.intOr(call.path("maxresults"), 10);
        int lowerAge = Members.intOr(call.path("lage"), 0);
        int upperAge = Members.intOr(call.path("uage"), 0);
        List<Map<String, Object>> payload = new ArrayList<>();
        for (Account other : Members.others(call, me)) {
            boolean inRange = other.age() == 0 || (other.age() >= lowerAge && (upperAge <= 0 || other.age() <= upperAge));
            if (inRange && payload.size() < maxResults) {
                payload.add(Members.upper(call, other));
            }
        }
        return Router.object("Payload", payload);
    }
}

package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for DailyPicksApi (the app's server API can't be had): the daily matches.
 * GET /rest/daily5slim/picktype={pickType}/page={page}/... answers, as DailyProfilesResult's
 * "Payload": for pick type X the day's picks (none while the caller's profile is hidden, user
 * setting profileVisibility 0), the first five other members, each with
 * ProfileStatus "Unrated" until the caller rates them, then "Rated" (the pager shows the unrated
 * ones, the summary all of them); for Y the members who rated the
 * caller yes, for Z those the caller rated yes (ConnectionsApi's interested-in-me lists call the
 * same path, so they are answered here).
 * PUT /rest/daily5slim/matchedUserid={userID}/interest={interest}/... rates a member Y or N
 * (a yes is recorded as "interested" in the activity feed) and answers {"Payload": true}.
 * GET /rest/daily5slim/picktype=X/LogPageCode=.../sitecode=... is the rated members (the log).
 */
public final class DailyPicksApiHandler implements ApiHandler {

    static final int PICKS_A_DAY = 5;

    /** Ratings, in the order made: "rater:rated" to "Y" or "N". */
    public static final class Ratings {
        public final Map<String, String> all = new LinkedHashMap<>();
    }

    static Ratings ratings(ApiCall call) {
        return call.store().area(Ratings.class, Ratings::new);
    }

    @Override
    public void register(Router router) {
        router.get("/rest/daily5slim/picktype={pickType}/page={page}/LogPageCode={logPageCode}/sitecode={sitecode}", call -> {
            Account me = call.requireAccount();
            String pickType = call.path("pickType");
            List<Map<String, Object>> payload = new ArrayList<>();
            if ("Y".equalsIgnoreCase(pickType) || "Z".equalsIgnoreCase(pickType)) {
                boolean received = "Y".equalsIgnoreCase(pickType);
                for (Account other : Members.others(call, me)) {
                    String key = received ? other.userId + ":" + me.userId : me.userId + ":" + other.userId;
                    if ("Y".equals(rating(call, key))) {
                        payload.add(Members.upper(call, other));
                    }
                }
            } else if (!Integer.valueOf(0).equals(me.settings.get("profileVisibility"))) {
                for (Account other : Members.others(call, me)) {
                    if (payload.size() < PICKS_A_DAY) {
                        Map<String, Object> pick = Members.upper(call, other);
                        pick.put("ProfileStatus", rating(call, me.userId + ":" + other.userId) == null ? "Unrated" : "Rated");
                        payload.add(pick);
                    }
                }
            }
            return Router.object("Payload", payload);
        });

        router.put("/rest/daily5slim/matchedUserid={userID}/interest={interest}/sitecode={sitecode}", call -> {
            Account me = call.requireAccount();
            int other = Members.userId(call, call.path("userID"));
            String interest = call.path("interest").toUpperCase();
            if (!"Y".equals(interest) && !"N".equals(interest)) {
                throw ApiError.badRequest("interest must be Y or N");
            }
            Ratings ratings = ratings(call);
            synchronized (ratings) {
                ratings.all.put(me.userId + ":" + other, interest);
            }
            if ("Y".equals(interest)) {
                ConnectionsApiHandler.interactions(call).record("interested", me.userId, other);
            }
            return Router.object("Payload", true);
        });

        router.get("/rest/daily5slim/picktype=X/LogPageCode={logPageCode}/sitecode={sitecode}",
                call -> Router.object("Payload", rated(call, call.requireAccount())));
    }

    private static String rating(ApiCall call, String key) {
        Ratings ratings = ratings(call);
        synchronized (ratings) {
            return ratings.all.get(key);
        }
    }

    private static List<Map<String, Object>> rated(ApiCall call, Account me) {
        List<Map<String, Object>> rated = new ArrayList<>();
        for (Account other : Members.others(call, me)) {
            String interest = rating(call, me.userId + ":" + other.userId);
            if (interest != null) {
                Map<String, Object> profile = Members.upper(call, other);
                profile.put("Interest", interest);
                rated.add(profile);
            }
        }
        return rated;
    }
}

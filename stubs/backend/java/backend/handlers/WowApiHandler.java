package backend.handlers;

import backend.Account;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for WowApi (the app's server API can't be had): GET /rest/wow offers up to
 * maxfromnew + maxfrompopular other members to rate (onboarding's and share love's picks, as
 * WowProfilesResult's "Payload" of WowProfile); POST /rest/wow/xml records the ratings, the
 * "yesratings" and "noratings" fields each a comma-separated list of "algorithmId-userId".
 */
public final class WowApiHandler implements ApiHandler {

    /** The ratings each member gave: user id of the rater to (rated user id to yes). */
    static final class Ratings {
        final Map<Integer, Map<Integer, Boolean>> byRater = new LinkedHashMap<>();
    }

    @Override
    public void register(Router router) {
        router.get("/rest/wow/maxfromnew={maxfromnew}/maxfrompopular={maxfrompopular}/sitecode={sitecode}", call -> {
            Account me = call.requireAccount();
            int max = Math.max(0, call.pathInt("maxfromnew")) + Math.max(0, call.pathInt("maxfrompopular"));
            List<Map<String, Object>> profiles = new ArrayList<>();
            for (Account account : Members.others(call, me)) {
                if (profiles.size() == max) {
                    break;
                }
                profiles.add(Router.object("SearchAlgorithmID", 1, "UserId", account.userId, "Handle", account.handle,
                        "Age", account.age(), "Location", Members.location(account), "ImageUrl", null,
                        "OnlineNow", false));
            }
            return Router.object("Payload", profiles);
        });

        router.post("/rest/wow/xml/sitecode={sitecode}", call -> {
            Account me = call.requireAccount();
            Ratings ratings = call.store().area(Ratings.class, Ratings::new);
            synchronized (ratings) {
                Map<Integer, Boolean> mine = ratings.byRater.computeIfAbsent(me.userId, id -> new LinkedHashMap<>());
                record(mine, call.form("yesratings"), true);
                record(mine, call.form("noratings"), false);
            }
            return Router.object("Payload", true);
        });
    }

    private static void record(Map<Integer, Boolean> mine, String list, boolean yes) {
        if (list == null || list.trim().isEmpty()) {
            return;
        }
        for (String rating : Arrays.asList(list.split(","))) {
            String id = rating.substring(rating.indexOf('-') + 1).trim();
            try {
                mine.put(Integer.parseInt(id), yes);
            } catch (NumberFormatException e) {
                // A malformed entry is skipped: the others still count.
            }
        }
    }
}

package backend.handlers;

import backend.Account;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for WowApi (the app's server API can't be had): GET /rest/wow offers up to
 * maxfromnew + maxfrompopular other members to rate (onboarding's and share love's picks, as
 * WowProfilesResult's "Payload" of WowProfile, each with the member's primary photo); POST /rest/wow/xml records the ratings, the
 * "yesratings" and "noratings" fields each a comma-separated list of "algorithmId-userId", as the
 * daily picks' ratings (Y or N), so a yes shows in the lists of DailyPicksApiHandler.
 */
public final class WowApiHandler implements ApiHandler {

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
                // the member's primary photo; none for a member without one
                PhotoServiceHandler.StoredPhoto photo = PhotoServiceHandler.photos(call).primary(account.userId);
                profiles.add(Router.object("SearchAlgorithmID", 1, "UserId", account.userId, "Handle", account.handle,
                        "Age", account.age(), "Location", Members.location(call, account),
                        "ImageUrl", photo != null ? photo.url : null, "OnlineNow", Members.onlineNow(account)));
            }
            return Router.object("Payload", profiles);
        });

        router.post("/rest/wow/xml/sitecode={sitecode}", call -> {
            Account me = call.requireAccount();
            DailyPicksApiHandler.Ratings ratings = DailyPicksApiHandler.ratings(call);
            synchronized (ratings) {
                record(ratings, me.userId, call.form("yesratings"), "Y");
                record(ratings, me.userId, call.form("noratings"), "N");
            }
            return Router.object("Payload", true);
        });
    }

    private static void record(DailyPicksApiHandler.Ratings ratings, int rater, String list, String interest) {
        if (list == null || list.trim().isEmpty()) {
            return;
        }
        for (String rating : Arrays.asList(list.split(","))) {
            String id = rating.substring(rating.indexOf('-') + 1).trim();
            try {
                ratings.all.put(rater + ":" + Integer.parseInt(id), interest);
            } catch (NumberFormatException e) {
                // A malformed entry is skipped: the others still count.
            }
        }
    }
}

package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in for SearchBlockApi (the app's server API can't be had):
 * GET /rest/profile/sitecode={sitecode} searches the other members (query PageSize, Page, and the
 * age range LAge..UAge when both are set, OrderBy "age" youngest first, "handle" by name,
 * "profilecreatedt" newest first, else oldest account first), leaving out those the member removed
 * from search, those without a photo when photo=1, those not online now when online=1, and, with
 * UseCurrentLocation=false, those outside the place CountryCode, StateCode, CityCode (-1 or absent:
 * any), as SearchProfilesResponse's "Payload" (members shown while their top spot runs get an impression).
 * ProfileApi's who-viewed-me call uses the same path with type=viewedme; it is answered here (a
 * path is registered once) with the members who viewed the signed-in member's profile, latest
 * first, as ViewedMeResult's "Payload" (each with NumberOfResults, the count of viewers).
 * POST and DELETE /api/user/{userID}/searchblock remove a member from, and restore a member to, the
 * caller's results. GET /api/presentation/search/morelikethis answers other members as "items", leaving
 * out the member whose profile is shown (query userId, user id or encrypted user id).
 */
public final class SearchBlockApiHandler implements ApiHandler {

    /** Who removed whom from their search results: "blocker:blocked". */
    static final class Blocks {
        final Set<String> pairs = new HashSet<>();
    }

    /** Profile views, oldest first: {viewer, viewed}; recorded with {@link #recordView}. */
    public static final class Views {
        public final List<int[]> all = new ArrayList<>();
    }

    public static void recordView(ApiCall call, int viewerUserId, int viewedUserId) {
        Views views = call.store().area(Views.class, Views::new);
        synchronized (views) {
            views.all.add(new int[]{viewerUserId, viewedUserId});
        }
    }

    static boolean isBlocked(ApiCall call, Account me, Account other) {
        Blocks blocks = call.store().area(Blocks.class, Blocks::new);
        synchronized (blocks) {
            return blocks.pairs.contains(me.userId + ":" + other.userId);
        }
    }

    @Override
    public void register(Router router) {
        router.get("/rest/profile/sitecode={sitecode}", call -> {
            Account me = call.requireAccount();
            int pageSize = Members.intOr(call.query("PageSize"), 50);
            int page = Members.intOr(call.query("Page"), 0);
            List<Map<String, Object>> payload = new ArrayList<>();
            if ("viewedme".equalsIgnoreCase(call.query("type"))) {
                Views views = call.store().area(Views.class, Views::new);
                Set<Integer> seen = new HashSet<>();
                synchronized (views) {
                    for (int i = views.all.size() - 1; i >= 0; i--) {
                        int[] view = views.all.get(i);
                        Account viewer = call.store().account(view[0]);
                        if (view[1] == me.userId && viewer != null && seen.add(viewer.userId)) {
                            Map<String, Object> profile = Members.upper(call, viewer);
                            profile.put("IsNewWhoViewedMe", true);
                            payload.add(profile);
                        }
                    }
                }
                for (Map<String, Object> profile : payload) {
                    profile.put("NumberOfResults", payload.size());
                }
            } else {
                int lowerAge = Members.intOr(call.query("LAge"), 0);
                int upperAge = Members.intOr(call.query("UAge"), 0);
                boolean photosOnly = "1".equals(call.query("photo"));
                boolean onlineOnly = "1".equals(call.query("online"));
                boolean byPlace = "false".equalsIgnoreCase(call.query("UseCurrentLocation"));
                int country = Members.intOr(call.query("CountryCode"), -1);
                int state = Members.intOr(call.query("StateCode"), -1);
                int city = Members.intOr(call.query("CityCode"), -1);
                List<Account> found = new ArrayList<>();
                for (Account other : Members.others(call, me)) {
                    boolean inAgeRange = lowerAge <= 0 || upperAge < lowerAge || other.age() == 0
                            || (other.age() >= lowerAge && other.age() <= upperAge);
                    boolean inPlace = !byPlace || ((country == -1 || country == other.countryCode)
                            && (state == -1 || state == other.stateCode) && (city == -1 || city == other.cityCode));
                    boolean withPhoto = !photosOnly || PhotoServiceHandler.photos(call).primary(other.userId) != null;
                    if (inAgeRange && inPlace && withPhoto && (!onlineOnly || Members.onlineNow(other))
                            && !isBlocked(call, me, other)) {
                        found.add(other);
                    }
                }
                String orderBy = call.query("OrderBy");
                if ("age".equalsIgnoreCase(orderBy)) {
                    found.sort(Comparator.comparingInt(Account::age));
                } else if ("handle".equalsIgnoreCase(orderBy)) {
                    found.sort(Comparator.comparing(account -> account.handle, String.CASE_INSENSITIVE_ORDER));
                } else if ("profilecreatedt".equalsIgnoreCase(orderBy)) {
                    Collections.reverse(found);
                }
                List<Account> shown = Members.page(found, page, pageSize);
                TopSpotApiHandler.recordImpressions(call, me, shown);
                for (Account account : shown) {
                    // a search row carries its photo's path, which the app puts on its pictures host
                    Map<String, Object> profile = Members.upper(call, account);
                    PhotoServiceHandler.StoredPhoto photo = PhotoServiceHandler.photos(call).primary(account.userId);
                    profile.put("ImageUrl", photo != null ? photo.path() : null);
                    payload.add(profile);
                }
                return Router.object("Payload", payload);
            }
            return Router.object("Payload", Members.page(payload, page, pageSize));
        });

        router.post("/api/user/{userID}/searchblock", call -> {
            Account me = call.requireAccount();
            int blocked = Members.userId(call, call.path("userID"));
            Blocks blocks = call.store().area(Blocks.class, Blocks::new);
            synchronized (blocks) {
                blocks.pairs.add(me.userId + ":" + blocked);
            }
            return Router.object("userId", blocked);
        });

        router.delete("/api/user/{userID}/searchblock", call -> {
            Account me = call.requireAccount();
            int blocked = Members.userId(call, call.path("userID"));
            Blocks blocks = call.store().area(Blocks.class, Blocks::new);
            synchronized (blocks) {
                blocks.pairs.remove(me.userId + ":" + blocked);
            }
            return Router.object("userId", blocked);
        });

        router.get("/api/presentation/search/morelikethis", call -> {
            Account me = call.requireAccount();
            int shown = Members.userId(call, call.query("userId"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Account other : Members.others(call, me)) {
                if (other.userId != shown && !isBlocked(call, me, other)) {
                    items.add(Members.lower(call, other));
                }
            }
            return Router.object("items", items);
        });
    }
}

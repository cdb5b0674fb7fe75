package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for TopSpotApi (the app's server API can't be had): top spot, a half hour at the
 * top of other members' results. Each member has one free top spot; more are bought on the
 * billing service's web page, which takes no payment here, so none are ever added.
 * GET /api/topspot/status answers ActivationInfo (remainingFree, remainingPurchased and the most
 * recent activation: isVisible while its viewers are shown, until a day after its end, and
 * isPurchasable in that day once it has run); POST /api/topspot/status starts one when one remains, free ones first, and
 * answers the same. GET /api/topspot/impression (optionally sinceDate, an ISO instant) lists the members who were
 * shown the caller's top spot (recorded with {@link #recordImpressions}), each with their primary photo's URL.
 * GET api/presentation/search/topspotsubscribers lists the members whose top spot runs now.
 */
public final class TopSpotApiHandler implements ApiHandler {

    static final Duration LENGTH = Duration.ofMinutes(30);
    /** How long after its end a top spot's viewers stay shown, with the offer to buy another. */
    static final Duration RESULTS = Duration.ofHours(24);
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** One member's top spots. */
    static final class TopSpot {
        int remainingFree = 1;
        int remainingPurchased;
        int count;
        boolean free;
        Instant start;
        final List<String[]> impressions = new ArrayList<>();

        boolean running(Instant now) {
            return start != null && now.isBefore(start.plus(LENGTH));
        }
    }

    static final class TopSpots {
        final Map<Integer, TopSpot> byUser = new HashMap<>();
    }

    static TopSpot topSpot(ApiCall call, Account account) {
        TopSpots topSpots = call.store().area(TopSpots.class, TopSpots::new);
        synchronized (topSpots) {
            return topSpots.byUser.computeIfAbsent(account.userId, id -> new TopSpot());
        }
    }

    /** The viewer was shown these members: each one whose top spot runs gets an impression. */
    static void recordImpressions(ApiCall call, Account viewer, List<Account> shown) {
        Instant now = Instant.now();
        for (Account member : shown) {
            TopSpot topSpot = topSpot(call, member);
            synchronized (topSpot) {
                if (topSpot.running(now)) {
                    topSpot.impressions.add(new String[]{viewer.encryptedUserId, ISO.format(now)});
                }
            }
        }
    }

    @Override
    public void register(Router router) {
        router.get("/api/topspot/status", call -> status(topSpot(call, call.requireAccount())));

        router.post("/api/topspot/status", call -> {
            TopSpot topSpot = topSpot(call, call.requireAccount());
            synchronized (topSpot) {
                Instant now = Instant.now();
                if (!topSpot.running(now) && topSpot.remainingFree + topSpot.remainingPurchased > 0) {
                    topSpot.free = topSpot.remainingFree > 0;
                    if (topSpot.free) {
                        topSpot.remainingFree--;
                    } else {
                        topSpot.remainingPurchased--;
                    }
                    topSpot.count++;
                    topSpot.start = now;
                    topSpot.impressions.clear();
                }
            }
            return status(topSpot);
        });

        router.get("/api/topspot/impression", call -> {
            TopSpot topSpot = topSpot(call, call.requireAccount());
            Instant since;
            try {
                since = call.query("sinceDate") == null ? null : Instant.parse(call.query("sinceDate"));
            } catch (DateTimeParseException e) {
                throw ApiError.badRequest("Not an ISO date: " + call.query("sinceDate"));
            }
            List<Map<String, Object>> impressions = new ArrayList<>();
            synchronized (topSpot) {
                for (String[] impression : topSpot.impressions) {
                    if (since == null || Instant.parse(impression[1]).isAfter(since)) {
                        // the viewer's primary photo; a member without one has the silhouette the app knows
                        Account viewer = call.store().accountByEncryptedId(impression[0]);
                        PhotoServiceHandler.StoredPhoto photo = viewer == null ? null
                                : PhotoServiceHandler.photos(call).primary(viewer.userId);
                        impressions.add(Router.object("encryptedUserId", impression[0], "impressionDate", impression[1],
                                "photoGuid", photo != null ? photo.guid() : null, "photoUrl", photo != null ? photo.url
                                        : "https://" + call.header("Host") + "/photos/silhouettes/silhouette.jpg"));
                    }
                }
            }
            return impressions;
        });

        router.get("api/presentation/search/topspotsubscribers", call -> {
            Account me = call.requireAccount();
            Instant now = Instant.now();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Account other : Members.others(call, me)) {
                TopSpot topSpot = topSpot(call, other);
                synchronized (topSpot) {
                    if (topSpot.running(now)) {
                        items.add(Router.object("userId", other.userId, "primaryPhotoId", null));
                    }
                }
            }
            return Router.object("items", items);
        });
    }

    private static Map<String, Object> status(TopSpot topSpot) {
        synchronized (topSpot) {
            Map<String, Object> activation = null;
            if (topSpot.start != null) {
                Instant now = Instant.now();
                Instant end = topSpot.start.plus(LENGTH);
                activation = Router.object("id", String.valueOf(topSpot.count), "isFree", topSpot.free,
                        "startDate", ISO.format(topSpot.start), "endDate", ISO.format(end),
                        "expirationDate", ISO.format(end), "isRunning", topSpot.running(now),
                        "hasRun", !topSpot.running(now), "isVisible", now.isBefore(end.plus(RESULTS)),
                        "isPurchasable", !topSpot.running(now) && now.isBefore(end.plus(RESULTS)));
            }
            return Router.object("remainingFree", topSpot.remainingFree, "remainingPurchased",
                    topSpot.remainingPurchased, "mostRecentActivation", activation);
        }
    }
}

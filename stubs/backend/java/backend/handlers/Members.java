package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in helper for the discovery endpoints (search, photo stream, daily matches,
 * spotlight, mixer, viewed-me, top spot): the other members a signed-in member is shown, and one
 * member in the casing each response model reads (the server's "Payload" lists use capitalised
 * keys, the presentation lists lower-case ones).
 */
final class Members {

    private Members() {
    }

    /** Every account but the caller's, oldest first. */
    static List<Account> others(ApiCall call, Account me) {
        List<Account> others = new ArrayList<>();
        for (Account account : call.store().accounts()) {
            if (account.userId != me.userId) {
                others.add(account);
            }
        }
        return others;
    }

    /** Where the member lives, as sign-up stored it: the postal code, or the place's name (Regions.place). */
    static String location(ApiCall call, Account account) {
        String[] place = call.store().regions.place(account.countryCode, account.stateCode, account.cityCode);
        return account.postal != null ? account.postal : place != null ? place[0] : "";
    }

    /** SearchProfile, ViewedMeProfile, SpotlightProfile and DailyProfile keys, with the member's primary photo (none without one). */
    static Map<String, Object> upper(ApiCall call, Account account) {
        PhotoServiceHandler.StoredPhoto photo = PhotoServiceHandler.photos(call).primary(account.userId);
        Account me = call.account();
        return Router.object("UserId", account.userId, "EncryptedUserId", account.encryptedUserId,
                "Handle", account.handle, "Age", account.age(), "Gender", account.gender,
                "Location", location(call, account), "ImageUrl", photo != null ? photo.url : null,
                "PrimaryPhotoGuid", photo != null ? photo.guid() : null,
                "HasLikedPrimaryPhoto", photo != null && me != null && photo.likedBy.contains(me.userId),
                "PhotoCount", PhotoServiceHandler.photos(call).of(account.userId).size(), "OnlineNow", onlineNow(account),
                "DaysAgo", daysAgo(account), "ProfileStatus", account.profileStatus(), "IsUserProfileVisible", true);
    }

    /** SearchProfile2, RecordItem and UserProfile keys, with the member's primary photo (none without one). */
    static Map<String, Object> lower(ApiCall call, Account account) {
        PhotoServiceHandler.StoredPhoto photo = PhotoServiceHandler.photos(call).primary(account.userId);
        return Router.object("userId", account.userId, "encryptedUserId", account.encryptedUserId,
                "handle", account.handle, "age", account.age(), "location", location(call, account),
                "cityName", location(call, account), "imageUrl", photo != null ? photo.url : null,
                "primaryPhotoUri", photo != null ? photo.url : null, "isOnline", onlineNow(account));
    }

    /**
     * Online now: signed in within the last half hour. The stand-in stamps lastLoginDate only when a member signs in
     * (Store.login; the lastlogin command sets it), so that is the last it knows of her.
     */
    static boolean onlineNow(Account account) {
        return account.lastLoginDate != null && System.currentTimeMillis() - account.lastLoginDate < 30 * 60000L;
    }

    /**
     * DaysAgo from the member's last sign-in, in the words the app tells apart ("Online now!", then "Active within 1
     * hour", "24 hours", "3 days", "5 days"); empty, which shows no status, when longer ago or never.
     */
    static String daysAgo(Account account) {
        long hours = account.lastLoginDate == null ? Long.MAX_VALUE
                : (System.currentTimeMillis() - account.lastLoginDate) / 3600000L;
        return onlineNow(account) ? "Online now!" : hours < 1 ? "Active within 1 hour"
                : hours < 24 ? "Active within 24 hours" : hours < 72 ? "Active within 3 days"
                : hours < 120 ? "Active within 5 days" : "";
    }

    /** Items from (page * size) on, at most size of them. */
    static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.min(items.size(), Math.max(0, page) * Math.max(1, size));
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + Math.max(1, size))));
    }

    /** A member named by user id or encrypted user id; 404 when there is none. */
    static int userId(ApiCall call, String id) throws ApiError {
        Account account = null;
        if (id != null && id.matches("\\d+")) {
            account = call.store().account(Integer.parseInt(id));
        } else if (id != null) {
            account = call.store().accountByEncryptedId(id);
        }
        if (account == null) {
            throw ApiError.notFound("No such member: " + id);
        }
        return account.userId;
    }

    static int intOr(String value, int absent) throws ApiError {
        if (value == null || value.isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Not a number: " + value);
        }
    }
}

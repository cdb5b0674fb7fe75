package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in for ConnectionsApi (the app's server API can't be had), the parts the activity
 * feed and the canned messages use:
 * GET /api/android/connections lists what other members did to the signed-in member (direction 2,
 * the default) or what the member did (direction 1): winks, likes, favourites and messages, newest
 * first, one row per other member (the newest), filtered by showtypes when given (a reply-for-free
 * message marked isReplyForFree); the winks, likes
 * and favourites come from
 * {@link Interactions}, which the endpoints that make them record into, the messages from the
 * mailbox of {@link MessagesApiHandler}.
 * GET /api/android/interactions/connectionsWithLatestInteractions lists the members with whom the
 * signed-in member has a mutual like or wink (a photo like, a mixer or daily-match like, or a wink,
 * each way), with the date it became mutual (firstMutualInteractionDate), newest first, those from
 * sinceFirstMutualDt on, at most pageSize.
 * GET /api/email/prepared/urlculture/{urlCode}/{language} answers the canned messages, and POST
 * /api/email/bulk sends one of them to each listed member (numeric ids, comma-separated) as a
 * message of the sender's.
 */
public final class ConnectionsApiHandler implements ApiHandler {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /** The canned messages: id and text. */
    static final String[][] TEMPLATES = {
            {"1", "Hi! I liked your profile. How is your week going?"},
            {"2", "We seem to have a lot in common. Would you like to chat?"},
            {"3", "Your photos made me smile. What do you like to do on weekends?"},
    };

    /** What one member did to another: "wink", "like", "favorite" or "interested". */
    public static final class Interaction {
        public final String kind;
        public final int fromUserId;
        public final int toUserId;
        public final String date;

        Interaction(String kind, int fromUserId, int toUserId, String date) {
            this.kind = kind;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.date = date;
        }
    }

    /** Every interaction, oldest first. */
    public static final class Interactions {
        public final List<Interaction> all = new ArrayList<>();

        public synchronized void record(String kind, int fromUserId, int toUserId) {
            all.add(new Interaction(kind, fromUserId, toUserId, LocalDateTime.now(ZoneOffset.UTC).format(DATE_TIME)));
        }
    }

    public static Interactions interactions(ApiCall call) {
        return call.store().area(Interactions.class, Interactions::new);
    }

    @Override
    public void register(Router router) {
        router.get("/api/android/connections", call -> {
            Account account = call.requireAccount();
            boolean sent = "1".equals(call.query("direction"));
            String showTypes = call.query("showtypes");
            List<Map<String, Object>> items = new ArrayList<>();

            Interactions interactions = interactions(call);
            synchronized (interactions) {
                for (int i = interactions.all.size() - 1; i >= 0; i--) {
                    Interaction interaction = interactions.all.get(i);
                    int mine = sent ? interaction.fromUserId : interaction.toUserId;
                    int other = sent ? interaction.toUserId : interaction.fromUserId;
                    if (mine == account.userId && shown(showTypes, interaction.kind)) {
                        items.add(item(call, other, interaction.kind, commType(interaction.kind), sent, interaction.date, null,
                                false));
                    }
                }
            }
            if (shown(showTypes, "email")) {
                List<MessagesApiHandler.Message> messages = MessagesApiHandler.mailbox(call).messages;
                synchronized (MessagesApiHandler.mailbox(call)) {
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        MessagesApiHandler.Message message = messages.get(i);
                        String mine = sent ? message.senderUserId : message.recipientUserId;
                        String other = sent ? message.recipientUserId : message.senderUserId;
                        Account otherAccount = call.store().accountByEncryptedId(other);
                        if (mine.equals(account.encryptedUserId) && otherAccount != null) {
                            items.add(item(call, otherAccount.userId, "email", 0, sent, message.sentDate, message.content,
                                    message.replyForFree));
                        }
                    }
                }
            }
            items.sort((a, b) -> ((String) b.get("receivedDate")).compareTo((String) a.get("receivedDate")));
            // one row per member (the app keeps one, by userId): their newest
            Set<Object> members = new HashSet<>();
            items.removeIf(item -> !members.add(item.get("userId")));
            int pageIndex = intQuery(call, "pageIndex", 0);
            int pageSize = Math.max(1, intQuery(call, "pageSize", 20));
            int from = Math.min(items.size(), Math.max(0, pageIndex) * pageSize);
            return Router.object("totalItems", items.size(), "items",
                    new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize))));
        });

        router.get("/api/android/interactions/connectionsWithLatestInteractions", call -> {
            Account me = call.requireAccount();
            String since = call.query("sinceFirstMutualDt");
            // each other member's first like or wink to me and mine to them: mutual from the later
            Map<Integer, String> toMe = new HashMap<>();
            Map<Integer, String> fromMe = new HashMap<>();
            Interactions interactions = interactions(call);
            synchronized (interactions) {
                for (Interaction interaction : interactions.all) {
                    if ("favorite".equals(interaction.kind)) {
                        continue;
                    }
                    if (interaction.toUserId == me.userId) {
                        toMe.putIfAbsent(interaction.fromUserId, interaction.date);
                    } else if (interaction.fromUserId == me.userId) {
                        fromMe.putIfAbsent(interaction.toUserId, interaction.date);
                    }
                }
            }
            List<Map<String, Object>> items = new ArrayList<>();
            List<String> myInterests = UserApiHandler.interests(me);
            for (Map.Entry<Integer, String> mine : fromMe.entrySet()) {
                Account other = call.store().account(mine.getKey());
                String theirs = toMe.get(mine.getKey());
                if (other == null || theirs == null) {
                    continue;
                }
                String mutual = theirs.compareTo(mine.getValue()) > 0 ? theirs : mine.getValue();
                if (since == null || since.isEmpty() || mutual.compareTo(since) >= 0) {
                    PhotoServiceHandler.StoredPhoto photo = PhotoServiceHandler.photos(call).primary(other.userId);
                    List<Integer> interests = new ArrayList<>();
                    List<Integer> common = new ArrayList<>();
                    for (String code : UserApiHandler.interests(other)) {
                        interests.add(Integer.parseInt(code));
                        if (myInterests.contains(code)) {
                            common.add(Integer.parseInt(code));
                        }
                    }
                    items.add(Router.object("userId", other.encryptedUserId, "firstMutualInteractionDate", mutual,
                            "connectionProfileInfo", Router.object("gender", other.gender, "handle", other.handle,
                                    "photoUrl", photo != null ? photo.url : null, "commonInterests", common,
                                    "interests", interests)));
                }
            }
            items.sort((a, b) -> ((String) b.get("firstMutualInteractionDate"))
                    .compareTo((String) a.get("firstMutualInteractionDate")));
            int pageSize = Math.max(1, intQuery(call, "pageSize", 20));
            return Router.object("items", new ArrayList<>(items.subList(0, Math.min(items.size(), pageSize))));
        });

        router.get("/api/email/prepared/urlculture/{urlCode}/{language}", call -> {
            call.requireAccount();
            List<Map<String, Object>> emails = new ArrayList<>();
            for (String[] template : TEMPLATES) {
                emails.add(Router.object("id", Integer.parseInt(template[0]), "text", template[1]));
            }
            return Router.object("emails", emails);
        });

        router.post("/api/email/bulk", call -> {
            Account account = call.requireAccount();
            String message = call.form("message");
            String recipients = call.form("recipientuserids");
            if (message == null || message.trim().isEmpty() || recipients == null || recipients.trim().isEmpty()) {
                throw ApiError.badRequest("A message and its recipients are needed");
            }
            List<Account> to = new ArrayList<>();
            for (String id : recipients.split(",")) {
                Account recipient;
                try {
                    recipient = call.store().account(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    throw ApiError.badRequest("Not a member id: " + id);
                }
                if (recipient == null) {
                    throw ApiError.notFound("No such member: " + id);
                }
                to.add(recipient);
            }
            for (Account recipient : to) {
                MessagesApiHandler.mailbox(call).send(account, recipient.encryptedUserId, message);
            }
            return Router.object("message", "Your message has been sent");
        });
    }

    /** No showtypes: everything. Otherwise the comma-separated kinds, singular or plural. */
    private static boolean shown(String showTypes, String kind) {
        if (showTypes == null || showTypes.isEmpty()) {
            return true;
        }
        for (String type : showTypes.toLowerCase(Locale.ROOT).split(",")) {
            String trimmed = type.trim();
            if (trimmed.equals(kind) || trimmed.equals(kind + "s") || ("email".equals(kind) && trimmed.startsWith("message"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The feed's kinds as the app reads them: 0 message, 4 wink, 5 like, 6 favourite. The app has no
     * type of its own for "interested" (a mixer like, LikesApi.postUserLike, or a daily match's yes):
     * it is the like that the app sends, 5.
     */
    private static int commType(String kind) {
        switch (kind) {
            case "wink":
                return 4;
            case "like":
            case "interested":
                return 5;
            case "favorite":
                return 6;
            default:
                return 0;
        }
    }

    private static Map<String, Object> item(ApiCall call, int otherUserId, String kind, int commType, boolean sent,
                                            String date, String text, boolean replyForFree) {
        Account other = call.store().account(otherUserId);
        return Router.object("userId", otherUserId,
                "encryptedUserId", other != null ? other.encryptedUserId : "",
                "handle", other != null ? other.handle : "",
                "age", other != null ? other.age() : 0,
                "type", kind, "commType", commType, "isSender", sent,
                "messageText", text, "receivedDate", date,
                "isUserProfileVisible", true, "isReplyForFree", replyForFree, "isNonSubPreview", false,
                "photoCount", 0, "isOnline", other != null && Members.onlineNow(other),
                "activityStatus", other != null ? Members.daysAgo(other) : "");
    }

    private static int intQuery(ApiCall call, String name, int absent) throws ApiError {
        String value = call.query(name);
        if (value == null || value.isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name + " is not a number: " + value);
        }
    }
}

package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in for MatchTalkApi (the app's server API can't be had): phone calls between members.
 * Phone verification: POST api/phoneverifications {phoneNumber, type} makes a 4-digit code and
 * "sends" it (Store.sendMail to the number); PUT api/phoneverifications {phoneNumber, token} checks
 * it and keeps the number (Account.mobile). GET api/users answers the verification status as
 * ItemsResult (1 code sent, 2 verified; no item before any request).
 * Connections, as the signed-in member sees them (connectionStatus): 1 an invitation received and not
 * answered, 2 an invitation sent and not answered, 3 connected, 4 declined. POST
 * /api/matchtalkconnections {userId} invites (needs a verified number, else 403), PUT
 * /api/matchtalkconnections?senderUserId= {inviteStatus 3 accept, 4 decline} answers, DELETE
 * /api/matchtalkconnections?userId= removes, GET api/presentation/matchtalkconnections?status=..
 * lists. Voicemails: GET /api/presentation/voicemails, POST /api/voicemails/markaslistened {id},
 * DELETE /api/voicemails/{id}; {@link Phonebook#leaveVoicemail} records one. Each member's status, as
 * the profile payloads carry it (matchPhoneStatus, the labels of the app's MatchPhoneStatus), is
 * {@link #matchPhoneStatus}.
 */
public final class MatchTalkApiHandler implements ApiHandler {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /** One invitation between two members, by user id. */
    public static final class Connection {
        public final int fromUserId;
        public final int toUserId;
        public final String sentDate;
        public boolean answered;
        public boolean accepted;
        public String respondedDate;

        Connection(int fromUserId, int toUserId, String sentDate) {
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.sentDate = sentDate;
        }

        int statusFor(int userId) {
            if (answered) {
                return accepted ? 3 : 4;
            }
            return toUserId == userId ? 1 : 2;
        }
    }

    /** One voicemail left for a member. */
    public static final class Voicemail {
        public final long id;
        public final int fromUserId;
        public final int toUserId;
        public final int duration;
        public final String sentDate;
        public boolean listened;

        Voicemail(long id, int fromUserId, int toUserId, int duration, String sentDate) {
            this.id = id;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.duration = duration;
            this.sentDate = sentDate;
        }
    }

    /** The phone verification codes, the verified members, the connections and the voicemails. */
    public static final class Phonebook {
        final Map<Integer, String[]> pendingCodes = new HashMap<>();
        public final Set<Integer> verified = new HashSet<>();
        public final List<Connection> connections = new ArrayList<>();
        public final List<Voicemail> voicemails = new ArrayList<>();
        private long nextVoicemailId = 1;

        public synchronized Voicemail leaveVoicemail(int fromUserId, int toUserId, int duration) {
            Voicemail voicemail = new Voicemail(nextVoicemailId++, fromUserId, toUserId, duration, now());
            voicemails.add(voicemail);
            return voicemail;
        }

        synchronized Connection between(int userId, int otherUserId) {
            for (Connection connection : connections) {
                if ((connection.fromUserId == userId && connection.toUserId == otherUserId)
                        || (connection.fromUserId == otherUserId && connection.toUserId == userId)) {
                    return connection;
                }
            }
            return null;
        }
    }

    private final SecureRandom random = new SecureRandom();

    /**
     * The member's phone-calling status as the viewer sees it: DoesntHaveFeature while the member
     * does not hold the add-on (Account.matchPhone); else of the viewer's own profile, Connected
     * once an invitation of theirs (sent or received) is accepted, else NotConnected; of another
     * member's, their invitation's state: SentPending (the viewer's, unanswered), ReceivedPending,
     * Connected, NoConnection (declined), or NotConnected without one.
     */
    public static String matchPhoneStatus(ApiCall call, Account viewer, Account member) {
        if (!member.matchPhone) {
            return "DoesntHaveFeature";
        }
        Phonebook phonebook = phonebook(call);
        synchronized (phonebook) {
            if (viewer.userId == member.userId) {
                for (Connection connection : phonebook.connections) {
                    if (connection.accepted && (connection.fromUserId == viewer.userId || connection.toUserId == viewer.userId)) {
                        return "Connected";
                    }
                }
                return "NotConnected";
            }
            Connection connection = phonebook.between(viewer.userId, member.userId);
            if (connection == null) {
                return "NotConnected";
            }
            switch (connection.statusFor(viewer.userId)) {
                case 1:
                    return "ReceivedPending";
                case 2:
                    return "SentPending";
                case 3:
                    return "Connected";
                default:
                    return "NoConnection";
            }
        }
    }

    public static Phonebook phonebook(ApiCall call) {
        return call.store().area(Phonebook.class, Phonebook::new);
    }

    @Override
    public void register(Router router) {
        router.post("api/phoneverifications", call -> {
            Account account = call.requireAccount();
            JsonObject body = call.json(JsonObject.class);
            String phone = digits(body.has("phoneNumber") ? body.get("phoneNumber").getAsString() : "");
            if (phone.length() != 10) {
                throw ApiError.badRequest("A 10-digit phone number is needed");
            }
            String code = String.format("%04d", random.nextInt(10000));
            Phonebook phonebook = phonebook(call);
            synchronized (phonebook) {
                phonebook.pendingCodes.put(account.userId, new String[]{phone, code});
                phonebook.verified.remove(account.userId);
            }
            call.store().sendMail(phone, "phone verification code " + code);
            return Router.object();
        });

        router.put("api/phoneverifications", call -> {
            Account account = call.requireAccount();
            JsonObject body = call.json(JsonObject.class);
            String phone = digits(body.has("phoneNumber") ? body.get("phoneNumber").getAsString() : "");
            String token = body.has("token") ? body.get("token").getAsString() : "";
            Phonebook phonebook = phonebook(call);
            synchronized (phonebook) {
                String[] pending = phonebook.pendingCodes.get(account.userId);
                if (pending == null || !pending[0].equals(phone) || !pending[1].equals(token)) {
                    throw ApiError.badRequest("The code does not match");
                }
                phonebook.pendingCodes.remove(account.userId);
                phonebook.verified.add(account.userId);
            }
            account.mobile = phone;
            return Router.object("phoneNumberVerificationStatusType", 2);
        });

        router.get("api/users", call -> {
            Account account = call.requireAccount();
            Phonebook phonebook = phonebook(call);
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (phonebook) {
                if (phonebook.verified.contains(account.userId)) {
                    items.add(Router.object("phoneNumberVerificationStatusType", 2));
                } else if (phonebook.pendingCodes.containsKey(account.userId)) {
                    items.add(Router.object("phoneNumberVerificationStatusType", 1));
                }
            }
            return Router.object("items", items);
        });

        router.post("/api/matchtalkconnections", call -> {
            Account account = call.requireAccount();
            Account other = member(call, call.form("userId"));
            Phonebook phonebook = phonebook(call);
            synchronized (phonebook) {
                if (!phonebook.verified.contains(account.userId)) {
                    throw new ApiError(403, 403, "Verify your phone number first");
                }
                if (phonebook.between(account.userId, other.userId) == null) {
                    phonebook.connections.add(new Connection(account.userId, other.userId, now()));
                }
            }
            return Router.object();
        });

        router.put("/api/matchtalkconnections", call -> {
            Account account = call.requireAccount();
            Account sender = member(call, call.query("senderUserId"));
            int inviteStatus = call.formInt("inviteStatus", 0);
            if (inviteStatus != 3 && inviteStatus != 4) {
                throw ApiError.badRequest("inviteStatus is 3 (accept) or 4 (decline)");
            }
            Phonebook phonebook = phonebook(call);
            synchronized (phonebook) {
                Connection connection = phonebook.between(account.userId, sender.userId);
                if (connection == null || connection.toUserId != account.userId || connection.answered) {
                    throw ApiError.notFound("No invitation from this member");
                }
                connection.answered = true;
                connection.accepted = inviteStatus == 3;
                connection.respondedDate = now();
            }
            return Router.object();
        });

        router.delete("/api/matchtalkconnections", call -> {
            Account account = call.requireAccount();
            Account other = member(call, call.query("userId"));
            Phonebook phonebook = phonebook(call);
            synchronized (phonebook) {
                phonebook.connections.remove(phonebook.between(account.userId, other.userId));
            }
            return Router.object();
        });

        router.get("api/presentation/matchtalkconnections", call -> {
            Account account = call.requireAccount();
            List<String> statuses = call.queryAll("status");
            Phonebook phonebook = phonebook(call);
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (phonebook) {
                for (int i = phonebook.connections.size() - 1; i >= 0; i--) {
                    Connection connection = phonebook.connections.get(i);
                    if (connection.fromUserId != account.userId && connection.toUserId != account.userId) {
                        continue;
                    }
                    int status = connection.statusFor(account.userId);
                    if (!statuses.isEmpty() && !statuses.contains(String.valueOf(status))) {
                        continue;
                    }
                    int otherId = connection.fromUserId == account.userId ? connection.toUserId : connection.fromUserId;
                    Account other = call.store().account(otherId);
                    items.add(Router.object("userId", other.encryptedUserId, "handle", other.handle, "age", other.age(),
                            "location", Members.location(call, other), "gender", other.gender, "connectionStatus", status, "sentDate", connection.sentDate,
                            "respondedDate", connection.respondedDate, "isNew", !connection.answered,
                            // The number is shown once both sides are connected.
                            "phoneNumber", status == 3 ? other.mobile : null, "isOnline", Members.onlineNow(other)));
                }
            }
            return Router.object("totalItems", items.size(), "items", items);
        });

        router.get("/api/presentation/voicemails", call -> {
            Account account = call.requireAccount();
            int maxResults = Math.max(1, intQuery(call, "maxResults", 20));
            Phonebook phonebook = phonebook(call);
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (phonebook) {
                for (int i = phonebook.voicemails.size() - 1; i >= 0 && items.size() < maxResults; i--) {
                    Voicemail voicemail = phonebook.voicemails.get(i);
                    if (voicemail.toUserId != account.userId) {
                        continue;
                    }
                    Account from = call.store().account(voicemail.fromUserId);
                    items.add(Router.object("voicemailId", voicemail.id, "userId", from.encryptedUserId,
                            "handle", from.handle, "age", from.age(), "location", Members.location(call, from),
                            "duration", voicemail.duration,
                            "audioUri", "/media/voicemail/" + voicemail.id + ".mp3",
                            "hasRecipientListened", voicemail.listened, "sentDate", voicemail.sentDate,
                            "phoneNumber", from.mobile, "isOnline", Members.onlineNow(from)));
                }
            }
            return Router.object("items", items);
        });

        router.post("/api/voicemails/markaslistened", call -> {
            voicemail(call, idOf(call.form("id"))).listened = true;
            return Router.object();
        });

        router.delete("/api/voicemails/{id}", call -> {
            Voicemail voicemail = voicemail(call, idOf(call.path("id")));
            Phonebook phonebook = phonebook(call);
            synchronized (phonebook) {
                phonebook.voicemails.remove(voicemail);
            }
            return Router.object();
        });
    }

    /** The signed-in member's voicemail with that id; 404 for anyone else's. */
    private static Voicemail voicemail(ApiCall call, long id) throws ApiError {
        Account account = call.requireAccount();
        Phonebook phonebook = phonebook(call);
        synchronized (phonebook) {
            for (Voicemail voicemail : phonebook.voicemails) {
                if (voicemail.id == id && voicemail.toUserId == account.userId) {
                    return voicemail;
                }
            }
        }
        throw ApiError.notFound("No such voicemail");
    }

    /** A member by encrypted id (the app's userId in these calls) or numeric id. */
    private static Account member(ApiCall call, String id) throws ApiError {
        Account account = id == null ? null : call.store().accountByEncryptedId(id);
        if (account == null && id != null && id.matches("\\d+")) {
            account = call.store().account(Integer.parseInt(id));
        }
        if (account == null) {
            throw ApiError.notFound("No such member");
        }
        return account;
    }

    private static long idOf(String text) throws ApiError {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Not a voicemail id: " + text);
        }
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DATE_TIME);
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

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for MessagesApi (the app's server API can't be had): members write to each
 * other by encrypted user id; a message sent while the sender holds reply for free is a
 * reply-for-free one. GET /api/presentation/conversations lists the signed-in member's
 * conversations (one per other member, newest first, with the count of unread received messages);
 * GET /api/messages pages through one conversation, newest first; POST /api/messages sends;
 * DELETE /api/messages hides a conversation from the signed-in member only; POST
 * api/messages/markconversationasread marks the received messages read. A message to an unknown
 * member is refused with 404.
 */
public final class MessagesApiHandler implements ApiHandler {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /** One message: the parties by encrypted id, whether it is reply-for-free, and who no longer sees it. */
    public static final class Message {
        public final long id;
        public final String senderUserId;
        public final String recipientUserId;
        public final String content;
        public final String sentDate;
        /** Sent while the sender held reply for free: the recipient may answer it without paying. */
        public final boolean replyForFree;
        public boolean read;
        boolean hiddenForSender;
        boolean hiddenForRecipient;

        Message(long id, String senderUserId, String recipientUserId, String content, String sentDate,
                boolean replyForFree) {
            this.id = id;
            this.senderUserId = senderUserId;
            this.recipientUserId = recipientUserId;
            this.content = content;
            this.sentDate = sentDate;
            this.replyForFree = replyForFree;
        }

        boolean visibleTo(String userId) {
            return (senderUserId.equals(userId) && !hiddenForSender)
                    || (recipientUserId.equals(userId) && !hiddenForRecipient);
        }

        String otherParty(String userId) {
            return senderUserId.equals(userId) ? recipientUserId : senderUserId;
        }
    }

    /** The messages of every member, oldest first. */
    public static final class Mailbox {
        public final List<Message> messages = new ArrayList<>();
        private long nextId = 1;

        public synchronized Message send(Account sender, String recipientUserId, String content) {
            Message message = new Message(nextId++, sender.encryptedUserId, recipientUserId, content,
                    LocalDateTime.now(ZoneOffset.UTC).format(DATE_TIME), sender.replyForFree);
            messages.add(message);
            return message;
        }

        synchronized List<Message> between(String userId, String otherUserId) {
            List<Message> result = new ArrayList<>();
            for (Message message : messages) {
                if (message.visibleTo(userId) && message.otherParty(userId).equals(otherUserId)) {
                    result.add(message);
                }
            }
            return result;
        }
    }

    public static Mailbox mailbox(ApiCall call) {
        return call.store().area(Mailbox.class, Mailbox::new);
    }

    @Override
    public void register(Router router) {
        router.get("/api/presentation/conversations", call -> {
            Account account = call.requireAccount();
            int pageIndex = intQuery(call, "pageIndex", 0);
            int pageSize = intQuery(call, "pageSize", 20);
            pageSize = pageSize <= 0 ? 20 : pageSize;
            String me = account.encryptedUserId;
            // Newest conversation first: walk the messages from the newest.
            Map<String, Map<String, Object>> byOther = new LinkedHashMap<>();
            List<Message> all = mailbox(call).messages;
            synchronized (mailbox(call)) {
                for (int i = all.size() - 1; i >= 0; i--) {
                    Message message = all.get(i);
                    if (!message.visibleTo(me)) {
                        continue;
                    }
                    String other = message.otherParty(me);
                    Map<String, Object> item = byOther.get(other);
                    if (item == null) {
                        Account otherAccount = call.store().accountByEncryptedId(other);
                        item = new LinkedHashMap<>();
                        item.put("otherUserId", other);
                        item.put("handle", otherAccount != null ? otherAccount.handle : "");
                        item.put("gender", otherAccount != null ? otherAccount.gender : 0);
                        item.put("content", message.content);
                        item.put("sentDate", message.sentDate);
                        // 14 sent, 6 a reply-for-free message received, 4 another received
                        item.put("interactionEventType", message.senderUserId.equals(me) ? 14 : message.replyForFree ? 6 : 4);
                        item.put("newMessageCount", 0);
                        item.put("conversationType", 0);
                        byOther.put(other, item);
                    }
                    if (message.recipientUserId.equals(me) && !message.read) {
                        item.put("newMessageCount", (Integer) item.get("newMessageCount") + 1);
                    }
                }
            }
            List<Map<String, Object>> items = new ArrayList<>(byOther.values());
            return Router.object("pageIndex", pageIndex, "pageSize", pageSize, "maxResults", pageSize,
                    "totalItems", items.size(), "totalHiddenItems", 0, "items", page(items, pageIndex, pageSize));
        });

        router.get("/api/messages", call -> {
            Account account = call.requireAccount();
            String other = call.query("userId");
            if (other == null || other.isEmpty()) {
                throw ApiError.badRequest("userId is needed");
            }
            List<Message> messages = mailbox(call).between(account.encryptedUserId, other);
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message message = messages.get(i);
                items.add(Router.object("id", message.id, "sentDate", message.sentDate, "content", message.content,
                        "senderUserId", message.senderUserId, "recipientUserId", message.recipientUserId,
                        "hasRecipientRead", message.read, "type", 0));
            }
            return Router.object("items", page(items, intQuery(call, "pageIndex", 0), intQuery(call, "pageSize", 20)));
        });

        router.post("/api/messages", call -> {
            Account account = call.requireAccount();
            String recipient = call.form("recipientUserId");
            String content = call.form("content");
            if (recipient == null || call.store().accountByEncryptedId(recipient) == null) {
                throw ApiError.notFound("No such member");
            }
            if (content == null || content.trim().isEmpty()) {
                throw ApiError.badRequest("The message is empty");
            }
            mailbox(call).send(account, recipient, content);
            return Router.object();
        });

        router.delete("/api/messages", call -> {
            Account account = call.requireAccount();
            String other = call.query("userId");
            Mailbox mailbox = mailbox(call);
            synchronized (mailbox) {
                for (Message message : mailbox.between(account.encryptedUserId, other)) {
                    if (message.senderUserId.equals(account.encryptedUserId)) {
                        message.hiddenForSender = true;
                    } else {
                        message.hiddenForRecipient = true;
                    }
                }
            }
            return Router.object();
        });

        router.post("/api/messages/markconversationasread", call -> {
            Account account = call.requireAccount();
            String other = call.form("userId");
            Mailbox mailbox = mailbox(call);
            synchronized (mailbox) {
                for (Message message : mailbox.between(account.encryptedUserId, other)) {
                    if (message.recipientUserId.equals(account.encryptedUserId)) {
                        message.read = true;
                    }
                }
            }
            return Router.object();
        });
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

    /** A page of pageSize items (20 when none or 0 is asked for). */
    private static <T> List<T> page(List<T> items, int pageIndex, int pageSize) {
        pageSize = pageSize <= 0 ? 20 : pageSize;
        int from = Math.min(items.size(), Math.max(0, pageIndex) * pageSize);
        int to = Math.min(items.size(), from + pageSize);
        return new ArrayList<>(items.subList(from, to));
    }
}

package backend.handlers;

import backend.Account;
import backend.ApiHandler;
import backend.Router;

import java.util.Map;

/**
 * Backend stand-in for InteractionCountsApi: GET /api/interactions/counts answers, per kind, how
 * many interactions the member sent and received (InteractionsResult: wink, favorite, photoLike,
 * interest, message, replyForFreeMessage, each {sentCount, receivedCount, newReceivedCount}), from
 * the interactions and messages the other handlers keep (replyForFreeMessage: those of the messages
 * sent while their sender held reply for free). The since-dates are not read: every received one
 * counts as new.
 */
public final class InteractionCountsApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.get("/api/interactions/counts", call -> {
            Account me = call.requireAccount();
            int[][] counts = new int[4][2];
            String[] kinds = {"wink", "favorite", "like", "interested"};
            ConnectionsApiHandler.Interactions interactions = ConnectionsApiHandler.interactions(call);
            synchronized (interactions) {
                for (ConnectionsApiHandler.Interaction interaction : interactions.all) {
                    for (int i = 0; i < kinds.length; i++) {
                        if (kinds[i].equals(interaction.kind)) {
                            counts[i][0] += interaction.fromUserId == me.userId ? 1 : 0;
                            counts[i][1] += interaction.toUserId == me.userId ? 1 : 0;
                        }
                    }
                }
            }
            int sent = 0;
            int received = 0;
            int[] replyForFree = new int[2];
            MessagesApiHandler.Mailbox mailbox = MessagesApiHandler.mailbox(call);
            synchronized (mailbox) {
                for (MessagesApiHandler.Message message : mailbox.messages) {
                    int isSent = message.senderUserId.equals(me.encryptedUserId) ? 1 : 0;
                    int isReceived = message.recipientUserId.equals(me.encryptedUserId) ? 1 : 0;
                    sent += isSent;
                    received += isReceived;
                    if (message.replyForFree) {
                        replyForFree[0] += isSent;
                        replyForFree[1] += isReceived;
                    }
                }
            }
            return Router.object("wink", count(counts[0]), "favorite", count(counts[1]),
                    "photoLike", count(counts[2]), "interest", count(counts[3]),
                    "message", count(new int[]{sent, received}), "replyForFreeMessage", count(replyForFree));
        });
    }

    private static Map<String, Object> count(int[] sentReceived) {
        return Router.object("sentCount", sentReceived[0], "receivedCount", sentReceived[1],
                "newReceivedCount", sentReceived[1]);
    }
}

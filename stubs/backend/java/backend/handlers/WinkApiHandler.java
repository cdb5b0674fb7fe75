package backend.handlers;

import backend.Account;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.util.Iterator;

/**
 * Backend stand-in for WinkApi (the app's server API can't be had): a wink to another member, which
 * the activity feed (ConnectionsApiHandler) then lists, and the removal of a received wink.
 * Refusals: 401 without a session, 400 for a wink to oneself, 404 for an unknown member.
 */
public final class WinkApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("/rest/wink/sitecode={sitecode}/toid={toid}/logpagecode=false", call -> {
            Account me = call.requireAccount();
            int other = Members.userId(call, call.path("toid"));
            if (other == me.userId) {
                throw ApiError.badRequest("You can't wink at yourself");
            }
            ConnectionsApiHandler.interactions(call).record("wink", me.userId, other);
            return Router.object("Payload", "Wink sent", "Handle", call.store().account(other).handle);
        });

        router.delete("/rest/wink/otheruserid={otheruserid}/winktype=R/logpagecode=false", call -> {
            Account me = call.requireAccount();
            int other = Members.userId(call, call.path("otheruserid"));
            ConnectionsApiHandler.Interactions interactions = ConnectionsApiHandler.interactions(call);
            synchronized (interactions) {
                for (Iterator<ConnectionsApiHandler.Interaction> it = interactions.all.iterator(); it.hasNext(); ) {
                    ConnectionsApiHandler.Interaction interaction = it.next();
                    if ("wink".equals(interaction.kind) && interaction.fromUserId == other && interaction.toUserId == me.userId) {
                        it.remove();
                    }
                }
            }
            return Router.object("Error", null);
        });
    }
}

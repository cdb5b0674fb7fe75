package backend.handlers;

import backend.Account;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.util.Iterator;

/**
 * Backend stand-in for FavoritesApi (the app's server API can't be had): add a member to one's
 * favourites (once; the activity feed and the profile's IsFavorite read it) and remove them again.
 * Refusals: 401 without a session, 400 for oneself, 404 for an unknown member.
 */
public final class FavoritesApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("/rest/favorite/sitecode={sitecode}/otherid={otherid}/logpagecode=false", call -> {
            Account me = call.requireAccount();
            int other = Members.userId(call, call.path("otherid"));
            if (other == me.userId) {
                throw ApiError.badRequest("You can't favourite yourself");
            }
            ConnectionsApiHandler.Interactions interactions = ConnectionsApiHandler.interactions(call);
            synchronized (interactions) {
                if (find(interactions, me.userId, other) == null) {
                    interactions.record("favorite", me.userId, other);
                }
            }
            return Router.object("Payload", true);
        });

        router.delete("/rest/favorite/sitecode={sitecode}/otherid={otherid}/logpagecode=false", call -> {
            Account me = call.requireAccount();
            int other = Members.userId(call, call.path("otherid"));
            ConnectionsApiHandler.Interactions interactions = ConnectionsApiHandler.interactions(call);
            boolean removed;
            synchronized (interactions) {
                ConnectionsApiHandler.Interaction found = find(interactions, me.userId, other);
                removed = found != null && interactions.all.remove(found);
            }
            return Router.object("Payload", removed);
        });
    }

    private static ConnectionsApiHandler.Interaction find(ConnectionsApiHandler.Interactions interactions, int from, int to) {
        for (Iterator<ConnectionsApiHandler.Interaction> it = interactions.all.iterator(); it.hasNext(); ) {
            ConnectionsApiHandler.Interaction interaction = it.next();
            if ("favorite".equals(interaction.kind) && interaction.fromUserId == from && interaction.toUserId == to) {
                return interaction;
            }
        }
        return null;
    }
}

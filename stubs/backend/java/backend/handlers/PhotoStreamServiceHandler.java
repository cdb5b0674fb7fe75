package backend.handlers;

import backend.Account;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for PhotoStreamService (the app's server API can't be had): the home photo
 * stream, GET api/presentation/search/photostream, a page (pageIndex, 20 a page) of the other
 * members the signed-in member has not removed from search, newest member first, as
 * SearchResponse's "items"; members shown while their top spot runs get an impression.
 */
public final class PhotoStreamServiceHandler implements ApiHandler {

    static final int PAGE_SIZE = 20;

    @Override
    public void register(Router router) {
        router.get("api/presentation/search/photostream", call -> {
            Account me = call.requireAccount();
            List<Account> shown = new ArrayList<>();
            List<Account> others = Members.others(call, me);
            for (int i = others.size() - 1; i >= 0; i--) {
                if (!SearchBlockApiHandler.isBlocked(call, me, others.get(i))) {
                    shown.add(others.get(i));
                }
            }
            int pageIndex = Members.intOr(call.query("pageIndex"), 0);
            List<Account> page = Members.page(shown, pageIndex, PAGE_SIZE);
            TopSpotApiHandler.recordImpressions(call, me, page);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Account account : page) {
                items.add(Members.lower(account));
            }
            return Router.object("totalItems", shown.size(), "items", items);
        });
    }
}

package backend.handlers;

import backend.Account;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for PhotoStreamService (the app's server API can't be had): the home photo
 * stream, GET api/presentation/search/photostream, a page (pageIndex, 20 a page) of the other
 * members with a photo whom the signed-in member has not removed from search, newest member first,
 * as SearchResponse's "items", each with its primary photo as its one secondary photo (its image id,
 * which the stream likes and comments on); members shown while their top spot runs get an impression.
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
                if (!SearchBlockApiHandler.isBlocked(call, me, others.get(i))
                        && PhotoServiceHandler.photos(call).primary(others.get(i).userId) != null) {
                    shown.add(others.get(i));
                }
            }
            int pageIndex = Members.intOr(call.query("pageIndex"), 0);
            List<Account> page = Members.page(shown, pageIndex, PAGE_SIZE);
            TopSpotApiHandler.recordImpressions(call, me, page);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Account account : page) {
                PhotoServiceHandler.StoredPhoto photo = PhotoServiceHandler.photos(call).primary(account.userId);
                Map<String, Object> item = Members.lower(call, account);
                item.put("secondaryPhotos", Collections.singletonList(Router.object("id", photo.guid(),
                        "url", photo.url, "isLiked", photo.likedBy.contains(me.userId))));
                items.add(item);
            }
            return Router.object("totalItems", shown.size(), "items", items);
        });
    }
}

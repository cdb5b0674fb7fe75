package backend.handlers;

import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in for GiphyApi (the GIF service can't be reached from a run): GET /v1/gifs/search
 * searches a small fixed set of GIF records by word, in their titles (slugs) and tags, and answers
 * in the service's shape (data, pagination, meta). An empty query is refused with 400; the API key
 * is not checked.
 */
public final class GiphyApiHandler implements ApiHandler {

    /** id, slug, tags. The images are served as paths of this stand-in that nothing fetches. */
    static final String[][] GIFS = {
            {"hello-wave-1", "hello-wave", "hello hi wave greeting"},
            {"thumbs-up-2", "thumbs-up", "yes ok good like"},
            {"heart-3", "red-heart", "love heart like"},
            {"laugh-4", "big-laugh", "laugh funny lol haha"},
            {"coffee-5", "coffee-date", "coffee date cafe"},
            {"dance-6", "happy-dance", "dance happy party"},
    };

    @Override
    public void register(Router router) {
        router.get("/v1/gifs/search", call -> {
            String query = call.query("q");
            if (query == null || query.trim().isEmpty()) {
                throw ApiError.badRequest("A search word is needed");
            }
            String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
            List<Map<String, Object>> data = new ArrayList<>();
            for (String[] gif : GIFS) {
                String text = gif[1] + " " + gif[2];
                for (String word : words) {
                    if (text.contains(word)) {
                        data.add(datum(gif[0], gif[1]));
                        break;
                    }
                }
            }
            return Router.object("data", data,
                    "pagination", Router.object("total_count", data.size(), "count", data.size(), "offset", 0),
                    "meta", Router.object("status", 200, "msg", "OK"));
        });
    }

    private static Map<String, Object> datum(String id, String slug) {
        String base = "/media/" + id;
        return Router.object("type", "gif", "id", id, "slug", slug, "url", base,
                "images", Router.object(
                        "original", Router.object("url", base + "/giphy.gif", "width", "480", "height", "270"),
                        "fixed_height", Router.object("url", base + "/200.gif", "width", "356", "height", "200")));
    }
}

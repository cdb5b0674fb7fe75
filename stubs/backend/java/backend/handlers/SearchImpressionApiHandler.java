package backend.handlers;

import backend.ApiError;
import backend.ApiHandler;
import backend.Reply;
import backend.Router;

/**
 * Backend stand-in for SearchImpressionApi (the app's server API can't be had):
 * POST api/track/search/impressions records the ImpressionLog sent (kind "searchimpressions"), with
 * the account of the Authorization header if any, and answers with no content.
 */
public final class SearchImpressionApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("api/track/search/impressions", call -> {
            if (!call.json().isJsonObject()) {
                throw ApiError.badRequest("An impression log is needed");
            }
            call.store().track("searchimpressions", call.account(), call.json());
            return Reply.noContent();
        });
    }
}

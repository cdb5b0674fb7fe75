package backend.handlers;

import backend.ApiHandler;
import backend.Router;


/**
 * Backend stand-in for AbTestApi (the app's server API can't be had): GET /rest/abtest answers the
 * A/B test variants of the signed-in account (the store's defaults for a visitor) as
 * AbTestListResponse reads them ({"Payload":[{"Name","VariantName","IsInTest","Log"}]}).
 */
public final class AbTestApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.get("/rest/abtest", call -> Router.object("Payload", call.store().abTests(call.account())));
    }
}

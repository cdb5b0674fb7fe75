package backend.handlers;

import backend.ApiError;
import backend.ApiHandler;
import backend.Router;


/**
 * Backend stand-in for TrackingService (the app's server API can't be had): POST api/track/pagecode
 * records the ProfileViewRequest sent (kind "pagecode"), with the signed-in account if any.
 */
public final class TrackingServiceHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("api/track/pagecode", call -> {
            if (!call.json().isJsonObject()) {
                throw ApiError.badRequest("A page view is needed");
            }
            call.store().track("pagecode", call.account(), call.json());
            return Router.object();
        });
    }
}

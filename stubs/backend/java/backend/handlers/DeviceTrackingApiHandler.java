package backend.handlers;

import backend.ApiError;
import backend.ApiHandler;
import backend.Router;


/**
 * Backend stand-in for DeviceTrackingApi (the app's server API can't be had): POST /api/devicetracking
 * records the DeviceInfo sent (kind "device" in the store), with the signed-in account if any.
 */
public final class DeviceTrackingApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("/api/devicetracking", call -> {
            if (!call.json().isJsonObject()) {
                throw ApiError.badRequest("A device is needed");
            }
            call.store().track("device", call.account(), call.json());
            return Router.object();
        });
    }
}

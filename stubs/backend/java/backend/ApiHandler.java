package backend;

/**
 * Backend stand-in (stands for the app's server API): the endpoints of one Retrofit interface of
 * com.zentafen.android.networklib.api, one class each in backend.handlers, listed in
 * BackendServer.HANDLERS.
 */
public interface ApiHandler {

    void register(Router router);
}

package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.util.HashMap;
import java.util.Map;

/**
 * Backend stand-in for FacebookAuthApi (the app's server API can't be had): GET /rest/facebookauth
 * signs in the account that registered with this Facebook id (the "facebookid" field of the sign-up
 * form). The "data" query is "facebookid=ID/accesstoken=TOKEN/appid=APP/mobileid=DEVICE"
 * (ApiRequests.sendFacebookAuth). The access token is not checked with Facebook, only required.
 * An unknown Facebook id or a missing token is refused with 200 and error number 1000, like a failed
 * login; a sign-in answers the account with a new AuthToken, as the login does.
 */
public final class FacebookAuthApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.get("/rest/facebookauth/logpagecode=false/sitecode={sitecode}", this::facebookAuth);
    }

    private Object facebookAuth(ApiCall call) throws ApiError {
        Map<String, String> data = fields(call.query("data"));
        String facebookId = data.get("facebookid");
        String accessToken = data.get("accesstoken");
        if (facebookId == null || facebookId.isEmpty() || accessToken == null || accessToken.isEmpty()
                || "null".equals(accessToken)) {
            throw ApiError.loginRefused("Facebook sign-in needs a Facebook id and an access token");
        }
        Account account = null;
        for (Account candidate : call.store().accounts()) {
            if (facebookId.equals(candidate.facebookId)) {
                account = candidate;
            }
        }
        if (account == null) {
            throw ApiError.loginRefused("No account is linked to this Facebook account");
        }
        String authToken = call.store().login(account);
        return Router.object("Payload",
                account.toUserAccount(call.header("Host"), authToken, call.store().abTests(account),
                        MatchTalkApiHandler.matchPhoneStatus(call, account, account)));
    }

    /** The name=value pairs of the data query, split at '/'. */
    private static Map<String, String> fields(String data) {
        Map<String, String> fields = new HashMap<>();
        if (data != null) {
            for (String pair : data.split("/")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    fields.put(pair.substring(0, equals).toLowerCase(), pair.substring(equals + 1));
                }
            }
        }
        return fields;
    }
}

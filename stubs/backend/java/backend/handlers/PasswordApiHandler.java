package backend.handlers;

import backend.Account;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Backend stand-in for PasswordApi (the app's server API can't be had): PUT /api/auth changes the
 * password. The Authorization header carries the stored credentials, "Basic " + Base64(login +
 * ":" + current password); a login that is not known or a current password that does not match is
 * refused with 401, and a new password that is empty with 400.
 */
public final class PasswordApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.put("/api/auth", call -> {
            String header = call.header("Authorization");
            if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
                throw ApiError.unauthorized();
            }
            String credentials;
            try {
                credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw ApiError.unauthorized();
            }
            int colon = credentials.indexOf(':');
            Account account = colon < 0 ? null : call.store().findByLogin(credentials.substring(0, colon));
            if (account == null || !credentials.substring(colon + 1).equals(account.password)) {
                throw ApiError.unauthorized();
            }
            String newPassword = call.form("newPassword");
            if (newPassword == null || newPassword.isEmpty()) {
                throw ApiError.badRequest("A new password is needed");
            }
            account.password = newPassword;
            return Router.object("Success", true);
        });
    }
}

package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;
import backend.Store;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Backend stand-in for UserAuthApi (the app's server API can't be had): log in, the signed-in user,
 * password reset and forgotten email.
 * Login needs a session token (SessionApi) before the first comma of Authorization. The password is
 * the "password" form field, or else the one in Secondary-Authorization, which the app encrypts with
 * the session token (util.SecondaryAuthEncryptor: "PREFIX " + Base64("1:" + Base64(AES-CBC(
 * "password:deviceId") + IV)), the key being the Base64-decoded token, 32 bytes).
 * A wrong email or password is refused with 200 and error number 1000 and no Payload (the app shows a
 * 2xx answer's error 1000, LoginSessionHandler's number for a failed login); a login answers the
 * account with a new AuthToken as PayloadObjectResult reads it.
 */
public final class UserAuthApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("/rest/login/sitecode={sitecode}/logpagecode=false/isautologin={isautologin}", this::login);

        router.get("/rest/user", call -> {
            Account account = call.requireAccount();
            return Router.object("Payload",
                    account.toUserAccount(call.header("Host"), call.authToken(), call.store().abTests(account),
                            MatchTalkApiHandler.matchPhoneStatus(call, account, account)));
        });

        router.post("/api/auth/password/reset", call -> {
            String email = call.form("email");
            if (email == null || email.trim().isEmpty()) {
                throw ApiError.badRequest("Enter your email address");
            }
            Account account = call.store().findByLogin(email);
            // The answer is the same whether the email is known or not; only a known one gets a mail.
            if (account != null && account.email.equalsIgnoreCase(email.trim())) {
                call.store().sendMail(account.email, "password reset");
            }
            return Router.object();
        });

        router.post("/api/auth/email/forgotten", call -> {
            Account account = call.store().findByLogin(call.form("handle"));
            String password = call.form("password");
            String postal = call.form("postalCode");
            String birthDate = call.form("birthDate");
            boolean matches = account != null && password != null && password.equals(account.password)
                    && (postal == null || postal.isEmpty() || postal.equalsIgnoreCase(String.valueOf(account.postal)))
                    && (birthDate == null || birthDate.isEmpty() || account.birthDate == null
                        || account.birthDate.equals(Dates.parseBirthDate(birthDate)));
            if (!matches) {
                throw ApiError.invalid(1000, "no_match", "No account matches these details");
            }
            call.store().sendMail(account.email, "login email");
            return Router.object();
        });
    }

    private Object login(ApiCall call) throws ApiError {
        Store.Session session = call.store().session(call.authToken());
        if (session == null) {
            throw new ApiError(401, 401, "No session: create one first");
        }
        String name = call.form("handle") != null ? call.form("handle") : call.form("email");
        String password = call.form("password");
        if (password == null || password.isEmpty()) {
            password = decryptSecondaryAuthorization(call.header("Secondary-Authorization"), session.token);
        }
        Account account = call.store().findByLogin(name);
        if (account == null || password == null || !password.equals(account.password)) {
            throw ApiError.loginRefused("The email or password is not correct");
        }
        String authToken = call.store().login(account);
        return Router.object("Payload",
                account.toUserAccount(call.header("Host"), authToken, call.store().abTests(account),
                        MatchTalkApiHandler.matchPhoneStatus(call, account, account)));
    }

    /** The password in the header, or null when there is none or it does not decrypt. */
    static String decryptSecondaryAuthorization(String header, String sessionToken) {
        if (header == null) {
            return null;
        }
        try {
            String outer = header.substring(header.lastIndexOf(' ') + 1);
            String inner = new String(Base64.getDecoder().decode(outer), StandardCharsets.UTF_8);
            if (!inner.startsWith("1:")) {
                return null;
            }
            byte[] sealed = Base64.getDecoder().decode(inner.substring(2));
            byte[] iv = Arrays.copyOfRange(sealed, sealed.length - 16, sealed.length);
            byte[] key = Arrays.copyOf(Base64.getDecoder().decode(sessionToken), 32);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            String plain = new String(cipher.doFinal(sealed, 0, sealed.length - 16), StandardCharsets.UTF_8);
            int colon = plain.lastIndexOf(':');
            return colon >= 0 ? plain.substring(0, colon) : plain;
        } catch (Exception e) {
            return null;
        }
    }
}

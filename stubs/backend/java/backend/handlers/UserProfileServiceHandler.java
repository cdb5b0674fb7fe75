package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for UserProfileService (the app's server API can't be had): the sign-up endpoints
 * that both sign-up variants call (flows/registration, flows/newonboarding/registration): the region
 * lists, the email check, the email capture and the registration (the four register methods post to
 * one URL and differ by fields: country/statecode/citycode or postal, urlcode, facebookid).
 * A registration answers the new account as OtherModelPayloadResponse reads it, without a token: the
 * app then creates a session and logs in. Refusals: 400 (a missing or wrong value), 409 (code 1001:
 * the email is registered; 1002: the username is taken).
 */
public final class UserProfileServiceHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.get("/rest/region", call -> payload(call.store().regions.countries()));

        router.get("/rest/region/countryCode={countryCode}", call -> {
            List<Map<String, Object>> states = call.store().regions.states(call.pathInt("countryCode"));
            if (states == null) {
                throw ApiError.notFound("No such country");
            }
            return payload(states);
        });

        router.get("/rest/region/countryCode={countryCode}/stateCode={stateCode}", call -> {
            List<Map<String, Object>> cities = call.store().regions.cities(call.pathInt("countryCode"),
                    call.pathInt("stateCode"));
            if (cities == null) {
                throw ApiError.notFound("No such state");
            }
            return payload(cities);
        });

        // {email} is left unbound by the app: the address is the form field.
        router.post("/rest/usernamecheck/sitecode={sitecode}/email={email}", call -> {
            String email = call.form("email") != null ? call.form("email") : call.path("email");
            Map<String, Object> result = new LinkedHashMap<>();
            String problem = !isEmail(email) ? "Enter a valid email address"
                    : call.store().findByLogin(email) != null ? "This email address is already registered" : null;
            result.put("Payload", problem == null);
            if (problem != null) {
                result.put("ErrorText", problem);
                result.putAll(Router.error(isEmail(email) ? 1001 : 400, problem));
            }
            return result;
        });

        router.post("/rest/emailcapture/sitecode={sitecode}/email={email}", call -> {
            String email = call.path("email");
            if (!isEmail(email)) {
                throw ApiError.badRequest("Enter a valid email address");
            }
            call.store().track("emailcapture", null,
                    Router.GSON.toJsonTree(Router.object("email", email, "why", call.form("why"))));
            return Router.object();
        });

        router.post("/rest/user/json/sitecode={sitecode}/LogPageCode=false", this::registerUser);
    }

    private Object registerUser(ApiCall call) throws ApiError {
        String email = call.form("email");
        String password = call.form("password");
        String handle = call.form("handle");
        int gender = call.formInt("gender", 0);
        int seeking = call.formInt("seeking", 0);
        LocalDate birthDate = Dates.parseBirthDate(call.form("bday"));
        String postal = call.form("postal");
        int country = call.formInt("country", 0);
        int state = call.formInt("statecode", 0);
        int city = call.formInt("citycode", 0);

        if (!isEmail(email)) {
            throw ApiError.badRequest("Enter a valid email address");
        }
        if (password == null || password.isEmpty()) {
            throw ApiError.badRequest("Enter a password");
        }
        if ((gender != 1 && gender != 2) || (seeking != 1 && seeking != 2)) {
            throw ApiError.badRequest("Choose your gender and the gender you seek");
        }
        if (birthDate == null) {
            throw ApiError.badRequest("Enter a valid birth date");
        }
        if (birthDate.plusYears(18).isAfter(LocalDate.now())) {
            throw ApiError.badRequest("You must be 18 or older to join");
        }
        if (postal != null ? postal.trim().isEmpty() : !call.store().regions.isPlace(country, state, city)) {
            throw ApiError.badRequest("Choose where you live");
        }

        Account account = call.store().newAccount(email.trim(), handle == null || handle.trim().isEmpty()
                ? null : handle.trim());
        if (account.handle == null) {
            account.handle = email.trim().substring(0, email.trim().indexOf('@')) + account.userId;
        }
        account.password = password;
        account.gender = gender;
        account.seeking = seeking;
        account.birthDate = birthDate;
        int age = account.age();
        account.lowerAge = call.formInt("lage", Math.max(18, age - 5));
        account.upperAge = call.formInt("uage", age + 5);
        account.postal = postal == null ? null : postal.trim();
        account.countryCode = country;
        account.stateCode = state;
        account.cityCode = city;
        account.urlCode = call.formInt("urlcode", 0);
        account.brandId = call.formInt("brandid", 0);
        account.siteCode = parseIntOr(call.path("sitecode"), 0);
        account.facebookId = call.form("facebookid");
        account.emailAlerts = call.formInt("mailme", 0) == 1;
        account.discloseLocation = call.formInt("discloselocation", 0) == 1;
        account.settings.put("discloseLocation", account.discloseLocation);
        return payload(account.toUserAccount(null, call.store().abTests(account)));
    }

    private static Map<String, Object> payload(Object value) {
        return Router.object("Payload", value);
    }

    private static boolean isEmail(String text) {
        return text != null && text.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static int parseIntOr(String text, int absent) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return absent;
        }
    }
}

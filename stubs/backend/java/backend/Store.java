package backend;

import com.google.gson.JsonElement;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Backend stand-in (stands for the app's server API): the in-memory store: accounts, sessions,
 * auth tokens, A/B test variants, regions, and what the tracking endpoints record. Requests are
 * served one at a time (BackendServer's single request thread), so routes need no locking; the
 * methods here are synchronized for calls from a test's own thread.
 * Each other area keeps its data in an object of its own class: {@code store.area(X.class, X::new)}.
 */
public final class Store {

    /** A session made by POST /rest/session: the device fields it came with. */
    public static final class Session {
        public final String token;
        public final Map<String, String> fields;

        Session(String token, Map<String, String> fields) {
            this.token = token;
            this.fields = fields;
        }
    }

    /** One record of a tracking endpoint: its kind, the signed-in account (0 if none) and what was sent. */
    public static final class Tracked {
        public final String kind;
        public final int userId;
        public final JsonElement data;

        Tracked(String kind, int userId, JsonElement data) {
            this.kind = kind;
            this.userId = userId;
            this.data = data;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> authTokens = new HashMap<>();
    private final Map<String, String> abTestDefaults = new LinkedHashMap<>();
    private final List<Tracked> tracked = new ArrayList<>();
    private final List<String> mailsSent = new ArrayList<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();
    private int nextUserId = 1001;

    /**
     * How long moderation takes to approve a submitted profile: the system property
     * backend.approvalDelaySeconds of the stand-in's JVM (BackendProcess passes a short one), else a minute.
     */
    public final long approvalDelayMillis = 1000L * Long.getLong("backend.approvalDelaySeconds", 60);

    public final Regions regions = new Regions();

    // region Sessions and tokens

    /** Base64 of 32 random bytes: the app keys its Secondary-Authorization AES with it. */
    public synchronized Session createSession(Map<String, String> fields) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        Session session = new Session(Base64.getEncoder().encodeToString(bytes), fields);
        sessions.put(session.token, session);
        return session;
    }

    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Signs the account in: a new auth token, and the last login date moves to the previous one. */
    public synchronized String login(Account account) {
        String token = newToken();
        authTokens.put(token, account.userId);
        account.previousLoginDate = account.lastLoginDate;
        account.lastLoginDate = System.currentTimeMillis();
        return token;
    }

    public synchronized Account accountForAuthToken(String token) {
        Integer userId = token == null ? null : authTokens.get(token);
        return userId == null ? null : accounts.get(userId);
    }

    // endregion

    // region Accounts

    /** A new account with a fresh user id; the caller fills it in. Email and handle must be free. */
    public synchronized Account newAccount(String email, String handle) throws ApiError {
        if (findByLogin(email) != null) {
            throw ApiError.invalid(1001, "duplicate_email", "This email address is already registered");
        }
        if (handle != null && findByLogin(handle) != null) {
            throw ApiError.invalid(1002, "duplicate_handle", "This username is already taken");
        }
        byte[] bytes = new byte[9];
        random.nextBytes(bytes);
        Account account = new Account(nextUserId++, Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
        account.email = email;
        account.handle = handle;
        accounts.put(account.userId, account);
        return account;
    }

    /** The account whose email or handle is this name, without regard to case; null if none. */
    public synchronized Account findByLogin(String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        String wanted = name.trim().toLowerCase(Locale.ROOT);
        for (Account account : accounts.values()) {
            if ((account.email != null && account.email.toLowerCase(Locale.ROOT).equals(wanted))
                    || (account.handle != null && account.handle.toLowerCase(Locale.ROOT).equals(wanted))) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account account(int userId) {
        return accounts.get(userId);
    }

    public synchronized Account accountByEncryptedId(String encryptedUserId) {
        for (Account account : accounts.values()) {
            if (account.encryptedUserId.equals(encryptedUserId)) {
                return account;
            }
        }
        return null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Test-only: billing answers unpaid unless a test sets the account paid here. */
    public synchronized void setPaid(String email, boolean paid) {
        Account account = findByLogin(email);
        if (account == null) {
            throw new IllegalArgumentException("No account " + email);
        }
        account.paid = paid;
    }

    /** Test-only: the account holds reply for free (its messages to others are reply-for-free ones) or not. */
    public synchronized void setReplyForFree(String email, boolean replyForFree) {
        Account account = findByLogin(email);
        if (account == null) {
            throw new IllegalArgumentException("No account " + email);
        }
        account.replyForFree = replyForFree;
    }

    /** Test-only: the account holds the phone-calling add-on or not; billing answers unpaid, so only this gives it. */
    public synchronized void setMatchPhone(String email, boolean matchPhone) {
        Account account = findByLogin(email);
        if (account == null) {
            throw new IllegalArgumentException("No account " + email);
        }
        account.matchPhone = matchPhone;
    }

    /** Test-only: the account last logged in this many days ago (its next login's previous one). */
    public synchronized void setLastLogin(String email, int daysAgo) {
        Account account = findByLogin(email);
        if (account == null) {
            throw new IllegalArgumentException("No account " + email);
        }
        account.lastLoginDate = System.currentTimeMillis() - daysAgo * 86400000L;
    }

    // endregion

    // region A/B tests

    /** Sets the variant ("control", "test1" ...) that every account gets for this test; null removes it. */
    public synchronized void setAbTestDefault(String name, String variant) {
        if (variant == null) {
            abTestDefaults.remove(name);
        } else {
            abTestDefaults.put(name, variant);
        }
    }

    /** The tests of an account (or, with null, of a visitor), as the app's AbTest reads them. */
    public synchronized List<Map<String, Object>> abTests(Account account) {
        Map<String, String> variants = new LinkedHashMap<>(abTestDefaults);
        if (account != null) {
            variants.putAll(account.abTests);
        }
        List<Map<String, Object>> tests = new ArrayList<>();
        for (Map.Entry<String, String> e : variants.entrySet()) {
            Map<String, Object> test = new LinkedHashMap<>();
            test.put("Name", e.getKey());
            test.put("VariantName", e.getValue());
            test.put("IsInTest", !"control".equals(e.getValue()));
            test.put("Log", false);
            tests.add(test);
        }
        return tests;
    }

    // endregion

    // region Tracking and mail

    public synchronized void track(String kind, Account account, JsonElement data) {
        tracked.add(new Tracked(kind, account == null ? 0 : account.userId, data));
    }

    public synchronized List<Tracked> tracked(String kind) {
        List<Tracked> found = new ArrayList<>();
        for (Tracked t : tracked) {
            if (t.kind.equals(kind)) {
                found.add(t);
            }
        }
        return found;
    }

    /** Records a mail the server would send (password reset, forgotten email): "to: what". */
    public synchronized void sendMail(String to, String what) {
        mailsSent.add(to + ": " + what);
    }

    public synchronized List<String> mailsSent() {
        return new ArrayList<>(mailsSent);
    }

    // endregion

    /** The data object of another area, made on first use. */
    public synchronized <T> T area(Class<T> type, Supplier<T> make) {
        Object area = areas.get(type);
        if (area == null) {
            area = make.get();
            areas.put(type, area);
        }
        return type.cast(area);
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}

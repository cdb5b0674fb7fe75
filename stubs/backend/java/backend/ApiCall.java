package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stands for the app's server API): one request as a route sees it: the path
 * values, query, form fields (@Field, @FieldMap), JSON body (@Body), headers, and the account that
 * its Authorization header signs in.
 */
public final class ApiCall {

    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private final Store store;
    private final Map<String, List<String>> query;
    private byte[] body;
    private Map<String, List<String>> form;

    ApiCall(HttpExchange exchange, Map<String, String> pathParams, Store store) {
        this.exchange = exchange;
        this.pathParams = pathParams;
        this.store = store;
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
    }

    public Store store() {
        return store;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The value that matched {name} in the route's template. */
    public String path(String name) {
        return pathParams.get(name);
    }

    public int pathInt(String name) throws ApiError {
        return toInt(name, path(name));
    }

    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> queryAll(String name) {
        List<String> values = query.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** A form field of a @FormUrlEncoded request; null when the app left it out. */
    public String form(String name) throws ApiError {
        List<String> values = form().get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public int formInt(String name, int absent) throws ApiError {
        String value = form(name);
        return value == null || value.isEmpty() ? absent : toInt(name, value);
    }

    public Map<String, List<String>> form() throws ApiError {
        if (form == null) {
            form = parseForm(new String(body(), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The @Body of a JSON request; JsonNull when there is none. */
    public JsonElement json() throws ApiError {
        String text = new String(body(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        try {
            return new JsonParser().parse(text);
        } catch (RuntimeException e) {
            throw ApiError.badRequest("The body is not JSON");
        }
    }

    public <T> T json(Class<T> type) throws ApiError {
        try {
            return Router.GSON.fromJson(json(), type);
        } catch (RuntimeException e) {
            throw ApiError.badRequest("The body does not fit " + type.getSimpleName());
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /**
     * The token in the Authorization header: the app sends "TOKEN,CLIENT_KEY_PLACEHOLDER,13,55"
     * (UserAgentBuilder.appendAppInfo), so it is the text before the first comma; null when empty.
     */
    public String authToken() {
        String value = header("Authorization");
        if (value == null) {
            return null;
        }
        int comma = value.indexOf(',');
        String token = (comma >= 0 ? value.substring(0, comma) : value).trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        return token.isEmpty() ? null : token;
    }

    /** The account signed in by the auth token, or null. */
    public Account account() {
        return store.accountForAuthToken(authToken());
    }

    /** The account signed in by the auth token; a request without one is refused with 401. */
    public Account requireAccount() throws ApiError {
        Account account = account();
        if (account == null) {
            throw ApiError.unauthorized();
        }
        return account;
    }

    /** The request body as sent (a multipart upload's parts, for one). */
    public byte[] body() throws ApiError {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                body = out.toByteArray();
            } catch (IOException e) {
                throw ApiError.badRequest("The body could not be read");
            }
        }
        return body;
    }

    private static int toInt(String name, String value) throws ApiError {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw ApiError.badRequest(name + " is not a number: " + value);
        }
    }

    static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = percentDecode(eq >= 0 ? pair.substring(0, eq) : pair, true);
            String value = eq >= 0 ? percentDecode(pair.substring(eq + 1), true) : "";
            values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return values;
    }

    static String percentDecode(String text, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '%' && i + 2 < text.length()) {
                int hi = Character.digit(text.charAt(i + 1), 16);
                int lo = Character.digit(text.charAt(i + 2), 16);
                if (hi >= 0 && lo >= 0) {
                    out.write(hi * 16 + lo);
                    i += 2;
                    continue;
                }
            }
            if (c == '+' && plusIsSpace) {
                out.write(' ');
            } else {
                int end = Character.isHighSurrogate(c) && i + 1 < text.length() ? i + 2 : i + 1;
                byte[] bytes = text.substring(i, end).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                i = end - 1;
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

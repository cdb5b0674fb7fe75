package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in (stands for the app's server API): routes a request by its method and path to the
 * route registered with the same path template as the Retrofit annotation, e.g.
 * {@code router.post("/rest/session/sitecode={sitecode}", call -> ...)}. A {name} matches within one
 * path segment and is read with {@link ApiCall#path(String)}; a query part written in a template is
 * ignored for matching; literal text matches without regard to case. Placeholders that the app leaves
 * unbound (e.g. {email} in /rest/usernamecheck) arrive as the text "{email}" and match too.
 * A path and method may be registered once only: a second registration throws.
 */
public final class Router implements HttpHandler {

    /** One route's work: returns the body to send as JSON with 200, or a {@link Reply}. */
    public interface Route {
        Object handle(ApiCall call) throws ApiError;
    }

    private static final class Entry {
        final String method;
        final String template;
        final Pattern pattern;
        final List<String> names;
        final Route route;

        Entry(String method, String template, Pattern pattern, List<String> names, Route route) {
            this.method = method;
            this.template = template;
            this.pattern = pattern;
            this.names = names;
            this.route = route;
        }
    }

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^}/]+)\\}");

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final List<Entry> entries = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    public void get(String template, Route route) {
        add("GET", template, route);
    }

    public void post(String template, Route route) {
        add("POST", template, route);
    }

    public void put(String template, Route route) {
        add("PUT", template, route);
    }

    public void patch(String template, Route route) {
        add("PATCH", template, route);
    }

    public void delete(String template, Route route) {
        add("DELETE", template, route);
    }

    public synchronized void add(String method, String template, Route route) {
        String path = template;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        StringBuilder regex = new StringBuilder();
        List<String> names = new ArrayList<>();
        Matcher m = PLACEHOLDER.matcher(path);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]*)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        String key = PLACEHOLDER.matcher(path).replaceAll("{}").toLowerCase();
        for (Entry e : entries) {
            if (e.method.equals(method)
                    && PLACEHOLDER.matcher(e.template).replaceAll("{}").toLowerCase().equals(key)) {
                throw new IllegalStateException(method + " " + path + " is already served by the route for "
                        + e.template);
            }
        }
        entries.add(new Entry(method, path, Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE),
                names, route));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply = dispatch(exchange);
            send(exchange, reply.status, reply.body, reply.contentType);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, error(500, ApiError.codeOf(500), String.valueOf(e)), null);
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = decodePath(exchange.getRequestURI().getRawPath());
        Entry found = null;
        Matcher matcher = null;
        boolean pathKnown = false;
        synchronized (this) {
            for (Entry e : entries) {
                Matcher m = e.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (e.method.equals(method)) {
                        found = e;
                        matcher = m;
                        break;
                    }
                }
            }
        }
        if (found == null) {
            return pathKnown ? Reply.json(405, error(405, ApiError.codeOf(405), "Method not allowed"))
                    : Reply.json(404, error(404, ApiError.codeOf(404), "Not found: " + method + " " + path));
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < found.names.size(); i++) {
            params.put(found.names.get(i), matcher.group(i + 1));
        }
        ApiCall call = new ApiCall(exchange, params, store);
        try {
            Object result = found.route.handle(call);
            return result instanceof Reply ? (Reply) result : Reply.json(200, result);
        } catch (ApiError e) {
            return Reply.json(e.getStatus(), error(e.getNumber(), e.getCode(), e.getMessage()));
        }
    }

    /**
     * A JSON object of these names and values, in order. Routes build their bodies from this,
     * LinkedHashMap and ArrayList: Gson 2.8.5 can't write the JDK's own immutable collections on Java 17.
     */
    public static Map<String, Object> object(Object... namesAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            object.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return object;
    }

    /**
     * The body of a refused request, in the same shape as the app's results carry it (MatchError):
     * the error number, the code naming its kind, the message (here in English only, so twice).
     */
    public static Map<String, Object> error(int number, String code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("Number", number);
        error.put("Code", code);
        error.put("Message", message);
        error.put("MessageEN", message);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Error", error);
        return body;
    }

    private static void send(HttpExchange exchange, int status, Object body, String contentType) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (contentType != null ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                contentType != null ? contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Percent-decodes each segment; a '+' in a path stays a '+'. */
    static String decodePath(String raw) {
        List<String> segments = new ArrayList<>();
        for (String segment : raw.split("/", -1)) {
            segments.add(ApiCall.percentDecode(segment, false));
        }
        return String.join("/", segments);
    }
}

package backend;

/**
 * Backend stand-in (stands for the app's server API): an answer with a status other than 200, with
 * no body, or an HTML page (the billing service's pages that the app opens in a WebView). A route
 * that returns any other object answers 200 with that object as JSON.
 */
public final class Reply {

    final int status;
    final Object body;
    /** Null for JSON; else the text body's content type. */
    final String contentType;

    private Reply(int status, Object body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    public static Reply json(int status, Object body) {
        return new Reply(status, body, null);
    }

    /** A page, sent as it is with Content-Type text/html. */
    public static Reply html(int status, String page) {
        return new Reply(status, page, "text/html; charset=utf-8");
    }

    /** Bytes as they are (a served photo), with their content type. */
    public static Reply bytes(int status, byte[] body, String contentType) {
        return new Reply(status, body, contentType);
    }

    /** 204 with no body: Retrofit hands the caller a null body without running the converter. */
    public static Reply noContent() {
        return new Reply(204, null, null);
    }
}

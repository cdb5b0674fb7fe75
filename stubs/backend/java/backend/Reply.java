package backend;

/**
 * Backend stand-in (stands for the app's server API): an answer with a status other than 200, or with
 * no body. A route that returns any other object answers 200 with that object as JSON.
 */
public final class Reply {

    final int status;
    final Object body;

    private Reply(int status, Object body) {
        this.status = status;
        this.body = body;
    }

    public static Reply json(int status, Object body) {
        return new Reply(status, body);
    }

    /** 204 with no body: Retrofit hands the caller a null body without running the converter. */
    public static Reply noContent() {
        return new Reply(204, null);
    }
}

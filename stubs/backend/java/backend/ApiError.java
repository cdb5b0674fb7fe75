package backend;

/**
 * Backend stand-in (stands for the app's server API, which can't be had here): a refused request.
 * The router answers it with its HTTP status and the body {"Error":{"Code":code,"Message":message}}.
 */
public class ApiError extends Exception {

    private final int status;
    private final int code;

    public ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    /** 400: a value the request carries is missing or not valid. */
    public static ApiError badRequest(String message) {
        return new ApiError(400, 400, message);
    }

    /** 401: no signed-in account (a missing, unknown or ended auth token). */
    public static ApiError unauthorized() {
        return new ApiError(401, 401, "Not authorized");
    }

    public static ApiError notFound(String message) {
        return new ApiError(404, 404, message);
    }
}

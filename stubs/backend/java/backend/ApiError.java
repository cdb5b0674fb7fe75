package backend;

/**
 * Backend stand-in (stands for the app's server API, which can't be had here): a refused request.
 * The router answers it with its HTTP status and the body {"Error":{"Number":number,"Code":code,
 * "Message":message,"MessageEN":message}}, as the app's MatchError reads it. The app tells refusals
 * apart by status: 200 with an Error (a failed login, number 1000: NetworkController shows the
 * message of a 2xx answer's error 1000/1001/1017/1030/1031), 401 (the auth token failed:
 * AuthorizationController logs in again), 422 (a refusal of what the member entered: NetworkController
 * shows its message and AuthorizationController neither retries nor queues it); other statuses are
 * requests the app should not have made. Code is never null: callers test getCode().contains("duplicate").
 */
public class ApiError extends Exception {

    private final int status;
    private final int number;
    private final String code;

    /** A refusal whose Code names its status (e.g. "not_found"). */
    public ApiError(int status, int number, String message) {
        this(status, number, codeOf(status), message);
    }

    public ApiError(int status, int number, String code, String message) {
        super(message);
        this.status = status;
        this.number = number;
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public int getNumber() {
        return number;
    }

    public String getCode() {
        return code;
    }

    /** 200 with the error in the body: the login and Facebook sign-in refusal, number 1000. */
    public static ApiError loginRefused(String message) {
        return new ApiError(200, 1000, "invalid_login", message);
    }

    /** 422: a value the member entered is refused (number 1000, or 1001/1002 for a taken email/handle). */
    public static ApiError invalid(int number, String code, String message) {
        return new ApiError(422, number, code, message);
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

    /** The Code of a refusal that names none: its status in words. */
    static String codeOf(int status) {
        switch (status) {
            case 400: return "bad_request";
            case 401: return "not_authorized";
            case 403: return "forbidden";
            case 404: return "not_found";
            case 405: return "method_not_allowed";
            case 409: return "conflict";
            case 422: return "invalid";
            default: return "server_error";
        }
    }
}

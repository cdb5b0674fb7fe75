package com.zentafen.matchlocal.events;

import com.google.gson.Gson;
import com.zentafen.android.networklib.model.MatchError;
import com.zentafen.android.networklib.model.response.BaseResult;
import com.zentafen.android.networklib.model.response.MatchResult;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of every answer to a MatchRequestEvent. MatchRequestEvent builds it reflectively (a public
 * no-argument constructor), then fills it from the Retrofit response or from the failure.
 *
 * @param <T> the result type a subclass reads from the body.
 */
public class ResponseEvent<T> {

    private Call<?> call;
    private Response response;
    private Throwable throwable;
    private MatchRequestEvent request;
    private String errorBody;
    private boolean errorBodyRead = false;

    public ResponseEvent() {
    }

    public ResponseEvent fromResponse(Call<?> call, Response<?> response, MatchRequestEvent request) {
        this.call = call;
        this.response = response;
        this.request = request;
        return this;
    }

    public ResponseEvent fromError(Throwable throwable, MatchRequestEvent request) {
        this.throwable = throwable;
        this.request = request;
        return this;
    }

    /**
     * The Retrofit response, null when the call failed without an answer. The parsed body is
     * getResponse().body(), or getResult() for a result type.
     */
    public Response getResponse() {
        return response;
    }

    public MatchRequestEvent getRequest() {
        return request;
    }

    public MatchRequestEvent getRequestEvent() {
        return request;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * An HTTP 2xx answer.
     */
    public boolean isSuccess() {
        return response != null && response.isSuccessful();
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    /**
     * The body as a result, null without a body or for a body of another kind.
     */
    public BaseResult getResult() {
        Object body = response != null ? response.body() : null;
        return body instanceof BaseResult ? (BaseResult) body : null;
    }

    /**
     * The raw error body of a non-2xx answer, read once.
     */
    public String getErrorBody() {
        if (!errorBodyRead) {
            errorBodyRead = true;
            if (response != null && response.errorBody() != null) {
                try {
                    errorBody = response.errorBody().string();
                } catch (IOException e) {
                    errorBody = null;
                }
            }
        }
        return errorBody;
    }

    /**
     * The error body of a non-2xx answer parsed as a result, null when there is none or it is not JSON.
     */
    public MatchResult getErrorResponse() {
        String body = getErrorBody();
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(body, MatchResult.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean hasErrorResponse() {
        MatchResult errorResponse = getErrorResponse();
        return errorResponse != null && errorResponse.getError() != null;
    }

    /**
     * The server's error: from the body of a 2xx answer, else from the error body.
     */
    public MatchError getMatchError() {
        Object body = response != null ? response.body() : null;
        if (body instanceof MatchResult && ((MatchResult) body).getError() != null) {
            return ((MatchResult) body).getError();
        }
        MatchResult errorResponse = getErrorResponse();
        return errorResponse != null ? errorResponse.getError() : null;
    }

    public MatchError getError() {
        return getMatchError();
    }

    public boolean hasMatchError() {
        return getMatchError() != null;
    }

    public boolean hasError() {
        return hasMatchError();
    }

    public boolean hasNoErrors() {
        return isSuccess() && !hasMatchError();
    }

    public String getErrorMessage() {
        MatchError matchError = getMatchError();
        if (matchError != null && matchError.getMessage() != null) {
            return matchError.getMessage();
        }
        if (response != null && !response.isSuccessful()) {
            return response.message();
        }
        return throwable != null ? throwable.getMessage() : null;
    }

    public boolean hasStatusCode(int code) {
        return response != null && response.code() == code;
    }

    public boolean isStatusCode(int code) {
        return hasStatusCode(code);
    }

    public boolean isAuthFailure() {
        return hasStatusCode(401);
    }

    /**
     * A failed answer to a log-in request (which itself needs no authorization).
     */
    public boolean isLoginFailure() {
        return !isSuccess() && (request instanceof LoginRequestEvent
                || request instanceof SessionRequestEvent
                || request instanceof FacebookAuthRequestEvent);
    }

    public boolean isCanceled() {
        return (call != null && call.isCanceled())
                || (throwable instanceof IOException && "Canceled".equals(throwable.getMessage()));
    }

    public boolean isIgnorable() {
        return isCanceled();
    }

    /**
     * No answer from the server.
     */
    public boolean isConnectionFailure() {
        return throwable instanceof IOException && !isCanceled();
    }

    /**
     * Worth sending again: no answer, or a server error.
     */
    public boolean isRetryable() {
        return isConnectionFailure() || (response != null && response.code() >= 500);
    }

    @Override
    public String toString() {
        return String.format("%s{request=%s, code=%s, error=%s}", getClass().getSimpleName(), request,
                response != null ? String.valueOf(response.code()) : "none",
                throwable != null ? throwable.toString() : "none");
    }
}

package com.zentafen.matchlocal.events;

import com.google.common.reflect.TypeToken;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.core.UserAgentBuilder;
import com.zentafen.matchlocal.logging.AppLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base class for request events sent through the network layer.
 *
 * @param <R> the type of ResponseEvent to instantiate when the Request has either succeeded or failed.
 */
public abstract class MatchRequestEvent<R extends ResponseEvent> implements Cloneable {

    private static final String LOG_TAG = MatchRequestEvent.class.getSimpleName();
    /**
     * Resolves R from the concrete subclass's declaration, e.g. "extends
     * MatchRequestEvent<StatesResponseEvent>". A subclass must therefore fix R to a concrete
     * class.
     */
    final TypeToken<R> responseType = new TypeToken<R>(getClass()) {};
    /**
     * A new request allows three retries. Three retry() calls take this 3 -> 2 -> 1 -> 0, after
     * which canRetry() is false.
     */
    private int retriesLeft = 3;
    private String authToken = null;
    /**
     * Defaults to the creation time of the request.
     */
    private Date timestamp = new Date();
    private boolean sent = false;

    /**
     * Creates a copy of the MatchRequestEvent.
     *
     * @return a copy of the object.
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy(), which makes a shallow field-by-field copy.
        return this.copy();
    }

    protected MatchRequestEvent() {
    }

    /**
     * Indicates whether the request can still be retried.
     */
    public boolean canRetry() {
        return retriesLeft > 0;
    }

    /**
     * Logs and decrements the number of retries left.
     */
    public MatchRequestEvent retry() {
        AppLogger.debug( LOG_TAG, "calling retry: " + retriesLeft + " -> " + (retriesLeft-1) );
        // Does not check canRetry() itself, so callers must test it before calling.
        retriesLeft--;
        return this;
    }

    public int getRetriesLeft() {
        return retriesLeft;
    }

    @Override
    public String toString(){
        // For example, a new StatesRequestEvent prints "StatesRequestEvent{retries=3, needs
        // auth=false}".
        return String.format("%s{retries=%d, needs auth=%b}", getClass().getSimpleName(), retriesLeft, needsAuth());
    }

    /** indicate whether or not to place the Authentication header on the request */
    public boolean needsAuth(){
        return true;
    }

    /**
     * @return a new instance of the ResponseEvent type parameter for this request
     */
    public ResponseEvent<?> createResponse(
            Call<?> call,
            Response<?> response,
            MatchRequestEvent requestEvent
    ) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The resolved response class needs a public no-argument constructor. Otherwise the
        // reflective exceptions propagate to the caller.
        return ((ResponseEvent) responseType.getRawType().getConstructor().newInstance())
                .fromResponse(call, response, requestEvent);
    }

    /**
     * Creates a response event from a failed request.
     * @param requestEvent request 
     * @param throwable throwable
     * @return a new instance of the ResponseEvent type parameter for this request
     */
    public ResponseEvent<?> createErrorResponse(Throwable throwable, MatchRequestEvent requestEvent)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Uses the same reflective construction as createResponse, so the same constructor rule
        // applies.
        return ((ResponseEvent) responseType.getRawType().getConstructor().newInstance())
                .fromError(throwable, requestEvent);
    }

    public void refreshAuthToken() {
        // Stores the client's current token on this request.
        authToken = MatchApiClient.getInstance().getAuthToken();
    }

    /**
     * @return properly formatted header string
     */
    public String getAuthHeader() {
        // Reads the token from the client on every call rather than from the stored field.
        return UserAgentBuilder.appendAppInfo(MatchApiClient.getInstance().getAuthToken());
    }

    /**
     * @param timestamp of the creation of this request
     */
    public void setTimestamp( Date timestamp ) {
        this.timestamp = timestamp;
        AppLogger.debug("MatchRequestEvent", "setTimeStamp");
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public boolean isSent() {
        return sent;
    }

    /**
     * Set by ApiRequests once the call has been handed to the network.
     */
    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public MatchRequestEvent copy() {
        MatchRequestEvent requestEvent = null;
        try {
            // Shallow copy that carries over retriesLeft, the sent flag and the same timestamp
            // Date instance.
            requestEvent = (MatchRequestEvent)super.clone();
        }catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Null only if the clone is refused, which the Cloneable declaration prevents for this
        // class.
        return requestEvent;
    }

}

/*
 * Decides when API requests that need authorization may go out, and recovers from lost
 * connectivity or a rejected token. The static entry points consult AuthRequestQueue, whose
 * authValid flag gates requests that need auth and holds them in a queue that is reposted on the
 * EventBus once a token is set. AuthStateHandler subscribes to login, response, connectivity and
 * page-tracking events and turns them into one of five condition strings. It feeds these to a
 * four-state machine over connected or disconnected, with or without a token. The transition
 * actions keep a second, capped queue of failed requests, repost it when connectivity or a token
 * returns, and post a login request built from saved credentials when the token fails. initialize
 * must run first: until then handleIfAuthorized returns false and enqueue does nothing.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.github.pwittchen.networkevents.library.ConnectivityStatus;
import com.github.pwittchen.networkevents.library.event.ConnectivityChanged;
import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.StateMachine;
import com.zentafen.matchlocal.events.FacebookAuthRequestEvent;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.MatchRequestEvent;
import com.zentafen.matchlocal.events.PageCodeEventTrackingRequestEvent;
import com.zentafen.matchlocal.events.PageCodeEventTrackingResponseEvent;
import com.zentafen.matchlocal.events.ResponseEvent;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.membership.AppSession;
import com.matchlatam.femmeapp.R;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizationController {

    static String tag = "AuthorizationController";

    /**
     * Both are created together by initialize and stay null until it runs; the state handler's
     * actions reach requestQueue directly to flip the auth flag.
     */
    private static AuthStateHandler stateHandler;
    private static AuthRequestQueue requestQueue;

    /**
     * Constructing AuthStateHandler registers it on the default EventBus, so calling this twice
     * leaves the first handler subscribed alongside the new one.
     */
    public static void initialize(Context c) {
        stateHandler = new AuthStateHandler(c);
        requestQueue = new AuthRequestQueue(c);
    }

    /**
     * Returns true when the request needs no auth or the current token is marked valid, and only
     * then refreshes the token the event carries; it is false whenever initialize has not run.
     */
    public static boolean handleIfAuthorized(MatchRequestEvent event) {
        boolean handled = requestQueue != null && requestQueue.isRequestAllowed(event);
        if (handled) {
            event.refreshAuthToken();
        }
        return handled;
    }

    /**
     * Duplicates are detected with contains, so this relies on MatchRequestEvent equality; queued
     * events are reposted unchanged by drainQueue once setAuthValid(true) is called.
     */
    public static void enqueue(MatchRequestEvent event) {
        if (null != requestQueue && !requestQueue.queue.contains(event)) {
            AppLogger.debug(tag, String.format("AuthQueueController <--> add %s to queue", event.toString()));
            requestQueue.queue.add(event);
        }
    }

    /**
     * Setting the flag to true also drains the held queue, so the token must be stored on the
     * client first or the reposted requests would go out with the old one.
     */
    public static void setAuthToken(String authToken) {
        try {
            MatchApiClient.getInstance().setAuthToken(authToken);
            requestQueue.setAuthValid(true);
        } catch (RuntimeException exception) {
            AppLogger.debug(tag, "<--> Set auth token failed");
            exception.printStackTrace();
        }
    }

    /**
     * Marking auth invalid makes handleIfAuthorized refuse every request that needs auth until a
     * new token is set.
     */
    public static void clearAuthToken() {
        MatchApiClient.getInstance().clearTokens();
        requestQueue.setAuthValid(false);
    }

    /**
     * Tracks connectivity and authorization as a state machine and queues, reposts or re-logs in
     * depending on the transitions. Public, so that EventBus may call its subscriber methods.
     */
    public static class AuthStateHandler extends BaseController {
        protected String tag = AuthStateHandler.class.getSimpleName() + "<-->";

        /**
         * initStateMachine replaces this instance, so the states and transitions live only on the
         * machine it creates; stateContext holds the current state across events.
         */
        StateMachine stateMachine = new StateMachine();
        StateMachine.FSMContext stateContext = new StateMachine.FSMContext();

        /**
         * State names and condition names are matched as exact strings by the state machine, so
         * the trailing "; " is part of each key.
         */
        private static final String con_auth_state = "connected to internet; have authorization token; ";
        private static final String con_no_auth_state = "connected to internet; no authorization token; ";
        private static final String discon_auth_state = "disconnected from internet; have authorization token; ";
        private static final String discon_no_auth_state = "disconnected from internet; no authorization token; ";

        private static final String api_call_failed = "API call failed";
        private static final String have_auth_token = "have authorization token; ";
        private static final String auth_token_failed = "Auth token failed";

        private static final String network_failed = "disconnected from internet; ";
        private static final String connected = "connected to internet; ";

        /**
         * Limit for pendingRequests; enqueueRequest drops the oldest entry once the size passes
         * it.
         */
        private static final int MAX_QUEUE_SIZE = 100;

        StateMachine.Action enqueueAction;
        StateMachine.Action enqueueOrReloginAction;
        StateMachine.Action dequeueAllAction;
        StateMachine.Action maybeRepostAction;
        StateMachine.Action reloginAction;


        /**
         * Failed requests waiting for connectivity or a fresh token, separate from
         * AuthRequestQueue.queue; dequeueAll empties it by reposting each entry.
         */
        private ConcurrentLinkedQueue<MatchRequestEvent> pendingRequests = new ConcurrentLinkedQueue<>();

        StateMachine.Action updateAuthAndDeQueueAction;
        StateMachine.Action updateAuthTokenAction;

        /**
         * Actions are built before initStateMachine because registerTransitions passes these
         * fields in; the bus registration comes last so no event arrives before the machine has a
         * state.
         */
        AuthStateHandler(Context c) {
            super(c);
            enqueueAction = new EnqueueAction();
            enqueueOrReloginAction = new EnqueueOrReloginAction();
            dequeueAllAction = new DequeueAllAction();
            maybeRepostAction = new MaybeRepostRequestAction();
            reloginAction = new ReloginAction();

            updateAuthAndDeQueueAction = new UpdateAuthAndDeQueueAction();
            updateAuthTokenAction = new UpdateAuthTokenAction();
            initStateMachine();
            EventBus.getDefault().register(this);
        }

        /**
         * Integer.MAX_VALUE priority puts this ahead of other subscribers in the same thread mode;
         * the literal condition equals have_auth_token, and only successful logins produce it.
         */
        @Subscribe(threadMode = ThreadMode.POSTING, priority = 2147483647)
        public void onMessageEvent(LoginResponseEvent resp) {
            if (resp.isLoggedIn()) {
                stateContext.sendEvent("have authorization token; ", resp);
            }
        }

        /**
         * The order of checks matters: a login failure is caught first and sends nothing, so a
         * failed login does not itself trigger auth_token_failed and another login request.
         */
        @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = 2147483647)
        public void onMessageEvent(ResponseEvent responseEvent) {
            AppLogger.debug(tag, String.format("received responseEvent: %s %s", responseEvent.toString(), stateContext.toString()));
            if (responseEvent.isLoginFailure()) {
                AppLogger.info(tag, "MatchResponseEvent -> isLoginFailure");
            } else if (responseEvent.isAuthFailure()) {
                // Auth failures on requests that never needed a token are ignored rather than
                // driving the machine into a no-token state.
                if (responseEvent.getRequest().needsAuth()) {
                    stateContext.sendEvent(auth_token_failed, responseEvent);
                }
            } else if (responseEvent.isIgnorable()) {
                // no state change
            } else if (responseEvent.getRequest() instanceof PageCodeEventTrackingRequestEvent) {
                // page code tracking requests cause no state change
            } else if (responseEvent.hasStatusCode(422)) {
                // no state change on 422
            } else if (!responseEvent.isSuccess()) {
                // Only failures not handled by the earlier branches reach here; in a connected
                // state with a token this reposts, otherwise the request is queued.
                stateContext.sendEvent(api_call_failed, responseEvent);
            } else {
                AppLogger.debug(tag, "no state change");
            }
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = 2147483647)
        public void onMessageEvent(ConnectivityChanged connectivityChanged) {
            AppLogger.debug(tag, "received ConnectivityChanged: " + connectivityChanged);
            // Statuses outside these five send no condition and leave the state unchanged.
            if (connectivityChanged.getConnectivityStatus() == ConnectivityStatus.UNKNOWN
                    || connectivityChanged.getConnectivityStatus() == ConnectivityStatus.OFFLINE
                    || connectivityChanged.getConnectivityStatus() == ConnectivityStatus.WIFI_CONNECTED_HAS_NO_INTERNET) {
                stateContext.sendEvent(network_failed, connectivityChanged);
            } else if (connectivityChanged.getConnectivityStatus() == ConnectivityStatus.WIFI_CONNECTED_HAS_INTERNET
                    || connectivityChanged.getConnectivityStatus() == ConnectivityStatus.MOBILE_CONNECTED) {
                stateContext.sendEvent(connected, connectivityChanged);
            }
        }

        /**
         * A successful tracking call is taken as proof of connectivity; the null source reaches
         * either DequeueAllAction or ReloginAction's last branch, and neither reads it.
         */
        @Subscribe(threadMode = ThreadMode.BACKGROUND, priority = 2147483647)
        public void onMessageEvent(PageCodeEventTrackingResponseEvent pageCodeEventTrackingResponseEvent) {
            if (pageCodeEventTrackingResponseEvent.isSuccess()) {
                stateContext.sendEvent(connected, null);
            }
        }

        /**
         * States are added before the transitions that name them, and the start state is
         * disconnected without a token, so the first connected condition triggers a login request.
         */
        void initStateMachine() {
            stateMachine = new StateMachine();
            registerStates();
            registerTransitions();
            stateMachine.setStateByName(stateContext, discon_no_auth_state);
        }

        /**
         * Null, duplicate and non-retryable requests are skipped, but the size check still runs.
         * For example, adding a 101st request makes the size exceed 100, so remove() takes the
         * head, the oldest entry, leaving 100.
         */
        private void enqueueRequest(MatchRequestEvent matchRequestEvent) {
            if (null != matchRequestEvent && !pendingRequests.contains(matchRequestEvent) && matchRequestEvent.canRetry()) {
                pendingRequests.add(matchRequestEvent);
                AppLogger.debug(tag, String.format("Queue request %s, queue size =%d", matchRequestEvent, pendingRequests.size()));
            } else {
                AppLogger.debug(tag, String.format("Request Not Queued: %s", matchRequestEvent == null ? "NULL" : matchRequestEvent));
            }
            // drop the oldest request once the queue is over its limit
            if (pendingRequests.size() > MAX_QUEUE_SIZE) {
                AppLogger.debug(tag, String.format("Queue size > %d", MAX_QUEUE_SIZE));
                pendingRequests.remove();
            }
        }

        /**
         * Each request is turned into its retry and then copied before posting, so the object
         * posted is new rather than the one that failed; subscribers then send it as a fresh
         * request.
         */
        private void dequeueAll() {
            AppLogger.warn(tag, "queue size = %d", pendingRequests.size());
            while (!pendingRequests.isEmpty()) {
                MatchRequestEvent mre = pendingRequests.remove();
                mre = mre.retry();
                mre = mre.copy();
                AppLogger.debug(tag, "De-Queueing " + mre);
                EventBus.getDefault().post(mre);
            }
        }

        /**
         * The four credential getters return null for missing credentials so postLoginRequest's
         * TextUtils.isEmpty checks treat that case as empty.
         */
        private String getUsername(AppSession.SessionCredentials creds) {
            if (creds == null) {
                return null;
            }
            return creds.getUsername();
        }

        private String getPassword(AppSession.SessionCredentials creds) {
            if (creds == null) {
                return null;
            }
            return creds.getPassword();
        }

        private String getFacebookToken(AppSession.SessionCredentials creds) {
            if (creds == null) {
                return null;
            }
            return creds.getFacebookToken();
        }

        private String getFacebookId(AppSession.SessionCredentials creds) {
            if (creds == null) {
                return null;
            }
            return creds.getFacebookId();
        }

        /**
         * Fifteen transitions are registered. A lost connection keeps the token half of the state,
         * a token failure always drops to the no-token half and logs in again, and api_call_failed
         * never changes state. No transition is registered for connected from a connected state,
         * for network_failed from a disconnected state, or for have_auth_token from disconnected
         * with a token.
         */
        private void registerTransitions() {
            stateMachine.addTransition(network_failed, con_auth_state, discon_auth_state);
            stateMachine.addTransition(have_auth_token, con_auth_state, con_auth_state, updateAuthAndDeQueueAction);
            // Connected with a token, a failure is retried at once: MaybeRepostRequestAction
            // queues it if retryable and then reposts the whole queue.
            stateMachine.addTransition(api_call_failed, con_auth_state, con_auth_state, maybeRepostAction);
            stateMachine.addTransition(auth_token_failed, con_auth_state, con_no_auth_state, enqueueOrReloginAction);
            stateMachine.addTransition(network_failed, con_no_auth_state, discon_no_auth_state);
            stateMachine.addTransition(have_auth_token, con_no_auth_state, con_auth_state, updateAuthAndDeQueueAction);
            stateMachine.addTransition(api_call_failed, con_no_auth_state, con_no_auth_state, enqueueAction);
            stateMachine.addTransition(auth_token_failed, con_no_auth_state, con_no_auth_state, enqueueOrReloginAction);
            // Regaining the network while a token is held only reposts the queued requests; no new
            // login is needed.
            stateMachine.addTransition(connected, discon_auth_state, con_auth_state, dequeueAllAction);
            stateMachine.addTransition(api_call_failed, discon_auth_state, discon_auth_state, enqueueAction);
            stateMachine.addTransition(auth_token_failed, discon_auth_state, discon_no_auth_state, enqueueOrReloginAction);
            // Regaining the network without a token starts a login; the queued requests wait until
            // have_auth_token moves the machine to con_auth_state and dequeues them.
            stateMachine.addTransition(connected, discon_no_auth_state, con_no_auth_state, reloginAction);
            // A login finishing while offline stores the token but neither marks auth valid nor
            // dequeues; those happen later through connected and DequeueAllAction.
            stateMachine.addTransition(have_auth_token, discon_no_auth_state, discon_auth_state, updateAuthTokenAction);
            stateMachine.addTransition(api_call_failed, discon_no_auth_state, discon_no_auth_state, enqueueAction);
            stateMachine.addTransition(auth_token_failed, discon_no_auth_state, discon_no_auth_state, enqueueOrReloginAction);
        }

        private void registerStates() {
            stateMachine.addState(con_auth_state);
            stateMachine.addState(con_no_auth_state);
            stateMachine.addState(discon_auth_state);
            stateMachine.addState(discon_no_auth_state);
        }

        /**
         * Throttled through AppPreferences: the mark is set before posting, so later calls in the
         * same window post nothing. Username and password take precedence, then a Facebook token
         * with its id, otherwise an empty SessionRequestEvent is posted.
         */
        private void postLoginRequest() {
            if (!AppPreferences.wasReauthenticatedRecently()) {
                AppPreferences.markReauthenticated();
                AppSession.SessionCredentials creds = AppSession.getInstance().getCredentials(context);
                if (!TextUtils.isEmpty(getUsername(creds)) && !TextUtils.isEmpty(getPassword(creds))) {
                    AppLogger.debug(tag, "Post LoginRequestEvent (after Session)");
                    getEventBus().post(new SessionRequestEvent(getUsername(creds), getPassword(creds), true));
                } else if (!TextUtils.isEmpty(getFacebookToken(creds)) && !TextUtils.isEmpty(getFacebookId(creds))) {
                    AppLogger.debug(tag, "Post FacebookAuthRequestEvent");
                    if (FeatureToggle.isAnyLatamSite()) {
                    }
                    String facebookAppId = context.getResources().getString(R.string.facebook_app_id);
                    String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                    // The access token comes from the Facebook SDK's current token, not from the
                    // saved credentials; only the id is taken from creds.
                    getEventBus().post(new FacebookAuthRequestEvent(getFacebookId(creds), AccessToken.getCurrentAccessToken().getToken(), facebookAppId, deviceId));
                } else {
                    getEventBus().post(new SessionRequestEvent());
                }
            }
        }

        /**
         * Used on connected from disconnected with a token; it ignores the source.
         */
        private class DequeueAllAction implements StateMachine.Action {
            @Override
            public void execute(StateMachine.FSMContext fsmContext, String condition, Object source) {
                AppLogger.debug(tag, "execute DeQueue action: " + condition);
                dequeueAll();
            }

            @Override
            public String toString() {
                return "DequeueAllAction";
            }
        }

        /**
         * Assumes the source is a ResponseEvent, which holds for the api_call_failed transitions
         * it is attached to.
         */
        private class EnqueueAction implements StateMachine.Action {
            @Override
            public void execute(StateMachine.FSMContext fsmContext, String condition, Object source) {
                ResponseEvent resp = (ResponseEvent) source;
                AppLogger.debug(tag, "EnqueueAction: " + resp);
                enqueueRequest(resp.getRequest());
            }

            @Override
            public String toString() {
                return "EnqueueAction";
            }
        }

        private class EnqueueOrReloginAction implements StateMachine.Action {
            @Override
            public void execute(StateMachine.FSMContext fsmContext, String condition, Object source) {
                ResponseEvent resp = (ResponseEvent) source;
                AppLogger.debug(tag, "EnqueueAndReloginAction: " + resp);
                // Marking auth invalid first makes handleIfAuthorized hold back new auth-needing
                // requests until the next token arrives.
                requestQueue.setAuthValid(false);
                if (source instanceof ResponseEvent) {
                    enqueueRequest(((ResponseEvent) source).getRequest());
                }
                postLoginRequest();
            }

            @Override
            public String toString() {
                return "EnqueueOrReloginAction";
            }
        }

        /**
         * Only attached to api_call_failed while connected with a token, so besides retrying this
         * failure it flushes anything queued earlier.
         */
        private class MaybeRepostRequestAction implements StateMachine.Action {
            @Override
            public void execute(StateMachine.FSMContext fsmContext, String condition, Object source) {
                AppLogger.debug(tag, "MaybeRepostRequestAction action: " + condition);
                ResponseEvent resp = (ResponseEvent) source;
                if (resp.isRetryable()) {
                    enqueueRequest(resp.getRequest());
                }
                dequeueAll();
            }
        }

        /**
         * Fired by connected from disconnected without a token; the source only changes the log
         * line, and every source ends in a login request.
         */
        private class ReloginAction implements StateMachine.Action {
            @Override
            public void execute(StateMachine.FSMContext fsmContext, String condition, Object source) {
                if (source instanceof ResponseEvent) {
                    ResponseEvent responseEvent = (ResponseEvent) source;
                    AppLogger.debug(tag, "ReloginAction: " + responseEvent);
                } else if (source instanceof ConnectivityChanged) {
                    AppLogger.debug(tag, "ReloginAction: ConnectivityChanged");
                } else {
                    AppLogger.debug(tag, "ReloginAction: other source");
                }
                postLoginRequest();
            }
        }

        /**
         * The order is token, then flag, then queue: setAuthValid(true) drains AuthRequestQueue
         * with the new token, and dequeueAll then reposts the failed requests.
         */
        private class UpdateAuthAndDeQueueAction implements StateMachine.Action {
            @Override
            public void execute(StateMachine.FSMContext fsmContext, String condition, Object source) {
                AppLogger.debug(tag, "UpdateAuthAndDeQueueAllAction: " + condition);
                LoginResponseEvent lre = (LoginResponseEvent) source;
                MatchApiClient.getInstance().setAuthToken(lre.getLoginId());
                requestQueue.setAuthValid(true);
                dequeueAll();
            }
        }

        /**
         * Used while offline, so the token is stored without touching authValid or either queue.
         */
        private class UpdateAuthTokenAction implements StateMachine.Action {
            @Override
            public void execute(StateMachine.FSMContext fsmContext, String condition, Object source) {
                AppLogger.debug(tag, String.format("UpdateAuthTokenAction: %s", condition));
                LoginResponseEvent lre = (LoginResponseEvent) source;
                MatchApiClient.getInstance().setAuthToken(lre.getLoginId());
            }
        }
    }


    /**
     * authValid starts true, so auth-needing requests are allowed until a token failure or
     * clearAuthToken sets it false.
     */
    private static class AuthRequestQueue extends BaseController {
        protected String tag = AuthRequestQueue.class.getSimpleName();

        private final AtomicBoolean authValid = new AtomicBoolean(true);
        private Queue<MatchRequestEvent> queue = new ConcurrentLinkedQueue<>();

        AuthRequestQueue(Context context) {
            super(context);
        }

        /**
         * The loop rechecks the flag on each pass, so if a posted request leads to the flag being
         * cleared, the rest of the queue stays held.
         */
        private void drainQueue() {
            while (authValid.get() && !queue.isEmpty()) {
                MatchRequestEvent event = queue.remove();
                AppLogger.debug(tag, String.format("<--> De-Queueing %s", event));
                EventBus.getDefault().post(event);
            }
        }

        boolean isRequestAllowed(MatchRequestEvent event) {
            AppLogger.debug(tag, String.format("valid auth token=%s, request=%s", authValid.get(), event.toString()));
            return !event.needsAuth() || authValid.get();
        }

        /**
         * Only a true value drains; setting false just blocks requests in isRequestAllowed.
         */
        void setAuthValid(boolean valid) {
            authValid.set(valid);
            if (authValid.get()) drainQueue();
        }
    }
}

/*
 * Watches connectivity and server responses and turns them into user-facing TextEvent and
 * KeyValueEvent posts on the shared EventBus. register wires a NetworkEvents monitor to the bus,
 * and the latest ConnectivityChanged is kept so getConnectivityStatus and isConnected can answer
 * from it. Failed responses and selected MatchError numbers become messages, passed through
 * throttleMessage so the same text is not repeated within 3 seconds. The static helpers read the
 * single instance, so initialize must run before them.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;
import android.text.TextUtils;

import com.github.pwittchen.networkevents.library.BusWrapper;
import com.github.pwittchen.networkevents.library.ConnectivityStatus;
import com.github.pwittchen.networkevents.library.NetworkEvents;
import com.github.pwittchen.networkevents.library.event.ConnectivityChanged;
import com.zentafen.android.networklib.model.MatchError;
import com.zentafen.matchlocal.events.KeyValueEvent;
import com.zentafen.matchlocal.events.ResponseEvent;
import com.zentafen.matchlocal.events.TextEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NetworkController extends BaseController {

    private static final String TAG = "Controller " + NetworkController.class.getSimpleName();

    private static NetworkController instance = null;
    /**
     * The last ConnectivityChanged received; it stays null until the monitor reports once, and
     * until then the status is UNKNOWN.
     */
    private ConnectivityChanged networkEvent;

    /**
     * Maps each message text to the time it was last requested, in milliseconds.
     */
    private Map<String, Long> lastMessageTimes = new HashMap<>();

    private NetworkController(Context context) {
        super(context);
    }

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new NetworkController(context);
            instance.register();
        }
    }

    private static BusWrapper createConnectivityListener(EventBus eventBus) {
        // register forwards to eventBus.register, and post forwards to eventBus.post.
        return new BusWrapper() {
            @Override
            public void register(Object event) {
                eventBus.register(event);
            }

            @Override
            public void post(Object cause) {
                eventBus.post(cause);
            }
        };
    }

    public static ConnectivityStatus getConnectivityStatus() {
        if (instance.networkEvent != null && instance.networkEvent.getConnectivityStatus() != null) {
            return instance.networkEvent.getConnectivityStatus();
        } else {
            return ConnectivityStatus.UNKNOWN;
        }
    }

    public static boolean isConnected() {
        ConnectivityStatus status = getConnectivityStatus();

        // Only Wi-Fi with confirmed internet or a mobile connection counts; Wi-Fi without
        // internet, offline and UNKNOWN all give false.
        return (status == ConnectivityStatus.WIFI_CONNECTED_HAS_INTERNET ||
                status == ConnectivityStatus.MOBILE_CONNECTED);
    }

    private static TextEvent buildResponseMessage(ResponseEvent event) {
        return throttleMessage(event.getErrorMessage());
    }

    public static TextEvent buildMessageEvent(String message) {
        return throttleMessage(message);
    }

    // Returns an empty message if the same message was already shown within the last 3 seconds
    private static TextEvent throttleMessage(String message) {
        // Empty or null text returns an empty TextEvent at once, without touching the time map.
        if (TextUtils.isEmpty(message)) {
            return new TextEvent("");
        }

        Long lastEventTime = instance.lastMessageTimes.get(message);
        // The time is stored before the check, so each suppressed repeat moves the window forward.
        // With posts at 0, 2000 and 4500 ms, only the first is shown, because each gap to the
        // previous call is within 3000 ms; a post at 8000 ms is shown again.
        instance.lastMessageTimes.put(message, System.currentTimeMillis());
        if (lastEventTime != null && (System.currentTimeMillis() - lastEventTime) <= 3000) {
            message = "";
        }

        return new TextEvent(message);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ConnectivityChanged event) {
        networkEvent = event;
        AppLogger.debug(TAG, event.toString());

        // This network-problem message is posted directly, not through throttleMessage, so it
        // appears on every such change.
        if (event.getConnectivityStatus() == ConnectivityStatus.WIFI_CONNECTED_HAS_NO_INTERNET ||
            event.getConnectivityStatus() == ConnectivityStatus.OFFLINE) {
            getEventBus().post(new TextEvent(context.getString(R.string.problem_connecting_to_network)));
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ResponseEvent event) {

        if (!event.isSuccess()) {

            logResponse(event);

            // Failures are checked in order: a canceled request posts an empty text, a 422 posts
            // the server's error message, and a connection failure posts the generic
            // unable-to-connect text. Any other failure is only logged.
            if (event.isCanceled()) {
                getEventBus().post(new TextEvent(""));
            } else if (event.hasStatusCode(422)) {
                getEventBus().post(buildResponseMessage(event));
            } else if (event.isConnectionFailure()){
                getEventBus().post(buildMessageEvent(context.getString(R.string.unable_to_connect_to_server)));
            }
        } else {
            // A successful response can still carry a MatchError; only the numbers handled below
            // lead to a post.
            if (event.hasMatchError()) {
                MatchError error = event.getMatchError();
                if (error != null) {
                    // The hidden-profile check comes before the list below, which also contains
                    // 1001. So a 1001 whose English message contains "is hidden" is silenced,
                    // while any other 1001 is shown. Error numbers not named here post nothing.
                    if (error.getNumber() == 1001 &&
                        error.getMessageEN().toLowerCase().contains("is hidden")) {
                        // log the error out but don't post a message
                        AppLogger.info(TAG, String.format("Ignored error %d (PROFILE VISIBILITY FOR DM)", 1001));
                    } else if (error.getNumber() == 99999) {
                        // 99999 carries a message and details, which are posted as a KeyValueEvent
                        // without throttling.
                        getEventBus()
                                .post(new KeyValueEvent(error.getMessage(), error.getDetails()));
                    } else if (error.getNumber() == 1000
                            || error.getNumber() == 1017
                            || error.getNumber() == 1001
                        || error.getNumber() == 1031
                        || error.getNumber() == 1030) {
                        getEventBus().post(buildErrorEvent(error));
                    }
                }
            }
        }
    }

    /**
     * Throttles the error's message, and falls back to the unknown_error string when no error is
     * given.
     */
    private TextEvent buildErrorEvent(MatchError error) {

        TextEvent errorEvent;

        if (error != null) {
            errorEvent = throttleMessage(error.getMessage());
        }
        else {
            errorEvent = throttleMessage(context.getString(R.string.unknown_error));
        }

        return errorEvent;
    }

    private void logResponse(ResponseEvent event) {
        AppLogger.warn(TAG, event.toString());
    }

    private void register() {
        BusWrapper listener = createConnectivityListener(getEventBus());
        // enableInternetCheck lets the monitor tell Wi-Fi with internet from Wi-Fi without it, and
        // both isConnected and the network-problem message depend on that.
        NetworkEvents monitor = new NetworkEvents(context, listener).enableInternetCheck();

        // this is passed to eventBus.register through the wrapper before monitor.register() is called.
        listener.register(this);

        monitor.register();
    }
}

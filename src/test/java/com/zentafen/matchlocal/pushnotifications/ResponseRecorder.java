package com.zentafen.matchlocal.pushnotifications;

import com.zentafen.matchlocal.events.ResponseEvent;
import com.zentafen.matchlocal.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Test helper for the background jobs, which show nothing on a screen: keeps the answers the
 * app's pipeline posts on the bus, so a test can wait for the server's answer to one of its requests.
 */
public final class ResponseRecorder {

    private final List<ResponseEvent> responses = new CopyOnWriteArrayList<>();

    public static ResponseRecorder register() {
        ResponseRecorder recorder = new ResponseRecorder();
        EventBus.getDefault().register(recorder);
        return recorder;
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(ResponseEvent response) {
        responses.add(response);
    }

    /** The first answer to a request of this type that passes the check (waits up to 20 s). */
    public <R> ResponseEvent await(Class<R> requestType, Predicate<R> check) throws Exception {
        return TestBackend.await(() -> {
            for (ResponseEvent response : responses) {
                Object request = response.getRequest();
                if (requestType.isInstance(request) && check.test(requestType.cast(request))) {
                    return response;
                }
            }
            return null;
        });
    }

    /** How many answers to requests of this type have come. */
    public int count(Class<?> requestType) {
        int count = 0;
        for (ResponseEvent response : responses) {
            count += requestType.isInstance(response.getRequest()) ? 1 : 0;
        }
        return count;
    }

    public ResponseEvent await(Class<?> requestType) throws Exception {
        return await(requestType, request -> true);
    }
}

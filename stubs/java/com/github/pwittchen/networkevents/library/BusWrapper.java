package com.github.pwittchen.networkevents.library;

/**
 * Stand-in for the networkevents library's bus wrapper (the library is not served): the event bus
 * that NetworkEvents posts through. a registers a subscriber, b posts an event.
 */
public interface BusWrapper {

    void a(Object subscriber);

    void b(Object event);
}

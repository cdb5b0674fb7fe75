package com.github.pwittchen.networkevents.library;

/**
 * Stand-in for the networkevents library's bus wrapper (the library is not served): the event bus
 * that NetworkEvents posts through. register registers a subscriber, post posts an event.
 */
public interface BusWrapper {

    void register(Object subscriber);

    void post(Object event);
}

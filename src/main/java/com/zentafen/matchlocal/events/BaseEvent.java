package com.zentafen.matchlocal.events;

/**
 * Base class for lightweight one-off events.
 */
public abstract class BaseEvent {
}

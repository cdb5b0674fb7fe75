package com.zentafen.matchlocal.events;

/**
 * Carries no data; its type is the message.
 */
public class ProfileTabResetEvent {
}

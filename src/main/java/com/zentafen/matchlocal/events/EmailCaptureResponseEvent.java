package com.zentafen.matchlocal.events;

/**
 * Answer to EmailCaptureRequestEvent; callers read the base response.
 */
public class EmailCaptureResponseEvent extends ResponseEvent {
}

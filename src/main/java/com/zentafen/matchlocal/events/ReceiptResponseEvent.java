package com.zentafen.matchlocal.events;

/**
 * Answer to ReceiptRequestEvent; callers read the base response.
 */
public class ReceiptResponseEvent extends ResponseEvent {
}

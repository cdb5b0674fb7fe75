/*
 * Request with no fields, answered by ReceiptResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class ReceiptRequestEvent extends MatchRequestEvent<ReceiptResponseEvent> {
}

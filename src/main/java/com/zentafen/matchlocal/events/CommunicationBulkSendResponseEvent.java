package com.zentafen.matchlocal.events;

/**
 * Answer to CommunicationBulkSendRequestEvent; callers read the base response.
 */
public class CommunicationBulkSendResponseEvent extends ResponseEvent {
}

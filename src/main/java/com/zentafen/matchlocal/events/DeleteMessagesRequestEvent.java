/*
 * Request event with no fields, typed so its reply is a DeleteMessagesResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class DeleteMessagesRequestEvent extends RequestEvent<DeleteMessagesResponseEvent> {
}

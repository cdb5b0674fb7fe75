package com.zentafen.matchlocal.events;

/**
 * Answer to DeletePhotoCaptionRequestEvent; callers read the base response.
 */
public class DeletePhotoCaptionResponseEvent extends ResponseEvent {
}

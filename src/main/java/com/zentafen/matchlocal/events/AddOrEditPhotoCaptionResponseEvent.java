package com.zentafen.matchlocal.events;

/**
 * Answer to AddOrEditPhotoCaptionRequestEvent; callers read the base response.
 */
public class AddOrEditPhotoCaptionResponseEvent extends ResponseEvent {
}

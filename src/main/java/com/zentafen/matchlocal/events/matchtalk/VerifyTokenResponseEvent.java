package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to VerifyTokenRequestEvent; callers read the base response.
 */
public class VerifyTokenResponseEvent extends ResponseEvent {
}

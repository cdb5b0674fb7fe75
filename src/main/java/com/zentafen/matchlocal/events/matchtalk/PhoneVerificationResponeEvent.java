package com.zentafen.matchlocal.events.matchtalk;

import com.zentafen.matchlocal.events.ResponseEvent;

/**
 * Answer to PhoneVerificationRequestEvent; callers read the base response.
 */
public class PhoneVerificationResponeEvent extends ResponseEvent {
}

package com.zentafen.matchlocal.events;

/**
 * Answer to ApplyRenewalUpsellRequestEvent; callers read the base response.
 */
public class ApplyUpsellResponseEvent extends ResponseEvent {
}

package com.zentafen.matchlocal.events;

/**
 * Requests the status of the profile pro purchases.
 */
public class ProfileProPurchasesStatusRequestEvent
    extends MatchRequestEvent<ProfileProPurchasesStatusResponseEvent>
{
}

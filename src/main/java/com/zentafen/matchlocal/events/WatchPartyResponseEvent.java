/*
 * Casts the result to WatchPartyResult; a null result comes back as null.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.WatchPartyResult;

public class WatchPartyResponseEvent extends ResponseEvent {
    public WatchPartyResult getWatchParty() {
        return (WatchPartyResult) getResult();
    }
}

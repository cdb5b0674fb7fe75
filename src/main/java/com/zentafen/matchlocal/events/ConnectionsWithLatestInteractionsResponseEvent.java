package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.ConnectionInfo;
import com.zentafen.android.networklib.model.response.EntriesResult;
import java.util.List;

/**
 * Answer to ConnectionsWithLatestInteractionsRequestEvent.
 */
public class ConnectionsWithLatestInteractionsResponseEvent extends ResponseEvent {
    /**
     * Null without a body.
     */
    public List<ConnectionInfo> getConnections() {
        return getResponse() != null && getResponse().body() != null ? ((EntriesResult) getResponse().body()).getItems() : null;
    }
}

package com.zentafen.matchlocal.flows.profile;

import com.zentafen.android.networklib.model.ConnectionInfo;

/**
 * Posted when the message button of a close-the-loop card is tapped. It is a ProfileWrapper, so the
 * ProfileWrapper subscribers receive it through EventBus event inheritance.
 */
public class ConnectionMessageEvent extends ProfileWrapper {

    public ConnectionMessageEvent(ConnectionInfo connectionInfo) {
        super(connectionInfo);
    }
}

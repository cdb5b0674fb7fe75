/*
 * Holds one MissedConnection given to the constructor, alongside the inherited error. The field is
 * final and, unlike the payload fields elsewhere, has no @SerializedName.
 */
package com.zentafen.android.networklib.model.response;

import com.zentafen.android.networklib.model.MissedConnection;

public class MissedConnectionResult extends MatchResult {
    private final MissedConnection missedConnection;

    public MissedConnectionResult(MissedConnection missedConnection) {
        this.missedConnection = missedConnection;
    }

    public MissedConnection getMissedConnection() {
        return this.missedConnection;
    }
}

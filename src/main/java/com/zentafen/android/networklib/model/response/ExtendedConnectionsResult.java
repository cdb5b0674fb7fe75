/*
 * Adds nothing to MatchTalkConnectionsResult and reuses its items and totalItems mapping.
 */
package com.zentafen.android.networklib.model.response;

public class ExtendedConnectionsResult extends MatchTalkConnectionsResult {
}

/*
 * Request event that inherits everything from StatsRequestEvent.
 */
package com.zentafen.matchlocal.events;

public class NetworkStatsRequestEvent extends StatsRequestEvent {

}

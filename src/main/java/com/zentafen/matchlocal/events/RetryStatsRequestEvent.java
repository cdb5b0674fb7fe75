/*
 * Adds nothing to StatsRequestEvent; only the class type differs.
 */
package com.zentafen.matchlocal.events;

public class RetryStatsRequestEvent extends StatsRequestEvent {

}

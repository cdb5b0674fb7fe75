/*
 * An empty class with no fields or methods.
 */
package com.zentafen.matchlocal.flows.dailymatches;

public class DailyMatchesPlaceholder {
}

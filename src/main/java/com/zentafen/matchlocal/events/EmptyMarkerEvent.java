/*
 * Carries no data and extends no event base; only its type distinguishes it.
 */
package com.zentafen.matchlocal.events;

public class EmptyMarkerEvent {
}

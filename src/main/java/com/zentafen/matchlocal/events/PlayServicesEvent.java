/*
 * Adds nothing to GoogleApiEvent; only its distinct type sets it apart.
 */
package com.zentafen.matchlocal.events;

public class PlayServicesEvent extends GoogleApiEvent {
}

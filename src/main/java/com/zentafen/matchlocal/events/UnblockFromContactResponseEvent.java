/*
 * Adds nothing to ResponseEvent; only its distinct type sets it apart.
 */
package com.zentafen.matchlocal.events;

public class UnblockFromContactResponseEvent extends ResponseEvent {
}
